/*
 * The given view's visibility is the only state. VISIBLE counts as showing, and show asks
 * MenuManager to fill the menu every time. hide uses GONE, so the strip takes no space.
 */
package com.bridefen.android.reader.layout;

import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.vcpaper.pageview.MenuManager;

/**
 * The reader's menu strip: shown, it holds the book's menu page (MenuManager reads it).
 */
public class MenuPanel {
	private final Reader reader;
	private final ReaderConfig config;
	private final View panel;

	public MenuPanel(Reader reader, ReaderConfig config, View panel) {
		this.reader = reader;
		this.config = config;
		this.panel = panel;
	}

	public boolean isShowing() {
		return panel.getVisibility() == View.VISIBLE;
	}

	public void show() {
		panel.setVisibility(View.VISIBLE);
		MenuManager.getInstance().showMenu(reader, config);
	}

	public void hide() {
		panel.setVisibility(View.GONE);
	}
}
