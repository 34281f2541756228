/*
 * Tests PaperReader, which lays out a paper page from book page markup, fills its text and image
 * elements from the stub news server, and shows articles in the static BasePopup.popupWindow. Each
 * test starts the server and clears that popup, so a window left by an earlier test cannot be seen
 * as showing. The helpers search the view tree. find does a depth-first search for the first
 * TextView whose text starts with a prefix. after returns the next sibling of that view, which the
 * page places as the element's tap target. first scans direct children by type. Tests change
 * server.data before an action to check that the reader fetches the new data.
 */
package com.bridefen.android.vcpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.StartPaperActivity;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.layout.BasePopup;
import com.bridefen.android.reader.layout.SampleBook;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.parser.BookParser;
import com.bridefen.android.reader.share.ShareActivity;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.CirclePageIndicator;
import com.bridefen.android.vcpaper.pageview.PaperPageView;
import com.bridefen.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The news paper in its reader: pages filled from the news server, article pages and their buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PaperReaderTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        // Static and shared across tests; openArticle asserts on it.
        BasePopup.popupWindow = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The reader as Home opens it: with the news channel code of the store. */
    private PaperReader openFromHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperReader.class);
        // The "news" channel code selects the channel the stub server serves.
        intent.putExtra("channel_code", "news");
        PaperReader reader = AppDriver.start(PaperReader.class, intent);
        // Pages fill asynchronously from the server, so up to three seconds of work are run.
        AppDriver.settle(3000);
        return reader;
    }

    /** The view placed right after the text view showing text: an element's tap target. */
    static View after(View root, String text) {
        TextView label = find(root, text);
        ViewGroup parent = (ViewGroup) label.getParent();
        // Depends on layout order: the target is the next child of the same parent. When no label
        // matches, find returns null and this throws a NullPointerException, which fails the test.
        return parent.getChildAt(parent.indexOfChild(label) + 1);
    }

    /** The first text view whose text starts with text. */
    static TextView find(View view, String text) {
        // A prefix match, so a body cut short with an ellipsis still matches; children are visited
        // in order, so the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the title of the article on the front page and answers the article page shown over it. */
    private View openArticle(PaperReader reader, String title) {
        after(reader.getWindow().getDecorView(), title).performClick();
        AppDriver.settle(500);
        // The article appears in the static popup, not in a new activity.
        assertTrue(BasePopup.popupWindow.isShowing());
        return BasePopup.popupWindow.getContentView();
    }

    @Test
    public void startShowsTheFrontPageWithArticlesFromTheServer() throws Exception {
        // Launches the start activity and waits for the top activity, which must be the reader.
        Activity top = AppDriver.launch(StartPaperActivity.class, 3000);
        assertTrue(top instanceof PaperReader);
        assertTrue(AppDriver.texts(top).containsAll(Arrays.asList("Harbour opens a new ferry line",
                "City desk", "2013-06-01", "Library keeps its doors open until ten")));
        // the body is cut to the characters that fit its box
        String body = null;
        for (String text : AppDriver.texts(top)) {
            if (text.startsWith("The harbour opened its new ferry line")) {
                body = text;
            }
        }
        // The body is the failure message, so a failing run shows it; it must end with the
        // horizontal ellipsis character.
        assertTrue(body, body.endsWith("\u2026"));
    }

    /** Both channels' links lead to one article page, as in a paper with one article template. */
    private void shareOneArticlePage() throws Exception {
        // Points the second link in the stub's paper data at home_article, so both channels use
        // that one page.
        server.data.getJSONObject("paper").getJSONArray("links").getJSONObject(1).put("url", "home_article");
    }

    @Test
    public void tappingAnArticleOpensItsPage() throws Exception {
        shareOneArticlePage();
        PaperReader reader = openFromHome();
        View page = openArticle(reader, "Library keeps its doors open until ten");
        assertNotNull(find(page, "Library keeps its doors open until ten"));
        assertNotNull(find(page, "Culture"));
        assertNotNull(find(page, "2013-05-31"));
        assertNotNull(find(page, "From next month the town library stays open until ten in the evening"));
    }

    @Test
    public void aTapBesideAnOpenArticlesElementsOrTheBackKeyClosesIt() {
        PaperReader reader = openFromHome();
        View page = openArticle(reader, "Harbour opens a new ferry line").getRootView();
        // The tap at the centre, 95 percent down the page, hits no element and must close the
        // article.
        SampleBook.tap(page, page.getWidth() / 2f, page.getHeight() * 0.95f); // below the buttons
        assertFalse(BasePopup.popupWindow.isShowing());

        page = openArticle(reader, "Harbour opens a new ferry line").getRootView();
        // A full back press closes the popup without finishing the reader.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.settle(100);
        assertFalse(BasePopup.popupWindow.isShowing());
        assertFalse(reader.isFinishing());
    }

    @Test
    public void theBarAndThePageReloadSearchAndOpenTheFavourites() throws Exception {
        PaperReader reader = openFromHome();
        JSONObject first = server.data.getJSONObject("paper").getJSONArray("articles").getJSONObject(0);
        // Changes the first article's title on the server; the reload must fetch it again.
        first.put("title", "Ferry line delayed by fog");
        reader.findViewById(ViewIds.navReload).performClick();
        AppDriver.settle(2000);
        assertNotNull(find(reader.currentLayout, "Ferry line delayed by fog"));
        // The old title is gone, so the page was rebuilt rather than added to.
        assertNull(find(reader.currentLayout, "Harbour opens a new ferry line"));

        // the page's own function elements do the same
        first.put("title", "Ferry runs again");
        // The page's own Refresh element must reload the same way as the bar button.
        after(reader.currentLayout, "Refresh").performClick();
        AppDriver.settle(2000);
        assertNotNull(find(reader.currentLayout, "Ferry runs again"));

        reader.findViewById(ViewIds.navSearch).performClick();
        assertEquals(SearchNewsActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        // The page's Search element opens search just like the bar button.
        after(reader.currentLayout, "Search").performClick();
        assertEquals(SearchNewsActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        reader.findViewById(ViewIds.navFavorites).performClick();
        assertEquals(FaviateListActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteAndShareActOnTheOpenArticle() throws Exception {
        PaperReader reader = openFromHome();
        View page = openArticle(reader, "Harbour opens a new ferry line");

        // Favourite saves the open article, id 1, as the newest favourite.
        after(page, "Favourite").performClick();
        assertEquals("Added to favourites.", ShadowToast.getTextOfLatestToast());
        NewsContent saved = (NewsContent) CommentStore.getFavorites().get(CommentStore.getFavorites().size() - 1);
        assertEquals(1, saved.getId());

        // Lets the favourite's image download finish, because the share intent carries that
        // image's path.
        AppDriver.settle(1000);

        // the share screen gets the article's text and the image that the favourite keeps
        after(page, "Share").performClick();
        // peek leaves the intent in place, so AppDriver.next can still start it below.
        Intent share = shadowOf(reader).peekNextStartedActivity();
        assertEquals(1, share.getIntExtra("ID", 0));
        // The image path ends in the favourite's folder, "/.1/1.png".
        assertTrue(share.getStringExtra("IMAGE").endsWith("/.1/1.png"));
        Activity screen = AppDriver.next();
        assertTrue(screen instanceof ShareActivity);
        assertTrue(AppDriver.texts(screen).contains("Sina Weibo"));
        assertNotNull(find(screen.getWindow().getDecorView(), "The harbour opened its new ferry line"));
    }

    @Test
    public void commentsAreListedAndPostedThroughTheServer() throws Exception {
        PaperReader reader = openFromHome();
        View page = openArticle(reader, "Harbour opens a new ferry line");

        after(page, "Write").performClick();
        Activity write = AppDriver.next();
        ((EditText) write.findViewById(ViewIds.commentEdit)).setText("  Good for the islands  ");
        write.findViewById(ViewIds.commentSubmit).performClick();
        AppDriver.settle(2000);
        assertTrue(write.isFinishing());
        assertEquals("Your comment has been posted.", ShadowToast.getTextOfLatestToast());

        after(page, "Comments").performClick();
        Activity comments = AppDriver.next();
        AppDriver.settle(2000);
        java.util.List<String> texts = AppDriver.texts(comments);
        // newest first: the one just posted, then the seeded one
        int posted = texts.indexOf("Good for the islands");
        // Newest first: the posted comment's index must be lower than the seeded one's.
        assertTrue(posted >= 0 && texts.indexOf("About time the islands got a ferry.") > posted);
    }

    @Test
    public void aCommentThatCannotBeSentStaysInItsBox() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCommentsActivity.class);
        intent.putExtra("newsId", 1);
        WriteCommentsActivity write = AppDriver.start(WriteCommentsActivity.class, intent);
        // Stops the server before the submit so the post fails.
        server.stop();
        write.commentEdit.setText("Lost words");
        write.findViewById(ViewIds.commentSubmit).performClick();
        AppDriver.settle(2000);
        assertEquals("The news server cannot be reached.", ShadowToast.getTextOfLatestToast());
        // After the failure the screen stays open and keeps the typed text.
        assertTrue(!write.isFinishing());
        assertEquals("Lost words", write.commentEdit.getText().toString());
        // Restarted so that tearDown has a running server to stop.
        server = TestServer.start();
    }

    /** The first view of type cls on the page shown. */
    static <T extends View> T first(ViewGroup page, Class<T> cls) {
        // Checks direct children only, not nested views.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (cls.isInstance(page.getChildAt(i))) {
                return cls.cast(page.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void theGalleryPagesThroughArticleImages() throws Exception {
        shareOneArticlePage();
        PaperReader reader = openFromHome();
        // Page index 1 holds a gallery of three images.
        reader.goToPage(1);
        AppDriver.settle(1500);
        ViewPager gallery = first(reader.currentLayout, ViewPager.class);
        CirclePageIndicator dots = first(reader.currentLayout, CirclePageIndicator.class);
        assertEquals(3, gallery.getAdapter().getCount());
        // swiped on to the last image, as the pager reports it when it settles
        for (int page = 1; page < 3; page++) {
            // Jumps without smooth scrolling, then tells the indicator the pager is idle, as after
            // a finished swipe; this is done for pages 1 and 2.
            gallery.setCurrentItem(page, false);
            dots.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
        AppDriver.settle(1500);
        ImageView last = null;
        for (int i = 0; i < gallery.getChildCount(); i++) {
            ImageView image = (ImageView) ((ViewGroup) gallery.getChildAt(i)).getChildAt(0);
            // Each image's tag holds its URL, and the last image's ends with name=7.png.
            if (image != null && image.getTag().toString().endsWith("name=7.png")) {
                last = image;
            }
        }
        // The image was loaded once its page was reached.
        assertNotNull(last.getDrawable());

        // Tapping the gallery image opens its article in the popup.
        last.performClick();
        AppDriver.settle(500);
        assertNotNull(find(BasePopup.popupWindow.getContentView(), "Old mill becomes a museum"));
    }

    /**
     * A page whose tags name article 0 or a word for the article, with a blank text and an empty
     * link, shows: the date of the first article and a gallery of one (imageless) page.
     */
    @Test
    public void aPageWithOddTagsStillShows() throws Exception {
        PaperReader reader = openFromHome();
        PageData page = new PageData();
        page.setId("odd");
        page.setMediaType("application/xhtml+xml");
        String markup = "<page><gallery type='slip' width='720' height='400'><item id='1'>"
                + "<image width='720' height='400' src='images/row.png'/><text width='720' height='8'/>"
                + "<text y='10' width='680' height='80' type='char' name='&lt;栏目#home&gt;&lt;题目#0&gt;'/>"
                + "<text y='95' width='300' height='30' type='char' name='&lt;栏目#home&gt;&lt;日期#x&gt;'/>"
                + "</item></gallery><gallery type='slip' y='400' width='720' height='400'><item id='1' link=''>"
                + "<text y='400' width='720' height='400' type='char' name='&lt;栏目#photos&gt;&lt;图片#0&gt;'/>"
                + "</item></gallery></page>";
        // parseNav fills the page's elements from the markup stream.
        new BookParser().parseNav(new ByteArrayInputStream(markup.getBytes(StandardCharsets.UTF_8)), page);
        // Set before showPage so the reader treats the hand-built page as the current one.
        reader.currentPage = page;
        AbsoluteLayout shown = reader.showPage(page, new AbsoluteLayout(reader));
        // The date element shows the first article's date even though its tag holds an odd value.
        assertNotNull(find(shown, "2013-06-01"));
        // The second gallery has a single item with an empty link.
        assertEquals(1, first(shown, ViewPager.class).getAdapter().getCount());
    }

    @Test
    public void aListPageShowsItsRows() throws Exception {
        shareOneArticlePage();
        PaperReader reader = openFromHome();
        reader.goToPage(2);
        AppDriver.settle(1500);
        // The first ListView placed on page 2.
        ListView list = first(reader.currentLayout, ListView.class);
        // the header (the first photo), then articles 1 to 4 of channel home
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(AppDriver.texts(reader).containsAll(Arrays.asList("Harbour opens a new ferry line", "2013-06-01",
                "Library keeps its doors open until ten", "Spring market returns to the square",
                "Night buses run on Sundays", "2013-05-29")));

        // Position 4 is the last row, article 4; getView builds a new row for it.
        PaperPageView row = (PaperPageView) list.getAdapter().getView(4, null, list);
        row.getChildAt(0).performClick();
        AppDriver.settle(500);
        assertNotNull(find(BasePopup.popupWindow.getContentView(), "Two night bus routes now also run on Sunday"));
    }
}
