/*
 * Feeds the shelf grid from the shared MyApplication.books list, one cell per book, and keys each
 * cell by the id of the book's first SKU. getView reuses cells through a BookViewHolder kept as
 * the view tag, loads the cover, and picks which delete icon shows in edit mode. It then hands off
 * to bindState, which reads DownloadRegistry to set the badge tag and listeners. ShelfFragment
 * later finds cells again through getItemId and that holder tag, so it can update progress and
 * badges in place.
 */
package com.bridefen.android.screen.phone.shelf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridefen.android.down.DownloadRegistry;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.image.BitmapCache;
import com.bridefen.android.image.ImageStorage;
import com.bridefen.android.models.Book;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.widget.AlertDialogBuilder;

public class BookAdapter extends BaseAdapter {

    /**
     * Owning fragment; its editMode, imageLoader and download actions are read by this adapter and
     * by the listeners built here.
     */
    final ShelfFragment fragment;
    private LayoutInflater inflater;

    public BookAdapter(ShelfFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null shared list counts as an empty shelf.
        return MyApplication.books == null ? 0 : MyApplication.books.size();
    }

    @Override
    public Object getItem(int position) {
        return MyApplication.books == null ? null : MyApplication.books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the first SKU's id, the same key that DownloadRegistry, the delete dialog and
        // ShelfFragment's state updates use; positions outside the list give -1, which matches no
        // download.
        return position >= 0 && position < MyApplication.books.size() ? MyApplication.books.get(position).getSkus().get(0).getId() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Start of the per-cell timing that is written to the ShelfTest log at the end.
        long sysTimeStart = System.nanoTime();
        Book book = MyApplication.books.get(position);
        BookViewHolder holder;
        // A new cell is inflated and its child views are looked up once; a recycled cell brings
        // its holder back from the tag, so only the data binding below runs each time.
        if (convertView == null) {
            holder = new BookViewHolder();
            convertView = inflater.inflate(R.layout.item_shelf_book, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.vc_frame_item_shelf_book_img);
            holder.title = (TextView) convertView.findViewById(R.id.vc_frame_item_shelf_book_text);
            holder.badge = (ImageView) convertView.findViewById(R.id.vc_frame_item_shelf_book_down);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.vc_frame_item_shelf_book_progressbar);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.vc_frame_item_shelf_book_delete1);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.vc_frame_item_shelf_book_delete2);
            holder.downloadProgress = (ProgressBar) convertView.findViewById(R.id.vc_frame_item_shelf_book_loading);

            convertView.setTag(holder);
        } else {
            holder = (BookViewHolder) convertView.getTag();
        }

        holder.title.setText(book.getTitle());
        // The cover is cached under "shelf" plus the book id and loaded from the path book id /
        // first SKU id; e.g. book 7 with SKU 12 uses key shelf7 and path 7/12. The same key is
        // read back from BitmapCache next.
        fragment.imageLoader.load("shelf" + book.getId(), book.getId() + "/" + book.getSkus().get(0).getId(), holder.cover, MyApplication.defaultOptions, null, ImageStorage.Shelf);


        // Null when the cover is not cached yet; the check below treats that like a portrait
        // cover.
        Bitmap tumb = BitmapCache.getInstance(fragment.getActivity()).get("shelf" + book.getId());
        // Outside edit mode both delete icons are hidden. In edit mode a missing or portrait cover
        // (height at least width) shows the first icon and a wider cover shows the second; e.g. a
        // 200x300 cover shows the first. Both icons open the same delete dialog.
        if (!fragment.editMode) {
            holder.thumbnail.setVisibility(View.INVISIBLE);
            holder.lockIcon.setVisibility(View.INVISIBLE);
        } else if (tumb == null
                || tumb.getHeight() >= tumb.getWidth()) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.thumbnail.setVisibility(View.INVISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        // Hidden because a recycled cell may still show the opening spinner that ReadBookListener
        // turned on.
        holder.downloadProgress.setVisibility(View.GONE);
        // Listeners are rebuilt on every bind so that a recycled cell acts on its current book,
        // not the one it showed before.
        holder.thumbnail.setOnClickListener(new DeleteClickListener(this, book));
        holder.lockIcon.setOnClickListener(new DeleteButtonListener(this, book));
        bindState(holder, position, book);

        long sysTimeEnd = System.nanoTime();
        // Logged as start time, elapsed whole milliseconds, end time; e.g. 4,500,000 ns elapsed
        // logs 4.
        String result = new StringBuilder().append(sysTimeStart).append("_______").append((sysTimeEnd - sysTimeStart) / 1000000).append("__________").append(sysTimeEnd).toString();
        Log.d("ShelfTest", result);
        return convertView;
    }

    /**
     * Builds a confirm dialog for the given first SKU id; touches outside do not close it, so only
     * confirm or cancel ends it.
     */
    public void showDeleteDialog(View view, int bookId) {
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
        builder.setTitle(fragment.getResources().getString(R.string.dialog_prompt));
        builder.setMessage(R.string.sure_to_delete);
        builder.setIcon(R.drawable.prompt);
        builder.setPositiveButton(fragment.getResources().getString(R.string.confirm), new ConfirmDeleteListener(this, bookId)).setNegativeButton(fragment.getResources().getString(R.string.cancel), new CancelDeleteListener(this));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * 绑定下载的状态
     *
     * @param holder
     */
    private void bindState(BookViewHolder holder, int position, Book book) {
        // Download tasks are keyed by the first SKU id, not by book.getId().
        int bookId = book.getSkus().get(0).getId();
        DownloadTask t = DownloadRegistry.getInstance(fragment.getActivity()).getTask(bookId);
        // No task means the book is ready to read: the read tag is what lets ReadBookListener open
        // it.
        if (t == null) {
            holder.badge.setVisibility(View.INVISIBLE);
            holder.progress.setVisibility(View.INVISIBLE);
            holder.badge.setTag(DownloadState.read);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.VISIBLE);
            // Task states 0 and 3 show the downloading badge, 4 marks unzipping with the same
            // drawable, and every other state shows the paused badge.
            if (t.getState() == 0 || t.getState() == 3) {
                holder.badge.setTag(DownloadState.down);
                holder.badge.setBackgroundResource(R.drawable.vc_frame_shelf_down);
            } else if (t.getState() == 4) {
                holder.badge.setTag(DownloadState.unzip);
                holder.badge.setBackgroundResource(R.drawable.vc_frame_shelf_down);
            } else {
                holder.badge.setTag(DownloadState.pause);
                holder.badge.setBackgroundResource(R.drawable.vc_frame_shelf_pause);
            }
        }
        // PauseResumeListener reads the badge tag at click time, so tag changes from
        // updateItemState apply without rebinding. Setting it makes the badge clickable again,
        // so an unzipping badge is turned off after it.
        holder.badge.setOnClickListener(new PauseResumeListener(this, holder, bookId));
        holder.badge.setClickable(holder.badge.getTag() != DownloadState.unzip);
        // The cover listener checks the badge tag when clicked, so a book becomes openable as soon
        // as its tag turns to read.
        holder.cover.setOnClickListener(new ReadBookListener(this, holder, book));
    }
}
