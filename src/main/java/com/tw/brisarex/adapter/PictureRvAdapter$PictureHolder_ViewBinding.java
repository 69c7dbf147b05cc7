/*
 * Attaches the picture view of a chapter page row to its holder and detaches it. The constructor
 * looks up sdv_picture as a SimpleDraweeView and stores it in the holder. unbind drops the holder
 * reference first, then nulls the field, and a repeated unbind throws IllegalStateException.
 */
package com.tw.brisarex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;

public class PictureRvAdapter$PictureHolder_ViewBinding implements Unbinder {
  private PictureRvAdapter.PictureHolder target;

  @UiThread
  public PictureRvAdapter$PictureHolder_ViewBinding(PictureRvAdapter.PictureHolder target, View source) {
    this.target = target;

    target.mSdvPicture = Utils.findRequiredViewAsType(source, R.id.sdv_picture, "field 'mSdvPicture'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureRvAdapter.PictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvPicture = null;
  }
}
