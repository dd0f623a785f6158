package com.pelbelia.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the mall's fragments: sets up the bars each time the fragment becomes visible and opens
 * screens.
 */
public class BaseMallFragment extends SupportFragment {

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
                .init();
    }

    /**
     * Opens the screen with the bundle's entries as intent extras.
     */
    protected void gotoActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
