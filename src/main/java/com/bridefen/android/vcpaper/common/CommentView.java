/*
 * Builds and fills one comment row. createView inflates the comment item layout and keeps its
 * content, date and source text views, and bind then writes the comment's text, its time and its
 * user name into them. createView must run before bind, because bind writes into the views that
 * createView looks up.
 */
package com.bridefen.android.vcpaper.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridefen.android.models.Comment;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;

import java.text.SimpleDateFormat;

public class CommentView {
	private LinearLayout root;
	private TextView contentText;
	private TextView dateText;
	private TextView sourceText;
	private Context context;

	public CommentView(Context context) {
		this.context = context;
	}

	public LinearLayout createView(){
		root = (LinearLayout) LayoutInflater
				.from(context).inflate(LayoutRes.comment_item, null);
		contentText = (TextView) root
				.findViewById(ViewIds.comment_content);
		dateText=(TextView)root.findViewById(ViewIds.comment_date);
		sourceText=(TextView)root.findViewById(ViewIds.comment_source);
		return root;
		
	}
	
	public void bind(Comment comment){
		contentText.setText(comment.getContent());
		
        // The pattern keeps only the day: a four-digit year, then a two-digit month and a
        // two-digit day, joined by hyphens. The time of day is dropped.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String strTime = format.format(comment.getTime());
        dateText.setText(strTime);
        sourceText.setText(comment.getUserName());
	}
}
