/*
 * Tests the paper's favourites list and its news search against a stub server, at a fixed
 * phone-sized configuration. Favourites are kept through CommentStore's static methods. Each saved
 * article's image lands in a hidden per-article folder under the account data directory, and
 * deleting the favourite must remove that folder. article builds a NewsContent from JSON whose
 * image URL points at the running stub server, so saving an article fetches a real image.
 */
package com.bridefen.android.vcpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.AccountStore;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The paper's own screens: the favourites (list, open, edit and delete) and the news search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FavoritesAndSearchTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private NewsContent article(int id, String title) throws Exception {
        // Uses the fields the news server sends: date is epoch milliseconds, and the image is
        // named id + ".png" on the running stub server.
        return new NewsContent(new JSONObject().put("id", id).put("title", title).put("body", "Body of " + title)
                .put("date", 1370088000000L).put("imageUrl", server.url() + "news/image?name=" + id + ".png"));
    }

    @Test
    public void favouritesOpenAndDeleteSavedArticles() throws Exception {
        List favorites = CommentStore.loadFavorites(app);
        // The loop ends only if removeFavorite shrinks the list returned here; it clears
        // favourites left by earlier tests.
        while (!favorites.isEmpty()) {
            CommentStore.removeFavorite(app, ((NewsContent) favorites.get(0)).getId());
        }
        CommentStore.save(app, article(11, "Kept article"));
        CommentStore.save(app, article(12, "Dropped article"));
        // Saving fetches the image in the background, so the test waits before checking the file.
        AppDriver.settle(1500);
        // Article 12's image is stored at the data directory + "/.12/12.png".
        File dropped = new File(AccountStore.getDataDir(app) + "/.12/12.png");
        assertTrue(dropped.isFile());

        FaviateListActivity activity = AppDriver.start(FaviateListActivity.class, null);
        AppDriver.settle(200);
        ListView list = (ListView) activity.findViewById(ViewIds.favoriteList);
        assertEquals(2, list.getChildCount());
        // Rows follow save order here, so article 11 is row 0.
        assertEquals("Kept article", ((TextView) list.getChildAt(0).findViewById(ViewIds.itemTitle)).getText());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Kept article", ((NewsContent) open.getParcelableExtra("newsContent")).getTitle());

        // Edit mode changes the button text to Done and shows the delete bar.
        activity.editButton.performClick();
        assertEquals("Done", activity.editButton.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.editBar).getVisibility());
        AppDriver.settle(200);
        ((CheckBox) list.getChildAt(1).findViewById(ViewIds.itemCheck)).setChecked(true);
        // Removes the ticked row from the list and the store, and deletes that article's image
        // folder.
        activity.findViewById(ViewIds.deleteButton).performClick();
        AppDriver.settle(200);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, CommentStore.getFavorites().size());
        assertEquals(11, ((NewsContent) CommentStore.getFavorites().get(0)).getId());
        assertFalse(dropped.getParentFile().exists());

        // an article saved meanwhile has a row but no place in the selection yet: a tap or a tick leaves it
        CommentStore.save(app, article(13, "Saved meanwhile"));
        // notifyDataSetChanged makes the newly saved article show as row 1.
        activity.adapter.notifyDataSetChanged();
        AppDriver.settle(200);
        list.getChildAt(1).performClick();
        ((CheckBox) list.getChildAt(1).findViewById(ViewIds.itemCheck)).setChecked(true);
        activity.findViewById(ViewIds.deleteButton).performClick();
        // Both favourites remain: the new row has no place in the edit selection, so neither the
        // tap nor the tick selects it, and delete removes nothing.
        assertEquals(2, CommentStore.getFavorites().size());
    }

    @Test
    public void searchFindsAnArticleByAWordOfItsTitle() throws Exception {
        SearchNewsActivity search = AppDriver.start(SearchNewsActivity.class, null);
        EditText word = (EditText) search.findViewById(ViewIds.searchEdit);
        ListView list = (ListView) search.findViewById(ViewIds.searchList);

        // An upper-case word finds a title containing "Library", so matching ignores case.
        word.setText("LIBRARY");
        search.findViewById(ViewIds.searchButton).performClick();
        AppDriver.settle(1500);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Library keeps its doors open until ten", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        // Opening the first result starts the article screen, which AppDriver.next returns.
        NewsContentActivity article = (NewsContentActivity) AppDriver.next();
        assertTrue(AppDriver.texts(article).contains("Library keeps its doors open until ten"));
        // The article screen also shows the text Culture.
        assertTrue(AppDriver.texts(article).contains("Culture"));
    }
}
