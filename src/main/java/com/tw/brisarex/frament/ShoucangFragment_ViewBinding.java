/*
 * Fills the fragment's mRvHot field with the RecyclerView found under rv_hot in the given source
 * view when constructed, and sets that field back to null when unbind runs.
 */
package com.tw.brisarex.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class ShoucangFragment_ViewBinding implements Unbinder {
  private ShoucangFragment target;

  @UiThread
  public ShoucangFragment_ViewBinding(ShoucangFragment target, View source) {
    this.target = target;

    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoucangFragment target = this.target;
    // A second unbind call throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHot = null;
  }
}
