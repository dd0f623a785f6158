// Stand-in for LineBottomProView (com.liys.view), which no registry here serves: a horizontal progress bar (0-100) with a text under its head.
package com.liys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LineBottomProView extends View {
    private static final int MAX = 100;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float lineHeight;
    private final float gap;
    private int progress;
    private String text = "";

    public LineBottomProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineHeight = 6 * density;
        gap = 4 * density;
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.setColor(0xFFFF5A3C);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Progress from 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int wanted = (int) Math.ceil(getPaddingTop() + lineHeight + gap + (metrics.descent - metrics.ascent)
                + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float radius = lineHeight / 2;
        rect.set(left, top, right, top + lineHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float head = left + (right - left) * progress / MAX;
        if (progress > 0) {
            rect.set(left, top, head, top + lineHeight);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        if (!text.isEmpty()) {
            // The text is centred under the head of the bar, kept inside the view.
            float textWidth = textPaint.measureText(text);
            float x = Math.max(left, Math.min(right - textWidth, head - textWidth / 2));
            float y = top + lineHeight + gap - textPaint.getFontMetrics().ascent;
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
