package com.bridefen.android.widget;

/**
 * Answer of a confirm dialog shown by DialogUtil.
 */
public interface LoginCallback {
    void onCancel();

    void onConfirm();
}
