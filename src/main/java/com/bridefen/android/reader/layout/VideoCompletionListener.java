/*
 * Runs when a page video finishes. It reports the finished pass through the owning VideoLayoutItem
 * when the item has a tracker, and it applies a pause end action through MediaManager. It then
 * uses the owner's playCount to either release the player or restart it for another pass. When the
 * item has a tracker, context must be the Reader activity.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.VideoPlayerView;

class VideoCompletionListener
        implements
            MediaPlayer.OnCompletionListener
{
    private final VideoPlayerView videoView;
    
    private final Context context;
    final VideoLayoutItem owner;

    VideoCompletionListener(VideoLayoutItem owner, VideoPlayerView videoView,
            Context context) {
    	this.owner = owner;
    	this.videoView = videoView;
    	this.context = context;
	}


    @Override
    public void onCompletion(MediaPlayer player)
    {
    	videoView.getDuration();
    	
    	// Reported on every completion, before any replay, so each pass is saved on its own.
    	if(owner.item.getTracker()!=null){
    		owner.reportPlayback();
    	}
    	
    	// A pause end action clears the active media player and stops all media, then makes this
    	// view the active video and pauses it. The replay logic below still runs afterwards.
    	if(owner.item.getEndAction()!=null && owner.item.getEndAction().equalsIgnoreCase("pause")){
    		MediaManager.getInstance().setActiveMediaPlayer(null);
    		MediaManager.getInstance().stopAll();
			MediaManager.getInstance().setActiveVideoPlayer(videoView);
			MediaManager.getInstance().pauseActive();
    	}
    	Log.v("VideoLayoutItem", "jie shu le");
        // Each replay lowers playCount, so PlayCount 3 plays three times; 0 replays on every completion.
        if (owner.playCount == 1)
        {
            // Played once: release the player
            MediaManager.getInstance().releaseVideo(videoView);
            Log.v("VideoLayoutItem", "bo fang yi ci");
        }
        else
        {
        	// Decremented before restarting. With a tracker, the Reader's page group start time is
        	// reset for the new pass, but its track id is left unchanged.
        	owner.playCount--;
        	if (owner.item.getTracker() != null)
    		{
        		((Reader) context).pageGroup.setStartTime(System.currentTimeMillis());    			
    		}
            videoView.start();
        }
    
	}

}
