package com.dormeren.weichat.widget.processor;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Blurs an image Fresco has decoded: a box blur of the given radius, run horizontally and then
 * vertically over the bitmap in place.
 */
public class BlurPostprocessor extends BasePostprocessor {

    private final int radius;

    /** The blur needs nothing from the context. */
    public BlurPostprocessor(Context context, int radius) {
        this.radius = Math.max(1, radius);
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur=" + radius);
    }

    @Override
    public void process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[Math.max(width, height)];
        for (int y = 0; y < height; y++) {
            blurLine(pixels, y * width, 1, width, buffer);
        }
        for (int x = 0; x < width; x++) {
            blurLine(pixels, x, width, height, buffer);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Averages each pixel of one row or column with its neighbours within radius. */
    private void blurLine(int[] pixels, int start, int stride, int length, int[] buffer) {
        int a = 0, r = 0, g = 0, b = 0;
        int count = 0;
        // Window [i - radius, i + radius], clipped to the line, slid along it.
        for (int i = 0; i <= Math.min(radius, length - 1); i++) {
            int p = pixels[start + i * stride];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
            count++;
        }
        for (int i = 0; i < length; i++) {
            buffer[i] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            int out = i - radius;
            if (out >= 0) {
                int p = pixels[start + out * stride];
                a -= p >>> 24;
                r -= (p >> 16) & 0xff;
                g -= (p >> 8) & 0xff;
                b -= p & 0xff;
                count--;
            }
            int in = i + radius + 1;
            if (in < length) {
                int p = pixels[start + in * stride];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                count++;
            }
        }
        for (int i = 0; i < length; i++) {
            pixels[start + i * stride] = buffer[i];
        }
    }
}
