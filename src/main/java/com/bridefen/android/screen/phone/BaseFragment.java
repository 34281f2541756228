package com.bridefen.android.screen.phone;

import android.support.v4.app.Fragment;

/**
 * Base of the phone app's fragments.
 */
public class BaseFragment extends Fragment {
}
