/*
 * Shows the bundled help in a WebView, starting at the index page in the help folder of the app
 * assets.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

/**
 * The help pages (assets/help/), links followed in the same view.
 */
public class HelpFragment extends BaseFragment {
    /**
     * Kept as a field so the view stays reachable after onCreateView returns.
     */
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        webView = (WebView) view.findViewById(R.id.help_web);
        // The client is set before loading so that followed links open inside this WebView instead
        // of in another app; HelpWebViewClient is given this fragment.
        webView.setWebViewClient(new HelpWebViewClient(this));
        webView.loadUrl("file:///android_asset/help/index.html");
        return view;
    }
}
