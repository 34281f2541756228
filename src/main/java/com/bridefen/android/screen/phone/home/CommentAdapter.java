/*
 * Shows the comments of a CommentFragment, reading fragment.comments directly. Rows recycle a
 * CommentViewHolder kept in the view tag and show the user name, the date and the content of each
 * comment.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridefen.android.models.Comment;
import com.bridefen.android.screen.phone.resources.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommentAdapter extends BaseAdapter {
    final CommentFragment fragment;

    private LayoutInflater inflater;

    CommentAdapter(CommentFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fragment.comments == null ? 0 : fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.comments == null ? null : fragment.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(R.layout.item_comment, null);
            holder.name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.time = (TextView) convertView.findViewById(R.id.comment_time);
            holder.content = (TextView) convertView.findViewById(R.id.comment_content);
            // The holder is stored in the tag so that a recycled row can skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment comment = (Comment) fragment.comments.get(position);
        holder.name.setText(comment.getUserName());
        // A new formatter is built for each row, and the pattern drops the time of day; getTime
        // must return a value that SimpleDateFormat.format accepts, such as a Date or a Number.
        String sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(comment.getTime());
        holder.time.setText(sdf);
        holder.content.setText(comment.getContent());

        return convertView;
    }

}
