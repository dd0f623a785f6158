package com.dormeren.weichat.widget.citypicke.model;

/**
 * The city the phone was located in, shown at the top of the picker.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
