/*
 * Binds the picture RecyclerView of a ComicPictureActivity into mRvPicture when constructed and
 * nulls it in unbind. Because target is nulled as well, a second unbind throws
 * IllegalStateException.
 */
package com.tw.brisarex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class ComicPictureActivity_ViewBinding implements Unbinder {
  private ComicPictureActivity target;

  @UiThread
  public ComicPictureActivity_ViewBinding(ComicPictureActivity target) {
    // The decor view is the lookup root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicPictureActivity_ViewBinding(ComicPictureActivity target, View source) {
    this.target = target;

    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPicture = null;
  }
}
