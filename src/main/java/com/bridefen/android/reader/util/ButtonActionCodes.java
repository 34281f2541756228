package com.bridefen.android.reader.util;

import com.bridefen.android.reader.model.ContentSource;

/**
 * Gives a page button its action code, the actionType of ButtonLayoutItem, from the action name
 * the page sets: 1 next, 2 back, 3 menu, 4 link, 5 forward, 6 note, 7 share, 8 buy, 9 bookmark,
 * 10 login, 11 deletebookmark. Any other name gives 0 (a button without action).
 */
public class ButtonActionCodes {

	private static final String[] ACTIONS = { "next", "back", "menu", "link", "forward", "note",
			"share", "buy", "bookmark", "login", "deletebookmark" };

	public int codeOf(ContentSource source) {
		for (int i = 0; i < ACTIONS.length; i++) {
			if (ACTIONS[i].equalsIgnoreCase(source.getAction())) {
				return i + 1;
			}
		}
		return 0;
	}
}
