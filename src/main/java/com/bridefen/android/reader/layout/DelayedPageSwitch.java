/*
 * Asks the page host to scroll by the page distance just moved, for example 1 for page 2 to 3,
 * flagged automatic.
 */
package com.bridefen.android.reader.layout;

class DelayedPageSwitch implements Runnable {
	final PageChangeListener listener;

	DelayedPageSwitch(PageChangeListener listener1) {
		listener = listener1;
	}

	@Override
	public void run() {
		listener.owner.pageHost.scrollBy(listener.owner.currentPage - listener.owner.previousPage, true);
	}
}
