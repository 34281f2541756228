/*
 * Follows a free book with SKU 301 from the home screen's button, through the download service, to
 * the shelf grid and the reader, against a stub server. Shared helpers bring each test to a known
 * state. downloadFreeBook presses the first book button and waits until book.opf is unpacked and
 * the registry holds no task, which together mean finished. cell reads the BookViewHolder stored
 * as the tag of a grid child. The BitmapCache singleton is cleared before each test and
 * downloadMode is reset to 1 after it, because both are static and would carry over between tests.
 */
package com.bridefen.android.screen.phone.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.down.DownloadRegistry;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.image.BitmapCache;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.PhoneApp;
import com.bridefen.android.screen.phone.home.HomeActivity;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.screen.phone.setting.SettingActivity;
import com.bridefen.android.util.AppConstants;
import com.bridefen.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A free book from the store to the shelf: download, pause and resume, cover, open, delete. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /**
     * Id of the free book in the stub data; it names the book's folder under bookDirectory and its
     * task in the registry.
     */
    private static final int SKU = 301;
    private StubServer server;
    private Context app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        Field cache = BitmapCache.class.getDeclaredField("instance"); // a fresh app holds no cover in memory
        cache.setAccessible(true);
        // The receiver is null because the field is static; this relies on the private field being
        // named instance.
        cache.set(null, null);
        home = PhoneApp.openHome();
    }

    @After
    public void tearDown() {
        // downloadMode is static; the gate test sets it to 0 and 2, while the other tests expect
        // mode 1.
        AppConfig.downloadMode = 1;
        server.stop();
    }

    private static File opf() {
        // The unpacked package's OPF sits in a folder named bookDirectory plus the SKU, for
        // example bookDirectory + "301".
        return new File(AppConstants.bookDirectory + SKU, "book.opf");
    }

    private DownloadTask task() {
        // Null once the download has finished or the book was deleted; tests use this, together
        // with the OPF file, as the completion signal.
        return DownloadRegistry.getInstance(app).getTask(SKU);
    }

    private void downloadFreeBook() throws Exception {
        PhoneApp.pressBookButton(home, 0);
        // Both conditions are needed, since the file can appear before the task leaves the
        // registry.
        PhoneApp.until(() -> opf().isFile() && task() == null);
    }

    private static BookViewHolder cell(ShelfActivity shelf, int position) {
        GridView grid = (GridView) shelf.findViewById(R.id.shelf_book_grid);
        // Only children that are laid out exist, so position must be on screen.
        return (BookViewHolder) grid.getChildAt(position).getTag();
    }

    @Test
    public void aFreeBookDownloadsUnpacksShowsWithItsCoverAndOpensInTheReader() throws Exception {
        ShelfActivity shelf = PhoneApp.openShelf(home); // open through the download
        downloadFreeBook();
        // The shelf's first entry has the downloaded book as its first SKU.
        assertEquals(SKU, new ShelfStore(app).loadBooks().get(0).getSkus().get(0).getId());
        // The downloaded package zip is removed once it has been unpacked.
        assertFalse(new File(AppConstants.bookDirectory + SKU, "package.zip").exists());
        assertTrue(PhoneApp.toast().endsWith(app.getString(R.string.down_finish)));

        // Covers load asynchronously, so this polls until a bitmap replaces the placeholder.
        PhoneApp.until(() -> cell(shelf, 0).cover.getDrawable() instanceof BitmapDrawable);
        BookViewHolder book = cell(shelf, 0);
        assertEquals("Harbour Lights", book.title.getText().toString());
        // The badge's tag holds its DownloadState; read means the book is finished, and the badge
        // is then invisible.
        assertEquals(DownloadState.read, book.badge.getTag());
        assertEquals(View.INVISIBLE, book.badge.getVisibility());
        // The cover is also saved to disk under the cover directory.
        assertTrue(new File(AppConstants.coverDirectory + "101/" + SKU).isFile());

        Thread.sleep(800); // past the fast-click guard
        book.cover.performClick();
        Intent reader = shadowOf(shelf).getNextStartedActivity();
        assertEquals(Reader.class.getName(), reader.getComponent().getClassName());
        // The reader receives rootPath and NAME extras; joined, they must name the same folder
        // that opf() points to.
        assertEquals(new File(reader.getStringExtra("rootPath") + reader.getStringExtra("NAME"), "book.opf"), opf());
        // marks the unpacked copy, so the reader is seen reading it rather than the bundled book
        File cover = new File(opf().getParentFile(), "cover.xml");
        // Rewrites the title text in cover.xml in place, reading and writing UTF-8.
        Files.write(cover.toPath(), new String(Files.readAllBytes(cover.toPath()), StandardCharsets.UTF_8)
                .replace(">Sample Book<", ">Downloaded copy<").getBytes(StandardCharsets.UTF_8));
        // Starts the reader with the exact intent the shelf produced.
        Reader opened = AppDriver.start(Reader.class, reader);
        AppDriver.settle(300);
        assertTrue(AppDriver.texts(opened).contains("Downloaded copy"));
    }

    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        // The hold flag is set under the server's monitor, then cleared with notifyAll, so the
        // transfer stays open long enough for the task to be seen running and then paused.
        JSONObject download = server.data.getJSONObject("download");
        synchronized (server) {
            download.put("hold", true);
        }
        PhoneApp.pressBookButton(home, 0);
        PhoneApp.until(() -> task() != null);
        ShelfActivity shelf = PhoneApp.openShelf(home);
        BookViewHolder book = cell(shelf, 0);
        // The down state marks a book that is still downloading.
        assertEquals(DownloadState.down, book.badge.getTag());

        // A click on the badge during download asks for a pause; runServices runs the queued
        // service work so the pause is handled before the server lets the transfer go.
        book.badge.performClick();
        PhoneApp.runServices();
        synchronized (server) {
            download.put("hold", false);
            server.notifyAll();
        }
        // Waits for the paused toast before checking the task's state.
        PhoneApp.until(() -> app.getString(R.string.down_paused).equals(PhoneApp.toast()));
        assertEquals(DownloadTask.STATE_PAUSED, task().getState());
        assertEquals(DownloadState.pause, cell(shelf, 0).badge.getTag());
        // Nothing has been unpacked yet.
        assertFalse(opf().exists());
        PhoneApp.until(() -> cell(shelf, 0).cover.getDrawable() instanceof BitmapDrawable); // kept at the start

        // A click on a paused badge resumes the download; the task then completes and leaves the
        // registry.
        cell(shelf, 0).badge.performClick();
        PhoneApp.until(() -> opf().isFile() && task() == null);
        PhoneApp.until(() -> cell(shelf, 0).badge.getTag() == DownloadState.read);
    }

    @Test
    public void editModeDeletesABookFromTheListAndTheDisk() throws Exception {
        downloadFreeBook();
        ShelfActivity shelf = PhoneApp.openShelf(home);
        // Outside edit mode the delete thumbnail is hidden.
        assertEquals(View.INVISIBLE, cell(shelf, 0).thumbnail.getVisibility());
        shelf.findViewById(R.id.vc_frame_head_edit).performClick();
        PhoneApp.until(() -> cell(shelf, 0).thumbnail.getVisibility() == View.VISIBLE);

        cell(shelf, 0).thumbnail.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The whole book folder is removed from disk, not only the OPF.
        PhoneApp.until(() -> !opf().getParentFile().exists());
        assertEquals(0, ((GridView) shelf.findViewById(R.id.shelf_book_grid)).getCount());
        assertTrue(new ShelfStore(app).loadBooks().isEmpty());
        // The book's registry task is gone as well.
        assertNull(task());
    }

    @Test
    public void aRecreatedShelfKeepsItsOneGrid() {
        // Creates, starts and recreates the activity; the container must still hold one grid, not
        // one per creation.
        ShelfActivity shelf = Robolectric.buildActivity(ShelfActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) shelf.findViewById(R.id.shelf_container)).getChildCount());
    }

    @Test
    public void loginGatesSendAGuestOrNoUserToSettingsOrOfferLoginOrDirectDownload() throws Exception {
        // In mode 0 a guest's download and buy presses each give a toast and open settings
        // instead.
        AppConfig.downloadMode = 0;
        PhoneApp.pressBookButton(home, 0);
        assertEquals(app.getString(R.string.down_nologin), PhoneApp.toast());
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        PhoneApp.pressBookButton(home, 1);
        assertEquals(app.getString(R.string.buy_nologin), PhoneApp.toast());
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Neither press started a download service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        // Keeps the guest config, a different AppConfig type from the imported one, so it can be
        // put back afterwards.
        com.bridefen.android.models.AppConfig guest = MyApplication.appConfig;
        MyApplication.appConfig = null; // no user at all: the grid's and the details' download buttons
        PhoneApp.pressBookButton(home, 0);
        assertEquals(app.getString(R.string.down_nologin), PhoneApp.toast());
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(800); // past the fast-click guard
        // Builds the first grid cell straight from the adapter and clicks its image, which opens
        // the book details fragment tagged "detail".
        PhoneApp.grid(home).getAdapter().getView(0, null, PhoneApp.grid(home)).findViewById(R.id.item_gridbook_img).performClick();
        AppDriver.settle(300);
        Thread.sleep(800);
        home.getSupportFragmentManager().findFragmentByTag("detail").getView().findViewById(R.id.book_details_down).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        MyApplication.appConfig = guest;

        // In mode 2 a dialog offers a direct download, which then completes like the free
        // download.
        AppConfig.downloadMode = 2;
        PhoneApp.pressBookButton(home, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_direct_down).performClick();
        PhoneApp.until(() -> opf().isFile() && task() == null);
    }
}
