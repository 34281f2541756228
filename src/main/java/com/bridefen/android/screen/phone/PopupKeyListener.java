package com.bridefen.android.screen.phone;

/**
 * Back on the login-or-download popup closes it, as on the update dialog.
 */
class PopupKeyListener extends UpdateKeyListener {
}
