/*
 * Shows the fixed MCP test text in the shared one-text setting layout. The screen takes no input,
 * and it leaves the layout's button as the layout defines it.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

/**
 * The MCP test screen.
 */
public class McpTestFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The text is not formatted, so setText takes the string resource id directly.
        View view = inflater.inflate(R.layout.fragment_setting_text, container, false);
        ((TextView) view.findViewById(R.id.setting_text)).setText(R.string.mcp_test_text);
        return view;
    }
}
