/*
 * Shows which share-service account this user is bound to and lets the user bind one. The spinner
 * selection chooses the service, the text field gives its account, and an AccountTask sends the
 * binding through AccountOperation. After a 200 the state line is rebuilt from the config that
 * AccountStore holds on the device, not from the values just sent.
 */
package com.bridefen.android.screen.phone.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bridefen.android.AccountStore;
import com.bridefen.android.account.AccountOperation;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Binds the account to an account of a share service (type = the service's place in the list,
 * from 1), and shows the binding kept on the device.
 */
public class ShareFragment extends BaseFragment {
    private TextView stateText;
    private Spinner serviceSpinner;
    private EditText accountEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        stateText = (TextView) view.findViewById(R.id.share_state);
        serviceSpinner = (Spinner) view.findViewById(R.id.share_service);
        accountEdit = (EditText) view.findViewById(R.id.share_account);
        view.findViewById(R.id.share_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
        showState();
        return view;
    }

    private void showState() {
        // The record is read from AccountStore on every call.
        AppConfig record = AccountStore.getConfig(getActivity());
        // A missing third-party id means no binding, whatever type is stored.
        if (record.getThirdPartyId() == null) {
            stateText.setText(R.string.share_none);
        } else {
            // The stored type counts from 1 and indexes share_services, so type "2" picks
            // services[1], the second entry.
            String[] services = getResources().getStringArray(R.array.share_services);
            stateText.setText(getString(R.string.share_bound,
                    services[Integer.parseInt(record.getThirdPartyType()) - 1], record.getThirdPartyId()));
        }
    }

    private void bind() {
        final String account = accountEdit.getText().toString().trim();
        // Spinner positions start at 0, so position 0 is sent as "1" and position 1 as "2",
        // matching the lookup in showState.
        final String type = String.valueOf(serviceSpinner.getSelectedItemPosition() + 1);
        // Only the account text is checked for blankness before sending.
        if ("".equals(account)) {
            Toast.makeText(getActivity(), R.string.account_edit_null, Toast.LENGTH_SHORT).show();
            return;
        }
        new AccountTask(this) {
            @Override
            int call(Context context) {
                // The token argument is sent as an empty string.
                return AccountOperation.getInstance().bindThirdParty(context, account, "", type);
            }

            @Override
            void done() {
                // Runs only after a 200 and on the UI thread, so it can update stateText.
                showState();
            }
        }.execute();
    }
}
