/*
 * Binds HistoryFragment's list, found by the id rv_hot as a RecyclerView, to mRvHistory and clears
 * it again. unbind forgets the fragment before nulling the field, and a second call throws
 * IllegalStateException.
 */
package com.tw.brisarex.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHistory = null;
  }
}
