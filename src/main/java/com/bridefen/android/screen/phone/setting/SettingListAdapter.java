/*
 * Adapts the static SettingActivity.settingItems to the settings list, one text row per entry in
 * the collection's index order.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridefen.android.screen.phone.resources.R;

/**
 * Rows of SettingActivity.settingItems. A row's id is its key in settingItems, which is what
 * onItemClick switches on.
 */
class SettingListAdapter extends BaseAdapter {
    private final SettingActivity activity;

    SettingListAdapter(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return SettingActivity.settingItems.size();
    }

    @Override
    public Object getItem(int position) {
        return SettingActivity.settingItems.valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Each position is mapped through keyAt, so a row's id is the entry's key rather than its
        // position; for example, the third row's id is keyAt(2).
        return SettingActivity.settingItems.keyAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced; a new row is inflated only when
        // no row is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_setting, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.setting_item_text)).setText((String) getItem(position));
        return convertView;
    }
}
