/*
 * Checks the sample book's media page under Robolectric: a video started and stopped by its
 * button, a page sound and background music, a pause and resume of the activity that stop and
 * restart all three, and play counts that end playback. Each test opens the page through
 * SampleBook, finds players by their design positions and moves time on through the same helper.
 * The one-second media length set in SampleBook.open therefore decides when each play ends.
 */
package com.bridefen.android.reader.layout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bridefen.android.reader.mainfile.MediaPlayerView;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

/** The video, animation and sounds of the sample book's media page (the device's players answer). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MediaTest {

    @Test
    public void aVideoStartsAndPausesWithItsButtonAndWithTheActivity() throws Exception {
        Reader reader = SampleBook.open("re-media", null);
        // The element at design point (60, 160) is a container, and the video view is its first
        // child, so the cast fails if the page puts anything else first.
        VideoPlayerView video = (VideoPlayerView) ((ViewGroup) SampleBook.at(reader, 60, 160)).getChildAt(0);
        ImageButton button = (ImageButton) SampleBook.at(reader, 285, 328);
        // The first entry of MediaManager.players is taken as the page's sound, so the test
        // depends on that list's order.
        MediaPlayerView sound = (MediaPlayerView) MediaManager.players.get(0);
        assertFalse(video.isPlaying());
        assertTrue("the page's sound plays", sound.mediaPlayer.isPlaying());
        assertTrue("the music plays", MediaManager.backgroundPlayer.mediaPlayer.isPlaying());

        SampleBook.tap(button);
        assertTrue(video.isPlaying());
        assertNull("the play sign leaves the picture", button.getDrawable());
        SampleBook.tap(button);
        assertFalse(video.isPlaying());
        assertNotNull(button.getDrawable());

        // Starts the video again so that the pause below has a playing video to stop and the
        // resume has one to restart.
        SampleBook.tap(button);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(reader);
        assertFalse(video.isPlaying());
        assertFalse(sound.mediaPlayer.isPlaying());
        assertFalse(MediaManager.backgroundPlayer.mediaPlayer.isPlaying());
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(reader);
        assertTrue(video.isPlaying());
        assertTrue(sound.mediaPlayer.isPlaying());
        assertTrue(MediaManager.backgroundPlayer.mediaPlayer.isPlaying());
    }

    @Test
    public void aVideoPlaysAsOftenAsItsPlayCountThenStops() throws Exception {
        Reader reader = SampleBook.open("re-media", null);
        VideoPlayerView video = (VideoPlayerView) ((ViewGroup) SampleBook.at(reader, 60, 160)).getChildAt(0);
        VideoPlayerView animation = (VideoPlayerView) ((ViewGroup) SampleBook.at(reader, 60, 680)).getChildAt(0);
        assertTrue("the animation starts by itself", animation.isPlaying());

        SampleBook.tap(SampleBook.at(reader, 285, 328));
        // Every media file lasts 1000 ms, so after 1200 ms the animation has ended its single
        // play, while the video tapped at the start is in its second run.
        SampleBook.run(reader, 1200);
        assertFalse("the animation plays once", animation.isPlaying());
        assertTrue("the video (PlayCount 2) plays again", video.isPlaying());
        // Another 1000 ms passes the end of the second play, which is the last of its two.
        SampleBook.run(reader, 1000);
        assertFalse(video.isPlaying());
    }
}
