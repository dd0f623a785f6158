/*
 * Clips the picture to a circle: onSizeChanged rebuilds the circle path for each new size, and
 * onDraw draws the parent's picture through it.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A RatioImageView drawn inside a circle (e.g. a user's avatar).
 */
public class RatioRoundImageView extends RatioImageView {

    private final Path mClipPath = new Path();

    public RatioRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The radius is half the shorter side, so a 100 x 60 view gets a circle of radius 30
        // centred at (50, 30).
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring the saved state removes the clip, so later drawing on this canvas is not
        // limited to the circle.
        canvas.restoreToCount(save);
    }
}
