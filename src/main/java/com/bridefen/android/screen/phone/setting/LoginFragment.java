/*
 * Reads a user name and password, checks that neither is blank, then switches to that account
 * through AccountOperation inside an AccountTask. On a 200 a toast confirms and the hosting
 * SettingHost opens the account manager; AccountTask shows any other code. The register button
 * hands over to the register screen instead.
 */
package com.bridefen.android.screen.phone.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.bridefen.android.account.AccountOperation;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Log-on with user name and password; on success the account manager opens.
 */
public class LoginFragment extends BaseFragment {
    private EditText usernameEdit;
    private EditText passwordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        usernameEdit = (EditText) view.findViewById(R.id.login_username);
        passwordEdit = (EditText) view.findViewById(R.id.login_password);
        view.findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        view.findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SettingHost) getActivity()).openRegister();
            }
        });
        return view;
    }

    private void login() {
        // Both values are trimmed, so leading or trailing spaces are never part of the user name
        // or password that is sent.
        final String username = usernameEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();
        // A field that is blank after trimming counts as empty; the toast reports it and no
        // request is made.
        if ("".equals(username) || "".equals(password)) {
            Toast.makeText(getActivity(), R.string.account_edit_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // The values are final locals so the anonymous task can read them from its background
        // thread.
        new AccountTask(this) {
            @Override
            int call(Context context) {
                // Runs off the UI thread; the code it answers decides between done and the error
                // message.
                return AccountOperation.getInstance().switchAccount(context, username, password);
            }

            @Override
            void done() {
                Toast.makeText(getActivity(), R.string.login_success, Toast.LENGTH_SHORT).show();
                ((SettingHost) getActivity()).openManager();
            }
        }.execute();
    }
}
