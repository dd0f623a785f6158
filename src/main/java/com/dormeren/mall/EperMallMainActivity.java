/*
 * Hosts the mall's root fragment and asks for runtime permissions at start-up. onCreate loads
 * EperMallMainFragment only when none is already attached, then sets the keyboard mode. It then
 * requests storage, camera and microphone access if any of them is missing, or otherwise checks
 * the overlay permission. The static activity and isExit fields let the static exitBy2Click close
 * this screen on a second press within two seconds, and onDestroy clears the stored reference.
 */
package com.dormeren.mall;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.v3.CustomDialog;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.ui.fragment.EperMallMainFragment;
import com.pelbelia.common.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EperMallMainActivity extends BaseEperMallActivity {
    private static Activity activity;
    /**
     * Shared by every call to exitBy2Click: it is true from a first press until the timer clears
     * it 2000 ms later.
     */
    private static Boolean isExit = false;
    public final static int REQUEST_CODE_SCAN = 0X36;
    CustomDialog customActivityDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eper_mall_main);
        // Kept in a static field so the static exitBy2Click() can finish this screen; onCreate
        // must have run, and onDestroy not yet, before that is called.
        activity = this;
        // On recreation a fragment may already be attached, so the root fragment is loaded only
        // when findFragment returns null.
        EperMallMainFragment eperMallMainFragment = findFragment(EperMallMainFragment.class);
        if (eperMallMainFragment == null) {
            loadRootFragment(R.id.content, EperMallMainFragment.newInstance());
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // If any one of the three permissions is missing, all three are requested together under
        // request code 104. The overlay branch below runs only when all three are already granted.
        if ((ContextCompat.checkSelfPermission(EperMallMainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(EperMallMainActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(EperMallMainActivity.this,
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EperMallMainActivity.this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    }, 104);
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Reached only on Android 6.0 or later, with all three permissions granted and
                // overlay drawing already allowed. SYSTEM_ALERT_WINDOW is then requested under the
                // same code 104 if checkSelfPermission does not report it as granted.
                if (Settings.canDrawOverlays(EperMallMainActivity.this)) {
                    if ((ContextCompat.checkSelfPermission(EperMallMainActivity.this,
                            Manifest.permission.SYSTEM_ALERT_WINDOW)
                            != PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(EperMallMainActivity.this,
                                new String[]{
                                        Manifest.permission.SYSTEM_ALERT_WINDOW
                                }, 104);
                    }
                }
            }
        }
        // setSoftInputMode keeps only the latest adjust flag, so this call replaces the
        // ADJUST_RESIZE set above and the window pans instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Example: a first call at t=0 shows the toast and starts a Timer. A second call at t=1.5 s
     * finds isExit true and finishes the activity. A call at t=2.5 s finds the flag reset and
     * shows the toast again. Each timer cancels itself after its single run.
     */
    public static void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtil.show("再按一次退出程序");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points at this instance, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the screen returns to the foreground, the dialog is dismissed if it is still
        // showing.
        if (customActivityDialog != null) {
            if (customActivityDialog.isShow) {
                customActivityDialog.doDismiss();
            }
        }
    }
}
