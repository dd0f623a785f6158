package com.dormeren.weichat.widget.citypicke.model;

/**
 * A city the picker offers: its name and the province it lies in.
 */
public class City {

    private final String name;
    private final String province;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
