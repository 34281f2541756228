/*
 * Runs the start-up check off the UI thread. doInBackground logs on with the AppConfig handed to
 * execute; if that returns one of several HTTP error codes, it clears the stored session and logs
 * on once more with a null config. Only a 200 from logon leads on to BookDataLoader.load, whose
 * code then becomes the result. onPostExecute gets that code on the UI thread: on 200 it opens the
 * info dialog, otherwise it reports the error and opens the home fragment.
 */
package com.bridefen.android.screen.phone.resources;

import android.os.AsyncTask;

import org.apache.http.HttpStatus;

import com.bridefen.android.AccountStore;
import com.bridefen.android.account.AccountOperation;
import com.bridefen.android.account.BookDataLoader;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.screen.phone.ErrorHelper;
import com.bridefen.android.screen.phone.ScreenHelper;

class CheckTask extends AsyncTask<AppConfig, Object, Integer>
{

    @Override
    protected Integer doInBackground(AppConfig... params)
    {
        return checkConfig(params);
    }

    @Override
    protected void onPostExecute(Integer result)
    {
        handleResult(result);
    }

    CheckTask(StartActivity startactivity)
    {
        this.activity = startactivity;
    }

    protected Integer checkConfig(AppConfig... params)
    {
        AccountOperation accountOp = AccountOperation.getInstance();
        // Only params[0] is read, so execute must be given at least one AppConfig; a call with no
        // arguments fails here with an index error.
        int ret = accountOp.logon(this.activity, params[0]);
        switch (ret)
        {
            // 出现这些错误码时清除保存的会话并重试一次
            case HttpStatus.SC_UNAUTHORIZED:
            case HttpStatus.SC_FORBIDDEN:
            case HttpStatus.SC_METHOD_NOT_ALLOWED:
            case HttpStatus.SC_GONE:
            case HttpStatus.SC_LENGTH_REQUIRED:
            case HttpStatus.SC_PRECONDITION_FAILED:
            	AccountStore.clearSession(activity);
                // The retry runs at most once and its code replaces the first one, so a 401
                // followed by a 500 reports 500 and skips loading.
                ret = accountOp.logon(this.activity, null);
                break;
            default:
                break;
        }
        if (ret == HttpStatus.SC_OK)
        {
            ret = BookDataLoader.getInstance().load(this.activity);
        }

        return Integer.valueOf(ret);
    }

    protected void handleResult(Integer result)
    {
        // This runs on the UI thread. Any non-200 value, whether from logon or load, shows the
        // error and goes on to home with shelfMode.
        if (result == HttpStatus.SC_OK)
        {
            activity.showInfoDialog();
        }
        else
        {
            ErrorHelper.showError(this.activity, result.intValue());
            activity.openHomeFragment(ScreenHelper.shelfMode);
        }
    }

    final StartActivity activity;
}
