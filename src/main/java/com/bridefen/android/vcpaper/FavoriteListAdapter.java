/*
 * Supplies the rows of the favorites list in FaviateListActivity. Each row shows a NewsContent's
 * title, body and date, and reads the activity's editMode and checked array. Outside edit mode a
 * row shows an icon and opens the article on tap. In edit mode it shows a checkbox whose state is
 * kept in checked by position. setItems swaps the list after a delete, and the caller must then
 * call notifyDataSetChanged.
 */
package com.bridefen.android.vcpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;

import java.text.SimpleDateFormat;
import java.util.List;

class FavoriteListAdapter extends BaseAdapter {
    final FaviateListActivity activity;
    /**
     * Raw list of NewsContent objects; OpenNewsClickListener reads it directly by position.
     */
    List items;

    public FavoriteListAdapter(FaviateListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the position itself, not the favorite, so item data has to be read from items.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressWarnings("unchecked")
    public View getView(final int i, View view, ViewGroup viewgroup) {
        LayoutInflater layoutinflater;
        if (items == null || i <= items.size() - 1) {
            layoutinflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(LayoutRes.favoriteItem, null);
            final CheckBox chkSelect = (CheckBox) view.findViewById(ViewIds.itemCheck);
            final ImageView icon = (ImageView) view.findViewById(ViewIds.itemIcon);
            // The checkbox is restored only where checked covers this position; otherwise it keeps
            // the state it has when inflated.
            if (activity.checked != null && i < activity.checked.length) {
                chkSelect.setChecked(activity.checked[i]);
            }
            if (!activity.editMode) {
                chkSelect.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            } else {
                chkSelect.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
            }
            // The state is restored before this listener is attached, so the restore is not
            // written back. Later changes update checked[i] where the array reaches i.
            chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (activity.checked != null && i < activity.checked.length) {
                        activity.checked[i] = isChecked;
                    }
                }
            });

            final TextView title = (TextView) view.findViewById(ViewIds.itemTitle);
            title.setText(((NewsContent) items.get(i)).getTitle());
            title.getPaint().setFakeBoldText(true);
            TextView body = (TextView) view.findViewById(ViewIds.itemBody);
            body.setText(((NewsContent) items.get(i)).getBody());
            TextView date = (TextView) view.findViewById(ViewIds.itemDate);

            // A missing date shows as empty text; otherwise the date is shown as year-month-day
            // with 24-hour time to the second.
            if (((NewsContent) items.get(i)).getDate() == null) {
                date.setText("");
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date.setText(dateFormat.format(((NewsContent) items.get(i)).getDate()));
            }
            // Outside edit mode a tap opens the item. In edit mode it toggles the row's selection
            // and checkbox, where the checked array reaches the row.
            if (!activity.editMode) {
                view.setOnClickListener(new OpenNewsClickListener(this, i));
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (activity.checked == null || i >= activity.checked.length) {
                            return;
                        }
                        activity.checked[i] = !activity.checked[i];
                        chkSelect.setChecked(activity.checked[i]);
                    }
                });
            }
        } else {
            view = null;
        }
        return view;
    }
}
