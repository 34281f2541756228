/*
 * Handles the navigation bar's reload button. When the context is a PaperReader, it calls reload
 * only if the reader's load task has no status or has finished, so a load that is still running is
 * not restarted.
 */
package com.bridefen.android.vcpaper.pageview;

import android.os.AsyncTask;
import android.view.View;

import com.bridefen.android.vcpaper.PaperReader;

 class ReloadClickListener implements View.OnClickListener {
	final NavigationBar owner;

	ReloadClickListener(NavigationBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.context instanceof PaperReader) {
			if (((PaperReader) owner.context).loadTask.getStatus() == null
					||((PaperReader) owner.context).loadTask.getStatus() == AsyncTask.Status.FINISHED) {
				((PaperReader) owner.context).reload();
			}
		}
	}

}
