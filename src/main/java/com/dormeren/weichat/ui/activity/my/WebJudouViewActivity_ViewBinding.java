/*
 * Finds WebJudouViewActivity's title bar and WebView in a view tree, writes them into its fields,
 * and clears them again on unbind.
 */
package com.dormeren.weichat.ui.activity.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class WebJudouViewActivity_ViewBinding implements Unbinder {
  private WebJudouViewActivity target;

  public WebJudouViewActivity_ViewBinding(WebJudouViewActivity target) {
    // Searches the whole window, from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  public WebJudouViewActivity_ViewBinding(final WebJudouViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an IllegalStateException that names the field.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    WebJudouViewActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.web = null;
  }
}
