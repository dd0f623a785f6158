package com.dormeren.weichat.util;

/**
 * Has one method, so it can be given as a lambda.
 */
public interface LoopScrollListener {
    /**
     * 当item被选择的时候回调的方法
     * @param item 被选中的位置
     */
    void onItemSelect(int item);
}
