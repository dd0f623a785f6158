package com.dormeren.weichat.widget.citypicke.adapter;

import com.dormeren.weichat.widget.citypicke.model.City;

/**
 * What the picker reports: a chosen city, a request to locate the phone, or that it was closed.
 */
public interface OnPickListener {

    void onPick(int position, City data);

    /** The picker has no located city yet; answer with CityPicker.locateComplete. */
    void onLocate();

    void onCancel();
}
