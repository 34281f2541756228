/*
 * Handles a pull-to-refresh on the book grid by starting a BookLoadTask. Its loadBooks step is
 * overridden to request the fragment's current channel through BookDataLoader. The task runs
 * asynchronously through execute.
 */
package com.bridefen.android.screen.phone.home;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bridefen.android.account.BookDataLoader;

/**
 * A pull from the end of the grid: loads the channel's next page and adds it to the books shown.
 * BookLoadTask then shows the result as it does for the first page.
 */
class BookGridRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final BookGridFragment fragment;

    BookGridRefreshListener(BookGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> view) {
        new BookLoadTask(fragment) {
            @Override
            protected Integer loadBooks(Void... params) {
                // channelCode is read when the pull happens, so the page loaded belongs to the
                // channel showing at that moment.
                return BookDataLoader.getInstance().loadBooks(fragment.getActivity(), fragment.channelCode, false, true);
            }
        }.execute();
    }
}
