/*
 * Builds an editor for AppConfig's test settings: one switch row for each key in testKeys except
 * the last three, one text row for each of the last three, then confirm and reset buttons. A
 * switch change is saved at once through SwitchCheckListener and saveCheckValue. Text rows report
 * to TestTextWatcher, and ConfirmClickListener later saves whatever changedValues holds through
 * saveTextValue. Each save writes the stored config and then mirrors the value into a matching
 * static AppConfig field.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.widget.MySwitch;

public class TestConfigFragment extends BaseFragment {

    /**
     * Taken from AppConfig.testConfigKeys; it must hold at least three entries, and the last three
     * are text keys.
     */
    String[] testKeys;
    LinearLayout container;
    /**
     * Pending text edits keyed by text row index 0 to 2; a new, empty map is made in each
     * onCreateView, so pending edits do not survive a view rebuild.
     */
    SparseArray changedValues;
    /**
     * Created once per fragment and reused by the buttons that each buildViews call creates.
     */
    private View.OnClickListener confirmListener = new ConfirmClickListener(
            this);
    private View.OnClickListener resetListener = new ResetClickListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the passed container.
        ScrollView view = (ScrollView) inflater.inflate(
                R.layout.layout_setting_testconfig, null);
        this.container = (LinearLayout) view
                .findViewById(R.id.testconfig_container);

        this.testKeys = AppConfig.testConfigKeys;
        changedValues = new SparseArray();
        this.buildViews();
        return view;

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        container.removeAllViews();
    }

    // All keys but the last three are switches; the last three are text values
    final void buildViews() {
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = this.getResources().getDimensionPixelSize(
                R.dimen.default_margin_between);
        // For example, 13 keys give switches for indices 0 to 9, which match saveCheckValue's ten
        // cases, and text rows for keys 10 to 12.
        for (int i = 0; i < this.testKeys.length - 3; i++) {
            container.addView(
                    this.createCheckItem(i),
                    params);
        }
        // Text rows get indices 0 to 2 rather than their key's position; saveTextValue adds length
        // minus 3 back to find the key.
        for (int i = 0; i < 3; i++) {
            container.addView(
                    this.createTextItem(this.testKeys[this.testKeys.length
                            - 3 + i], i), params);
        }
        Button button = new Button(this.getActivity());
        // setWidth and setHeight take pixels, so the button's physical size varies with screen
        // density.
        button.setWidth(90);
        button.setHeight(48);
        button.setBackgroundResource(R.drawable.setting_change_btn);
        button.setText("确定");
        button.setTextColor(this.getResources().getColor(R.color.white));
        container.addView(button, params);
        button.setOnClickListener(confirmListener);

        button = new Button(this.getActivity());
        button.setWidth(90);
        button.setHeight(48);
        button.setBackgroundResource(R.drawable.setting_change_btn);
        button.setText("重置");
        button.setTextColor(this.getResources().getColor(R.color.white));
        container.addView(button, params);
        button.setOnClickListener(resetListener);
    }

    private View createTextItem(String key, int index) {
        View view = LayoutInflater.from(this.getActivity()).inflate(
                R.layout.item_test_edittext_config, null);
        TextView textView = (TextView) view.findViewById(R.id.item_test_tv);
        EditText editText = (EditText) view
                .findViewById(R.id.item_test_edit);

        textView.setText(key);
        editText.setText(AppConfig.getStringConfig(this.getActivity(),
                key));
        // The watcher is attached after setText, so filling in the stored value does not register
        // as an edit.
        editText.addTextChangedListener(new TestTextWatcher(this, index));
        return view;
    }

    private View createCheckItem(int index) {
        View view = LayoutInflater.from(this.getActivity()).inflate(
                R.layout.item_test_check_config, null);
        TextView textView = (TextView) view.findViewById(R.id.item_test_tv);
        MySwitch mswitch = (MySwitch) view
                .findViewById(R.id.item_test_switch);
        textView.setText(this.testKeys[index]);
        if (AppConfig.getBooleanConfig(this.getActivity(),
                this.testKeys[index])) {
            mswitch.setChecked(true);
        } else {
            mswitch.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so showing the stored state does
        // not trigger a save.
        mswitch.setOnCheckedChangeListener(new SwitchCheckListener(this,index));
        return view;
    }

    /**
     * Stores the value under the key of text row index, then mirrors indices 0-2 into AppConfig's
     * in-memory fields. Other indices are stored only.
     */
    void saveTextValue(int index, String value) {
        // For example, with 13 keys, index 1 writes key 11.
        AppConfig.saveStringConfig(this.getActivity(),this.testKeys[this.testKeys.length - 3 + index], value);
        switch (index) {
            case 0:
                AppConfig.firstTestValue = value;
                break;
            case 1:
                AppConfig.secondTestValue = value;
                break;
            case 2:
                AppConfig.thirdTestValue = value;
                break;
        }
    }

    /**
     * Stores the value under key, then mirrors switch indices 0 to 9 into the ten AppConfig flag
     * fields; any higher index is stored only.
     */
    protected void saveCheckValue(String key, boolean checked, int index) {
        AppConfig.saveBooleanConfig(this.getActivity(), key, checked);
        switch (index) {
            case 0:
                AppConfig.firstTestFlag = checked;
                break;
            case 1:
                AppConfig.secondTestFlag = checked;
                break;
            case 2:
                AppConfig.thirdTestFlag = checked;
                break;
            case 3:
                AppConfig.fourthTestFlag = checked;
                break;
            case 4:
                AppConfig.fifthTestFlag = checked;
                break;
            case 5:
                AppConfig.sixthTestFlag = checked;
                break;
            case 6:
                AppConfig.seventhTestFlag = checked;
                break;
            case 7:
                AppConfig.eighthTestFlag = checked;
                break;
            case 8:
                AppConfig.ninthTestFlag = checked;
                break;
            case 9:
                AppConfig.tenthTestFlag = checked;
                break;

        }
    }
}
