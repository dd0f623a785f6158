/*
 * Base for fragments that each supply an Intent through getIntent.
 */
package com.dormeren.weichat.live.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class ConfigFragment extends Fragment {

    public abstract Intent getIntent();
}
