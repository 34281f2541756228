/*
 * Supplies the rows of the channel menu from the owning ChannelListFragment's channels list. The
 * row at the fragment's selectedPosition is drawn with the checked colour and frame image, and
 * every other row is drawn unchecked. Rows are recycled with a ChannelViewHolder kept in the view
 * tag, so the three child views are looked up only when a row is first inflated.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.android.models.Channel;
import com.bridefen.android.screen.phone.resources.R;

class ChannelAdapter extends BaseAdapter {
    final ChannelListFragment fragment;

    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public ChannelAdapter(ChannelListFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fragment.channels == null ? 0 : fragment.channels.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.channels == null ? null : fragment.channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder;
        // 重用
        if (convertView == null) {
            holder = new ChannelViewHolder();
            convertView = inflater.inflate(R.layout.item_channel, null);
            holder.title = (TextView) convertView.findViewById(R.id.channel_textView);
            holder.frameImage = (ImageView) convertView.findViewById(R.id.channel_imageView);
            holder.belowImage=(ImageView) convertView.findViewById(R.id.channel_belowimage);
            // The holder is stored in the tag so that a recycled row can skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        // Both branches set all three styled views, so a recycled row that was selected before is
        // fully reset; with selectedPosition 2, row 2 is drawn checked and rows 0, 1 and 3 are
        // drawn unchecked.
        if (fragment.selectedPosition == position) {
            holder.title.setTextColor(fragment.getResources().getColor(R.color.channel_checked_color));
            holder.frameImage.setImageResource(R.drawable.vc_frame_image_checked);
            holder.belowImage.setImageResource(R.color.channel_checked_color);
        } else {
            holder.title.setTextColor(fragment.getResources().getColor(R.color.channel_unchecked_color));
            holder.frameImage.setImageResource(R.drawable.vc_frame_image_unchecked);
            holder.belowImage.setImageResource(R.color.channel_unchecked_color);
        }
        // getCount returns 0 while channels is null, so no row is requested before the list
        // exists.
        Channel channel = (Channel) fragment.channels.get(position);
        holder.title.setText(channel.getName());

        return convertView;
    }

}
