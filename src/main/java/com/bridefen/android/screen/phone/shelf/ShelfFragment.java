/*
 * Drives the shelf grid, building the BookAdapter once the activity exists. A RefreshThread
 * started in onCreate waits on the refreshThread monitor until refreshEnabled is set and tasks
 * exist. It then posts message 17 every second to RefreshHandler, which calls refreshProgress.
 * updateItemState changes one book's badge when DownloadReceiver reports an event. Both paths find
 * cells by matching first SKU ids from getItemId against visible positions and reading each
 * child's BookViewHolder tag.
 */
package com.bridefen.android.screen.phone.shelf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.bridefen.android.down.DownloadService;
import com.bridefen.android.down.DownloadRegistry;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.image.ImageLoader;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Shows the shelf books in a grid. Keeps their badges and progress bars in step with
 * DownloadRegistry.
 */
public class ShelfFragment extends BaseFragment {
    BookAdapter bookAdapter;
    private GridView gridView;
    /**
     * Set by ReadBookListener while a book is opening, so a second cover click is ignored; cleared
     * in onResume.
     */
    boolean loading;
    ImageLoader imageLoader;
    /**
     * destroyed and refreshEnabled are written under the refreshThread monitor and read by
     * RefreshThread under the same lock; destroyed makes the idle thread return.
     */
    boolean destroyed = false;
    boolean refreshEnabled = false;
    /**
     * When true, getView shows the delete icons and cover clicks do not open books.
     */
    boolean editMode = false;
    /**
     * Spinner of the cell whose book is being opened; it is hidden again in onResume.
     */
    ProgressBar progressBar;

    /**
     * Created along with the fragment, so its messages are handled on the thread that constructed
     * it.
     */
    Handler handler = new RefreshHandler(this);
    final Thread refreshThread = new RefreshThread(this);
    private static final int MSG_REFRESH = 17;

    public static ShelfFragment newInstance(String titleName) {
        ShelfFragment f = new ShelfFragment();
        Bundle b = new Bundle();
        b.putString("titlename", titleName);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread starts idle, because refreshEnabled is still false, and waits until
        // onActivityCreated wakes it.
        refreshThread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the reader hides the opening spinner and lets another book be opened.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        loading = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shelf, null);
    }

    public void wakeRefresh() {
        synchronized (refreshThread) {
            refreshEnabled = true;
            refreshThread.notify();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageLoader = new ImageLoader(getActivity());
        gridView = (GridView) getActivity().findViewById(R.id.shelf_book_grid);
        bookAdapter = new BookAdapter(this, getActivity());
        gridView.setAdapter(bookAdapter);
        // The column count comes from an integer resource and is re-read on configuration changes.
        // The transparent selector hides the pressed highlight, and the parent is asked not to
        // intercept the grid's touches.
        gridView.setNumColumns(this.getResources().getInteger(R.integer.book_grid_col));
        gridView.setSelector(new ColorDrawable(0));
        gridView.getParent().requestDisallowInterceptTouchEvent(true);
        // Polling starts only once the adapter and grid exist, since refreshProgress reads both.
        synchronized (refreshThread) {
            refreshEnabled = true;
            refreshThread.notify();
        }
    }

    final void refreshProgress() {
        DownloadRegistry registry = DownloadRegistry.getInstance(
                getActivity());
        SparseIntArray progressByBookId = new SparseIntArray();
        for (DownloadTask task : registry.getAllTasks()) {
            // Percent of downloaded over total bytes, computed in float; e.g. 512 of 2048 bytes
            // gives 25. A total of 0 yields NaN or infinity, which the int cast turns into 0 or
            // Integer.MAX_VALUE.
            int percent = (int) (((float) task.getDownloadedBytes()) / task.getTotalBytes() * 100);
            progressByBookId.append(task.getBookId(), percent);
        }
        for (int i = gridView.getFirstVisiblePosition(); i <= gridView.getLastVisiblePosition(); i++) {
            // -1 marks a cell without a task, so its bar is left as it is.
            final int prog = progressByBookId.get((int) bookAdapter.getItemId(i), -1);
            if (prog != -1) {
                // getChildAt counts from the first visible cell, hence the offset; e.g. position 9
                // with first visible 6 is child 3.
                View view = gridView.getChildAt(i - gridView.getFirstVisiblePosition());
                BookViewHolder bookViewHolder = (BookViewHolder) view.getTag();
                bookViewHolder.progress.setProgress(prog);
            }
        }
    }

    /**
     * Applies one download event to the visible cell whose first SKU id matches. Books scrolled
     * out of view are left for bindState to set when they show again.
     */
    public void updateItemState(DownloadState downloadState, int bookId) {
        for (int i = gridView.getFirstVisiblePosition(); i <= gridView.getLastVisiblePosition(); i++) {
            final int id = (int) bookAdapter.getItemId(i);
            if (bookId == id) {
                View view = gridView.getChildAt(i - gridView.getFirstVisiblePosition());
                BookViewHolder bookViewHolder = (BookViewHolder) view.getTag();

                switch (downloadState) {
                    case pause:
                        bookViewHolder.badge.setTag(DownloadState.pause);
                        bookViewHolder.badge.setBackgroundResource(R.drawable.vc_frame_shelf_pause);
                        break;
                    case down:
                        bookViewHolder.badge.setTag(DownloadState.down);
                        bookViewHolder.badge.setBackgroundResource(R.drawable.vc_frame_shelf_down);
                        // A started download wakes the polling so that this cell's bar begins to
                        // move.
                        synchronized (refreshThread) {
                            refreshEnabled = true;
                            refreshThread.notify();
                        }
                        break;
                    case read:
                        bookViewHolder.badge.setTag(DownloadState.read);
                        // Hiding the badge and bar and tagging the cell read lets the cover open
                        // the book.
                        bookViewHolder.badge.setVisibility(View.INVISIBLE);
                        bookViewHolder.progress.setVisibility(View.INVISIBLE);
                        break;
                    case unzip:
                        bookViewHolder.badge.setVisibility(View.VISIBLE);
                        bookViewHolder.progress.setVisibility(View.VISIBLE);
                        bookViewHolder.badge.setTag(DownloadState.unzip);
                        bookViewHolder.badge.setBackgroundResource(R.drawable.vc_frame_shelf_down);
                        // Clicks are blocked during unzipping, as bindState also does.
                        bookViewHolder.badge.setClickable(false);
                        break;
                }
            }
        }
    }

    @Override
    public void onDetach() {
        // Stops polling before detaching: notify wakes a waiting thread so it sees destroyed and
        // returns. onDestroy repeats this, so either callback ends the thread.
        synchronized (refreshThread) {
            refreshEnabled = false;
            destroyed = true;
            refreshThread.notify();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        synchronized (refreshThread) {
            refreshEnabled = false;
            destroyed = true;
            refreshThread.notify();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The service receives "delete" only when DownloadRegistry reports that the task was
     * removed.
     */
    void deleteDownload(int downloadId) {
        if (DownloadRegistry.getInstance(getActivity()).deleteTask(downloadId)) {
            // 删除下载服务
            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("action", "delete");
            intent.putExtra("id", downloadId);
            getActivity().startService(intent);
        }
    }

    final void pauseDownload(int downloadId) {
        // As with deletion, the service is told only when the registry accepts the pause; restart
        // below follows the same rule.
        if (DownloadRegistry.getInstance(getActivity()).pauseTask(downloadId)) {

            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("action", "pause");
            intent.putExtra("id", downloadId);
            getActivity().startService(intent);
        }
    }

    final void restartDownload(int downloadId) {
        if (DownloadRegistry.getInstance(getActivity()).restartTask(downloadId)) {

            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("action", "restart");
            intent.putExtra("id", downloadId);
            getActivity().startService(intent);
        }
    }

    public void toggleEditMode() {
        editMode = !editMode;
        // Redrawing every cell makes getView re-evaluate which delete icon shows.
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations re-read the column count, whose resource value can differ per
        // orientation, and then redraw. This callback runs only when the activity handles
        // configuration changes itself.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            gridView.setNumColumns(this.getResources().getInteger(R.integer.book_grid_col));
            bookAdapter.notifyDataSetChanged();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前为竖屏
            gridView.setNumColumns(this.getResources().getInteger(R.integer.book_grid_col));
            bookAdapter.notifyDataSetChanged();
        }
    }
}
