package com.dormeren.weichat.ui.fragment.youpin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormeren.mall.ui.fragment.EperMallMainFragment;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseFragment;

/**
 * The youpin (优品) tab: hosts the mall. The mall is loaded the first time the tab is shown, so a
 * hidden tab sends no requests.
 */
public class YoupinFragment extends BaseFragment {

    public static YoupinFragment newInstance() {
        YoupinFragment fragment = new YoupinFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_youpin, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (findChildFragment(EperMallMainFragment.class) == null) {
            loadMultipleRootFragment(R.id.fl_youpin_container, 0, EperMallMainFragment.newInstance());
        }
    }
}
