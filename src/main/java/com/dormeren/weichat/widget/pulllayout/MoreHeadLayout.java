/*
 * Keeps one number, offset, that places every child: layout puts the head's bottom edge and the
 * page's top edge at offset, and later drags and animations shift all children by the change
 * instead of laying out again. A gesture starts in onInterceptTouchEvent, which takes it only for
 * a vertical move the head can follow. onTouchEvent then turns finger movement into offset
 * changes, and release hands over to a 200 ms animation towards open or closed. Drags, animations
 * and resetHead all go through setOffset, whose clamp keeps offset within 0 and the head's height.
 */
package com.dormeren.weichat.widget.pulllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A page with a hidden head: the first child is the head, kept above the top, and the other
 * children are the page. Pulling the page down while it is scrolled to its top reveals the head;
 * on release the head opens fully when more than half of it shows, else it closes again.
 * Pushing up closes an open head. A head that is gone cannot be pulled.
 */
public class MoreHeadLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must travel before a move can become a drag.
     */
    private final int touchSlop;
    /** How much of the head shows, 0 (closed) to its height (open). */
    private int offset;
    /**
     * Raw screen position of the last down, used to measure how far and which way the finger has
     * gone since.
     */
    private float downX;
    private float downY;
    /**
     * Raw y at which the last offset change was applied, so each move adds only the distance since
     * then; it is reset when a drag starts, so the slop already travelled does not make the head
     * jump.
     */
    private float lastY;
    /**
     * Once set, interception keeps returning true so the rest of the gesture comes here; cleared
     * on the next down and on up or cancel.
     */
    private boolean dragging;
    /**
     * Kept so a new touch or a new target can cancel a running animation; otherwise two animators
     * would both write offset.
     */
    private ValueAnimator animator;

    public MoreHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the head. */
    public void resetHead() {
        animateTo(0);
    }

    private View head() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Zero when there is no head or it is gone, which pins every clamp, and so offset, at 0.
     */
    private int headHeight() {
        View head = head();
        return head == null || head.getVisibility() == GONE ? 0 : head.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only page children set the height, so the head, which hangs above the top, never makes
        // the layout taller.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The head takes the height it wants, whatever room the page has.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int headHeight = headHeight();
        // Clamps offset when the head shrank or went gone since the last layout.
        offset = Math.min(offset, headHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With a head 300 tall and offset 120, the head spans -180 to 120 and the page starts
            // at 120.
            int top = i == 0 ? offset - headHeight : offset;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // A drag must pass the slop and be more vertical than horizontal: with a slop of
                // 24, dy 30 and dx 10 qualifies, while dy 30 and dx 40 is left to the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getRawX() - downX)) {
                    // Pulling down is taken only while the head is not fully open and nothing
                    // scrollable under the finger still has content above; pushing up is taken
                    // whenever any of the head shows.
                    boolean pullDown = dy > 0 && offset < headHeight() && !pageCanScrollUp(ev);
                    boolean pushUp = dy < 0 && offset > 0;
                    if (pullDown || pushUp) {
                        if (animator != null) {
                            animator.cancel();
                        }
                        dragging = true;
                        lastY = ev.getRawY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                // Reached when no child took the down; claiming it only when a head exists brings
                // the following moves here, and the cancel lets the finger catch a head that is
                // still animating.
                return headHeight() > 0;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getRawY();
                setOffset(offset + Math.round(y - lastY));
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 300-pixel head, a release at 151 opens to 300 while 150 closes to 0.
                animateTo(offset > headHeight() / 2 ? headHeight() : 0);
                return true;
            default:
                return true;
        }
    }

    private void setOffset(int value) {
        // For example, offset 100 and a request of 350 with a 300 head clamps to 300 and moves
        // every child down 200.
        int clamped = Math.max(0, Math.min(value, headHeight()));
        int delta = clamped - offset;
        if (delta == 0) {
            return;
        }
        offset = clamped;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from where the head is now, so an interrupted drag or animation carries on from
        // there.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Whether a scrolling view of the page under the finger can still scroll towards its top. */
    private boolean pageCanScrollUp(MotionEvent ev) {
        for (int i = 1; i < getChildCount(); i++) {
            if (canScrollUpAt(getChildAt(i), ev.getRawX(), ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUpAt(View view, float rawX, float rawY) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Raw touch coordinates are compared with screen bounds; the edges count as inside.
        if (rawX < location[0] || rawX > location[0] + view.getWidth()
                || rawY < location[1] || rawY > location[1] + view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        // Searches the children under the same point, depth first, so a scrollable view nested
        // inside the page also blocks the pull.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUpAt(group.getChildAt(i), rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
