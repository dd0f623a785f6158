package com.dormeren.weichat.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the tab fragments: keeps the host activity, sets up the bars each time the fragment
 * becomes visible, and opens screens.
 */
public class BaseFragment extends SupportFragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    /**
     * Subclasses call this first and then apply their own bar style.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    protected void gotoActivity(Class<? extends Activity> clazz) {
        gotoActivity(clazz, null);
    }

    protected void gotoActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
