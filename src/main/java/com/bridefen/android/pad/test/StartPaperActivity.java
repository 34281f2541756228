/*
 * Shows the start layout in an untitled window and starts a LoadPageTask that is given this
 * activity; requestWindowFeature has to run before setContentView, as it does here.
 */
package com.bridefen.android.pad.test;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;

import com.bridefen.android.vcpaper.CommonActivity;

public class StartPaperActivity extends CommonActivity {
	private static final String TAG = "StartActivity";

	ProgressDialog progressDialog = null;

	private String pageTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.activityStart);

		new LoadPageTask(this).execute();
	}

}
