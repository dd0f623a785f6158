/*
 * Singleton over Hawk key-value storage that saves and loads two lists, mall search history and
 * browsing history, each under its own fixed key. Every put replaces the whole stored list, so
 * callers must read, modify and write back to add one entry. Every get returns null when nothing
 * has been saved yet.
 */
package com.dormeren.weichat.util;

import com.orhanobut.hawk.Hawk;
import com.dormeren.weichat.bean.home.HistorySaveBean;
import com.dormeren.weichat.bean.my.HistoryMplistBean;

import java.util.List;

/**
 *          介绍: Hawk存储的操作类
 */
public class HawkUtil {

    /**
     * 商城的搜索的内容
     */
    private final String SearchHistory = "MallSearchHistory";

    /**
     * 历史浏览记录
     */
    private final String mpHistoryList ="mpHistoryList";

    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private static final HawkUtil ourInstance = new HawkUtil();

    public static HawkUtil getInstance() {
        return ourInstance;
    }

    private HawkUtil() {
    }

    /**
     * 存放SearchHistory商城的历史搜索记录
     * @param bean  历史搜索记录列表
     */
    public void setMallSearchHistory(List<HistorySaveBean> bean) {
        // Overwrites any list already stored under this key.
        Hawk.put(SearchHistory, bean);
    }

    /**
     * 商城搜索的历史记录
     */
    public   List<HistorySaveBean> getMallHistorySaveBean() {
        // The null default means callers must handle null before the first save.
        return Hawk.get(SearchHistory,null);
    }

    /**
     * 存放历史浏览记录
     * @param bean  历史浏览记录列表
    */
    public void setMpHistoryList(List<HistoryMplistBean> bean) {
        Hawk.put(mpHistoryList, bean);
    }

    /**
     * 历史浏览记录
     */
    public   List<HistoryMplistBean> getMpHistoryList () {
        // Returns null, not an empty list, when no history has been saved.
        return Hawk.get(mpHistoryList,null);
    }

}
