/*
 * Inflates activity_add_live_goods and binds its views with ButterKnife, adding no handlers or
 * state of its own.
 */
package com.dormeren.weichat.live;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

public class AddLiveGoodsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_live_goods);
        ButterKnife.bind(this);
    }
}
