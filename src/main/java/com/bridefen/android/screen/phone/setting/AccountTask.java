/*
 * Base class for the one-shot account calls of the log-on, register and share screens. A subclass
 * supplies call, which runs on a background thread, and done, which runs on the UI thread only
 * when call answered 200. The application context is taken at construction, so call gets a context
 * that does not depend on the activity staying alive.
 */
package com.bridefen.android.screen.phone.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.net.HttpURLConnection;

import com.bridefen.android.screen.phone.ErrorHelper;

/**
 * Runs an account call off the UI thread; on 200 the fragment goes on, otherwise the code's
 * message is shown.
 */
abstract class AccountTask extends AsyncTask<Void, Void, Integer> {
    final Fragment fragment;
    private final Context context;

    AccountTask(Fragment fragment) {
        this.fragment = fragment;
        // The fragment must be attached when the task is built, because getActivity() supplies the
        // context.
        this.context = fragment.getActivity().getApplicationContext();
    }

    /** The account call; answers its result code. */
    abstract int call(Context context);

    /** Runs on the UI thread after a 200. */
    abstract void done();

    @Override
    protected Integer doInBackground(Void... params) {
        return call(context);
    }

    @Override
    protected void onPostExecute(Integer code) {
        // If the fragment was detached while the call ran, there is no activity to show a message
        // or open a screen in, so the result is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (code == HttpURLConnection.HTTP_OK) {
            done();
        } else {
            ErrorHelper.showError(fragment.getActivity(), code);
        }
    }
}
