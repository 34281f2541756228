/*
 * Drives the sample book's button page by tapping each button at its place and checking what
 * follows. Targets include page turns, the menu, an SMS, the photo dialog, settings, bookmarks and
 * billing. press turns a button number into a tap position, and the constants are those numbers.
 * InAppBillingService keeps a static paid flag, so it is reset after every test.
 */
package com.bridefen.android.reader.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.bridefen.AppDriver;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.dialog.PhotoSourceDialog;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.screen.phone.setting.SettingActivity;
import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The buttons of the sample book's button page: each of the eleven actions (the share button: ShareChooserTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ButtonActionsTest {
    /**
     * Button 6, the share button, is covered by ShareChooserTest. Each number is a button's row on
     * the page; see press.
     */
    private static final int NEXT = 0, BACK = 1, MENU = 2, LINK = 3, FORWARD = 4, NOTE = 5, BUY = 7,
            BOOKMARK = 8, LOGIN = 9, DELETE_BOOKMARK = 10;

    @After
    public void unpaid() {
        InAppBillingService.setPaid(false);
    }

    @Test
    public void nextBackAndLinkTurnToTheirPages() throws Exception {
        Reader reader = SampleBook.open("re-buttons", null);
        // The index before any press, so each turn can be checked relative to it.
        int index = reader.getCurrentIndex();

        press(reader, NEXT);
        assertEquals(index + 1, reader.getCurrentIndex());
        assertEquals("re-media", reader.currentPage.getId());
        // The ViewPager follows the reader's own index.
        assertEquals(index + 1, reader.viewPager.getCurrentItem());

        // Each turn starts again from the button page, after a short settle.
        reader.viewPager.setCurrentItem(index);
        AppDriver.settle(200);
        press(reader, BACK);
        assertEquals("re-slip", reader.currentPage.getId());
        assertEquals(index - 1, reader.viewPager.getCurrentItem());

        reader.viewPager.setCurrentItem(index);
        AppDriver.settle(200);
        press(reader, LINK);
        // The link goes to the cover at index 0, whose texts include the book title.
        assertEquals("cover", reader.currentPage.getId());
        assertEquals(0, reader.viewPager.getCurrentItem());
        assertTrue(AppDriver.texts(reader).contains("Sample Book"));
    }

    @Test
    public void menuForwardNoteAndLoginOpenWhatTheyName() throws Exception {
        Reader reader = SampleBook.open("re-buttons", null);

        // The same button opens the menu and closes it again.
        press(reader, MENU);
        assertEquals(View.VISIBLE, reader.findViewById(ViewIds.menu_layout).getVisibility());
        press(reader, MENU);
        assertEquals(View.GONE, reader.findViewById(ViewIds.menu_layout).getVisibility());

        press(reader, FORWARD);
        Intent message = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        // Forward sends an SMS intent with a fixed number and body.
        assertEquals("smsto:10086", message.getDataString());
        assertEquals("Read the sample book", message.getStringExtra("sms_body"));

        press(reader, NOTE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoSourceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.texts(reader).contains("Gallery"));
        // The dialog is closed before the next press.
        ShadowDialog.getLatestDialog().dismiss();

        press(reader, LOGIN);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarkAddsTheShownPageAndDeleteRemovesIt() throws Exception {
        Reader reader = SampleBook.open("re-buttons", null);

        press(reader, BOOKMARK);
        // A second press on the same page adds no duplicate, yet the toast still reads "Bookmark
        // added".
        press(reader, BOOKMARK);
        assertEquals(1, reader.pageStore.getBookmarks().size());
        assertEquals("re-buttons", reader.pageStore.getBookmarks().get(0));
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());

        press(reader, DELETE_BOOKMARK);
        assertTrue(reader.pageStore.getBookmarks().isEmpty());
        assertEquals("Bookmark deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyGoesToTheBillingWhichAnswersUnpaidAndNeedsASimCard() throws Exception {
        Reader reader = SampleBook.open("re-buttons", null);

        // The billing answers unpaid by default.
        press(reader, BUY);
        assertEquals("Not paid", ShadowToast.getTextOfLatestToast());

        InAppBillingService.setPaid(true);
        press(reader, BUY);
        assertEquals("Bought", ShadowToast.getTextOfLatestToast());

        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without a SIM card, buying refuses with a toast, whatever the paid flag says.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        press(reader, BUY);
        assertEquals("Buying needs a SIM card", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the reader open.
        assertFalse(reader.isFinishing());
    }

    private static void press(Reader reader, int button) {
        // All buttons share x 60, with rows 100 apart from 140. For example, BUY (7) is tapped at
        // 60, 840 and LOGIN (9) at 60, 1040.
        SampleBook.tap(SampleBook.at(reader, 60, 140 + 100 * button));
    }
}
