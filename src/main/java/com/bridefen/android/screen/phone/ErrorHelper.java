package com.bridefen.android.screen.phone;

import android.content.Context;
import android.widget.Toast;

import com.bridefen.android.screen.phone.resources.R;

/**
 * Shows the message for a result code: 1 no signal, 2 server error, -1 network error, otherwise
 * the code the server answered.
 */
public class ErrorHelper {

	/**
	 * Maps a result code to a string resource and shows it as a short toast. Codes 1, 2 and -1
	 * come from the app itself; 401, 409, 411 and 503 are HTTP statuses.
	 */
	public static void showError(final Context context, final int code) {
		final String message;
		switch (code) {
		case 1:
			message = context.getString(R.string.error_no_signal);
			break;
		case 2:
			message = context.getString(R.string.error_server);
			break;
		case -1:
			message = context.getString(R.string.error_network);
			break;
		case 401:
			message = context.getString(R.string.error_login);
			break;
		case 409:
			message = context.getString(R.string.error_user_exists);
			break;
		case 411:
			message = context.getString(R.string.error_old_password);
			break;
		case 503:
			message = context.getString(R.string.error_unavailable);
			break;
		default:
			// Any other code is formatted into the error_code text; for example, 404 fills that
			// string's placeholder with 404.
			message = context.getString(R.string.error_code, code);
			break;
		}
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
