/*
 * Runs the news paper on top of Reader. onCreate sets up the config and the navigation bar, then
 * starts the first load. showNews stores channels and links in pageStore and redraws the current
 * page. openUrl points pageStore at one article before showing its page in a ContentPopup. All of
 * these share pageStore, so the channel name and index set by openUrl stay for later page loads.
 */
package com.bridefen.android.vcpaper;

import android.os.Bundle;

import com.bridefen.android.models.ChannelList;
import com.bridefen.android.pad.test.LoadPageTask;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ScrollLayout;
import com.bridefen.android.vcpaper.pageview.ContentPopup;
import com.bridefen.android.vcpaper.pageview.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The news paper: a Reader over the paper's layout pages, whose tags show the articles of the news
 * server. loadTask loads the channels with their articles and the link table, and the page shown
 * is then drawn again with them. A tapped article opens its page in a ContentPopup.
 */
public class PaperReader extends Reader {

	/** The running or last load of the news data. */
	public LoadPageTask loadTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Reader keeps a config made before it starts; the link table is empty until loaded.
		pageStore = new ReaderConfig();
		pageStore.setTocList(new ArrayList());
		super.onCreate(savedInstanceState);
		new NavigationBar(this);
		reload();
	}

	/** Loads the news data again; the page shown is drawn again when it has come. */
	public void reload() {
		// A new task is made on each call because an AsyncTask runs only once; loadTask always
		// refers to the latest one.
		loadTask = new LoadPageTask(this);
		loadTask.execute();
	}

	/** Hands the loaded news to the pages and draws the page shown again with it. */
	public void showNews(ChannelList channels, List links) {
		pageStore.setChannelData(channels);
		pageStore.setTocList(links);
		((AbsoluteLayout) ((ScrollLayout) scrollLayouts.get(currentIndex)).getChildAt(0)).removeAllViews();
		showPageAt(currentIndex);
	}

	/**
	 * Opens the article page url in a ContentPopup. The page's tags that name no channel show
	 * article pageNo (one-based) of channelName, the channel of the tapped element.
	 */
	public void openUrl(String url, int pageNo, String channelName) {
		PageData page = pageStore.findPageByName(this, url);
		pageStore.setChannelName(channelName);
		// pageNo is one-based and the stored index zero-based: article page 3 becomes index 2.
		pageStore.setNewsIndex(pageNo - 1);
		// Reader loads a page's content only while it is the current page.
		currentPage = page;
		new ContentPopup(this, currentLayout, pageStore, page);
	}
}
