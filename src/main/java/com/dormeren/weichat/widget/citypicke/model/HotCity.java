package com.dormeren.weichat.widget.citypicke.model;

/**
 * A city shown among the quick picks above the full list.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
