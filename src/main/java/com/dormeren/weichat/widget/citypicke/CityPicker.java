package com.dormeren.weichat.widget.citypicke;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dormeren.weichat.widget.citypicke.adapter.OnPickListener;
import com.dormeren.weichat.widget.citypicke.model.HotCity;
import com.dormeren.weichat.widget.citypicke.model.LocatedCity;

import java.util.List;

/**
 * Builds and shows the city picker over an activity, and passes a location result to the picker
 * already showing there. Without a located city the picker asks its listener to locate.
 */
public class CityPicker {

    /** The state locateComplete is given when the phone was located. */
    private static final int LOCATE_SUCCESS = 132;

    private static final String TAG = "CityPicker";

    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setData(locatedCity, hotCities, listener);
        dialog.show(manager, TAG);
    }

    /** Shows the located city (or the failure, for any other state) in the picker now open. */
    public void locateComplete(LocatedCity city, int state) {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locateComplete(city, state == LOCATE_SUCCESS);
        }
    }
}
