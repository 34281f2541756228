/*
 * Handles a playback error of a page video: it hides the view, shows a short toast with the video
 * error text and releases the player through MediaManager.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.VideoPlayerView;

class VideoErrorListener
        implements
            MediaPlayer.OnErrorListener
{
    private final VideoPlayerView videoView;
    
    private final Context context;
    final VideoLayoutItem owner;
    VideoErrorListener(VideoLayoutItem owner, VideoPlayerView videoView,
            Context context) {
    	this.owner = owner;
		this.videoView = videoView;
		this.context = context;
	}

	@Override
    public boolean onError(MediaPlayer mp , int what , int extra)
    {
        videoView.setVisibility(View.GONE);
        Toast.makeText(context ,
                context.getString(ResourceIds.videoPlayError) ,
                Toast.LENGTH_SHORT).show();
        MediaManager.getInstance().releaseVideo(videoView);
        // Returning true tells the MediaPlayer that the error was handled.
        return true;
    }

}
