/*
 * Builds the account screen for the logged-on user and turns its buttons into actions. The change
 * row toggles the password panel and submit starts a password change. Switch and register ask the
 * hosting SettingHost to open other screens, and log out asks for confirmation first. The two
 * network actions run on their own threads, LogoutThread and PasswordChangeThread, and report back
 * through handler. Every path that casts getActivity() needs the activity to implement
 * SettingHost.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.widget.DialogUtil;

/**
 * Account manager of the logged-on user: change password, switch account, register, log out.
 */
public class AccountFragment extends BaseFragment {
    /**
     * Receives the status messages of LogoutThread (what 1) and PasswordChangeThread (what 2),
     * each carrying the status in arg1. It is built by a field initializer, so it exists before
     * any thread can post to it.
     */
    Handler handler = new ResultHandler(this);
    /** The old password (the first field of the password panel). */
    EditText oldPasswordEdit;
    /**
     * The password fields and the panel and arrow views are kept as fields so that the listeners,
     * which are given only this fragment, can reach them.
     */
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    View passwordPanel;
    View arrowView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ((TextView) view.findViewById(R.id.account_name)).setText(
                getString(R.string.account_name, MyApplication.appConfig.getUsername()));
        oldPasswordEdit = (EditText) view.findViewById(R.id.account_old_password);
        newPasswordEdit = (EditText) view.findViewById(R.id.account_new_password);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.account_confirm_password);
        passwordPanel = view.findViewById(R.id.account_password_panel);
        arrowView = view.findViewById(R.id.account_arrow);
        view.findViewById(R.id.account_change_row).setOnClickListener(new ExpandToggleListener(this));
        view.findViewById(R.id.account_submit).setOnClickListener(new PasswordSubmitListener(this));
        view.findViewById(R.id.account_switch).setOnClickListener(new SwitchAccountClickListener(this));
        view.findViewById(R.id.account_register).setOnClickListener(new RegisterClickListener(this));
        // Logout never starts directly from this click: LogoutConfirmCallback calls
        // onLogoutConfirm only after the user confirms the dialog.
        view.findViewById(R.id.account_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showConfirmDialog(getActivity(), getString(R.string.dialog_prompt),
                        getString(R.string.account_logout_confirm), true, true, new LogoutConfirmCallback(AccountFragment.this));
            }
        });
        return view;
    }

    void onSwitchAccountClick() {
        ((SettingHost) getActivity()).openLogin();
    }

    void onRegisterClick() {
        ((SettingHost) getActivity()).openRegister();
    }

    /**
     * Called on the UI thread by the confirm callback; the blocking logout call runs in
     * LogoutThread.
     */
    void onLogoutConfirm() {
        new LogoutThread(this).start();
    }

    /**
     * After a logout the user lands on the log-on screen, the same target that switching account
     * opens.
     */
    void onLogoutSuccess() {
        ((SettingHost) getActivity()).openLogin();
    }

    /**
     * The old password goes first, matching the parameter order of PasswordChangeThread; the
     * values are not checked here.
     */
    void changePassword(String oldPassword, String newPassword) {
        new PasswordChangeThread(this, oldPassword, newPassword).start();
    }
}
