/*
 * Creates a MenuPanel only when the reader's layout contains the menu view. toggleMenu flips the
 * panel's visibility and does nothing when there is no panel.
 */
package com.bridefen.android.reader.layout;

import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.mainfile.Reader;

/**
 * The reader's gestures beyond paging: its menu panel (the menu strip of the reader's layout,
 * filled with the book's menu page), which a double tap shows or hides.
 */
public class GestureHelper {
	public MenuPanel menuPanel;

	public GestureHelper(Reader reader, ReaderConfig config) {
		if (reader.findViewById(ViewIds.menu_layout) != null)
			menuPanel = new MenuPanel(reader, config, reader.findViewById(ViewIds.menu_layout));
	}

	public void toggleMenu() {
		if (menuPanel == null)
			return;
		if (menuPanel.isShowing())
			menuPanel.hide();
		else
			menuPanel.show();
	}
}
