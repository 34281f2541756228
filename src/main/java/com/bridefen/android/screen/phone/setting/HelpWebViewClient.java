/*
 * Hooks the help fragment's WebView so that followed links load in place.
 */
package com.bridefen.android.screen.phone.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {
    final HelpFragment fragment;

    HelpWebViewClient(HelpFragment fragment) {
        this.fragment = fragment;
    }

    // Keeps navigation inside the help page's own WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.fragment.webView.loadUrl(url);
        // Returning true tells WebView that the URL was handled here, so it does not also load it
        // itself.
        return true;
    }
}
