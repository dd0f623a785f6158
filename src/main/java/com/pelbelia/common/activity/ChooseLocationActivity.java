/*
 * Two paths lead to one exit. Tapping the stored fix in the top text, or tapping a match from a
 * name search in the list, both call choose, which fills the result through putResult, sets
 * RESULT_OK and finishes. A search starts from the keyboard's search key or the search button. The
 * geocoder answers by callback or on a worker thread, and deliver moves that answer to the UI
 * thread. There showResults rebuilds mResults and the adapter together, so list positions and
 * addresses line up.
 */
package com.pelbelia.common.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormeren.weichat.R;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a place: the one stored by the last location fix, or one found by name with the system's
 * geocoder. The place goes back to the caller as "chooseLocation" (its address) and "lat"/"lng"
 * (strings).
 */
public class ChooseLocationActivity extends AppCompatActivity {

    /**
     * Matches that have coordinates, in the same order as the adapter's names, so a list position
     * picks its Address here.
     */
    private final List<Address> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        findViewById(R.id.tv_location_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Empty strings are the defaults and mean no fix was stored; the current-place row then
        // only shows a notice and takes no tap.
        final String lat = SharePrefUtil.getString(this, "latitude", "");
        final String lng = SharePrefUtil.getString(this, "longitude", "");
        final String address = SharePrefUtil.getString(this, "address", "");
        TextView current = findViewById(R.id.tv_location_current);
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            current.setText("暂无定位信息");
        } else {
            // With a fix but no stored address, the row and the returned address both use the
            // generic name.
            final String name = TextUtils.isEmpty(address) ? "当前位置" : address;
            current.setText("当前位置: " + name);
            current.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored strings are parsed only when the row is tapped.
                    choose(name, Double.parseDouble(lat), Double.parseDouble(lng));
                }
            });
        }

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.lv_location);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mResults because showResults adds to it and to the adapter in
                // the same step.
                Address picked = mResults.get(position);
                choose(nameOf(picked), picked.getLatitude(), picked.getLongitude());
            }
        });

        mSearch = findViewById(R.id.edit_location_search);
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a search; returning false leaves other keyboard
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_location_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /** Puts the picked place into the result the caller reads. */
    protected void putResult(Intent data, String address, double lat, double lng) {
        // The coordinates go as strings, e.g. 31.2 becomes "31.2", so the caller must parse them
        // back.
        data.putExtra("chooseLocation", address);
        data.putExtra("lat", String.valueOf(lat));
        data.putExtra("lng", String.valueOf(lng));
    }

    private void choose(String address, double lat, double lng) {
        Intent data = new Intent();
        putResult(data, address, lat, lng);
        // The result is set before finish so the caller receives the place; leaving by Back or the
        // back button sets none.
        setResult(RESULT_OK, data);
        finish();
    }

    private void search() {
        // Trimmed, so a keyword of only spaces counts as empty and stops at the toast.
        final String keyword = mSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入地点");
            return;
        }
        // isPresent is false when the device has no geocoding service, and then no search is
        // tried.
        if (!Geocoder.isPresent()) {
            ToastUtil.show("无法搜索地点");
            return;
        }
        final Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the matches (at most 10) come to this listener; an error is handled
            // as an empty answer.
            geocoder.getFromLocationName(keyword, 10, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(null);
                }
            });
            // Returns here so the threaded lookup below does not run as well.
            return;
        }
        // Before Android 13 the geocoder answers in place and may need the network, so it runs off
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found;
                try {
                    // At most 10 matches; any exception, e.g. an IOException when the service
                    // can't be reached, becomes null.
                    found = geocoder.getFromLocationName(keyword, 10);
                } catch (Exception e) {
                    found = null;
                }
                deliver(found);
            }
        }).start();
    }

    private void deliver(List<Address> found) {
        // Null from either path becomes an empty list, so showResults clears the old matches and
        // shows the not-found toast.
        final List<Address> results = found == null ? new ArrayList<Address>() : found;
        // Both callers can run off the main thread, so the list update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResults(results);
            }
        });
    }

    private void showResults(List<Address> results) {
        // Both lists are cleared together so they keep the same length and order.
        mResults.clear();
        mAdapter.clear();
        for (Address address : results) {
            // A match lacking either coordinate is dropped, since choosing it would have no place
            // to return.
            if (address.hasLatitude() && address.hasLongitude()) {
                mResults.add(address);
                mAdapter.add(nameOf(address));
            }
        }
        // Also shown when every match was dropped for lacking coordinates.
        if (mResults.isEmpty()) {
            ToastUtil.show("没有找到该地点");
        }
    }

    private static String nameOf(Address address) {
        // Uses the first address line when there is one, otherwise the feature name, which may be
        // null.
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        return address.getFeatureName();
    }
}
