/*
 * Launches ShareActivity for the share target chosen by list position. onPreExecute closes the
 * chooser and shows a progress dialog, doInBackground builds the extras and starts the activity,
 * and onPostExecute closes the progress dialog. The task shares the chooser's extras Bundle, and
 * takes the target ID from the same Reader.shareTypes array the chooser rewrote when it built its
 * rows.
 */
package com.bridefen.android.reader.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.mainfile.MainFlags;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.share.ShareActivity;
import com.bridefen.android.reader.share.ShareHelper;

public class ShareTask extends AsyncTask
{
    public ProgressDialog          progressDialog;
    final  ShareChooserDialog      dialog;
    public Activity                activity;
    public int                     position;
    
    @Override
    protected Object doInBackground(final Object... arg0)
    {
        // The varargs arrive as the String[0] that ShareItemClickListener passes to execute, so
        // the cast holds for that caller.
        return this.doShare((String[])arg0);
    }
    
    @Override
    protected void onPostExecute(final Object result)
    {
        // The result only triggers closing the progress dialog; doShare always returns 0.
        this.dismissProgress((Integer)result);
    }
    
    public ShareTask(final ShareChooserDialog dialog, final Activity a, final int pos)
    {
        this.dialog = dialog;
        this.activity = a;
        this.position = pos;
    }
    
    @Override
    protected void onPreExecute()
    {
        if(this.dialog.isShowing())
        {
            this.dialog.dismiss();
        }
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.show();
    }
    
    protected Integer doShare(final String... arg0)
    {
        // No extras were set through setExtras, so a screenshot of the current screen becomes the
        // shared image.
        if(this.dialog.extras == null)
        {
            this.dialog.extras = new Bundle();
            ShareHelper.captureScreen(this.activity);
            this.dialog.extras.putString("IMAGE", FileConfig.shotsDir + "shots.jpg");
        }
        final Intent intent = new Intent(this.activity, ShareActivity.class);
        // Each case sends ID as shareTypes[position] parsed to an int, or as position + 1 when
        // shareTypes is null, which matches the seven default rows; position 2 sends 3 by default.
        // A position of 7 or more matches no case, so no activity starts, yet the transition below
        // still runs.
        switch(this.position)
        {
            case 0:
            {
                if(Reader.shareTypes != null)
                {
                    // The ID is written into the shared Bundle, so it stays there for later shares
                    // from the same dialog until overwritten.
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[0]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 1);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
            case 1:
            {
                if(Reader.shareTypes != null)
                {
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[1]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 2);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
            case 2:
            {
                if(Reader.shareTypes != null)
                {
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[2]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 3);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
            case 3:
            {
                if(Reader.shareTypes != null)
                {
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[3]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 4);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
            case 4:
            {
                if(Reader.shareTypes != null)
                {
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[4]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 5);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
            case 5:
            {
                if(Reader.shareTypes != null)
                {
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[5]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 6);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
            case 6:
            {
                if(Reader.shareTypes != null)
                {
                    this.dialog.extras.putInt("ID", new Integer(Reader.shareTypes[6]));
                }
                else
                {
                    this.dialog.extras.putInt("ID", 7);
                }
                intent.putExtras(this.dialog.extras);
                this.activity.startActivity(intent);
                break;
            }
        }
        // Picks the enter animation for the new activity by device type; an exit animation id of 0
        // means none.
        if(MainFlags.isPad)
        {
            this.activity.overridePendingTransition(AnimRes.padEnter, 0);
        }
        else
        {
            this.activity.overridePendingTransition(AnimRes.phoneEnter, 0);
        }
        return 0;
    }
    
    protected void dismissProgress(final Integer i)
    {
        // progressDialog was created in onPreExecute, which runs before this on the same task.
        this.progressDialog.dismiss();
    }
}
