/*
 * Connects a chapter row's title TextView to its holder and disconnects it. The constructor finds
 * the view by the id tv_title and the type TextView and stores it. unbind forgets the holder
 * first, then clears the field, and throws if called again.
 */
package com.tw.brisarex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class ChapterRvAdapter$ChapterHolder_ViewBinding implements Unbinder {
  private ChapterRvAdapter.ChapterHolder target;

  @UiThread
  public ChapterRvAdapter$ChapterHolder_ViewBinding(ChapterRvAdapter.ChapterHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterRvAdapter.ChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
