/*
 * Tests the Reader activity on the bundled sample book and on a small book written to disk: the
 * opening page, page turns by drag, scrolling to a child screen, hidden-page overlays, link jumps,
 * the menu and back key, the reading-record file, time away for an ad, masks, the blank click
 * layer and returning to a caller. Most tests launch through the start activity with a "next"
 * extra that gives the page index. They read state from the Reader's fields and its static current
 * layout, and drive it with synthetic touch and key events, each followed by a settle so that
 * posted work finishes. Reader.adService is static and shared, so the ad test clears it after use.
 */
package com.bridefen.android.reader.mainfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.AppDriver;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.pad.test.StartActivity;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.model.AdRecord;
import com.bridefen.android.reader.util.ReadTimeTracker;
import com.bridefen.android.reader.view.ScrollLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The reader opened from pad.test.StartActivity on the sample book of assets default/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReaderTest {

    @Test
    public void opensTheBookOnTheRequestedPage() throws Exception {
        // Index 1 is the second spine entry, whose page id is page2.
        Reader reader = open(1);

        assertEquals(1, reader.getCurrentIndex());
        assertEquals(1, reader.viewPager.getCurrentItem());
        assertEquals("page2", reader.currentPage.getId());
        List<String> texts = AppDriver.texts(reader);
        assertTrue(texts.contains("Page 2"));
        // Only the current page shows its texts; the cover at index 0 is next to it, yet its title
        // must not appear.
        assertFalse("a neighbour shows only its background", texts.contains("Sample Book"));
    }

    @Test
    public void swipeAndFlingTurnThePages() throws Exception {
        Reader reader = open(0);

        // A right-to-left drag of 260 pixels within 60 ms moves forward one page.
        drag(reader.viewPager, 300, 300, 40, 300);
        assertEquals(1, reader.getCurrentIndex());
        assertEquals("page2", reader.currentPage.getId());
        assertTrue(AppDriver.texts(reader).contains("Page 2"));
        assertFalse("the page left goes back to its background", AppDriver.texts(reader).contains("Sample Book"));

        // The second drag goes to the page's own layout rather than the pager, and the page must
        // still turn.
        drag(Reader.currentLayout, 300, 300, 40, 300);
        assertEquals(2, reader.getCurrentIndex());
        assertEquals("page3", reader.currentPage.getId());
        assertTrue(AppDriver.texts(reader).contains("Page 3"));
        assertFalse(AppDriver.texts(reader).contains("Page 2"));
    }

    @Test
    public void aVerticalFlingScrollsToTheChildScreenAndBack() throws Exception {
        Reader reader = open(1);

        // An upward drag of 400 pixels scrolls to the page's second screen, which then becomes
        // both the current layout and the current page id.
        drag(Reader.currentLayout, 180, 500, 180, 100);
        assertEquals(1, reader.pageScroller.getCurrentScreen());
        assertEquals("page2-more", reader.currentPage.getId());
        assertSame(reader.pageScroller.getChildAt(1), Reader.currentLayout);
        assertTrue(AppDriver.texts(reader).contains("Page 2, second screen"));

        drag(Reader.currentLayout, 180, 100, 180, 500);
        assertEquals(0, reader.pageScroller.getCurrentScreen());
        assertEquals("page2", reader.currentPage.getId());
        assertFalse(AppDriver.texts(reader).contains("Page 2, second screen"));
        // After scrolling back, "Page 2" must appear exactly once, so the first screen's text is
        // not shown twice.
        assertEquals(1, count(AppDriver.texts(reader), "Page 2"));
    }

    @Test
    public void aLinkToAHiddenPageShowsAnOverlayThatATapCloses() throws Exception {
        Reader reader = open(0);
        ViewGroup page = Reader.currentLayout;

        // performClick fires the link straight away, without going through touch events.
        find(page, "Tap here for a note").performClick();
        AppDriver.settle(100);
        // The hidden page is pushed on hiddenStack and becomes the current page while the cover
        // stays underneath.
        assertEquals(1, reader.hiddenStack.size());
        assertEquals("note", reader.currentPage.getId());
        assertTrue(AppDriver.texts(reader).contains("A hidden page, shown over the page. Tap to close it."));

        // The overlay is the page's last child.
        View overlay = page.getChildAt(page.getChildCount() - 1);
        // This tap overload does not settle, so the settle follows it.
        tap(overlay, 100, 100);
        AppDriver.settle(100);
        assertTrue(reader.hiddenStack.isEmpty());
        assertEquals("cover", reader.currentPage.getId());
        assertFalse(AppDriver.texts(reader).contains("A hidden page, shown over the page. Tap to close it."));
        assertTrue(AppDriver.texts(reader).contains("Sample Book"));
    }

    @Test
    public void linkJumpsReachAChildScreenAndThenAnotherPage() throws Exception {
        Reader reader = open(0);

        // An id of a child screen selects both the pager page (1) and the scroller screen (1).
        reader.jumpToPage("page2-more");
        AppDriver.settle(100);
        assertEquals(1, reader.getCurrentIndex());
        assertEquals(1, reader.pageScroller.getCurrentScreen());
        assertEquals("page2-more", reader.currentPage.getId());
        assertTrue(AppDriver.texts(reader).contains("Page 2, second screen"));

        reader.jumpToPage("page3");
        AppDriver.settle(100);
        assertEquals(2, reader.getCurrentIndex());
        assertEquals("page3", reader.currentPage.getId());
        List<String> texts = AppDriver.texts(reader);
        assertTrue(texts.contains("Page 3"));
        assertFalse(texts.contains("Page 2, second screen"));

        // Checked at once, without a settle, because an unknown id must change nothing.
        reader.jumpToPage("no-such-page");
        assertEquals("an unknown link leaves the page as it is", "page3", reader.currentPage.getId());
    }

    @Test
    public void backClosesTheMenuPanelThenLeavesWithTheBookmark() throws Exception {
        Reader reader = open(2);
        View menu = reader.findViewById(ViewIds.menu_layout);

        // Both taps hit the same point, with down times 100 ms apart, so together they form the
        // double tap that opens the menu panel.
        long time = SystemClock.uptimeMillis();
        tap(Reader.currentLayout, 200, 150, time);
        tap(Reader.currentLayout, 200, 150, time + 100);
        AppDriver.settle(100);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertNotNull("the menu page's title", find((ViewGroup) menu, "Sample Book"));

        // The first back only hides the panel, and the activity keeps running.
        back(reader);
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(reader.isFinishing());

        back(reader);
        assertTrue(reader.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        Intent result = shadowOf(reader).getResultIntent();
        // The result carries the current page index, 2, as the bookmark, together with the user
        // extra.
        assertEquals(2, result.getIntExtra("defaultBookMark", -1));
        assertTrue(result.hasExtra("user"));
    }

    @Test
    public void leavingWritesTheReadingRecords() throws Exception {
        Reader reader = open(0);
        String output = FileConfig.outputPath;
        // With no NAME extra, the output folder is the output root itself.
        assertEquals("the bundled book has no name", FileConfig.outputRoot, output);
        File records = new File(output + ReadTimeTracker.FILE_NAME);
        // Deleting the file first means every record read below was written during this test.
        records.delete();

        back(reader);
        // The pause is called explicitly after back, and the records are read only after both.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(reader);
        AppDriver.settle(100);
        JSONObject time = null;
        // The file holds one JSON object per line; of the cover's "time" records, the last one
        // read is kept.
        for (String line : Files.readAllLines(records.toPath(), StandardCharsets.UTF_8)) {
            JSONObject record = new JSONObject(line);
            if (record.getString("kind").equals("time") && record.getString("page").equals("cover")) {
                time = record;
            }
        }
        assertNotNull(time);
        // The ids array lists the cover's element ids in page order.
        assertEquals("[\"cover-bg\",\"cover-title\"]", time.getJSONArray("ids").toString());
        assertTrue(time.getLong("end") >= time.getLong("start"));

        // A second open must leave outputPath as the first start set it.
        open(0);
        assertEquals("a second start keeps the book's output folder", output, FileConfig.outputPath);
    }

    @Test
    public void returningFromAnAdRecordsTheTimeAway() throws Exception {
        Reader reader = open(0);
        long[] event = new long[2];
        // The static ad hook is replaced by a lambda that records start and duration; it is
        // cleared after the resume so other tests do not call it.
        Reader.adService = (type, action, adId, start, duration, contentId, pageId) -> {
            event[0] = start;
            event[1] = duration;
        };
        // An ad record and an adDuration of 1 are set before the pause; with them, the resume
        // reports to adService.
        reader.adRecord = new AdRecord();
        reader.adDuration = 1;

        ShadowInstrumentation.getInstrumentation().callActivityOnPause(reader);
        // A real sleep, because the time away is measured on the wall clock, so at least 50 ms
        // must pass.
        Thread.sleep(50);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(reader);
        Reader.adService = null;
        assertTrue("the ad was shown while the reader was away", event[1] >= 50);
        // The reported start must equal the endTime the Reader kept when it paused.
        assertEquals(reader.endTime, event[0]);
    }

    @Test
    public void pageElementsShowAndAMaskGoesOnATap() throws Exception {
        Reader reader = open(2);
        ViewGroup page = Reader.currentLayout;
        // Child 0 is the background image, and the last child is the mask.
        assertNotNull("the background is decoded", ((ImageView) page.getChildAt(0)).getDrawable());
        View mask = page.getChildAt(page.getChildCount() - 1);
        assertNotNull(((ImageView) mask).getDrawable());

        mask.performClick();
        // A click removes the mask from the page.
        assertNull(mask.getParent());

        // scrollLayouts holds one entry past the last page, at index pageCount, for the end page;
        // the pager is moved there to show it.
        ScrollLayout end = (ScrollLayout) reader.scrollLayouts.get(reader.pageCount);
        reader.viewPager.setCurrentItem(reader.pageCount);
        AppDriver.settle(100);
        assertNotNull("the end page names the book", find(end, "Sample Book"));
    }

    @Test
    public void theBlankClickLayerKeepsTapsFromTheElements() throws Exception {
        // Starts the Reader directly, not through the start activity, in read-test mode with the
        // blank click layer turned on by readerOption.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reader.class)
                .putExtra("rootPath", "singlebook").putExtra("isReadTest", true)
                .putExtra("readerOption", "blankLayerEnabled=true");
        Reader reader = AppDriver.start(Reader.class, intent);
        AppDriver.settle(200);

        // A tap on the cover must open no hidden page and leave the cover current.
        tap(Reader.currentLayout, 180, 475);
        AppDriver.settle(100);
        assertTrue(reader.hiddenStack.isEmpty());
        assertEquals("cover", reader.currentPage.getId());
    }

    @Test
    public void aDownloadedBookOpensFromItsFolderAndLeavesToTheCaller() throws Exception {
        // Writes a one-page book: an OPF whose spine lists only the item "only", plus its page
        // file with a single text.
        File books = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books");
        write(new File(books, "b1/b.opf"), "<package><manifest><item id=\"only\" href=\"p.xml\" media-type=\"text/xml\"/>"
                + "</manifest><spine><itemref idref=\"only\"/></spine></package>");
        write(new File(books, "b1/p.xml"), "<page><text x=\"0\" y=\"0\" width=\"300\" height=\"50\">Downloaded</text></page>");
        AppConfig user = new AppConfig();
        user.setUsername("reader1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reader.class)
                .putExtra("rootPath", books.getPath()).putExtra("NAME", "b1")
                .putExtra("FROM", Activity.class.getName()).putExtra("user", user);
        Reader reader = AppDriver.start(Reader.class, intent);
        AppDriver.settle(200);

        assertEquals("only", reader.currentPage.getId());
        assertTrue(AppDriver.texts(reader).contains("Downloaded"));

        back(reader);
        // Leaving by back starts the caller named in FROM and hands it the same user.
        Intent caller = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity.class.getName(), caller.getComponent().getClassName());
        assertEquals("reader1", ((AppConfig) caller.getSerializableExtra("user")).getUsername());
        assertTrue(reader.isFinishing());
    }

    private static Reader open(int next) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("next", next);
        AppDriver.start(StartActivity.class, intent);
        // AppDriver.next returns the activity the start activity launched, here the Reader.
        Reader reader = (Reader) AppDriver.next();
        AppDriver.settle(200);
        return reader;
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A quick drag from (x1, y1) to (x2, y2), then settles. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // Five move events at 10 ms steps reach the end point: from (300, 300) to (40, 300), x
        // goes 248, 196, 144, 92, 40, and the up follows at 60 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        AppDriver.settle(100);
    }

    /**
     * Uses the current time; the overload with a time lets two taps be given chosen times for a
     * double tap.
     */
    private static void tap(View view, float x, float y) {
        tap(view, x, y, SystemClock.uptimeMillis());
    }

    /**
     * Does not settle, so two taps sent one after another stay close in time.
     */
    private static void tap(View view, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals text,
     * or null when there is none.
     */
    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            // A subtree that holds a match is searched twice: once to test it and once to return
            // the result.
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return find((ViewGroup) child, text);
            }
        }
        return null;
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            if (t.equals(text)) {
                n++;
            }
        }
        return n;
    }
}
