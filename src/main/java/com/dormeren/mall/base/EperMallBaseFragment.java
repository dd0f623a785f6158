/*
 * Base fragment for the mall screens, built on Fragmentation's SupportFragment. It caches the host
 * activity on attach. Once the view exists, it fits the title bar and status bar placeholder views
 * found by the ids from setTitleBar and setStatusBarView into ImmersionBar. It reapplies the
 * ImmersionBar setup each time the fragment becomes visible. The gotoActivity overloads start
 * another activity, passing either a Bundle or a Serializable under _entity plus optional intent
 * flags, and unlike the activity version they never finish anything.
 */
package com.dormeren.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportFragment;

public class EperMallBaseFragment extends SupportFragment {
    protected String _entity = "_entity";
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity and throws ClassCastException
        // otherwise.
        this.mActivity = (Activity) context;
    }

    /**
     * 状态栏占位 View 的 id，由子类重写，用于初始化 ImmersionBar
     *
     * @return View id
     */
    protected int setStatusBarView() {
        return 0;
    }

    /**
     * 标题栏 View 的 id，由子类重写，用于初始化 ImmersionBar
     *
     * @return View id
     */
    protected int setTitleBar() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the layout is inflated, so both ids are looked up inside this fragment's own
        // view.
        View titleBarView = view.findViewById(setTitleBar());
        ImmersionBar.setTitleBar(mActivity, titleBarView);
        View statusBarView = view.findViewById(setStatusBarView());
        ImmersionBar.setStatusBarView(mActivity, statusBarView);
    }

    private boolean isImmersionBarEnabled() {
        return true;
    }
    /**
     * Fragment支持viewpager懒加载时的一个回调方法
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The visibility callback fires again on every return to view, so the bar styling is
        // re-applied each time the fragment is shown.
        if (isImmersionBarEnabled())
            initImmersionBar();
    }

    /**
     * 子类可重写此方法以修改 ImmersionBar 配置
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void gotoActivity(Class<? extends Activity> clazz, Bundle bundle) {
        gotoActivity(clazz, bundle, (int[]) null);
    }

    protected void gotoActivity(Class<? extends Activity> clazz, @Nullable Bundle bundle, @Nullable int... flags) {
        Intent intent = new Intent(getActivity(), clazz);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (flags != null && flags.length > 0) {
            for (int i : flags) {
                intent.addFlags(i);
            }
        }

        startActivity(intent);
    }

    protected <T extends Serializable> void gotoActivity(Class<?> clazz, T object, @Nullable int... flags) {
        Intent intent = new Intent(getActivity(), clazz);
        // A null object adds no extra, and the flags loop is skipped when the array is null or
        // empty.
        if (object != null) {
            intent.putExtra(_entity, object);
        }

        if (flags != null && flags.length > 0) {
            for (int i : flags) {
                intent.addFlags(i);
            }
        }

        startActivity(intent);
    }

    protected void gotoActivity(Class<?> clazz, @Nullable int... flags) {
        gotoActivity(clazz, (Serializable) null, flags);
    }

    protected void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, (int[]) null);
    }

    protected <T extends Serializable> void gotoActivity(Class<?> clazz, T object) {
        // The empty flags array is skipped by the length check, so no flags are added.
        gotoActivity(clazz, object, new int[0]);
    }
}
