/*
 * Binds the two views of a category comic row to its holder and clears them again. The constructor
 * looks each view up in the row by id and expected type and stores it in the holder's fields.
 * unbind drops the holder reference first, then nulls both fields, and a second unbind throws
 * IllegalStateException.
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

public class CategoryComicRvAdapter$CategoryComicHolder_ViewBinding implements Unbinder {
  private CategoryComicRvAdapter.CategoryComicHolder target;

  @UiThread
  public CategoryComicRvAdapter$CategoryComicHolder_ViewBinding(CategoryComicRvAdapter.CategoryComicHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the row or
    // the view has another type.
    target.mSdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'mSdvPic'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryComicRvAdapter.CategoryComicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvPic = null;
    target.mTvTitle = null;
  }
}
