/*
 * Binds a HistoryComicHolder's view fields from the item's root view when constructed, and clears
 * them in unbind, which may run only once for each binding.
 */
package com.tw.brisarex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;

public class HistoryComicRvAdapter$HistoryComicHolder_ViewBinding implements Unbinder {
  private HistoryComicRvAdapter.HistoryComicHolder target;

  @UiThread
  public HistoryComicRvAdapter$HistoryComicHolder_ViewBinding(HistoryComicRvAdapter.HistoryComicHolder target,
      View source) {
    this.target = target;

    // Each lookup finds a view in source by resource id and casts it to the given class; the
    // quoted field text names the field in the error ButterKnife raises if the view is absent.
    target.mSdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'mSdvPic'", SimpleDraweeView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryComicRvAdapter.HistoryComicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvPic = null;
    target.mTvUpdate = null;
    target.mTvTitle = null;
    target.mTvMark = null;
  }
}
