/*
 * Drives the account pane of SettingDetailsActivity, opened with index 0 and tag "login", against
 * the stub server as the pane moves between fragments tagged login, register and manager. setUp
 * first logs on as a guest and expects status 200, so every test starts with a guest uid and
 * session. Each test then logs in, registers, changes the password or logs out. It checks the
 * in-memory config, the config saved in AccountStore and the server's accounts map. screen is set
 * by openAccountRow and read by every other helper, so that call comes first.
 */
package com.bridefen.android.screen.phone.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridefen.AppDriver;
import com.bridefen.TestServer;
import com.bridefen.android.AccountStore;
import com.bridefen.android.account.AccountOperation;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.PhoneApp;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account row in one pane: log in, register, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private StubServer server;
    /**
     * The server's accounts keyed by uid, read to see what registering and changing the password
     * stored.
     */
    private JSONObject accounts;
    private Context app;
    private SettingDetailsActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        accounts = server.data.getJSONObject("account").getJSONObject("accounts");
        app = RuntimeEnvironment.getApplication();
        // The guest created by this logon is the account that logging out must return to.
        assertEquals(200, AccountOperation.getInstance().logon(app, null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openAccountRow() {
        screen = AppDriver.start(SettingDetailsActivity.class, new Intent().putExtra("index", 0).putExtra("tag", "login"));
    }

    private Fragment shown(String tag) {
        // Null until the pane has added the fragment with that tag.
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // settle(0) runs only posted work; answers from the server are awaited with
        // PhoneApp.until.
        AppDriver.settle(0);
    }

    private void logInAsReader() {
        openAccountRow();
        type(R.id.login_username, "reader");
        type(R.id.login_password, "secret1");
        click(R.id.login_submit);
        // Waits for the manager to be resumed, not just added, because its views are read right
        // away.
        PhoneApp.until(() -> shown("manager") != null && shown("manager").isResumed());
    }

    @Test
    public void logInOpensTheManagerAndKeepsTheAccount() {
        openAccountRow();
        type(R.id.login_username, "reader");
        type(R.id.login_password, "wrong1");
        click(R.id.login_submit);
        PhoneApp.until(() -> "Wrong user name or password".equals(PhoneApp.toast()));
        assertNull(shown("manager"));

        type(R.id.login_password, "secret1");
        click(R.id.login_submit);
        PhoneApp.until(() -> shown("manager") != null && shown("manager").isResumed());

        assertEquals("reader", MyApplication.appConfig.getUserId());
        assertEquals("Logged on as reader", ((TextView) screen.findViewById(R.id.account_name)).getText().toString());
        AppConfig saved = AccountStore.getConfig(app);
        assertEquals("900", saved.getUid());
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", saved.getPassword());
        assertNotNull(saved.getPreUid());
    }

    @Test
    public void registerCreatesTheAccountAndLogsOn() throws Exception {
        openAccountRow();
        click(R.id.login_register);
        assertNotNull(shown("register"));
        type(R.id.register_username, "reader");
        type(R.id.register_password, "abcdef");
        type(R.id.register_confirm, "abcdef");
        type(R.id.register_email, "r@example.com");
        click(R.id.register_submit);
        PhoneApp.until(() -> "This user name is taken".equals(PhoneApp.toast()));

        type(R.id.register_username, "newbie");
        click(R.id.register_submit);
        PhoneApp.until(() -> shown("manager") != null);

        assertEquals("newbie", MyApplication.appConfig.getUserId());
        String uid = AccountStore.getConfig(app).getUid();
        assertEquals("newbie", accounts.getJSONObject(uid).getString("username"));
        assertEquals(AccountOperation.getInstance().md5Hex("abcdef"), accounts.getJSONObject(uid).getString("password"));
    }

    @Test
    public void changePasswordRefusesShortDifferingAndWrongOld() throws Exception {
        logInAsReader();
        click(R.id.account_change_row);
        View panel = screen.findViewById(R.id.account_password_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The length and match checks are asserted straight after the click with no wait, so they
        // are settled in the app before any request.
        type(R.id.account_old_password, "secret1");
        type(R.id.account_new_password, "abc");
        type(R.id.account_confirm_password, "abc");
        click(R.id.account_submit);
        assertEquals(screen.getString(R.string.account_pwd_limit), PhoneApp.toast());

        type(R.id.account_new_password, "abcdef1");
        type(R.id.account_confirm_password, "abcdef2");
        click(R.id.account_submit);
        assertEquals(screen.getString(R.string.account_pwd_differ), PhoneApp.toast());
        // A mismatch also clears the confirm field, so the next try must type it again.
        assertEquals("", ((EditText) screen.findViewById(R.id.account_confirm_password)).getText().toString());

        type(R.id.account_old_password, "wrong11");
        type(R.id.account_new_password, "newpass1");
        type(R.id.account_confirm_password, "newpass1");
        click(R.id.account_submit);
        PhoneApp.until(() -> "The old password is wrong".equals(PhoneApp.toast()));
        // A wrong old password, refused by the server, keeps the panel open.
        assertEquals(View.VISIBLE, panel.getVisibility());

        type(R.id.account_old_password, "secret1");
        click(R.id.account_submit);
        // On success the panel hides, and the server and the saved config both hold md5Hex of the
        // new password.
        PhoneApp.until(() -> panel.getVisibility() == View.GONE);
        String md5 = AccountOperation.getInstance().md5Hex("newpass1");
        assertEquals(md5, accounts.getJSONObject("900").getString("password"));
        assertEquals(md5, AccountStore.getConfig(app).getPassword());
        assertEquals("", ((EditText) screen.findViewById(R.id.account_old_password)).getText().toString());
    }

    @Test
    public void logOutGoesBackToTheGuestAccount() {
        String guest = AccountStore.getConfig(app).getUid();
        logInAsReader();
        click(R.id.account_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhoneApp.until(() -> shown("login") != null && shown("login").isResumed());

        assertTrue(TextUtils.isEmpty(MyApplication.appConfig.getUserId()));
        assertEquals(guest, MyApplication.appConfig.getUid());
        assertFalse(TextUtils.isEmpty(MyApplication.appConfig.getSessionKey()));
        AppConfig saved = AccountStore.getConfig(app);
        assertNull(saved.getUsername());
        assertEquals(guest, saved.getUid());
    }
}
