/*
 * Turns a tap on a share row into a ShareTask for that row's position. Closing the dialog, showing
 * the progress spinner and launching the share screen all happen in the task.
 */
package com.bridefen.android.reader.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener
{
    private final Activity activity;
    final ShareChooserDialog dialog;
    
    ShareItemClickListener(final ShareChooserDialog dialog, final Activity activity)
    {
        this.dialog = dialog;
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        final ShareTask task = new ShareTask(this.dialog, this.activity, position);
        task.execute(new String[0]);
    }
}
