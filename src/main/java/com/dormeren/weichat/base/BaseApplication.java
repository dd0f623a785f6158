package com.dormeren.weichat.base;

import android.app.Application;
import android.content.Context;

import com.dormeren.weichat.unimp.utils.UniMP;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.kongzue.dialog.util.DialogSettings;
import com.lzy.okgo.OkGo;

import update.UpdateAppUtils;

/**
 * The app's Application. onCreate records the instance and sets up nothing that reaches out: the
 * SDKs are set up after the user accepts the privacy policy, when BootActivity calls the init
 * methods below. BootActivity calls them on a separate {@code new BaseApplication()}, so they
 * work on {@link #sInstance}, never on {@code this}.
 */
public class BaseApplication extends Application {

    public static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Lets the update prompt find the screen in front; it sends nothing anywhere.
        UpdateAppUtils.init(this);
    }

    public static Context getContext() {
        return sInstance;
    }

    public void initOkGo() {
        OkGo.getInstance().init(sInstance);
    }

    public void initLogs() {
        // LogUtils needs no setup: it logs to logcat as it is.
    }

    public void initDialog() {
        // Light message dialogs, dark wait tips; Back closes a dialog.
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.DARK;
        DialogSettings.cancelable = true;
    }

    public void initLoadView() {
        // No loading-view library is part of this app; the screens show their own empty views.
    }

    public void initFresco() {
        Fresco.initialize(sInstance);
    }

    public void initUniApp() {
        UniMP.init(sInstance);
    }

    public void initTencent() {
        // The live SDK needs a licence URL and key, which this app does not carry. Without them
        // TXLiveBase stays uninitialised and the live login stays closed.
    }
}
