/*
 * Fills a ShoucangComicHolder's view fields from its item view when constructed and releases them
 * in unbind, which must follow a single construction.
 */
package com.tw.brisarex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;

public class ShoucangComicRvAdapter$ShoucangComicHolder_ViewBinding implements Unbinder {
  private ShoucangComicRvAdapter.ShoucangComicHolder target;

  /**
   * Construction fails at once if any of the four required ids is missing from source.
   */
  @UiThread
  public ShoucangComicRvAdapter$ShoucangComicHolder_ViewBinding(ShoucangComicRvAdapter.ShoucangComicHolder target,
      View source) {
    this.target = target;

    target.mSdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'mSdvPic'", SimpleDraweeView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvUpdate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRedPot = Utils.findRequiredViewAsType(source, R.id.img_redpot, "field 'mRedPot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoucangComicRvAdapter.ShoucangComicHolder target = this.target;
    // Once target is cleared, a second unbind throws instead of repeating; nulling the fields
    // stops the holder keeping its views reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvPic = null;
    target.mTvUpdate = null;
    target.mTvTitle = null;
    target.mRedPot = null;
  }
}
