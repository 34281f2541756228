/*
 * A Runnable that scrolls the owner's host by currentPage minus previousPage, reading both pages
 * when it runs, not when made.
 */
package com.bridefen.android.vcpaper.pageview;

class PendingScrollTask implements Runnable {
	final PageChangeListener listener;

	PendingScrollTask(PageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Moves the page host by the same delta as the pager's last change.
		listener.owner.host.scrollBy(listener.owner.currentPage - listener.owner.previousPage, true);
	}
}
