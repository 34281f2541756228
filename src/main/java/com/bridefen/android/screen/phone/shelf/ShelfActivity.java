/*
 * Hosts the shelf screen. It wires the header's back and edit buttons, adds ShelfFragment once,
 * and keeps a DownloadReceiver registered for down_finish broadcasts for as long as the activity
 * exists. The receiver and the edit button both reach the fragment: the receiver finds it by
 * fragment tag, and the edit button goes through the shelfFragment field that setupFragment fills.
 */
package com.bridefen.android.screen.phone.shelf;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.android.screen.phone.BaseActivity;
import com.bridefen.android.screen.phone.resources.R;

public class ShelfActivity extends BaseActivity {

    private ImageView editButton;
    private ImageView backButton;
    private TextView titleText;
    /**
     * Set in setupFragment to either the restored fragment or a new one; EditClickListener reads
     * it on click.
     */
    ShelfFragment shelfFragment;
    /**
     * Built with this activity instance, so it can look up the fragment at broadcast time.
     */
    private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);
    private static final String TAG = "ShelfActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shelf);
        bindViews();
        bindListeners();
        setupFragment();

        IntentFilter f = new IntentFilter();
        f.addAction("down_finish");
        // Registered after the fragment is set up and unregistered in onDestroy; the two calls
        // must stay paired.
        registerReceiver(downloadReceiver, f);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    private void bindViews() {
        editButton = (ImageView) findViewById(R.id.vc_frame_head_edit);
        backButton = (ImageView) findViewById(R.id.vc_frame_head_back);
        titleText = (TextView) findViewById(R.id.head_text);
        titleText.setText(R.string.category_shelf);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        editButton.setOnClickListener(new EditClickListener(this));
    }

    private void setupFragment() {
        // The fragment is added under TAG. DownloadReceiver looks it up by the literal
        // "ShelfActivity", so the two must change together. After re-creation the fragment
        // manager has restored it already, and that one is kept.
        shelfFragment = (ShelfFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (shelfFragment != null) {
            return;
        }
        shelfFragment = ShelfFragment.newInstance(getString(R.string.category_shelf));
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.shelf_container, shelfFragment, TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back finishes the activity directly on key up; any other key returns false so that
        // normal handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.finish();
        } else {
            result = false;
        }
        return result;
    }

}
