/*
 * Hosts the settings screen, with a list of entries and, in the two-pane layout, a right panel
 * that shows the fragment of the chosen entry. In the one-pane layout, choosing an entry starts
 * SettingDetailsActivity with the entry's index and tag. onCreate fills settingItems before
 * building the views, so the entries exist when the list gets its adapter. Entry 0 opens
 * LoginFragment when no user id is stored and AccountFragment otherwise. showFragment replaces the
 * panel content, while the register and MCP test screens are stacked with addFragment so that
 * popping returns to the screen below.
 */
package com.bridefen.android.screen.phone.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.BaseActivity;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.resources.R;

public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener, SettingHost {
    private ListView settingList;
    private ImageView backButton;
    /**
     * Fragment tags, which are also passed to SettingDetailsActivity as the TAG_KEY extra in the
     * one-pane layout.
     */
    public static final String SETTING_TAG = "setting";
    public static final String LOGIN_TAG = "login";
    public static final String REGISTER_TAG = "register";
    public static final String MANAGER_TAG = "manager";
    public static final String ABOUT_TAG = "about";
    public static final String HELP_TAG = "help";
    public static final String TEST_TAG = "test";
    public static final String SHARE_TAG = "share";
    public static final String DEBUG_TAG = "debug";
    public static final String READ_TAG = "read";
    public static final String MCP_TEST_TAG = "mcptest";
    /**
     * Intent extra names; SettingDetailsActivity reads the same literals, "index" and "tag".
     */
    public static final String INDEX_KEY = "index";
    public static final String TAG_KEY = "tag";
    /**
     * Static, so it is shared by every instance; initItems appends to it on each onCreate, and
     * append with a key that already exists replaces the value, so re-creating the activity does
     * not duplicate entries.
     */
    public static SparseArray settingItems = new SparseArray();
    private View rightPanel;
    private TextView headText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initItems();
        initViews();
        bindListeners();
    }

    private void initItems() {
        // Keys 0 to 6 match the itemId cases in showSetting and loadFragment.
        settingItems.append(0, this.getString(R.string.setting_account));
        settingItems.append(1, this.getString(R.string.setting_share));
        settingItems.append(2, this.getString(R.string.setting_help));
        settingItems.append(3, this.getString(R.string.setting_about));
        // A disabled flag leaves a gap in the keys; for example, with only the debug flag on, the
        // keys are 0 to 3 and 5.
        if (AppConfig.testMenuEnabled) {
            settingItems.append(4, this.getString(R.string.setting_test));
        }
        if (AppConfig.debugMenuEnabled) {
            settingItems.append(5, this.getString(R.string.setting_debug));
        }
        if (AppConfig.readMenuEnabled) {
            settingItems.append(6, this.getString(R.string.setting_read));
        }
    }

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.vc_frame_head_back);
        settingList = (ListView) this.findViewById(R.id.setting_list);
        settingList.setAdapter(new SettingListAdapter(this));

        settingList.setOnItemClickListener(this);
        rightPanel = this.findViewById(R.id.setting_right);
        headText = (TextView) this.findViewById(R.id.head_text);
        headText.setText(R.string.category_setting);
        // The right panel only exists in the two-pane layout
        if (rightPanel != null) {
            // With no config or an empty user id the panel starts on login, otherwise on account
            // management; both pass item 0.
            if (MyApplication.appConfig == null || MyApplication.appConfig.getUserId() == null || "".equals(MyApplication.appConfig.getUserId())) {
                this.showSetting(LOGIN_TAG, 0);
            } else {
                this.showSetting(MANAGER_TAG, 0);
            }
        }
    }

    /**
     * In the one-pane layout, tag and itemId travel as extras to the details activity, which picks
     * the fragment itself. In the two-pane layout, itemId picks the fragment here and tag names it
     * in the fragment manager.
     */
    public void showSetting(String tag, int itemId) {
        BaseFragment fragment = null;
        if (rightPanel == null) {
            Intent intent = new Intent();
            intent.setClass(this, SettingDetailsActivity.class);
            intent.putExtra(INDEX_KEY, itemId);
            intent.putExtra(TAG_KEY, tag);
            this.startActivity(intent);
        } else {
            switch (itemId) {
                case 0:
                    // The login-or-account choice is re-checked here, independently of which tag
                    // the caller passed.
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
                    // Item 6 shows TestConfigFragment and arrives from onItemClick under READ_TAG.
                    fragment = new TestConfigFragment();
                    break;
            }

            this.showFragment(fragment, tag);
        }
    }

    /**
     * Replaces the panel content without recording a back stack entry.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager()
                .beginTransaction();
        // Drops a stacked register or MCP test screen, if there is one. popBackStack is queued
        // rather than immediate, and it is queued before this transaction commits, so the pop runs
        // first.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        }
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.setting_right, fragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    /**
     * Adds the fragment on top of the current panel content and records the transaction on the
     * back stack, so popping the stack removes it and uncovers the screen below.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager()
                .beginTransaction();

        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.add(R.id.setting_right, fragment, tag);
        transaction.addToBackStack(null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new SettingBackListener(this));
    }


    /**
     * Stacked rather than replaced, so popping the back stack returns to the screen under it.
     */
    public void openRegister() {
        this.addFragment(new RegisterFragment(), REGISTER_TAG);
    }

    /**
     * Replaces the panel and drops any stacked screen.
     */
    public void openLogin() {
        this.showFragment(new LoginFragment(), LOGIN_TAG);
    }

    public void openManager() {
        this.showFragment(new AccountFragment(), MANAGER_TAG);
    }

    public void openMcpTest() {
        this.addFragment(new McpTestFragment(), MCP_TEST_TAG);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {
        switch ((int) id) {
            case 0:
                if (MyApplication.appConfig == null || MyApplication.appConfig.getUserId() == null || "".equals(MyApplication.appConfig.getUserId())) {
                    this.showSetting(LOGIN_TAG, 0);
                } else {
                    this.showSetting(MANAGER_TAG, 0);
                }
                break;
            case 1:
                this.showSetting(SHARE_TAG, 1);
                break;
            case 2:
                this.showSetting(HELP_TAG, 2);
                break;
            case 3:
                this.showSetting(ABOUT_TAG, 3);
                break;
            case 4:
                this.showSetting(TEST_TAG, 4);
                break;
            case 5:
                this.showSetting(DEBUG_TAG, 5);
                break;
            case 6:
                this.showSetting(READ_TAG, 6);
                break;

            default:
                break;
        }
    }
}
