// Stand-in for FlowLayout (com.zhy:flowlayout-lib), which no registry here serves: supplies the tag views a TagFlowLayout shows, one per list item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;

    /** The list is kept, not copied; null means no tags. */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view for one tag; TagFlowLayout adds it, so inflate it with attachToRoot false. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
