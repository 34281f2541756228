/*
 * Starts the splash StartActivity against the stub server and checks where it leads. It goes to
 * Home's page 2 when the online logon works, to Home's page 1 when the logon is refused, to
 * ShelfActivity when there is no network, and nowhere when storage is missing. The account section
 * of server.data does two jobs: its notice and open keys shape the answers, and its accounts and
 * nextUid keys record what the splash did. startToHome polls until the splash has asked for Home,
 * then checks that the splash finished itself.
 */
package com.bridefen.android.screen.phone.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.AccountStore;
import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.models.Book;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.PhoneApp;
import com.bridefen.android.screen.phone.home.HomeActivity;
import com.bridefen.android.screen.phone.shelf.ShelfActivity;
import com.bridefen.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StubServer server;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        account = server.data.getJSONObject("account");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the splash and waits until it has asked for Home. */
    private Intent startToHome() {
        final StartActivity start = AppDriver.start(StartActivity.class, null);
        // A one-element array lets the lambda keep the intent it saw, since a lambda can only
        // capture effectively final locals.
        final Intent[] home = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is stored in the same call
        // that tests it.
        PhoneApp.until(() -> (home[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertTrue(start.isFinishing());
        return home[0];
    }

    @Test
    public void onlineStartLogsOnAsNewGuestAndOpensTheStore() throws Exception {
        Intent home = startToHome();

        // After the guest logon, the saved uid matches the in-memory config, preUid equals that
        // uid, and the server's accounts map holds it.
        assertEquals(2, home.getIntExtra("fragment", 0));
        AppConfig saved = AccountStore.getConfig(RuntimeEnvironment.getApplication());
        assertEquals(MyApplication.appConfig.getUid(), saved.getUid());
        assertEquals(saved.getUid(), saved.getPreUid());
        assertTrue(account.getJSONObject("accounts").has(saved.getUid()));
    }

    @Test
    public void theThreeLaunchersHaveLabelsOfTheirOwn() {
        // Every MAIN/LAUNCHER activity in the package is gathered into a set, so two launchers
        // with the same label would leave fewer than three entries.
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        Set<String> labels = new HashSet<String>();
        for (ResolveInfo launcher : manager.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bridefen.android"), 0)) {
            labels.add(launcher.loadLabel(manager).toString());
        }
        assertEquals(new HashSet<String>(Arrays.asList("Bridefen", "Bridefen Reader", "Bridefen Paper")), labels);
    }

    @Test
    public void serverNoticeIsShownBeforeTheStore() throws Exception {
        // A notice from the server is shown in a dialog, and Home is started only after its
        // positive button.
        account.put("notice", "Store closes at midnight");
        StartActivity start = AppDriver.start(StartActivity.class, null);
        PhoneApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.texts(start).contains("Store closes at midnight"));
        assertNull(shadowOf(start).getNextStartedActivity());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(2, home.getIntExtra("fragment", 0));
    }

    @Test
    public void savedAccountUnknownToTheServerLogsOnAsANewGuest() {
        // uid 5555 is unknown to the stub, so the splash drops the saved account and logs on as a
        // new guest, saving the new uid.
        AppConfig saved = new AppConfig();
        saved.setUid("5555");
        saved.setPreUid("5555");
        saved.setSessionKey("old");
        AccountStore.save(RuntimeEnvironment.getApplication(), saved);

        assertEquals(2, startToHome().getIntExtra("fragment", 0));
        assertNotEquals("5555", MyApplication.appConfig.getUid());
        assertEquals(MyApplication.appConfig.getUid(), AccountStore.getConfig(RuntimeEnvironment.getApplication()).getUid());
    }

    @Test
    public void refusedLogOnShowsItsErrorAndOpensTheShelf() throws Exception {
        // open=false makes the server refuse the logon: the splash opens Home's shelf page and
        // shows the server's message.
        account.put("open", false);
        Intent home = startToHome();

        assertEquals(1, home.getIntExtra("fragment", 0));
        assertEquals("The service is not available now", PhoneApp.toast());
    }

    @Test
    public void offlineStartOpensTheShelfWithTheSavedBooks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the start offline; the book saved beforehand is what the
        // shelf must then show.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new ShelfStore(app).addBook(new Book(new JSONObject("{\"id\": 7, \"title\": \"Kept Book\", \"skus\": "
                + "[{\"id\": 70, \"url\": \"x\"}]}")));

        Activity top = AppDriver.launch(StartActivity.class, 300);

        assertEquals(ShelfActivity.class, top.getClass());
        assertTrue(ShadowToast.showedToast("No network: opening your shelf"));
        assertTrue(AppDriver.texts(top).contains("Kept Book"));
        // nextUid left at 1000 checks that the server handed out no guest uid on the offline path.
        assertEquals(1000, account.getInt("nextUid"));
    }

    @Test
    public void missingStorageShowsItsDialogAndGoesNowhere() throws Exception {
        // With storage removed, the splash shows the sd_not_exist dialog, starts nothing, and
        // finishes on the positive button, again with no uid handed out.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        StartActivity start = AppDriver.start(StartActivity.class, null);
        AppDriver.settle(200);

        assertTrue(AppDriver.texts(start).contains(start.getString(R.string.sd_not_exist)));
        assertNull(shadowOf(start).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
        assertTrue(start.isFinishing());
        assertEquals(1000, account.getInt("nextUid"));
    }
}
