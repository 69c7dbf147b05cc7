/*
 * Finds two views in a MoreBookActivity's view tree, stores them in its fields, and clears them on
 * unbind, which may run only once.
 */
package com.tw.brisarex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class MoreBookActivity_ViewBinding implements Unbinder {
  private MoreBookActivity target;

  @UiThread
  public MoreBookActivity_ViewBinding(MoreBookActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreBookActivity_ViewBinding(MoreBookActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreBookActivity target = this.target;
    // The target is nulled below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearch = null;
    target.mRefresh = null;
  }
}
