/*
 * Drives the settings activity under Robolectric against a stub server. Before each test the
 * server is started, AccountOperation logs on with a null second argument and must answer 200, and
 * the static settingItems list is cleared. Rows of the settings list are then clicked through
 * clickRow, and each test checks which fragment is shown: in a separate SettingDetailsActivity on
 * a normal screen, or in the activity's right pane on a large one. SCREENS gives the expected
 * fragment for each row position. testMenuEnabled is switched back on after every test because one
 * test turns it off and the field is static.
 */
package com.bridefen.android.screen.phone.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.AccountStore;
import com.bridefen.android.account.AccountOperation;
import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.PhoneApp;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings list, each row's screen in one and two panes, and the test-config editor. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * Expected fragment class for each list row, indexed by row position; its length is also the
     * expected row count while the test menu is enabled.
     */
    private static final Class<?>[] SCREENS = {LoginFragment.class, ShareFragment.class, HelpFragment.class,
            AboutFragment.class, TestFragment.class, DebugFragment.class, TestConfigFragment.class};
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The logon must succeed before any screen opens; the DebugFragment check in the one-pane
        // test depends on the account state it leaves.
        assertEquals(200, AccountOperation.getInstance().logon(RuntimeEnvironment.getApplication(), null));
        // settingItems is static and outlives any activity, so it is cleared to keep rows built
        // under an earlier test's flags from carrying over.
        SettingActivity.settingItems.clear();
    }

    @After
    public void tearDown() {
        // AppConfig fields are static and survive between tests, so the flag that the hidden-row
        // test turns off is restored here.
        AppConfig.testMenuEnabled = true;
        server.stop();
    }

    private static void clickRow(SettingActivity settings, int position) {
        ListView list = (ListView) settings.findViewById(R.id.setting_list);
        // Passes the row view, its position and the adapter's id, the same arguments a real tap
        // gives the list's item listener.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        // Runs posted work, the started activity and any fragment transaction before the caller
        // inspects the result.
        AppDriver.settle(0);
    }

    @Test
    public void eachRowOpensItsScreenInOnePane() throws Exception {
        SettingActivity settings = AppDriver.start(SettingActivity.class, null);
        assertEquals(SCREENS.length, ((ListView) settings.findViewById(R.id.setting_list)).getCount());
        for (int i = 0; i < SCREENS.length; i++) {
            clickRow(settings, i);
            // In one pane every click starts a SettingDetailsActivity, and AppDriver.next hands
            // back exactly one started activity per row.
            SettingDetailsActivity details = (SettingDetailsActivity) AppDriver.next();
            Fragment shown = details.getSupportFragmentManager().findFragmentById(R.id.setting_container);
            assertEquals(SCREENS[i], shown.getClass());
            if (shown instanceof HelpFragment) {
                // HelpFragment loads the bundled help page from the app's assets into its WebView.
                assertEquals("file:///android_asset/help/index.html",
                        shadowOf(((HelpFragment) shown).webView).getLastLoadedUrl());
            }
            if (shown instanceof DebugFragment) { // a guest has no user name
                assertFalse(((TextView) details.findViewById(R.id.setting_text)).getText().toString().contains("User: null"));
            }
        }
    }

    @Test
    public void aHiddenRowLeavesTheOthersOpeningTheirOwnScreens() throws Exception {
        SettingActivity.settingItems.clear();
        AppConfig.testMenuEnabled = false;
        SettingActivity settings = AppDriver.start(SettingActivity.class, null);
        // With the test menu hidden there are six rows, so position 4, which holds TestFragment in
        // SCREENS, now holds DebugFragment; this shows that rows after the hidden one move up and
        // still open their own screens.
        clickRow(settings, 4);
        SettingDetailsActivity details = (SettingDetailsActivity) AppDriver.next();
        assertEquals(DebugFragment.class, details.getSupportFragmentManager().findFragmentById(R.id.setting_container).getClass());
    }

    @Test
    @Config(qualifiers = "large")
    public void eachRowOpensItsScreenInTwoPanes() throws Exception {
        SettingActivity settings = AppDriver.start(SettingActivity.class, null);
        // On a large screen the right pane already holds the first screen before any click.
        assertEquals(LoginFragment.class, settings.getSupportFragmentManager().findFragmentById(R.id.setting_right).getClass());
        // Walks the rows backwards so each click replaces a different fragment, ending on
        // LoginFragment, which was the initial one.
        for (int i = SCREENS.length - 1; i >= 0; i--) {
            clickRow(settings, i);
            assertEquals(SCREENS[i], settings.getSupportFragmentManager().findFragmentById(R.id.setting_right).getClass());
            if (SCREENS[i] == TestFragment.class) {
                // TestFragment's button adds a fragment tagged "mcptest" inside the same activity.
                Button mcp = (Button) settings.findViewById(R.id.setting_button);
                mcp.performClick();
                AppDriver.settle(0);
                assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("mcptest"));
            }
        }
        // No click started an activity, because two-pane mode keeps every screen inside the
        // settings activity.
        assertEquals(null, AppDriver.next());
    }

    @Test
    public void testConfigSavesSwitchesAndTextsAndResets() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SettingActivity settings = AppDriver.start(SettingActivity.class, null);
        // Row 6 is TestConfigFragment.
        clickRow(settings, 6);
        SettingDetailsActivity details = (SettingDetailsActivity) AppDriver.next();
        // The container holds one row per key of testConfigKeys, then a save row at index
        // keys.length and a reset row at keys.length + 1; with 5 keys, children 0 to 4 are keys, 5
        // saves and 6 resets.
        LinearLayout rows = (LinearLayout) details.findViewById(R.id.testconfig_container);
        String[] keys = AppConfig.testConfigKeys;

        ((android.widget.CompoundButton) rows.getChildAt(0).findViewById(R.id.item_test_switch)).setChecked(true);
        // A switch writes its value at once, without the save row, and also sets the static
        // firstTestFlag.
        assertTrue(AppConfig.getBooleanConfig(app, keys[0]));
        assertTrue(AppConfig.firstTestFlag);

        ((EditText) rows.getChildAt(keys.length - 2).findViewById(R.id.item_test_edit)).setText("second");
        ((EditText) rows.getChildAt(keys.length - 1).findViewById(R.id.item_test_edit)).setText("third");
        rows.getChildAt(keys.length).performClick();
        // The last three keys are text fields; the third from last was left empty and is saved as
        // "".
        assertEquals("", AppConfig.getStringConfig(app, keys[keys.length - 3]));
        assertEquals("second", AppConfig.getStringConfig(app, keys[keys.length - 2]));
        assertEquals("third", AppConfig.getStringConfig(app, keys[keys.length - 1]));
        // A switch left untouched is still false after saving.
        assertFalse(AppConfig.getBooleanConfig(app, keys[1]));

        // Reset clears switches and texts in storage and rebuilds the rows, again keys.length + 2
        // of them, with empty fields and unchecked switches.
        rows.getChildAt(keys.length + 1).performClick();
        assertFalse(AppConfig.getBooleanConfig(app, keys[0]));
        assertEquals("", AppConfig.getStringConfig(app, keys[keys.length - 1]));
        assertEquals(keys.length + 2, rows.getChildCount());
        assertEquals("", ((TextView) rows.getChildAt(keys.length - 1).findViewById(R.id.item_test_edit)).getText().toString());
        assertFalse(((android.widget.CompoundButton) rows.getChildAt(0).findViewById(R.id.item_test_switch)).isChecked());
    }

    @Test
    public void shareBindsAThirdPartyAccount() throws Exception {
        SettingActivity settings = AppDriver.start(SettingActivity.class, null);
        clickRow(settings, 1);
        SettingDetailsActivity details = (SettingDetailsActivity) AppDriver.next();
        ((EditText) details.findViewById(R.id.share_account)).setText("me@svc");
        details.findViewById(R.id.share_bind).performClick();
        TextView state = (TextView) details.findViewById(R.id.share_state);
        // The bind result arrives asynchronously from the stub server, so the status text is
        // polled rather than asserted at once.
        PhoneApp.until(() -> state.getText().toString().equals("Bound to Share service 1 as me@svc"));
        // The bound account id is also persisted in the stored account config.
        assertEquals("me@svc", AccountStore.getConfig(RuntimeEnvironment.getApplication()).getThirdPartyId());
    }
}
