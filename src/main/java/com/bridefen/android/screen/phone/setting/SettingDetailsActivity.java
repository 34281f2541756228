/*
 * Shows one settings entry full screen in the one-pane layout. onCreate reads the "index" and
 * "tag" extras that SettingActivity.showSetting puts in, sets up the header and back button, and
 * then loadFragment places the entry's fragment in setting_container. The index-to-fragment table
 * and the login-or-account choice for entry 0 follow SettingActivity, and the open methods use the
 * same replace-or-stack rules, so fragments behave alike under either host.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.android.screen.phone.BaseActivity;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.resources.R;

public class SettingDetailsActivity extends BaseActivity implements SettingHost {
    private int index;
    private TextView headText;
    private String tag;
    private ImageView backButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, index keeps 0 and tag stays null, so the screen falls back to entry 0
        // (login or account).
        if (bundle != null) {
            // These keys must match SettingActivity.INDEX_KEY and TAG_KEY.
            index = bundle.getInt("index");
            tag = bundle.getString("tag");
        }
        this.initViews();
        this.bindListeners();
        // The fragment is loaded last, after the header and back button exist.
        this.loadFragment();
    }

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.vc_frame_head_back);
        headText = (TextView) this.findViewById(R.id.head_text);
        headText.setText(R.string.category_setting);

    }

    private void bindListeners() {
        backButton.setOnClickListener(new DetailsBackListener(this));
    }

    private void loadFragment() {
        BaseFragment fragment = null;
        switch (index) {
            case 0:
                // Whether a user is logged in is decided when the activity is created, not when
                // the intent was sent.
                if (MyApplication.appConfig == null || MyApplication.appConfig.getUserId() == null || "".equals(MyApplication.appConfig.getUserId())) {
                    fragment = new LoginFragment();
                } else {
                    fragment = new AccountFragment();
                }

                break;
            case 1:
                fragment = new ShareFragment();
                break;
            case 2:
                fragment = new HelpFragment();
                break;
            case 3:
                fragment = new AboutFragment();
                break;
            case 4:
                fragment = new TestFragment();
                break;
            case 5:
                fragment = new DebugFragment();
                break;
            case 6:
                fragment = new TestConfigFragment();
                break;

        }
        showFragment(fragment, tag);
    }

    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager()
                .beginTransaction();
        // Drops a stacked register or MCP test screen before the container content is replaced, as
        // in SettingActivity.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        }
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.setting_container, fragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    /**
     * Stacks the fragment on top in setting_container; popping the back stack restores what was
     * under it.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager()
                .beginTransaction();

        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.add(R.id.setting_container, fragment, tag);
        transaction.addToBackStack(null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    /**
     * Stacked, so popping returns to the current entry.
     */
    public void openRegister() {
        this.addFragment(new RegisterFragment(), SettingActivity.REGISTER_TAG);
    }

    /**
     * Replaces the container content and drops any stacked screen.
     */
    public void openLogin() {
        this.showFragment(new LoginFragment(), SettingActivity.LOGIN_TAG);
    }

    public void openManager() {
        this.showFragment(new AccountFragment(), SettingActivity.MANAGER_TAG);
    }

    public void openMcpTest() {
        this.addFragment(new McpTestFragment(), SettingActivity.MCP_TEST_TAG);
    }
}
