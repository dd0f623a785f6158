package com.dormeren.mall.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid evenly: a gap between columns, a gap between rows and a margin at the
 * left and right edges, all in dp. Every column loses the same width, so the cells stay equal.
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float edgePaddingDp;

    public GridAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float edgePaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.edgePaddingDp = edgePaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (position == RecyclerView.NO_POSITION || !(manager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        int spanCount = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);

        float density = parent.getResources().getDisplayMetrics().density;
        float gap = gapHorizontalDp * density;
        float edge = edgePaddingDp * density;
        // The room every cell gives up: both edges plus the gaps between columns, shared out.
        float share = (2 * edge + (spanCount - 1) * gap) / spanCount;
        float left = edge + column * (gap - share);
        outRect.left = Math.round(left);
        outRect.right = Math.round(share - left);
        outRect.top = row > 0 ? Math.round(gapVerticalDp * density) : 0;
        outRect.bottom = 0;
    }
}
