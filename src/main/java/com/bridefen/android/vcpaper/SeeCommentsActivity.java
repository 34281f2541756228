/*
 * Sets the comments screen and starts a CommentsLoadTask for the article id. On success the task
 * calls showComments, which appends one CommentView row per comment to the comment list layout.
 */
package com.bridefen.android.vcpaper;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridefen.android.models.Comment;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.vcpaper.common.CommentView;

import java.util.List;

/**
 * Lists the server's comments on the article whose id comes as the int extra "newsId".
 */
public class SeeCommentsActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.seeComments);
		// A missing extra gives id 0, which is still sent to the server.
		new CommentsLoadTask(this).execute(getIntent().getIntExtra("newsId", 0));
	}

	/** One row per comment. */
	void showComments(List<Comment> comments) {
		LinearLayout list = (LinearLayout) findViewById(ViewIds.commentList);
		for (Comment comment : comments) {
			CommentView row = new CommentView(this);
			list.addView(row.createView());
			row.bind(comment);
		}
	}
}
