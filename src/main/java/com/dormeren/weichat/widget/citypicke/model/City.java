package com.dormeren.weichat.widget.citypicke.model;

/**
 * A city the picker offers, known by its name; the province and code callers pass are not kept.
 */
public class City {

    private final String name;

    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
