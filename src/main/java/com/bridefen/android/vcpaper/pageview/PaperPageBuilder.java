/*
 * Shows an article's address in a WebView placed on the page's AbsoluteLayout. The view sits at
 * the image data's x, y, width and height, using the LayoutElement base's createLayoutParams. It
 * is then handed back to the base with setViews as the element's view. load only delegates to
 * loadWebView, so the two entry points behave the same, and the boolean tells the caller whether
 * anything was placed.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A web page box of a paper page: a WebView at the element's box showing the article's address.
 */
public class PaperPageBuilder extends LayoutElement {
	private ImageData imageData;
	/**
	 * Made anew on each load that has an address; stays null until then.
	 */
	private WebView webView;

	public PaperPageBuilder(ImageData imageData) {
		this.imageData = imageData;
	}

	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		return loadWebView(context, layout, config, options);
	}

	/** False, and nothing placed, when the element has no address to show. */
	public boolean loadWebView(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		if (TextUtils.isEmpty(imageData.getSrc())) {
			return false;
		}
		// A fresh WebView on every successful load; an earlier one is not removed from the layout
		// here.
		webView = new WebView(context);
		// Links open inside the box rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(imageData.getSrc());
		// Uses the data's unscaled box values; any scaling is left to createLayoutParams and the
		// config.
		layout.addView(webView, createLayoutParams(config, imageData.getX(), imageData.getY(), imageData.getWidth(),
				imageData.getHeight()));
		// Each load builds a new list holding only the WebView just made.
		List views = new ArrayList();
		views.add(webView);
		setViews(views);
		return true;
	}

	/**
	 * Null when no load with a non-empty src has run yet.
	 */
	public WebView getWebView() {
		return webView;
	}
}
