/*
 * Binds the lock checkbox, password field and save button of a LockSettingActivity when
 * constructed and sets all three to null in unbind. Because target is nulled first, a second
 * unbind throws IllegalStateException instead of running again.
 */
package com.tw.brisarex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class LockSettingActivity_ViewBinding implements Unbinder {
  private LockSettingActivity target;

  @UiThread
  public LockSettingActivity_ViewBinding(LockSettingActivity target) {
    // Uses the decor view as the lookup root, which requires the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockSettingActivity_ViewBinding(LockSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type.
    target.mCbLock = Utils.findRequiredViewAsType(source, R.id.cb_lock, "field 'mCbLock'", CheckBox.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbLock = null;
    target.mEtPassword = null;
    target.mBtnSave = null;
  }
}
