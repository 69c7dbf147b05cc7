/*
 * Binds CategoryContentFragment's RecyclerView and SwipeRefreshLayout fields to views found by id
 * under the given root. Utils.findRequiredViewAsType fails if either view is missing or of the
 * wrong type. unbind nulls the stored target before clearing both fields, so a second call hits
 * the guard and throws IllegalStateException.
 */
package com.tw.brisarex.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class CategoryContentFragment_ViewBinding implements Unbinder {
  private CategoryContentFragment target;

  @UiThread
  public CategoryContentFragment_ViewBinding(CategoryContentFragment target, View source) {
    this.target = target;

    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mSrlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'mSrlFresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mSrlFresh = null;
  }
}
