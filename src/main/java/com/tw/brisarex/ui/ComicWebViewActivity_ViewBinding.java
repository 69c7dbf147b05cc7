/*
 * Binds the WebView of a ComicWebViewActivity into mWebView when constructed and nulls it in
 * unbind. Clearing target as well makes a repeated unbind throw IllegalStateException.
 */
package com.tw.brisarex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class ComicWebViewActivity_ViewBinding implements Unbinder {
  private ComicWebViewActivity target;

  @UiThread
  public ComicWebViewActivity_ViewBinding(ComicWebViewActivity target) {
    // Looks the view up from the window's decor view, which needs the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicWebViewActivity_ViewBinding(ComicWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
