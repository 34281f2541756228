/*
 * Fills the article screen from the launching intent. The title bar comes from the "titleName"
 * extra; source, date and body come from the parcelled NewsContent. The close button gets its own
 * listener.
 */
package com.bridefen.android.vcpaper;

import android.os.Bundle;
import android.widget.TextView;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;

import java.text.SimpleDateFormat;

/**
 * Shows one article handed over whole: extras "titleName" (the title bar) and "newsContent".
 */
public class NewsContentActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.newsContent);
		// The intent must carry "newsContent", since content is dereferenced on the following
		// lines. The date is shown as year-month-day.
		NewsContent content = getIntent().getParcelableExtra("newsContent");
		((TextView) findViewById(ViewIds.newsTitle)).setText(getIntent().getStringExtra("titleName"));
		((TextView) findViewById(ViewIds.newsSource)).setText(content.getSource());
		((TextView) findViewById(ViewIds.newsDate)).setText(new SimpleDateFormat("yyyy-MM-dd").format(content.getDate()));
		((TextView) findViewById(ViewIds.newsBody)).setText(content.getBody());
		findViewById(ViewIds.newsClose).setOnClickListener(new CloseClickListener(this));
	}
}
