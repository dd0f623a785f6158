// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves: a row of tab titles with an optional indicator, built from a CommonNavigatorAdapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * In adjust mode the titles share the width evenly; otherwise they keep their own widths and the
 * row scrolls sideways, following the selected title. The indicator view lies over the row.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Rebuilds the row at once, so it works before or after setAdapter, unlike MagicIndicator,
     * where the mode only counts if set before the navigator is built.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    /**
     * Builds the row at once, unlike MagicIndicator, which builds it when the navigator is
     * attached to a MagicIndicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        selectedIndex = 0;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout row = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }
        row.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            row.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applySelection();
    }

    /**
     * Only the indicator hears the scroll, and titles change only on selection, unlike
     * MagicIndicator, which also tells titles they are entering or leaving and scrolls the row
     * with the drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (titleContainer == null || position < 0 || position >= titleContainer.getChildCount()) {
            return;
        }
        selectedIndex = position;
        applySelection();
        scrollToSelected();
    }

    private void applySelection() {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selectedIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    private void scrollToSelected() {
        if (scrollView == null || scrollView.getWidth() == 0) {
            return;
        }
        View title = titleContainer.getChildAt(selectedIndex);
        int center = titleContainer.getLeft() + title.getLeft() + title.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, center - scrollView.getWidth() / 2), 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        if (changed) {
            scrollToSelected();
        }
        if (indicator == null) {
            return;
        }
        List<RectF> titleBounds = new ArrayList<>();
        List<RectF> contentBounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            float x = titleContainer.getLeft() + title.getLeft();
            float y = titleContainer.getTop() + title.getTop();
            RectF bounds = new RectF(x, y, x + title.getWidth(), y + title.getHeight());
            titleBounds.add(bounds);
            contentBounds.add(contentBounds(title, bounds));
        }
        indicator.onPositionDataProvide(titleBounds, contentBounds);
    }

    /** For a TextView, the span of its text lines; otherwise the whole title. */
    private static RectF contentBounds(View title, RectF bounds) {
        if (!(title instanceof TextView) || ((TextView) title).getLayout() == null) {
            return bounds;
        }
        TextView textView = (TextView) title;
        Layout layout = textView.getLayout();
        float textLeft = Float.MAX_VALUE;
        float textRight = -Float.MAX_VALUE;
        for (int line = 0; line < layout.getLineCount(); line++) {
            textLeft = Math.min(textLeft, layout.getLineLeft(line));
            textRight = Math.max(textRight, layout.getLineRight(line));
        }
        if (textLeft > textRight) {
            return bounds;
        }
        float offset = bounds.left + textView.getCompoundPaddingLeft() - textView.getScrollX();
        return new RectF(offset + textLeft, bounds.top, offset + textRight, bounds.bottom);
    }
}
