/*
 * Binds the password field and unlock button of a LockActivity into its fields when constructed
 * and clears both in unbind. The target field doubles as the bound flag, so unbind can run only
 * once without throwing.
 */
package com.tw.brisarex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tw.brisarex.R;

public class LockActivity_ViewBinding implements Unbinder {
  private LockActivity target;

  @UiThread
  public LockActivity_ViewBinding(LockActivity target) {
    // Finds the views under the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockActivity_ViewBinding(LockActivity target, View source) {
    this.target = target;

    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mBtnUnlock = Utils.findRequiredViewAsType(source, R.id.btn_unlock, "field 'mBtnUnlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mBtnUnlock = null;
  }
}
