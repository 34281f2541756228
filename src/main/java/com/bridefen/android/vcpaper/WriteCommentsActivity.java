/*
 * Sets up the comment form and keeps the article id in contentId. The edit box, progress view and
 * id are package-visible for the submit, cancel and editor listeners. submitComment starts a
 * PostCommentTask with the typed text.
 */
package com.bridefen.android.vcpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;

/**
 * Writes a comment on the article whose id comes as the int extra "newsId" and posts it.
 */
public class WriteCommentsActivity extends CommonActivity {

	EditText commentEdit;

	View progressView;

	int contentId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.writeComment);
		contentId = getIntent().getIntExtra("newsId", 0);
		commentEdit = (EditText) findViewById(ViewIds.commentEdit);
		progressView = findViewById(ViewIds.commentProgress);
		commentEdit.setOnEditorActionListener(new SubmitEditorActionListener(this));
		findViewById(ViewIds.commentSubmit).setOnClickListener(new SubmitClickListener(this));
		findViewById(ViewIds.commentCancel).setOnClickListener(new CancelClickListener(this));
	}

	void submitComment() {
		// Each call starts a new task with the text as typed, not trimmed.
		new PostCommentTask(this).execute(commentEdit.getText().toString());
	}
}
