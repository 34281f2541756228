/*
 * Handles a tap in the photo source dialog: the dialog closes, then position 0 starts a camera
 * capture that writes into a new file under FileConfig.photoDir, and position 1 opens a picker for
 * any image. Both paths first need external storage to be mounted and otherwise show a short
 * toast. Results go back to the owning activity under the request codes defined in
 * PhotoSourceDialog.
 */
package com.bridefen.android.reader.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.common.ImageCacheManager;
import com.bridefen.android.reader.file.FileConfig;

import java.io.File;

class PhotoSourceClickListener implements AdapterView.OnItemClickListener
{
    private final Activity activity;
    final PhotoSourceDialog dialog;
    
    PhotoSourceClickListener(final PhotoSourceDialog dialog, final Activity activity)
    {
        this.dialog = dialog;
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // Dismissed before the switch, so the dialog closes for every position, including
        // positions with no case.
        this.dialog.dismiss();
        switch(position)
        {
            case 0:
                try
                {
                    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                    {
                        final File dir = new File(FileConfig.photoDir);
                        if(!dir.exists())
                        {
                            // mkdirs also creates missing parent folders, so the capture target's
                            // folder exists before the camera app writes to it.
                            dir.mkdirs();
                        }
                        final File photo = new File(FileConfig.photoDir, ImageCacheManager.getInstance().nextFileName());
                        final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
                        // The "output" extra is the key the platform capture action reads for its
                        // destination. Given a file URI, the full-size image is written to that
                        // file rather than returned in the result.
                        intent.putExtra("output", Uri.fromFile(photo));
                        this.activity.startActivityForResult(intent, PhotoSourceDialog.REQUEST_CAMERA);
                    }
                    else
                    {
                        Toast.makeText(this.activity, this.activity.getString(ResourceIds.sdCardUnavailable), Toast.LENGTH_SHORT).show();
                    }
                }
                catch(final ActivityNotFoundException e)
                {
                    // Reached when no installed app handles the capture action.
                    Toast.makeText(this.activity, this.activity.getString(ResourceIds.cameraUnavailable), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    final Intent getAlbum = new Intent();
                    getAlbum.setType("image/*");
                    getAlbum.setAction("android.intent.action.GET_CONTENT");
                    this.activity.startActivityForResult(getAlbum, PhotoSourceDialog.REQUEST_GALLERY);
                }
                else
                {
                    Toast.makeText(this.activity, this.activity.getString(ResourceIds.sdCardUnavailable), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
