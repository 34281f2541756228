/*
 * Test helpers that open a page of the bundled sample book in the Reader and then work its views
 * as a user would. open launches through the start activity to get its launch intent, then turns
 * the pager to the page id's spine position. at matches elements by the layout position their
 * design coordinates map to, while run and tap move the main looper on so posted work and
 * animations proceed. open must come first, because at reads the Reader's static current layout.
 */
package com.bridefen.android.reader.layout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.bridefen.AppDriver;
import com.bridefen.android.pad.test.StartActivity;
import com.bridefen.android.reader.mainfile.Reader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Opens pages of the sample book (assets default/) in the Reader and finds their elements. */
public final class SampleBook {
    private SampleBook() {
    }

    /** Starts the reader as pad.test.StartActivity does (with extras) and turns to the page with that id. */
    public static Reader open(String pageId, Bundle extras) throws Exception {
        // The device's players know every media file: one second long, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        AppDriver.start(StartActivity.class, intent);
        // The start activity only asks for the Reader to be started; its recorded intent is taken
        // here so that extras can be added before the Reader is built from it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (extras != null) {
            started.putExtras(extras);
        }
        Reader reader = AppDriver.start(Reader.class, started);
        AppDriver.settle(100);
        // The page id's index in the spine is used as the pager item, because pager pages follow
        // spine order.
        reader.viewPager.setCurrentItem(reader.pageStore.getSpine().getPages().indexOf(pageId));
        AppDriver.settle(200);
        return reader;
    }

    /** The topmost element of the shown page placed at design point (x, y). */
    public static View at(Reader reader, int x, int y) {
        // The design point goes through the same LayoutElement mapping the page used, with zero
        // size, so only x and y are compared; exact equality means the point must be an element's
        // designed top-left corner.
        AbsoluteLayout.LayoutParams point = LayoutElement.createLayoutParams(reader.pageStore, x, y, 0, 0);
        ViewGroup page = Reader.currentLayout;
        // Searches from the last child, which is drawn on top, so when elements share a point the
        // topmost is returned.
        for (int i = page.getChildCount() - 1; i >= 0; i--) {
            View child = page.getChildAt(i);
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) child.getLayoutParams();
            if (params.x == point.x && params.y == point.y) {
                return child;
            }
        }
        throw new AssertionError("nothing at " + x + "," + y);
    }

    /** Lets millis pass on the main looper while the screen is drawn every frame (animations, smooth scrolls). */
    public static void run(Reader reader, long millis) {
        // One 360 by 640 bitmap is reused for every frame drawn.
        Bitmap screen = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        // Steps in 16 ms frames, so a length that is not a multiple of 16 rounds up: 1000 ms runs
        // 63 steps, or 1008 ms, and 1200 ms runs 75 steps.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            reader.getWindow().getDecorView().draw(new Canvas(screen));
        }
        AppDriver.settle(50);
    }

    /** A finger tap in the middle of the view, then settles. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger tap at (x, y) of the view, then settles. */
    public static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down and up share the down time, and the up is stamped 50 ms later, well under the
        // long-press timeout, so the pair is read as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(100);
    }
}
