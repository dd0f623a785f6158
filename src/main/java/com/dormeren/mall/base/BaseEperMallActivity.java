/*
 * Base activity for the mall screens: on creation it locks portrait orientation, registers with
 * AppManager, applies the ImmersionBar status and navigation bar styling and keeps itself in mctx.
 * Subclasses can turn the bar styling off by overriding isImmersionBarEnabled or change it by
 * overriding initImmersionBar. The gotoActivity overloads end in one of two launchers, one putting
 * a Bundle into the intent and one putting a Serializable under the _entity key. Both add optional
 * intent flags and can finish this activity afterwards.
 */
package com.dormeren.mall.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.dormeren.mall.R;
import com.pelbelia.common.utils.AppManager;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseEperMallActivity extends SupportActivity {

    /**
     * Extra key under which the Serializable overloads put their object; the receiving screen has
     * to read it with the same key.
     */
    protected String _entity = "_entity";
    /**
     * Fetched lazily by hideSoftKeyBoard and dropped in onDestroy.
     */
    private InputMethodManager mInputMethodManager;
    protected Activity mctx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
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
        mInputMethodManager=null;
    }

    //关闭软键盘隐藏
    @Override
    public void finish(){
        super.finish();
        // finish() only schedules the close, so the focused view is still there when the keyboard
        // is taken down right after.
        hideSoftKeyBoard();
    }
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 子类可重写此方法以修改 ImmersionBar 配置
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //沉浸式颜色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // Without a focused view there is no window token to hide from, so nothing happens.
        View localView = getCurrentFocus();
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    protected void gotoActivity(Class<? extends Activity> clazz, Bundle bundle, boolean isFinish) {
        // The int[] cast passes a null flags array, which the flag loop skips.
        gotoActivity(clazz, bundle, isFinish, (int[]) null);
    }

    protected void gotoActivity(Class<? extends Activity> clazz, @Nullable Bundle bundle, boolean isFinish, @Nullable int... flags) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (flags != null && flags.length > 0) {
            for (int i : flags) {
                intent.addFlags(i);
            }
        }

        startActivity(intent);

        if (isFinish) {
            finish();
        }
    }

    /**
     * Same flow as the Bundle launcher, but puts object under _entity; a null object adds no
     * extra.
     */
    protected <T extends Serializable> void gotoActivity(Class<?> clazz, T object, boolean isFinish, @Nullable int... flags) {
        Intent intent = new Intent(this, clazz);
        if (object != null) {
            intent.putExtra(_entity, object);
        }

        if (flags != null && flags.length > 0) {
            for (int i : flags) {
                intent.addFlags(i);
            }
        }

        startActivity(intent);

        if (isFinish) {
            finish();
        }
    }

    protected void gotoActivity(Class<?> clazz, boolean isFinish, @Nullable int... flags) {
        // The Serializable cast steers the call to the generic launcher rather than the Bundle
        // one.
        gotoActivity(clazz, (Serializable) null, isFinish, flags);
    }

    protected void gotoActivity(Class<?> clazz, boolean isFinish) {
        gotoActivity(clazz, (Serializable) null, isFinish, (int[]) null);
    }

    protected void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false);
    }

    protected <T extends Serializable> void gotoActivity(Class<?> clazz, T object) {
        gotoActivity(clazz, object, false);
    }

    /**
     * Starts from the given activity rather than this one, so that activity receives the result
     * for requestCode; no flags are added and nothing is finished here.
     */
    protected <T extends Serializable> void gotoActivityForResult(Activity activity, Class<?> clazz, int requestCode, T object) {
        Intent intent = new Intent(activity, clazz);
        if (object != null) {
            intent.putExtra(_entity, object);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    protected void gotoActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        gotoActivityForResult(activity, clazz, requestCode, (Serializable) null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Writes the current primary clip back, then replaces it with an empty plain-text clip; any
     * exception is printed and swallowed.
     */
    public void clear(){
        ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager!=null){
            try {
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);
                clipData = ClipData.newPlainText("","");
                clipboardManager.setPrimaryClip(clipData);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
