/*
 * Connects CategoryFragment's tab bar, pager, banner, banner container and close button to its
 * fields, and clears them again. The constructor finds each view in the fragment's layout by id
 * and expected type. unbind drops the target reference first, nulls all five fields, and throws if
 * called again.
 */
package com.tw.brisarex.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;
import com.tw.brisarex.view.FlyBanner;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The view with the id bannerTop goes into mFlyBanner. Here the field name and the id differ,
    // so the layout must keep this id for the lookup to succeed.
    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.bannerTop, "field 'mFlyBanner'", FlyBanner.class);
    target.banner_area = Utils.findRequiredViewAsType(source, R.id.banner_area, "field 'banner_area'", FrameLayout.class);
    target.banner_close = Utils.findRequiredViewAsType(source, R.id.banner_close, "field 'banner_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFlyBanner = null;
    target.banner_area = null;
    target.banner_close = null;
  }
}
