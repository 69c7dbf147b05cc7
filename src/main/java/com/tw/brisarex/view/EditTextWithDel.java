/*
 * Shows a clear icon at the right end while the field has text, and empties the field when a touch
 * ends over that icon. The text watcher toggles the icon after every change, and onTouchEvent
 * checks that the icon is present before treating a tap as a clear.
 */
package com.tw.brisarex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @desc 带清除按钮的EditText，有内容时显示按钮
 */
public class EditTextWithDel extends AppCompatEditText {
    private final Drawable mDelDrawable;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws using the drawable's own bounds.
        mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDel(s.length() > 0);
            }
        });
    }

    private void showDel(boolean show) {
        // The slots are ordered left, top, right, bottom, so the icon sits at the right.
        setCompoundDrawables(null, null, show ? mDelDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on ACTION_UP while the icon is shown and x lies within the icon's width of
        // the right padding edge. Example: width 500, right padding 20 and an icon 48 wide means
        // any x above 432 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mDelDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
