/*
 * Shows the test text in the shared one-text layout and turns on that layout's button, which opens
 * the MCP test screen through the hosting SettingHost.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Test tools; opens the MCP test.
 */
public class TestFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_text, container, false);
        ((TextView) view.findViewById(R.id.setting_text)).setText(R.string.test_text);
        // Only this screen makes the shared layout's button visible; the about, debug and MCP test
        // screens leave it untouched.
        Button button = (Button) view.findViewById(R.id.setting_button);
        button.setText(R.string.setting_mcp_test);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SettingHost) getActivity()).openMcpTest();
            }
        });
        return view;
    }
}
