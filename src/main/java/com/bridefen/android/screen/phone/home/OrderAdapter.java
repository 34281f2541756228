/*
 * Backs the list of payment options with the activity's orderList. getCount and getItem read that
 * list each time, so after the list changes the adapter must be told with notifyDataSetChanged.
 * The text of each row comes from the activity's label and validity methods.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridefen.android.models.OrderItem;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Rows of the payment options: the order label and its validity.
 */
class OrderAdapter extends BaseAdapter {
	final OrderActivity activity;
	private final LayoutInflater inflater;

	OrderAdapter(OrderActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are valid only for the current list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; a new one is inflated only when none is given.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order, parent, false);
		}
		OrderItem item = (OrderItem) getItem(position);
		((TextView) convertView.findViewById(R.id.order_item_label)).setText(activity.buildOrderLabel(item));
		((TextView) convertView.findViewById(R.id.order_item_validity)).setText(activity.getValidityText(item));
		// Both texts are set every time, so a reused row never keeps the previous option's text.
		return convertView;
	}
}
