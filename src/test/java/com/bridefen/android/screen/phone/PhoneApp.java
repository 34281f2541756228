/*
 * Helpers shared by the phone app's Robolectric tests. Services that the app asks to start are
 * built and started as DownloadService by hand. until keeps running services, settling and moving
 * the main looper's clock on until a condition holds, which is how openHome waits for the splash
 * to hand off to Home and for Home's grid to fill. The other helpers read the latest toast and
 * press views in Home's grid and header.
 */
package com.bridefen.android.screen.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.bridefen.AppDriver;
import com.bridefen.android.down.DownloadService;
import com.bridefen.android.screen.phone.home.HomeActivity;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.screen.phone.resources.StartActivity;
import com.bridefen.android.screen.phone.shelf.ShelfActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the phone app's tests share: services run as Android runs them, waiting for a state, the store's screens. */
public final class PhoneApp {
    private PhoneApp() {
    }

    /** Hands every service start the app asked for to DownloadService. */
    public static void runServices() {
        // Drains every recorded service start, whatever its target, and builds a new
        // DownloadService for each intent.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Each service is created and started with flags 0 and start id 1.
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        }
    }

    /** Runs services, the main looper and its clock until done holds (fails after 10 s). */
    public static void until(BooleanSupplier done) {
        // The 10000 ms deadline is on the wall clock, not on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            runServices();
            AppDriver.settle(30);
            // Moving the looper clock on by 50 ms each round lets delayed messages come due even
            // when nothing else runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static String toast() {
        // String.valueOf turns a missing toast into the text "null" rather than a null reference.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app at the splash and answers Home once its first channel's books are shown. */
    public static HomeActivity openHome() throws Exception {
        StartActivity start = AppDriver.start(StartActivity.class, null);
        // Waits until the splash has asked for another activity to start.
        until(() -> shadowOf(start).peekNextStartedActivity() != null);
        HomeActivity home = (HomeActivity) AppDriver.next();
        // Home counts as ready once the grid's adapter holds at least one book.
        until(() -> grid(home).getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // past Home's delayed MenuCloseTask
        return home;
    }

    public static GridView grid(HomeActivity home) {
        return ((PullToRefreshGridView) home.findViewById(R.id.book_grid)).getRefreshableView();
    }

    /** Presses the action button (download, buy, key) of the book at position in the store grid. */
    public static void pressBookButton(HomeActivity home, int position) throws InterruptedException {
        Thread.sleep(800); // past ScreenHelper's fast-click guard (wall clock)
        // Builds a fresh item view from the adapter for the position instead of taking a laid-out
        // child, then clicks that view's action button.
        grid(home).getAdapter().getView(position, null, grid(home)).findViewById(R.id.item_gridbook_btn).performClick();
        AppDriver.settle(0);
    }

    /** Opens the shelf from Home's header. */
    public static ShelfActivity openShelf(HomeActivity home) throws Exception {
        // Clicks the shelf button in Home's header, then takes the activity that click started.
        home.findViewById(R.id.vc_frame_head_shelf).performClick();
        Activity shelf = AppDriver.next();
        AppDriver.settle(100);
        return (ShelfActivity) shelf;
    }
}
