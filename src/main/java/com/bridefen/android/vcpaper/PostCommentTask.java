/*
 * Posts a comment in the background for WriteCommentsActivity. AsyncTask shows the progress view
 * on the main thread, posts on a worker thread, and handles the result back on the main thread.
 * The outcome becomes a code: 0 for success, 1 for a network failure, 2 for a server failure, or
 * the code carried by an ErrorCodeException.
 */
package com.bridefen.android.vcpaper;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.bridefen.android.service.AccountService;
import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;

class PostCommentTask extends AsyncTask<String, Void, Integer> {

		final WriteCommentsActivity activity;

		public PostCommentTask(WriteCommentsActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {		
			activity.progressView.setVisibility(View.VISIBLE);		
		}

		@Override
		protected Integer doInBackground(String... args) {
			return postComment(args);
		}

		/**
		 * args[0] is the comment text and must be present; it is posted against the activity's
		 * contentId.
		 */
		protected Integer postComment(String... args) {
			
			AccountService service = AccountService.getInstance(activity);
			try {			    
				// The text, read from the edit box on the main thread (submitComment), is trimmed here.
				service.postComment(activity.contentId, -1, args[0].trim());
			} catch (NetworkException exception) {				
				return 1;
			} catch (ServerException exception) {
				return 2;
			} catch (ErrorCodeException exception) {				
				return exception.getCode();
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) { 
			handleResult(result);
		}

		/**
		 * Hides the progress view and lets ResultNotifier report any code. Only 0 sets RESULT_OK
		 * and closes the screen; otherwise the screen stays open for another try.
		 */
		protected void handleResult(Integer result) {
			
			activity.progressView.setVisibility(View.GONE);
			ResultNotifier.show(activity, result);

			if (result.intValue() == 0) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
			
		}
}
