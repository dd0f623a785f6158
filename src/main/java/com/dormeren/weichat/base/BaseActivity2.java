/*
 * Portrait-only base activity that registers each screen with AppManager and applies the shared
 * dark-icon status bar and white navigation bar style. It wraps startActivity and
 * startActivityForResult in overloads that take a Bundle, a single Serializable extra under
 * _entity, intent flags and an option to finish the current screen. Unlike BaseActivity, it reads
 * nothing from the clipboard on resume and does not cancel OkGo requests on destroy.
 */
package com.dormeren.weichat.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity2 extends SupportActivity {

    /**
     * Set to this at the end of onCreate for subclasses that need an Activity context.
     */
    protected Activity mctx;
    /**
     * Key under which the Serializable overloads put their entity; the target screen must read it
     * back with the same key.
     */
    protected String _entity = "_entity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        mctx = this;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputMethodManager = null;
    }

    /**
     * Override to return false to skip the shared bar style in onCreate.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    private InputMethodManager mInputMethodManager;

    /**
     * Fetches the input service lazily, then hides the keyboard for the focused view; with no
     * focused view it does nothing.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if ((localView != null) && (mInputMethodManager != null)) {
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed in finish so that the home button and gotoActivity with finish set to true also
        // close the keyboard.
        hideSoftKeyBoard();
    }

    protected void gotoActivity(Class<? extends Activity> activity, Bundle buildle, boolean finish) {
        // Passing null as the varargs is handled by the null check in the four-argument overload.
        gotoActivity(activity, buildle, finish, null);
    }

    /**
     * Starts the target first and only then finishes this screen when finish is true; each flag is
     * ORed into the intent.
     */
    protected void gotoActivity(Class<? extends Activity> activity, Bundle buildle, boolean finish, int... flags) {
        Intent intent = new Intent(this, activity);
        if (buildle != null) {
            intent.putExtras(buildle);
        }
        if (flags != null && flags.length > 0) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    protected <T extends Serializable> void gotoActivity(Class<?> activity, T entity,
                                                         boolean finish, int... flags) {
        Intent intent = new Intent(this, activity);
        if (entity != null) {
            intent.putExtra(_entity, entity);
        }
        if (flags != null && flags.length > 0) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    protected void gotoActivity(Class<?> activity, boolean finish, int... flags) {
        gotoActivity(activity, (Serializable) null, finish, flags);
    }

    protected void gotoActivity(Class<?> activity, boolean finish) {
        gotoActivity(activity, (Serializable) null, finish);
    }

    protected void gotoActivity(Class<?> activity) {
        gotoActivity(activity, false);
    }

    protected <T extends Serializable> void gotoActivity(Class<?> activity, T entity) {
        gotoActivity(activity, entity, false);
    }

    /**
     * Launches from the given activity, so the result goes to that activity's onActivityResult.
     */
    protected <T extends Serializable> void gotoActivityForResult(Activity startActivity, Class<?> activity, int requestCode, T entity) {
        Intent intent = new Intent(startActivity, activity);
        if (entity != null) {
            intent.putExtra(_entity, entity);
        }
        startActivity.startActivityForResult(intent, requestCode);
    }

    protected void gotoActivityForResult(Activity startActivity, Class<?> activity, int requestCode) {
        gotoActivityForResult(startActivity, activity, requestCode, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button finishes the screen; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
