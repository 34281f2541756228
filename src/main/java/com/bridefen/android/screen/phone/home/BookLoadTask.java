/*
 * Loads a channel's book list on a background thread through BookDataLoader, then updates the
 * owning BookGridFragment on the main thread. The background step returns 1000 when the fragment
 * has no channel code, and the loader's result code otherwise. onPostExecute hides the progress
 * bar; on HTTP 200 it reads the list back from DataCache and sets the status text, the pull mode
 * and the fragment's books, and on any other code it shows an error. The fragment's views must
 * exist when the result arrives.
 */
package com.bridefen.android.screen.phone.home;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import java.net.HttpURLConnection;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bridefen.android.account.BookDataLoader;
import com.bridefen.android.account.DataCache;
import com.bridefen.android.models.BookList;
import com.bridefen.android.screen.phone.ErrorHelper;
import com.bridefen.android.screen.phone.resources.R;

class BookLoadTask extends AsyncTask<Void, Void, Integer> {
    final BookGridFragment fragment;

    BookLoadTask(BookGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loadBooks(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showLoadResult(result);
    }

    protected Integer loadBooks(Void... params) {
        BookDataLoader loader = BookDataLoader.getInstance();
        // 频道code为空时不请求
        if (TextUtils.isEmpty(fragment.channelCode)) {
            // 1000 means that no request was made; showLoadResult then only hides the progress bar
            // and returns.
            return 1000;
        }
        // On success the list is read back from DataCache under this channel code; only the result
        // code travels back from this call.
        int result = loader.loadBooks(fragment.getActivity(), fragment.channelCode, true, false);
        return result;
    }

    protected void showLoadResult(Integer result) {
        // The null check covers a result that arrives before the view fields are set.
        if (fragment.progressBar != null && fragment.progressBar.getVisibility() == View.VISIBLE) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (result == 1000) {
            return;
        }
        if (result == HttpURLConnection.HTTP_OK) {
            DataCache cache = DataCache.getInstance();
            BookList bookList = (BookList) cache.bookLists.get(fragment.channelCode);
            // A total of 0 shows the no-book text; 30 of 30 loaded hides the status and turns
            // pulling off; 30 with 10 loaded enables pulling from the end.
            int indicate = bookList.getTotalCount();
            if (indicate == 0) {
                fragment.statusText.setText(R.string.no_book);
                fragment.refreshGrid.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                if (indicate == 0 || indicate == bookList.getLoadedCount()) {
                    fragment.statusText.setVisibility(View.GONE);
                    fragment.refreshGrid.setMode(PullToRefreshBase.Mode.DISABLED);

                } else {
                    fragment.statusText.setVisibility(View.GONE);
                    fragment.refreshGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            }
            fragment.books = bookList.getBooks();
            fragment.bookAdapter.notifyDataSetChanged();
        } else {
            ErrorHelper.showError(fragment.getActivity(), result);
            fragment.statusText.setText(R.string.net_info_sorry);
        }
        // Ends the pull-to-refresh animation on both the success path and the error path.
        fragment.refreshGrid.onRefreshComplete();
    }
}
