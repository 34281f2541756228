/*
 * Collects a user name, a password and its repeat, and an e-mail, then validates them in a fixed
 * order. Only when every check passes does it send the registration through AccountOperation in an
 * AccountTask. The checks stop at the first failure, each with its own toast. On a 200 a toast
 * confirms and the host opens the account manager; AccountTask shows any failed code.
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
 * A new account: user name, password twice (at least 6 characters) and e-mail; on success it is
 * logged on and the account manager opens.
 */
public class RegisterFragment extends BaseFragment {
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    private EditText emailEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        usernameEdit = (EditText) view.findViewById(R.id.register_username);
        passwordEdit = (EditText) view.findViewById(R.id.register_password);
        confirmEdit = (EditText) view.findViewById(R.id.register_confirm);
        emailEdit = (EditText) view.findViewById(R.id.register_email);
        view.findViewById(R.id.register_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        return view;
    }

    private void register() {
        // All fields are trimmed before use, so spaces at either end neither count toward the
        // length nor take part in the comparison.
        final String username = usernameEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();
        // The e-mail is not required: an empty one passes every check and is sent as an empty
        // string.
        final String email = emailEdit.getText().toString().trim();
        // Blank fields are checked first, so an empty password gets the empty-field message rather
        // than the length message.
        if ("".equals(username) || "".equals(password) || "".equals(confirmEdit.getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.account_edit_null, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(getActivity(), R.string.account_pwd_limit, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmEdit.getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.account_pwd_differ, Toast.LENGTH_SHORT).show();
            // Only the repeat field is cleared on a mismatch, so the user retypes it against the
            // password that was kept.
            confirmEdit.setText(null);
        } else {
            // The values are final locals captured by the anonymous task for its background call.
            new AccountTask(this) {
                @Override
                int call(Context context) {
                    return AccountOperation.getInstance().register(context, username, password, email);
                }

                @Override
                void done() {
                    Toast.makeText(getActivity(), R.string.register_success, Toast.LENGTH_SHORT).show();
                    ((SettingHost) getActivity()).openManager();
                }
            }.execute();
        }
    }
}
