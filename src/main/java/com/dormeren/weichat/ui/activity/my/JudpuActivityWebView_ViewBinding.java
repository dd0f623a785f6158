/*
 * Looks up the title bar, web view and container layout from a root view and assigns them to the
 * matching JudpuActivityWebView fields. The one-argument constructor uses the window's decor view
 * as that root. unbind nulls the same fields and can run only once per binding.
 */
package com.dormeren.weichat.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.widget.LollipopFixedWebView;

public class JudpuActivityWebView_ViewBinding implements Unbinder {
    private JudpuActivityWebView target;

    public JudpuActivityWebView_ViewBinding(JudpuActivityWebView target) {
        this(target, target.getWindow().getDecorView());
    }

    public JudpuActivityWebView_ViewBinding(JudpuActivityWebView target, View source) {
        this.target = target;

        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LollipopFixedWebView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JudpuActivityWebView target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.web = null;
        target.container = null;
    }
}
