/*
 * Draws five stars inside the padding box and turns touches into ratings. The rating is the one
 * shared state: setRating clamps it to 0..5 and calls invalidate, onDraw reads it to size each
 * star's clip, and onTouchEvent writes it only through setRating, so a touch can never store an
 * out-of-range value.
 */
package com.dormeren.mall.widget.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to the rating (halves and fractions drawn as partly filled stars). When
 * clickable, a tap sets the rating; when also scrollable, dragging does too.
 */
public class BaseRatingBar extends View {

    /**
     * STARS sets the measured width, the cell width in onDraw and onTouchEvent, and the upper
     * clamp in setRating.
     */
    private static final int STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Kept between 0 and STARS by setRating.
     */
    private float rating;
    /**
     * Only ACTION_MOVE reads this, so taps still work when it is false.
     */
    private boolean scrollable = true;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FF5A1E"));
    }

    public void setRating(float rating) {
        // Clamps to 0..STARS, so 7 is stored as 5 and -1 as 0.
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 16dp per star. At density 2 that is 32px, so the wanted size is 160 x 32 plus
        // padding, which resolveSize then fits to the parent's spec.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell is a fifth of the content width. The star's size is the smaller of the cell and
        // the content height, so the star fits both.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * cell;
            // Each star is centred across its cell and sits at the top of the content area.
            buildStar(left + cell / 2, getPaddingTop() + size / 2, size / 2);
            canvas.drawPath(star, emptyPaint);
            // The share of star i to fill. A rating of 3.4 gives 1 for stars 0 to 2, 0.4 for star
            // 3 and 0 for star 4, which is skipped.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip runs from the cell's left edge to the star's left edge (left + cell/2 -
                // size/2) plus size * fill, so a fill of 0.5 shows the left half of the star. save
                // and restore keep this clip from reaching the next star.
                canvas.clipRect(left, 0, left + cell / 2 - size / 2 + size * fill, getHeight());
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, starting at the top point. Even points are on the
            // outer radius and odd points on 0.45 of it. y is subtracted because canvas y grows
            // downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // Returning false lets a parent handle the touch.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || (action == MotionEvent.ACTION_MOVE && scrollable)) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
            // Rounds up to whole stars. With a 48px cell, a touch 100px into the content gives
            // 2.08, which rounds up to 3. A touch left of the content becomes 0 and one past the
            // end becomes 5 through setRating.
            setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / cell));
        }
        // Returning true for every event keeps the gesture coming after ACTION_DOWN.
        return true;
    }
}
