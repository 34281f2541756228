/*
 * Places one page video. load reads the item's parameters and attaches completion and error
 * listeners. It then chooses a source (a streamed http address, a file under the base path, an
 * asset path or a copy extracted into the cache) and hands it to playVideo. The player sits in a
 * RelativeLayout over the item's box, with an optional play button centred on top. onClick toggles
 * play and pause and swaps the button icon, while recordPlayStart and reportPlayback write
 * tracking data into the Reader's pageGroup. load must run first, because it stores the context
 * those methods cast to Reader.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.MediaData;
import com.bridefen.android.reader.model.MediaParam;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.VideoPlayerView;
import com.bridefen.android.storage.BookFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoLayoutItem extends LayoutElement implements View.OnClickListener
{
    private final String logTag = "VideoLayoutItem";

    /**
     * Passes left to play. The PlayCount parameter sets it, and VideoCompletionListener counts it
     * down and releases the player once it reaches 1.
     */
    int playCount = 1;

    private Context context;

    /**
     * When 1, load adds the play button over the video. Set by ClickToPlay.
     */
    private int clickToPlay = 1;

    /**
     * When 1, playVideo attaches a MediaController. Set by ShowControlBar.
     */
    private int showControlBar;
    
    /**
     * Defaults to 1 and is overwritten by the EnableTracker parameter.
     */
    private int enableTracker;

    /**
     * Package-visible; both listeners read its tracker, end action and this item's playCount.
     */
    MediaData item;

    public VideoLayoutItem(MediaData item)
    {
        this.item = item;
        this.showControlBar = 1;
        this.enableTracker = 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean
            load(Context context, AbsoluteLayout parent, ReaderConfig config, LoadOptions options)
    {
        boolean loaded = false;
        // Stored for recordPlayStart and reportPlayback, which cast it to Reader.
        this.context = context;
        VideoPlayerView player = new VideoPlayerView(context);
        
        if(item.getTracker()!=null){
            player.setTracker(item.getTracker());
        }
        if(item.getEndAction()!=null){
            player.setEndAction(item.getEndAction());
        }
        int autostart = 0;
        // With no parameters, no source or listeners are set, but the container, player and button
        // are still added below.
        if (item.getParams() != null && item.getParams().size() > 0)
        {
            String mediaPath = null;
            // Read the player options from the item parameters
            for (int i = 0; i < item.getParams().size(); i++)
            {
                // Names match ignoring case, and when a name repeats the last value wins. Each
                // numeric value goes through Integer.parseInt, so a non-number throws out of load.
                if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("FileName"))
                {
                    mediaPath = ((MediaParam) item.getParams().get(i)).getValue();
                }
                else if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("PlayCount"))
                {
                    playCount = Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
                else if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("AutoStart"))
                {
                    autostart = Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
                else if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("ClickToPlay"))
                {
                    clickToPlay = Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
                else if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("EnableFullScreenControls"))
                {
                    Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
                else if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("ShowAudioControls"))
                {
                    Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
                else if (((MediaParam) item.getParams().get(i)).getName().equalsIgnoreCase("EnableTracker"))
                {
                    enableTracker = Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
                else if (((MediaParam) item.getParams().get(i)).getName()
                        .equalsIgnoreCase("ShowControlBar"))
                {
                    showControlBar = Integer.parseInt(((MediaParam) item.getParams().get(i)).getValue());
                }
            }
            // Listeners are attached before any source is set.
            player.setCompletionListener(new VideoCompletionListener(
                    this , player , context));

           player.setErrorListener(new VideoErrorListener(
                    this , player , context));
            // A FileName starting with http is streamed as given, with no cache copy.
            if(mediaPath.startsWith("http")){
            	player.setStreaming(true);
            	Log.v(logTag, "\u7f51\u7edc\u89c6\u9891\u3002\u3002\u3002");
            	playVideo(context, mediaPath, player, autostart);
            }else{
            	// Source type 1 in read mode 1 requires the file under the base path to exist. It
            	// then plays a cache copy, extracting the file only when the cache does not have
            	// it yet.
            	if (config.getSourceType() == 1)
            	{
            		if (config.getReadMode() == 1)
            		{
            			String srcPath = config.getBasePath() + mediaPath;
            			File tmp = new File(srcPath);
            			if (!tmp.exists())
            			{
            				// A missing source file returns false before any view is added.
            				return false;
            			}
            			// The cache keeps the same relative path, so media/a.mp4 becomes cachePath
            			// plus media/a.mp4. Parent folders are created before BookFiles.extract
            			// writes the copy.
            			String cachePath = FileConfig.cachePath + mediaPath;
            			if (!new File(cachePath).exists())
            			{

            				new File(cachePath).getParentFile().mkdirs();
            				BookFiles.extract(context,
            						config.getSourceType(), config.getBookPath(), config
            						.getBasePath() + mediaPath, cachePath);
            			}
            			playVideo(context, cachePath, player, autostart);
            		}
            		else
            		{
            			// Without read mode 1, source type 1 plays the file directly from the base
            			// path.
            			playVideo(context, config.getBasePath() + mediaPath, player, autostart);
            		}

            	}
            	else
            	{
            		if (config.getReadMode() == 1)
            		{
            			// Extract into the cache first and play the cached copy
            			String src = config.getBasePath() + mediaPath;
            			// mediaPath is replaced by the cache path here, and this branch extracts
            			// without first checking that the source exists.
            			mediaPath = FileConfig.cachePath + mediaPath;
            			File mediafile = new File(mediaPath);
            			if (!mediafile.exists())
            			{

            				mediafile.getParentFile().mkdirs();
            				BookFiles.extract(context,
            						config.getSourceType(), config.getBookPath(), src, mediaPath);
            			}
            			playVideo(context, mediaPath, player, autostart);
            		}
            		else
            		{
            			// The base path plus the name is flagged as an asset path.
            			player.setFromAssets(true);
            			playVideo(context, config.getBasePath() + mediaPath, player, autostart);
            		}
            	}
            }
        }
        ImageButton iButton = new ImageButton(context);
        iButton.setBackgroundColor(Color.TRANSPARENT);
        iButton.setAlpha(255);
        iButton.setScaleType(ImageView.ScaleType.CENTER);
        iButton.setOnClickListener(this);

        // An autostarting video gets an empty button, and every other video shows the standard
        // play icon.
        if (autostart == 1)
        {
            iButton.setImageDrawable(null);
        }
        else
        {
            iButton.setImageResource(android.R.drawable.ic_media_play);
        }
        // boxParams covers the whole item. The button box starts at 0.375 = (1 - 1/4) / 2 of the
        // size, so it is centred. For example, x 100 and width 400 give a button from 250 to 350,
        // 100 wide.
        android.widget.AbsoluteLayout.LayoutParams boxParams = createLayoutParams(config,
                item.getX(),
                item.getY(),
                item.getWidth(),
                item.getHeight());

        // The play button sits centred over the video at a quarter of its size
        android.widget.AbsoluteLayout.LayoutParams buttonParams = createLayoutParams(
                config,
                (int) (item.getX() + item.getWidth() * 0.375),
                (int) (item.getY() + item.getHeight() * 0.375),
                item.getWidth() / 4,
                item.getHeight() / 4);

        // The player's own size is scaled by touchScale and centred inside rl. rl itself is placed
        // with boxParams.
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                (int) (item.getWidth() * config.getTouchScale()),
                (int) (item.getHeight() * config
                .getTouchScale()));
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout rl = new RelativeLayout(context);
        rl.addView(player, videoParams);

        // The container is added before the button, so the button is stacked above the video.
        parent.addView(rl, boxParams);
        // Registered with MediaManager on every load; playVideo registers it again when autostart
        // is 1.
        MediaManager.getInstance().registerVideo(player);
        // The button is built and given its listener in all cases, but it is only shown when
        // clickToPlay is 1. It is still kept in the view list.
        if (clickToPlay == 1)
        {
            parent.addView(iButton, buttonParams);
        }
        if (getViews() == null)
        {
            setViews(new ArrayList<View>());
        }
        // onClick finds the player and the button by scanning this list.
        getViews().add(rl);
        getViews().add(player);
        getViews().add(iButton);
        return loaded;
    }

    private void playVideo(Context context, String path, VideoPlayerView player, int autostart) {
    	if (path != "")
        {
            // The path is parsed as a URI whether it is an http address or a file path.
            player.setSource(Uri.parse(path));
            player.requestFocus();

            if (showControlBar == 1)
            {
                // The controller is anchored to the player and kept in the view list with the
                // other views.
                MediaController mc = new MediaController(context , false);
                mc.setAnchorView(player);
                player.setController(mc);
                if (getViews() == null)
                {
                    setViews(new ArrayList<View>());
                }
                getViews().add(mc);

            }
            // autostart 1 starts playback at once and records the start. Any other value leaves
            // the player paused.
            if (autostart == 1)
            {
                player.start();
                recordPlayStart();
                MediaManager.getInstance().registerVideo(player);
            }
            else
            {
                player.pause();
            }
        }
	}

	@SuppressWarnings("unchecked")
	@Override
    public void onClick(View view)
    {
        // Toggles each VideoPlayerView in the view list, and load puts exactly one there.
        if (getViews() != null && getViews().size() >= 1)
        {
            for (View inView : (List<View>) getViews())
            {
                if (inView instanceof VideoPlayerView)
                {
                    VideoPlayerView player = (VideoPlayerView) inView;
                    if (player.isPlaying())
                    {
                        System.out.println("try to stop");
                        // A playing video that cannot pause keeps running, and its icon is left
                        // unchanged.
                        if (player.canPause())
                        {
                            player.pause();
                            Log.d(logTag , player.getWidth()
                                    + "--"
                                    + player.getHeight() + "--"
                                    + item.getWidth());
                            // Only the first ImageButton in the list gets the play icon back.
                            for (int i = 0; i < getViews().size(); i++)
                            {
                                if (getViews().get(i) instanceof ImageButton)
                                {
                                    ImageButton iButton = (ImageButton) getViews()
                                            .get(i);
                                    iButton.setImageResource(android.R.drawable.ic_media_play);
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        Log.v(logTag, "dian ji kai shi");
                        // Starting records the play start, then clears the icon of every
                        // ImageButton in the list.
                        player.start();
                        recordPlayStart();
                        for (int i = 0; i < getViews().size(); i++)
                        {
                            if (getViews().get(i) instanceof ImageButton)
                            {
                                Log.d(logTag , player.getWidth()
                                        + "-"
                                        + player.getHeight());
                                ImageButton iButton = (ImageButton) getViews()
                                        .get(i);
                                iButton.setImageDrawable(null);
                            }
                        }
                    }
                }
            }
        }
    }    
    
    /**
     * Marks the start of a pass in the Reader's pageGroup by setting the current time and the
     * tracker's id. Without a tracker, nothing is written.
     */
    public void recordPlayStart(){
    	if(item.getTracker()!=null){
			((Reader)context).pageGroup.setStartTime(System.currentTimeMillis());			
			((Reader)context).pageGroup.setTrackId(item.getTracker().getId());
			
		}
    }

	/**
	 * Hands the Reader's current pageGroup to savePageGroupRecord. Nothing happens without a tracker.
	 */
	public void reportPlayback() {		
		// Uses the context stored by load, so load has to run before this is called.
		if(item.getTracker()!=null){
			((Reader)context).savePageGroupRecord(((Reader)context).pageGroup);
		}
	}
}
