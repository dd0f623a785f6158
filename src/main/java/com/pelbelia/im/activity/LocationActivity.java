package com.pelbelia.im.activity;

import android.content.Intent;

import com.pelbelia.common.activity.ChooseLocationActivity;

/**
 * The place picker as the market tab reads it: "lat" and "lng" as numbers and the
 * address as "address2".
 */
public class LocationActivity extends ChooseLocationActivity {

    @Override
    protected void putResult(Intent data, String address, double lat, double lng) {
        data.putExtra("lat", lat);
        data.putExtra("lng", lng);
        data.putExtra("address2", address);
    }
}
