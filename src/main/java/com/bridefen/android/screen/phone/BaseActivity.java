package com.bridefen.android.screen.phone;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the phone app's screens.
 */
public class BaseActivity extends FragmentActivity {
}
