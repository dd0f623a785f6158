package com.dormeren.weichat.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseFragment;

/**
 * The message list. No message service is connected in this app, so it shows that there are no
 * messages.
 */
public class JPushMessageFragment extends BaseFragment {

    public static JPushMessageFragment newInstance() {
        JPushMessageFragment fragment = new JPushMessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jpush_message, container, false);
    }
}
