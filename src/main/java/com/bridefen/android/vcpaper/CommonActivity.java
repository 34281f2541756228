package com.bridefen.android.vcpaper;

import android.app.Activity;

/**
 * Base of the paper's own screens. It sets no content, so a subclass may still request window
 * features after calling onCreate.
 */
public class CommonActivity extends Activity {
}
