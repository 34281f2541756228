/*
 * Covers the sample book's share buttons. A tap opens a ShareChooserDialog listing the targets
 * named by the "shareTypes" extra, or all seven without it. Picking one starts ShareActivity with
 * the target's ID and an IMAGE path, which the tests check along with the screen's texts and
 * picture. Reader.shareTypes is static and is reset before each test. next waits for the share
 * task to start the screen and then starts it.
 */
package com.bridefen.android.reader.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridefen.AppDriver;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.layout.SampleBook;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.share.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** A share button of the sample book: the chooser of the targets in shareTypes, then the share screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShareChooserTest {

    @Before
    public void newProcess() {
        // Static state would otherwise carry one test's share list into the next.
        Reader.shareTypes = null;
    }

    @Test
    public void theChooserListsTheTargetsAndOpensTheShareScreenWithTextAndImage() throws Exception {
        Bundle extras = new Bundle();
        // Ids 2, 9 and 5; 9 is unknown to the chooser and is dropped, so the list shows two rows.
        extras.putString("shareTypes", "2,9,5");
        Reader reader = SampleBook.open("re-buttons", extras);

        SampleBook.tap(SampleBook.at(reader, 60, 740));
        ShareChooserDialog chooser = (ShareChooserDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        List<String> texts = AppDriver.texts(reader);
        // The dialog's texts come last in AppDriver.texts, so the last three are the chooser's
        // title and its two rows, in the order given.
        assertEquals(Arrays.asList("Share to", "QQ", "Twitter"), texts.subList(texts.size() - 3, texts.size()));

        ListView list = (ListView) chooser.findViewById(ViewIds.shareList);
        // Row 1 is Twitter, whose id is 5. Position 1 of the extra is 9, so the chooser does not
        // simply map rows to positions in shareTypes.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity share = next();
        assertEquals("the target shown at that place, past the unknown 9", 5, share.getIntent().getIntExtra("ID", 0));
        assertEquals(Arrays.asList("Twitter", "A page worth sharing", "Send"), AppDriver.texts(share));
        ImageView image = (ImageView) share.findViewById(ViewIds.shareImage);
        // The share screen shows the page's picture, which is 300 pixels wide.
        assertEquals("the book's picture", 300, image.getDrawable().getIntrinsicWidth());

        share.findViewById(ViewIds.shareSend).performClick();
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
        // Sending shows a toast and closes the share screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void aPackedBookSharesACopyOfItsPicture() throws Exception {
        Reader reader = SampleBook.open("re-buttons", null);
        // Read mode 1 makes the share send a copy in shotsDir instead of the book's own picture
        // path.
        reader.pageStore.setReadMode(1); // as for a book with encryption.xml

        SampleBook.tap(SampleBook.at(reader, 60, 740));
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(ViewIds.shareList);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity share = next();
        assertEquals(FileConfig.shotsDir + "shots.jpg", share.getIntent().getStringExtra("IMAGE"));
        ImageView image = (ImageView) share.findViewById(ViewIds.shareImage);
        assertEquals("the book's picture", 300, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aScreenshotShareSendsAPictureOfTheScreen() throws Exception {
        Reader reader = SampleBook.open("re-slip", null);
        // An old shot is removed so the check below reads a picture made by this share.
        new File(FileConfig.shotsDir + "shots.jpg").delete();

        SampleBook.tap(SampleBook.at(reader, 60, 760));
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(ViewIds.shareList);
        // The re-slip page's button passes no shareTypes, so every target is listed.
        assertEquals("with no shareTypes all seven targets", 7, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity share = next();
        // The first of the seven rows carries ID 1.
        assertEquals(1, share.getIntent().getIntExtra("ID", 0));
        assertEquals("My screen", ((EditText) share.findViewById(ViewIds.shareText)).getText().toString());
        String shot = share.getIntent().getStringExtra("IMAGE");
        assertEquals(FileConfig.shotsDir + "shots.jpg", shot);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shot, size);
        // Only the bounds are decoded. A width of 360 matches the screen set by the w360dp
        // qualifier at the default density.
        assertEquals("the screen's width", 360, size.outWidth);
    }

    /** Lets the share task finish and starts the screen it asked for. */
    private static Activity next() throws Exception {
        // Polls up to 50 times with a 100 ms settle each, about 5 seconds. peek leaves the intent
        // queued for AppDriver.next to take and start.
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) {
            AppDriver.settle(100);
            intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        // If nothing was started in time, intent is still null here and the test fails.
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        return AppDriver.next();
    }
}
