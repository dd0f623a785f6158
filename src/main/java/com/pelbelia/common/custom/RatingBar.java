/*
 * The constructor builds five ImageViews in a horizontal row and paints each as a star shape,
 * filled or grey according to mFillCount. A tap sets mFillCount to that star's position and
 * redraws before telling the listener, so the listener sees the new count. Each redraw makes new
 * star drawables rather than recolouring old ones.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars for a score. All are filled at first; tapping a star fills it and those
 * before it and tells the listener the new count.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    private int mFillCount = STAR_COUNT;
    private OnRatingChangedListener mListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // 20 dp and 4 dp in pixels: at density 2 a star is 40 px wide with an 8 px gap.
        int size = (int) (20 * density);
        int gap = (int) (4 * density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Fixed per star: the third star (i = 2) always sets 3.
            final int count = i + 1;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            // No margin after the last star, so the row ends at its edge.
            params.rightMargin = i < STAR_COUNT - 1 ? gap : 0;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFillCount(count);
                    if (mListener != null) {
                        // Passes the clamped, redrawn count; the total is always 5.
                        mListener.onRatingChanged(mFillCount, STAR_COUNT);
                    }
                }
            });
            mStars[i] = star;
            addView(star, params);
        }
        // Draws the starting state; without it the stars stay blank until the first tap.
        showStars();
    }

    public int getFillCount() {
        return mFillCount;
    }

    private void setFillCount(int fillCount) {
        // Clamped to 0..5; taps only pass 1..5, so a tap never empties the bar.
        mFillCount = Math.max(0, Math.min(STAR_COUNT, fillCount));
        showStars();
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        mListener = listener;
    }

    private void showStars() {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars before index mFillCount are filled: with 3, indexes 0 to 2 are coloured and 3
            // and 4 are grey.
            mStars[i].setImageDrawable(star(i < mFillCount ? COLOR_FILLED : COLOR_EMPTY));
        }
    }

    /** A five-pointed star on a 100 x 100 grid, scaled to the view. */
    private static ShapeDrawable star(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between outer radius 50 and inner radius 20, 36 degrees apart,
            // starting straight up at -90 degrees.
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            // With the centre at y 52, the top tip lands at y 2 and the two lower tips near y 92
            // inside the 100-unit box.
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // PathShape scales the 100 x 100 grid to the drawable's bounds, which follow the
        // ImageView's size.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public interface OnRatingChangedListener {

        void onRatingChanged(int currentCount, int totalCount);
    }
}
