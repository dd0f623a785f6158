/*
 * Opens an activity that only runs the base class onCreate and sets no layout of its own.
 */
package com.dormeren.mall.ui.activity.home;

import android.os.Bundle;

import com.dormeren.mall.base.BaseEperMallActivity;

public class QrCodeActivity extends BaseEperMallActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
