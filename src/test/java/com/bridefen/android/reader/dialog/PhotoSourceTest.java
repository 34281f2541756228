/*
 * Covers the sample book's photo button. A press opens a source dialog whose grid offers the
 * camera at position 0 and the gallery at position 1. The tests answer the resulting request
 * through the activity shadow. They then check that the chosen picture is saved as
 * FileConfig.photoDir/re-buttons.jpg, that a failed answer shows a toast, and that without mounted
 * storage no request is made. choose does the press and the pick and returns the request for the
 * test to answer.
 */
package com.bridefen.android.reader.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.layout.SampleBook;
import com.bridefen.android.reader.mainfile.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The sample book's photo button: camera or gallery, and the photo saved for the page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhotoSourceTest {
    /**
     * Seven fixed bytes that the tests compare byte for byte with the saved file, so the app must
     * copy the picture unchanged, not re-encode it.
     */
    private static final byte[] PHOTO = { (byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9 };

    @Test
    public void aPickedPhotoIsSavedForThePage() throws Exception {
        // The save path needs mounted storage; the last test shows what happens without it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Reader reader = SampleBook.open("re-buttons", null);
        File saved = new File(FileConfig.photoDir, "re-buttons.jpg");
        // Removed first, so the later check cannot pass on a file left by an earlier run.
        saved.delete();
        File picked = File.createTempFile("picked", ".jpg");
        // The temp file stands in for the gallery's picture, reached through a file URI.
        Files.write(picked.toPath(), PHOTO);

        Intent request = choose(reader, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // A gallery answer carries the picture's URI as its data, here a file: URI.
        shadowOf(reader).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertArrayEquals(PHOTO, Files.readAllBytes(saved.toPath()));

        request = choose(reader, 1);
        // An OK answer with no data must give the failure toast, not a saved file.
        shadowOf(reader).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals("no picture", "The photo could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSavedForThePage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Reader reader = SampleBook.open("re-buttons", null);

        Intent request = choose(reader, 0);
        assertEquals("android.media.action.IMAGE_CAPTURE", request.getAction());
        // The camera request names its output file in the "output" extra. The test writes the
        // photo there, as a camera would.
        File photo = new File(((Uri) request.getParcelableExtra("output")).getPath());
        Files.write(photo.toPath(), PHOTO);
        // The camera's answer carries no data; the app reads the file it named.
        shadowOf(reader).receiveResult(request, Activity.RESULT_OK, null);
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(FileConfig.photoDir, "re-buttons.jpg").toPath()));
        // After saving, the camera's file no longer exists, so it was moved or removed, not left
        // behind.
        assertFalse("the camera's file became the page's photo", photo.exists());
    }

    @Test
    public void withoutAnSdCardNothingIsAsked() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Reader reader = SampleBook.open("re-buttons", null);

        // The photo button sits at 60, 640 in SampleBook.at's coordinates, the same place choose
        // taps.
        SampleBook.tap(SampleBook.at(reader, 60, 640));
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(ViewIds.photoSourceGrid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("No SD card", ShadowToast.getTextOfLatestToast());
        // Picking the camera without storage starts nothing, only the toast.
        assertEquals(null, shadowOf(reader).getNextStartedActivity());
    }

    /** Presses the photo button and picks position (0 camera, 1 gallery); answers the request made. */
    private static Intent choose(Reader reader, int position) {
        SampleBook.tap(SampleBook.at(reader, 60, 640));
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(ViewIds.photoSourceGrid);
        // The item's view, position and id are all the grid position, so 0 is the camera and 1 the
        // gallery.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Picking a source closes the dialog before the request goes out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This returns the intent started for a result. Passing it back to receiveResult lets the
        // reader's result handling run as if the chosen app had answered.
        return shadowOf(reader).getNextStartedActivityForResult().intent;
    }
}
