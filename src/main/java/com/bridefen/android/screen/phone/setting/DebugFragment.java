/*
 * Shows the values the app currently runs with: the server URL, the session's uid and user name,
 * and the book directory, all formatted into the debug string.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridefen.android.service.SessionState;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.util.AppConstants;

/**
 * What the app runs against: server address, session and book folder.
 */
public class DebugFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null user name, as before any log-on, is shown as an empty string, while uid is passed
        // as it is.
        View view = inflater.inflate(R.layout.fragment_setting_text, container, false);
        ((TextView) view.findViewById(R.id.setting_text)).setText(getString(R.string.debug_text,
                AppConstants.serverUrl, SessionState.uid, SessionState.username == null ? "" : SessionState.username, AppConstants.bookDirectory));
        return view;
    }
}
