/*
 * Draws a stroked rectangle border of a set pixel width and colour inside the edges of a Glide
 * bitmap, as a Glide transformation. transform copies the source into a pooled bitmap of the same
 * size and strokes the border on top of it; outWidth and outHeight play no part, so the result
 * keeps the source's size. updateDiskCacheKey, equals and hashCode all derive from the same width
 * and colour, so Glide's caches treat two instances with equal settings as one and keep
 * differently bordered results apart.
 */
package com.pelbelia.common.utils.code;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that draws a border of the given width (px) and colour around the picture.
 */
public class GlideWithBorder extends BitmapTransformation {

    private static final String ID = "com.pelbelia.common.utils.code.GlideWithBorder";

    private final int mBorderWidth;
    private final int mBorderColor;

    public GlideWithBorder(int borderWidth, int borderColor) {
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null, and ARGB_8888 is then used so that pool.get always receives a
        // real config.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        if (mBorderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mBorderColor);
            paint.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so insetting the rectangle by half the width keeps
            // the whole stroke inside the bitmap; e.g. width 4 on a 100×100 picture strokes the
            // rectangle 2..98, painting pixels 0..4 and 96..100.
            float half = mBorderWidth / 2f;
            canvas.drawRect(half, half, width - half, height - half, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Width and colour, written as two 4-byte ints, fill the 8 bytes, so borders that differ
        // in either get different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(mBorderWidth).putInt(mBorderColor).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideWithBorder)) {
            return false;
        }
        GlideWithBorder other = (GlideWithBorder) o;
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 * 31 + mBorderWidth * 31 + mBorderColor;
    }
}
