/*
 * DialogUtil dismisses the dialog first, then calls one of these per button press.
 */
package com.bridefen.android.widget;

/**
 * Answer of a confirm dialog shown by DialogUtil.
 */
public interface ConfirmCallback {
    void onCancel();

    void onConfirm();
}
