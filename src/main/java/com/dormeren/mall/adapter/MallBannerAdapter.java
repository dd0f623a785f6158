/*
 * Pages through a fixed list of views for a ViewPager banner. Each page position maps onto the
 * list with position % size, and the same View objects are reused instead of new ones being
 * created.
 */
package com.dormeren.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MallBannerAdapter extends PagerAdapter {
    private List<View> viewList;
    /**
     * With three or fewer views, destroyItem never removes a view, so those pages stay attached to
     * the container.
     */
    private final int cacheCount;
    private int size;

    public MallBannerAdapter(List<View> viewList) {
        cacheCount = 3;
        this.viewList = viewList;
        // size is read only once, here. Adding to or removing from viewList later changes neither
        // getCount nor the modulo.
        size = viewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are only removed when there are more than the cached count
        if (viewList.size() > cacheCount){
            container.removeView(viewList.get(position % size));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Detach the view from any previous parent before adding it again
        ViewGroup viewGroup = (ViewGroup) viewList.get(position % size).getParent();
        if (viewGroup != null) {
            viewGroup.removeView(viewList.get(position % size));
        }
        container.addView(viewList.get(position % size));
        return viewList.get(position % size);
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
