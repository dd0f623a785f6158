/*
 * Supplies the pages of a ViewPager: one NearByItemFragment per entry of the first list, each
 * created with its position and the entry at the same index of the second list. As a
 * FragmentStatePagerAdapter it may destroy pages that leave the range while keeping their saved
 * state, then recreate them through getItem.
 */
package com.dormeren.weichat.adapter.nearby;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dormeren.weichat.ui.fragment.nearby.NearByItemFragment;

import java.util.ArrayList;
import java.util.List;

public class NearByPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    private List<String> mList;


    private List<String> storeCategoryList;

    public NearByPagerAdapter(FragmentManager supportFragmentManager, List<String> nearByCategoryMap, List<String> mNearByCategoryIDMap) {
        super(supportFragmentManager);
        mContext = mContext;
        this.mList = nearByCategoryMap;
        this.storeCategoryList = mNearByCategoryIDMap;

        // A null list becomes empty, so getCount returns 0 and no pages are built instead of a
        // null dereference.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (storeCategoryList == null) {
            storeCategoryList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Page count comes from mList, but the position indexes storeCategoryList, so that list
        // must have at least as many entries as mList.
        return NearByItemFragment.newInstance(position,
                storeCategoryList.get(position));
    }

    /**
     * This override and the two below only delegate to the superclass and change no behaviour.
     */
    @Override
    public void setPrimaryItem(View container, int position,Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(View container, int position, Object object){
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
