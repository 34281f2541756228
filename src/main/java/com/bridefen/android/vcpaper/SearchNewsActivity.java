/*
 * Runs the search screen. The button starts a SearchTask with the trimmed text, and the task calls
 * showResults on success. A tap on a row opens NewsContentActivity with the matching article.
 * results and the adapter's titles come from the same list in the same order, so a row's position
 * indexes results directly.
 */
package com.bridefen.android.vcpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the news server's articles for a word and lists the titles found; a tap opens the
 * article.
 */
public class SearchNewsActivity extends CommonActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private List<NewsContent> results = new ArrayList<NewsContent>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.searchNews);
		findViewById(ViewIds.searchButton).setOnClickListener(this);
		((ListView) findViewById(ViewIds.searchList)).setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tap starts a new task, and an empty word is still sent.
		new SearchTask(this).execute(((EditText) findViewById(ViewIds.searchEdit)).getText().toString().trim());
	}

	void showResults(List<NewsContent> found) {
		// Replaced rather than appended, so the rows always match the latest search.
		results = found;
		List<String> titles = new ArrayList<String>();
		for (NewsContent content : found) {
			titles.add(content.getTitle());
		}
		((ListView) findViewById(ViewIds.searchList)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, NewsContentActivity.class);
		// The whole article travels as a parcelable extra, so the content screen makes no request
		// of its own.
		intent.putExtra("titleName", results.get(position).getTitle());
		intent.putExtra("newsContent", results.get(position));
		startActivity(intent);
		overridePendingTransition(AnimRes.enterAnim, 0);
	}
}
