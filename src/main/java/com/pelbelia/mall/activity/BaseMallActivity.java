package com.pelbelia.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the mall's screens: opens other screens, passing a bundle as intent extras and
 * optionally closing this one.
 */
public class BaseMallActivity extends AppCompatActivity {

    protected void gotoActivity(Class<? extends Activity> clazz, boolean finish) {
        gotoActivity(clazz, null, finish);
    }

    protected void gotoActivity(Class<? extends Activity> clazz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }
}
