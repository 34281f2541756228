/*
 * Keeps page ids in the order addItemRef is called, duplicates included; getPages returns that
 * same list object.
 */
package com.bridefen.android.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading order of a book: the ids of its pages (OPF spine itemrefs).
 */
public class Spine {
	private List pages = new ArrayList();

	public List getPages() {
		return pages;
	}

	public void addItemRef(String idref) {
		pages.add(idref);
	}
}
