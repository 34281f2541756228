/*
 * Feeds the book grid, taking its count and items straight from the owning BookGridFragment's
 * books list, so the fragment must replace that list and call notifyDataSetChanged before the grid
 * changes. Each cell shows the cover, the title and a download button whose state is worked out
 * from the fee of the first SKU. The cover and the button get new click listeners bound to that
 * cell's book every time the cell is bound.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;
import com.bridefen.android.screen.phone.DownloadState;
import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.resources.R;

public class BookGridAdapter extends BaseAdapter {
    final BookGridFragment fragment;

    private LayoutInflater inflater;

    public BookGridAdapter(BookGridFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fragment.books == null ? 0 : fragment.books.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.books == null ? null : fragment.books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids cannot tell books apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        long start = System.currentTimeMillis();
        // A recycled cell is reused when the grid offers one; its child views are looked up again
        // on every bind because no holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridbook, null);
        }

        ImageView imgView = (ImageView) convertView.findViewById(R.id.item_gridbook_img);
        TextView title = (TextView) convertView.findViewById(R.id.item_gridbook_text);
        Button actionBtn = (Button) convertView.findViewById(R.id.item_gridbook_btn);

         Book book = ((Book) fragment.books.get(position));
         BookSku bookSku=book.getSkus().get(0);
         float fee=bookSku.getFee();
         // The fee of the first SKU and the activity decide the state, and the same state and fee
         // are then drawn onto the button.
         DownloadState ds=ScreenHelper.getDownloadState(fragment.getActivity(), book,fee);
         ScreenHelper.updateDownloadButton( actionBtn,ds, fee);
         title.setText(book.getTitle());
         // New listeners are set on each bind so that a recycled cell never acts on the book it
         // showed before.
         imgView.setOnClickListener(new  BookCoverClickListener(this, book));
         actionBtn.setOnClickListener(new  BookActionClickListener(this, book));
         // The cover is keyed by the book id turned into a string.
         fragment.imageLoader.loadImage(book.getId()+"", book.getCoverUrl(), imgView);
        long end = System.currentTimeMillis();
        // Logs the bind's start time, its duration in milliseconds and its end time under the tag
        // GridTest; a bind from 1000 to 1004 logs "1000_______4__________1004".
        Log.d("GridTest",
                new StringBuilder(String.valueOf(start)).append("_______").append(end - start).append("__________")
                        .append(end).toString());
        return convertView;
    }

}
