/*
 * Looks up the item's action code through ButtonActionCodes and hands both the item and the code
 * to ButtonLayoutItem.
 */
package com.bridefen.android.reader.layout;

import com.bridefen.android.reader.model.ButtonItem;
import com.bridefen.android.reader.util.ButtonActionCodes;

/**
 * A button of the page's button list: a ButtonLayoutItem with the action its item names.
 */
public class ButtonLayout extends ButtonLayoutItem {

	public ButtonLayout(ButtonItem item) {
		super(item, new ButtonActionCodes().codeOf(item));
	}
}
