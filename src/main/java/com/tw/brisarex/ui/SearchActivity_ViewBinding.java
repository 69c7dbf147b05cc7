/*
 * Binds three views of a SearchActivity and wires the search button to its onViewClicked method.
 * unbind clears the fields and removes that click listener. The button view is kept in
 * view2131230850 so unbind can detach the listener, which holds a reference to the activity.
 */
package com.tw.brisarex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tw.brisarex.R;
import com.tw.brisarex.view.EditTextWithDel;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131230850;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditTextWithDel.class);
    // Found as a plain View first, so the same object can be cast into mIbSearch and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'mIbSearch' and method 'onViewClicked'");
    target.mIbSearch = Utils.castView(view, R.id.ib_search, "field 'mIbSearch'", ImageButton.class);
    view2131230850 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIbSearch = null;
    target.mRvSearch = null;

    // Detaching the listener drops the captured activity reference held by the button.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
