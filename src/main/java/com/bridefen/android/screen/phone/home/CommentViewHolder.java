/*
 * Holds the name, time and content views of a comment row; CommentAdapter keeps it in the row's
 * tag.
 */
package com.bridefen.android.screen.phone.home;

import android.widget.TextView;

class CommentViewHolder {
	public TextView name;
	public TextView time;
	public TextView content;
}
