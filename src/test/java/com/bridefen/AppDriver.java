/*
 * Test helpers that drive activities under Robolectric. launch starts one activity and then,
 * through next, follows each activity it starts, letting the main looper settle after each. texts
 * and screenshot then read what the top activity shows. The next-started queue is shared
 * application state, and each next call takes one intent from it. Callers that only want to look
 * should peek instead, as ShareChooserTest does.
 */
package com.bridefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Runs the app's activities the way Android would: starts them, follows the ones they start, lets them settle. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper for about millis, letting background threads post their results. */
    public static void settle(long millis) {
        // Wall-clock time: the looper is idled repeatedly, with real sleeps between, so real
        // background threads get time to finish and post.
        long end = System.currentTimeMillis() + millis;
        // The do-while idles at least once, even for millis 0.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // A last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes cls with intent (null for none). */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    public static Activity next() throws ClassNotFoundException {
        // This takes the intent off the queue, so a second call sees the next one, or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent, such as an SMS send, has no component and ends the chain, as does an
        // empty queue.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        // asSubclass throws a ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(cls, intent);
    }

    /** Starts cls and every activity that it hands on to, settling after each; answers the one on top. */
    public static Activity launch(Class<? extends Activity> cls, long settleMillis) throws ClassNotFoundException {
        Activity top = start(cls, null);
        settle(settleMillis);
        // The loop stops at the first activity that started nothing. With settleMillis 3000 and a
        // chain of two starts, it takes about 9 seconds.
        for (Activity next = next(); next != null; next = next()) {
            top = next;
            settle(settleMillis);
        }
        return top;
    }

    /** The texts that the activity's window and a showing dialog show, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Only the latest dialog is read, and only while it shows. Its texts come after the
        // window's, so callers can take the last few entries as the dialog's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so none of its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file (use under GraphicsMode NATIVE). */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a window not yet laid out gives a 1 by 1 picture
        // instead of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The mkdirs result is not checked; a failure surfaces when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
