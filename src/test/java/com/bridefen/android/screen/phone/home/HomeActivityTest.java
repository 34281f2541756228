/*
 * Drives HomeActivity under Robolectric against a stub server that is started before each test and
 * stopped after it. The tests cover the channel menu, grid paging, book details, comments and
 * reviews, the update prompt, the back-key chain and the news button. The helpers turn screen
 * state into plain values and play user gestures: cells renders every grid cell as a
 * "title:button" string so a whole grid compares as one list, run finishes background work and
 * then idles the main looper, and openCover, back and pullFromEnd act like a user. Tests that need
 * a failed request stop the server partway through. The fixed 360x640dp qualifier keeps the grid
 * layout and the touch coordinates of pullFromEnd stable.
 */
package com.bridefen.android.screen.phone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.models.Book;
import com.bridefen.android.screen.phone.PhoneApp;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home, as the splash hands over to it: channels, book grid, details, comments, reviews, update prompt, back key, news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeActivityTest {
    /**
     * The stub for the current test; tests change server.data before opening Home to shape its
     * answers, and read it afterwards to see what Home stored.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test so that the loads Home makes as it opens get an answer.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets background loads finish and the clock move on (handler delays, animations). */
    private static void run(HomeActivity home, long millis) {
        // Real background loads get the given time, then the main looper idles a fixed 400 ms so
        // posted handler callbacks and short animations also run.
        AppDriver.settle(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The title and action button word of each grid cell. */
    private static List<String> cells(HomeActivity home) {
        GridView grid = PhoneApp.grid(home);
        List<String> cells = new ArrayList<>();
        // A null convertView makes the adapter build a new cell for each position, so cells
        // scrolled off screen are read too; the first channel's first cell gives "Harbour
        // Lights:Free".
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            cells.add(((TextView) cell.findViewById(R.id.item_gridbook_text)).getText() + ":"
                    + ((Button) cell.findViewById(R.id.item_gridbook_btn)).getText());
        }
        return cells;
    }

    private static void openCover(HomeActivity home, int position) throws InterruptedException {
        Thread.sleep(800); // past ScreenHelper's fast-click guard (wall clock)
        GridView grid = PhoneApp.grid(home);
        // The click goes to the cover image of a cell built by the adapter, and the 300 ms run
        // lets the detail fragment commit and fill in.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_gridbook_img).performClick();
        run(home, 300);
    }

    private static void back(HomeActivity home) {
        // A full key press, down then up, as a device sends it, so back handling bound to either
        // event sees it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(home, 100);
    }

    /** Scrolls the grid to its end and pulls up past it. */
    private static void pullFromEnd(HomeActivity home) {
        // Selecting the last item scrolls the grid to its end, so the drag that follows counts as
        // a pull past the end.
        PhoneApp.grid(home).setSelection(PhoneApp.grid(home).getCount() - 1);
        run(home, 100);
        View view = home.findViewById(R.id.book_grid);
        // All three events share downTime t: down at y=400, move to 250, up at 100 over 100 ms, a
        // 300 px upward drag at x=100 that stays inside the fixed screen height.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void showsChannelsInSideMenuAndTheChosenChannelsBooks() throws Exception {
        // Home opens on the first channel, whose three books show the three button states: free,
        // priced and key-protected.
        HomeActivity home = PhoneApp.openHome();
        ListView channels = (ListView) home.findViewById(R.id.channel_list);
        assertEquals(2, channels.getAdapter().getCount());
        assertEquals("All books", ((TextView) channels.getAdapter().getView(1, null, channels)
                .findViewById(R.id.channel_textView)).getText().toString());
        assertEquals(List.of("Harbour Lights:Free", "Paper Moon:$2.99", "Quiet Rivers:Enter key"), cells(home));

        // The channel button opens the sliding menu; the menu frame is looked up from the root
        // view because it is not inside the content frame.
        home.findViewById(R.id.vc_frame_head_channel).performClick();
        run(home, 100);
        assertTrue(home.getSlidingMenu().isMenuShowing());
        assertTrue(home.findViewById(R.id.content_frame).getRootView().findViewById(R.id.menu_frame).isShown());

        // The item click gets a null view and id 0, and only the position matters; choosing the
        // channel closes the menu and loads its first page, 9 books ending with Green Hours.
        channels.performItemClick(null, 1, 0);
        run(home, 1000);
        assertFalse(home.getSlidingMenu().isMenuShowing());
        assertEquals(9, cells(home).size());
        assertEquals("Green Hours:Free", cells(home).get(8));
    }

    /**
     * Picks the channel at the given list position and waits 1000 ms for its books to load.
     */
    private static void chooseChannel(HomeActivity home, int position) {
        ((ListView) home.findViewById(R.id.channel_list)).performItemClick(null, position, 0);
        run(home, 1000);
    }

    @Test
    public void pullFromTheEndLoadsTheNextPageUntilAllAreShown() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        chooseChannel(home, 1);
        pullFromEnd(home);
        run(home, 1000);
        assertEquals(18, cells(home).size());
        pullFromEnd(home);
        run(home, 1000);
        assertEquals(20, cells(home).size());
        assertEquals("Summer Roads:Free", cells(home).get(19));
        // all shown: the pull is off, so no page is asked for (the server being gone would show an error)
        server.stop();
        pullFromEnd(home);
        run(home, 500);
        assertNull(ShadowToast.getLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aCoverOpensTheDetailsWithThePriceStateOfTheBook() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        openCover(home, 0);
        View details = home.getSupportFragmentManager().findFragmentByTag("detail").getView();
        assertEquals("Harbour Lights", text(details, R.id.book_details_name));
        assertEquals("Harbour Lights", text(home.getWindow().getDecorView(), R.id.head_text));
        assertEquals("Free", text(details, R.id.book_details_down));
        assertEquals("1Mb", text(details, R.id.book_details_size));
        back(home);
        openCover(home, 1);
        details = home.getSupportFragmentManager().findFragmentByTag("detail").getView();
        assertEquals("$2.99", text(details, R.id.book_details_down));
        assertEquals("1.25Mb", text(details, R.id.book_details_size));
        assertEquals("2013-05-09", text(details, R.id.book_details_date));
    }

    @Test
    public void aBookWithoutSkusOpensItsDetailsWithItsRating() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        // Shows the fragment directly for a book built from JSON with an empty skus array, so the
        // rating still appears when there is no sku to price.
        home.showDetailFragment(BookDetailsFragment.newInstance(new Book(new JSONObject(
                "{\"id\": 9, \"title\": \"Not Out Yet\", \"rating\": 3, \"skus\": []}"))));
        run(home, 300);
        View details = home.getSupportFragmentManager().findFragmentByTag("detail").getView();
        assertEquals(3, ((RatingBar) details.findViewById(R.id.book_details_ratingBar)).getRating(), 0);
    }

    @Test
    public void commentsListTheServersAndASentReviewAppearsAfterTheReload() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        openCover(home, 0);
        home.getSupportFragmentManager().findFragmentByTag("detail").getView().findViewById(R.id.book_details_comment)
                .performClick();
        run(home, 1000);
        ListView comments = (ListView) home.findViewById(R.id.popup_comment_list);
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("A calm and pleasant read.", text(comments.getAdapter().getView(0, null, comments), R.id.comment_content));

        home.findViewById(R.id.vc_frame_head_review).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        // The review request carries the book's content id, 101, which is also the key under which
        // the stub stores its comments.
        assertEquals(101, request.getIntExtra("contentId", 0));
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, request).setup().get();
        ((RatingBar) review.findViewById(R.id.commit_ratingBar2)).setRating(4);
        ((EditText) review.findViewById(R.id.commentText)).setText("Read it twice.");
        review.findViewById(R.id.commentCommintBtn).performClick();
        // Lets the submit request reach the stub before the result code and finishing are checked.
        AppDriver.settle(1000);
        assertTrue(review.isFinishing());
        assertEquals(100, shadowOf(review).getResultCode());

        // Robolectric does not hand results back on its own; receiveResult gives Home result code
        // 100, and the comment count is checked right after it with no settling.
        shadowOf(home).receiveResult(request, 100, null);
        assertEquals(3, comments.getAdapter().getCount());
        assertEquals("Read it twice.", text(comments.getAdapter().getView(0, null, comments), R.id.comment_content));
        assertEquals(4.0, server.data.getJSONObject("store").getJSONObject("comments").getJSONArray("101")
                .getJSONObject(0).getDouble("rating"), 0);
    }

    @Test
    public void aNewerServerVersionShowsTheUpdatePrompt() throws Exception {
        // With the server's version equal to the app's, Home shows no dialog.
        PhoneApp.openHome(); // the server's version is the app's, 1.0
        assertNull(ShadowDialog.getLatestDialog());

        // The server now reports "android/1.1", so after the prefix is stripped it is newer than
        // 1.0, and a second Home shows the prompt.
        server.data.getJSONObject("account").put("version", "android/1.1");
        HomeActivity home = PhoneApp.openHome();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(AppDriver.texts(home).contains("Version 1.1 is available. Update now?"));
        assertEquals("Later", prompt.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(home, 0);
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeavesDetailsThenCommentsClosesTheMenuThenAsksBeforeExit() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        openCover(home, 0);
        home.getSupportFragmentManager().findFragmentByTag("detail").getView().findViewById(R.id.book_details_comment)
                .performClick();
        run(home, 1000);
        back(home);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("comment"));
        assertEquals("Harbour Lights", text(home.getWindow().getDecorView(), R.id.head_text));
        back(home);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("detail"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.vc_frame_head_channel).getVisibility());

        home.findViewById(R.id.vc_frame_head_channel).performClick();
        run(home, 100);
        back(home);
        assertFalse(home.getSlidingMenu().isMenuShowing());
        assertNull(ShadowDialog.getLatestDialog());
        back(home);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(home).contains("Leave the app?"));
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(home, 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theNewsButtonOpensThePaperWithTheChannelCode() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        home.findViewById(R.id.vc_frame_head_news).performClick();
        Intent paper = shadowOf(home).getNextStartedActivity();
        assertEquals(PaperReader.class.getName(), paper.getComponent().getClassName());
        assertEquals("news", paper.getStringExtra("channel_code"));
        assertNotNull(paper.getSerializableExtra("user"));
    }

    @Test
    public void aChannelWhoseBooksCannotBeLoadedSaysSo() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        server.stop();
        chooseChannel(home, 1);
        assertEquals("Sorry, the books could not be loaded.", text(home.getWindow().getDecorView(), R.id.book_grid_text));
        assertEquals(0, cells(home).size());
    }

    @Test
    public void withOneChannelThereIsNoChannelButton() throws Exception {
        // Removing the second channel leaves one, so the channel button is GONE while the first
        // channel's books still load.
        server.data.getJSONObject("store").getJSONArray("channels").remove(1);
        HomeActivity home = PhoneApp.openHome();
        assertEquals(View.GONE, home.findViewById(R.id.vc_frame_head_channel).getVisibility());
        assertEquals(List.of("Harbour Lights:Free", "Paper Moon:$2.99", "Quiet Rivers:Enter key"), cells(home));
    }

    @Test
    public void aReviewTheServerDoesNotTakeKeepsTheFormOpen() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        openCover(home, 0);
        home.getSupportFragmentManager().findFragmentByTag("detail").getView().findViewById(R.id.book_details_comment)
                .performClick();
        run(home, 1000);
        home.findViewById(R.id.vc_frame_head_review).performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        ((EditText) review.findViewById(R.id.commentText)).setText("Lost words.");
        server.stop();
        review.findViewById(R.id.commentCommintBtn).performClick();
        AppDriver.settle(1000);
        assertFalse(review.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
