package com.dormeren.weichat.bean.home;

/**
 * One past search kept in Hawk: the words searched and where they came from ("customer" for
 * typed ones).
 */
public class HistorySaveBean {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
