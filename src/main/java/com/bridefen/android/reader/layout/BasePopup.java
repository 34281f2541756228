/*
 * One static window slot shared by every subclass and caller. It starts null, and any code can
 * replace or clear it.
 */
package com.bridefen.android.reader.layout;

import android.widget.PopupWindow;

/**
 * Base of the popups shown over the reader. The window is shared, so a new popup can see whether
 * one is showing already.
 */
public class BasePopup {
	public static PopupWindow popupWindow;
}
