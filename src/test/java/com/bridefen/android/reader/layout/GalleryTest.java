/*
 * Exercises the sample book's galleries. On re-gallery, a single-mode hotspot gallery shows one
 * item at a time and plays an item's linked sound, while a multiple-mode one keeps each item open
 * or closed on its own. On re-slip, a slip gallery auto-plays with a dot indicator until touched.
 * Taps and swipes go through SampleBook and real touch events, and SampleBook.run advances the
 * page for the given milliseconds. filledDot reads the indicator's drawn pixels.
 */
package com.bridefen.android.reader.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.bridefen.AppDriver;
import com.bridefen.android.reader.mainfile.MediaPlayerView;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.util.MediaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Hotspot galleries (single and multiple mode) and slip galleries, on the sample book's pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class GalleryTest {

    @Test
    public void aHotspotShowsItsItemInPlaceOfTheOpenOneAndPlaysItsSound() throws Exception {
        Reader reader = SampleBook.open("re-gallery", null);
        // The red item is open when the page opens.
        assertTrue(AppDriver.texts(reader).contains("Red picture"));

        // Tapping another hotspot replaces the open item instead of adding to it.
        SampleBook.tap(SampleBook.at(reader, 280, 1000));
        List<String> texts = AppDriver.texts(reader);
        assertTrue(texts.contains("Green picture, with a sound"));
        assertFalse(texts.contains("Red picture"));
        // The newest player in MediaManager.players is taken as the one the green item started.
        MediaPlayerView sound = (MediaPlayerView) MediaManager.players.get(MediaManager.players.size() - 1);
        assertTrue("the item's linked sound plays", sound.mediaPlayer.isPlaying());

        SampleBook.tap(SampleBook.at(reader, 500, 1000));
        texts = AppDriver.texts(reader);
        assertTrue(texts.contains("Blue picture"));
        assertFalse(texts.contains("Green picture, with a sound"));
        assertFalse("switching stops the sound", sound.mediaPlayer.isPlaying());

        // A second tap on the open hotspot closes it, leaving no item shown.
        SampleBook.tap(SampleBook.at(reader, 500, 1000));
        assertFalse("the open hotspot closes", AppDriver.texts(reader).contains("Blue picture"));
    }

    @Test
    public void inMultipleModeEachHotspotOpensAndClosesOnItsOwn() throws Exception {
        Reader reader = SampleBook.open("re-gallery", null);
        // The first note is open from the start.
        assertTrue(AppDriver.texts(reader).contains("First note"));

        // In multiple mode, opening the second note leaves the first open.
        SampleBook.tap(SampleBook.at(reader, 380, 1180));
        List<String> texts = AppDriver.texts(reader);
        assertTrue(texts.contains("First note"));
        assertTrue(texts.contains("Second note"));

        // The same hotspot closes only its own note; the single-mode gallery on the page keeps its
        // red item.
        SampleBook.tap(SampleBook.at(reader, 380, 1180));
        texts = AppDriver.texts(reader);
        assertTrue(texts.contains("First note"));
        assertFalse(texts.contains("Second note"));
        assertTrue("the other gallery is untouched", texts.contains("Red picture"));
    }

    @Test
    public void aSlipGalleryAutoPlaysWithItsIndicatorUntilItIsTouched() throws Exception {
        Reader reader = SampleBook.open("re-slip", null);
        // The pager sits at 60, 160 and its indicator at 60, 540.
        ViewPager pager = (ViewPager) SampleBook.at(reader, 60, 160);
        View indicator = SampleBook.at(reader, 60, 540);
        assertTrue(AppDriver.texts(reader).contains("Slide 1 of 3"));
        assertEquals(0, filledDot(indicator));

        // After 3100 ms the gallery is one slide on, and each further 3000 ms moves one more.
        SampleBook.run(reader, 3100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, filledDot(indicator));
        List<String> texts = AppDriver.texts(reader);
        assertTrue(texts.contains("Slide 2 of 3"));
        assertFalse(texts.contains("Slide 1 of 3"));

        SampleBook.run(reader, 3000);
        assertEquals(2, pager.getCurrentItem());
        SampleBook.run(reader, 3000);
        // From slide 2 the next step goes back to 0.
        assertEquals("after the last page it starts again", 0, pager.getCurrentItem());
        assertTrue(AppDriver.texts(reader).contains("Slide 1 of 3"));

        // A swipe moves the gallery one slide, and the indicator follows it.
        swipeLeft(reader, pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, filledDot(indicator));
        assertTrue(AppDriver.texts(reader).contains("Slide 2 of 3"));
        assertEquals("the page under the gallery stays", "re-slip", reader.currentPage.getId());

        // This is long enough for two more auto steps, yet the slide stays at 1.
        SampleBook.run(reader, 6100);
        assertEquals("a touch ends the auto-play", 1, pager.getCurrentItem());
    }

    /**
     * Sends one fast left drag inside the pager. With a 300-pixel-wide pager, the finger goes down
     * at 240, moves to 204, 168, 132, 96 and 60 in 10 ms steps, and lifts at 60 after 60 ms.
     */
    private static void swipeLeft(Reader reader, View pager) {
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.8f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    x - pager.getWidth() * 0.12f * i, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP,
                x - pager.getWidth() * 0.6f, y, 0));
        // Gives the pager time to finish its slide animation.
        SampleBook.run(reader, 600);
    }

    /** Which of the indicator's three dots is drawn filled (its centre is painted; the others are rings). */
    private static int filledDot(View indicator) {
        // Draws the indicator into its own bitmap, so the test reads its pixels.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // The dots are spaced three radii apart, so their centres span six radii around the
        // middle. With a 200 by 40 indicator the radius is 10, the first centre is at 70, and the
        // checks are at 70, 100 and 130, all at y 20.
        float radius = indicator.getHeight() / 4f;
        float first = (indicator.getWidth() - radius * 6) / 2;
        int filled = -1;
        for (int i = 0; i < 3; i++) {
            // A ring leaves its centre transparent, so an alpha above 0 there means that dot is
            // filled.
            if (Color.alpha(bitmap.getPixel((int) (first + i * radius * 3), indicator.getHeight() / 2)) > 0) {
                // A second filled dot fails the test. If no dot is filled, the method returns -1.
                assertEquals("one dot is filled", -1, filled);
                filled = i;
            }
        }
        return filled;
    }
}
