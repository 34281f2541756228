/*
 * Exercises the two buying paths that start from Home's grid, running against the stub server. The
 * key-protected book at grid position 2 opens a key dialog, and the priced book at position 1
 * opens OrderActivity with its payment options. A book counts as downloaded only when its book.opf
 * file exists and the download registry no longer holds a task for its sku. Because of that, the
 * tests poll with PhoneApp.until instead of asserting once. The paid flag of InAppBillingService
 * is static, so tearDown clears it to keep a paid test from carrying over into the next one.
 */
package com.bridefen.android.screen.phone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.AccountStore;
import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.down.DownloadRegistry;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.screen.phone.PhoneApp;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.util.AppConstants;
import com.bridefen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Key-protected and priced books from the store grid: the key check, the payment options, billing. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The paid flag lives outside the test instance, so it is cleared here whatever the test
        // set.
        InAppBillingService.setPaid(false);
        server.stop();
    }

    /**
     * Both checks together mean the download has finished, not just started: the file is written
     * and the registry has dropped the task.
     */
    private static boolean downloaded(int sku) {
        return new File(AppConstants.bookDirectory + sku, "book.opf").isFile()
                && DownloadRegistry.getInstance(RuntimeEnvironment.getApplication()).getTask(sku) == null;
    }

    /**
     * Presses the key-protected book's button, types the key into the dialog and confirms;
     * settle(0) runs only the posted work, and callers wait for the server's reply.
     */
    private static void enterKey(HomeActivity home, String key) throws Exception {
        PhoneApp.pressBookButton(home, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pwd_editText)).setText(key);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
    }

    @Test
    public void aWrongKeyIsRefusedWithTheServersMessageAndTheRightOneDownloads() throws Exception {
        HomeActivity home = PhoneApp.openHome();
        enterKey(home, "guess");
        PhoneApp.until(() -> "Wrong key for this book".equals(PhoneApp.toast()));
        assertNull(DownloadRegistry.getInstance(app).getTask(303));
        assertTrue(new ShelfStore(app).loadBooks().isEmpty());

        enterKey(home, "open-sesame");
        PhoneApp.until(() -> downloaded(303));
        assertTrue(ShadowToast.showedToast("Key accepted, the book is downloading"));
        assertEquals(303, new ShelfStore(app).loadBooks().get(0).getSkus().get(0).getId());
    }

    /** Presses the priced book and answers its order screen. */
    private OrderActivity openOrder(HomeActivity home) throws Exception {
        PhoneApp.pressBookButton(home, 1);
        // The order screen is started only after the press has been handled, so the test waits
        // until Home has asked for it.
        PhoneApp.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return (OrderActivity) AppDriver.next();
    }

    /** Opens Home logged on as the registered reader (buying needs a user). */
    private HomeActivity openHomeAsReader() throws Exception {
        // The account is saved before Home opens so that the order is placed as a logged-on reader
        // rather than a guest.
        AppConfig reader = new AppConfig();
        reader.setUsername("reader");
        reader.setPassword("e5e86212b9af265ceaa0d65f329d0f32");
        AccountStore.save(app, reader);
        return PhoneApp.openHome();
    }

    private static void choose(OrderActivity order, int position) {
        ListView options = (ListView) order.findViewById(R.id.order_listView);
        // The list position is passed as both position and id.
        options.performItemClick(null, position, position);
        AppDriver.settle(0);
    }

    @Test
    public void buyingEndsUnpaidWithNoDownloadAndTheFreeOrderDownloads() throws Exception {
        HomeActivity home = openHomeAsReader();
        OrderActivity order = openOrder(home);
        ListView options = (ListView) order.findViewById(R.id.order_listView);
        assertEquals(3, options.getAdapter().getCount());
        TextView label = (TextView) options.getAdapter().getView(0, null, options).findViewById(R.id.order_item_label);
        assertEquals("Purchase one copy： $2.99  Google Wallet", label.getText().toString());

        choose(order, 0);
        PhoneApp.until(order::isFinishing);
        assertEquals(app.getString(R.string.buy_unpaid), PhoneApp.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        assertNull(DownloadRegistry.getInstance(app).getTask(302));

        // The third option, chosen on a second order screen, finishes that screen at once and
        // still downloads sku 302.
        order = openOrder(home);
        choose(order, 2);
        assertTrue(order.isFinishing());
        PhoneApp.until(() -> downloaded(302));
    }

    @Test
    public void aPaidPurchaseDownloadsWithItsReceipt() throws Exception {
        // With the billing stub set to paid, the second option completes and the book downloads.
        InAppBillingService.setPaid(true);
        OrderActivity order = openOrder(openHomeAsReader());
        choose(order, 1);
        PhoneApp.until(() -> downloaded(302));
    }
}
