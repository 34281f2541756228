/*
 * Shows a full-screen, untitled window and at once opens Reader with a Bundle holding "key" from a
 * string resource, rootPath "singlebook" and the incoming "next" extra, then finishes itself.
 */
package com.bridefen.android.pad.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bridefen.android.reader.mainfile.Reader;

public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		overridePendingTransition(AnimRes.animEnter, AnimRes.animExit);
		setContentView(LayoutRes.activityStart);
		// If the "next" extra is absent it becomes 0, and that 0 is forwarded as is.
		int next = getIntent().getIntExtra("next", 0);
		Intent intent = new Intent(this, Reader.class);
		Bundle data = new Bundle();
		data.putString("key", getString(ResourceIds.readerKey));
		data.putString("rootPath", "singlebook");
		data.putInt("next", next);
		intent.putExtras(data);
		startActivity(intent);
		overridePendingTransition(AnimRes.animEnter, AnimRes.animExit);
		// finish() takes this activity off the back stack, so pressing Back in Reader does not
		// return to it.
		finish();
	}
}
