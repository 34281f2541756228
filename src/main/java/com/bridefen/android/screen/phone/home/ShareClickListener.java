/*
 * Handles a click by sending the book's title and description to a share chooser.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Intent;
import android.view.View;

import com.bridefen.android.screen.phone.resources.R;

/**
 * The details' share button: offers the book's title and description to the apps that share text.
 */
class ShareClickListener implements View.OnClickListener {
	final BookDetailsFragment fragment;

	ShareClickListener(BookDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, fragment.content.getTitle());
		// The text puts the title on its first line and the description below it, for example
		// "Title\nDescription".
		intent.putExtra(Intent.EXTRA_TEXT, fragment.content.getTitle() + "\n" + fragment.content.getDescription());
		// The chooser lets the user pick the app every time, with ps_share as its title.
		fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.ps_share)));
	}
}
