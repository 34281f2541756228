/*
 * Maps a result code to a string resource and shows it as a short toast; codes 0, 1 and 2 have
 * their own texts.
 */
package com.bridefen.android.vcpaper;

import android.content.Context;
import android.widget.Toast;

import com.bridefen.android.pad.test.ResourceIds;

/**
 * Tells the reader how a request to the news server ended: 0 success, 1 network error, 2 server
 * error, any other number the code the server refused with.
 */
public class ResultNotifier {

	public static void show(Context context, Integer code) {
		String text;
		if (code.intValue() == 0) {
			text = context.getString(ResourceIds.resultSuccess);
		} else if (code.intValue() == 1) {
			text = context.getString(ResourceIds.resultNetworkError);
		} else if (code.intValue() == 2) {
			text = context.getString(ResourceIds.resultServerError);
		} else {
			// Any other code becomes the format argument of resultErrorCode, so a refusal with
			// code 7 shows 7 in the text.
			text = context.getString(ResourceIds.resultErrorCode, code);
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
