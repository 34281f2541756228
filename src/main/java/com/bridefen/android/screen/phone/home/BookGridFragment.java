/*
 * Shows the books of one channel in a pull-to-refresh grid. newInstance stores the channel code in
 * the arguments, and onCreate reads it back. onActivityCreated either shows a list already held in
 * DataCache or starts a BookLoadTask, which later fills books and sets the pull mode.
 * BookGridAdapter reads books directly, and the book action listener calls showPasswordDialog,
 * whose confirm listener calls back showProgressDialog through ProgressDialogHost.
 * hideProgressAndRefresh closes that dialog and redraws the grid.
 */
package com.bridefen.android.screen.phone.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.bridefen.android.account.DataCache;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.image.ImageLoader;
import com.bridefen.android.models.BookList;
import com.bridefen.android.models.Channel;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.widget.AlertDialogBuilder;

import java.util.List;

/**
 * 展示各个频道对应的list
 */
public class BookGridFragment extends BaseFragment implements ProgressDialogHost {
    /**
     * 频道code参数key
     */
    public static final String CHANNEL_CODE_KEY = "channelcode";

    /**
     * 频道code
     */
    String channelCode;

    /**
     * 图片加载对象
     */
    ImageLoader imageLoader;

    /**
     * 书籍展示列表
     */
    PullToRefreshGridView refreshGrid;

    /**
     * 刷新中progress bar
     */
    ProgressBar progressBar;

    /**
     * 刷新状态文字
     */
    TextView statusText;

    /**
     * 书籍展示grid
     */
    private GridView gridView;

    /**
     * 书籍展示adapter
     */
    BookGridAdapter bookAdapter;

    /**
     * 书籍展示数据list
     */
    List books;

    /**
     * Built on the first call to showProgressDialog and kept for reuse; it stays null if no
     * download was ever confirmed.
     */
    private ProgressDialog progressDialog;

    public static final String TAG = "BookGridFragment";

    /**
     * Factory method to generate a new instance of the fragment given a
     * channel.
     *
     * @param channel 频道
     * @return A new instance of fragment BookGridFragment.
     */
    static BookGridFragment newInstance(Channel channel) {
        BookGridFragment fragment = new BookGridFragment();
        // A null channel leaves no arguments, so channelCode stays null and BookLoadTask sends no
        // request.
        if (channel == null) {
            fragment.setArguments(null);
        } else {
            Bundle args = new Bundle();
            args.putString(CHANNEL_CODE_KEY, channel.getCode());
            // The channel name is stored under "titlename", a key this class never reads.
            args.putString("titlename", channel.getName());
            fragment.setArguments(args);
        }
        return fragment;
    }

    public BookGridFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            channelCode = args.getString(CHANNEL_CODE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookgrid, null);
        // These views are kept in fields so that BookLoadTask can update them when its result
        // arrives.
        refreshGrid = (PullToRefreshGridView) view.findViewById(R.id.book_grid);
        progressBar = (ProgressBar) view.findViewById(R.id.book_grid_progress);
        statusText = (TextView) view.findViewById(R.id.book_grid_text);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The image loader is shared with the adapter through this field and uses the
        // application-wide image cache.
        imageLoader = new ImageLoader(getActivity(), MyApplication.imageCache);

        gridView = refreshGrid.getRefreshableView();
        refreshGrid.setOnRefreshListener(new BookGridRefreshListener(this));
        // Pulling stays off until a list shows that more books remain; PULL_FROM_END then allows
        // loading the rest.
        refreshGrid.setMode(PullToRefreshBase.Mode.DISABLED);
        bookAdapter = new BookGridAdapter(this, getActivity());
        gridView.setAdapter(bookAdapter);
        gridView.setBackgroundColor(getActivity().getResources().getColor(android.R.color.transparent));
        gridView.setSelector(R.color.transparent);
        gridView.setNumColumns(getResources().getInteger(R.integer.book_grid_col));
        // Cached lists are keyed by channel code. A missing list, or one with no loaded books,
        // starts a network load, while a cached list is shown without any request.
        BookList bookList = (BookList) DataCache.getInstance().bookLists.get(channelCode);
        if (bookList == null || bookList.getLoadedCount() == 0) {

            BookLoadTask loadTask = new BookLoadTask(this);
            loadTask.execute();
            // The progress bar and the refreshing text stay up until BookLoadTask's showLoadResult
            // changes them.
            progressBar.setVisibility(View.VISIBLE);
            statusText.setText(R.string.pull_to_refresh_refreshing_label);
        } else {
            if (bookList != null) {
                // The total is compared with the loaded count: a total of 40 with 40 loaded hides
                // the status and leaves pulling off, while a total of 40 with 20 loaded also
                // enables pulling from the end.
                int size = bookList.getTotalCount();
                if (size == 0) {
                    statusText.setText(R.string.no_book);
                } else {
                    if (size == 0 || size == bookList.getLoadedCount()) {
                        statusText.setVisibility(View.GONE);

                    } else {
                        statusText.setVisibility(View.GONE);
                        refreshGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                }
                // The adapter reads this same list, so it must be assigned before
                // notifyDataSetChanged.
                books = bookList.getBooks();
                bookAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 弹出下载加密书密码窗口
     *
     * @param activity     上下文Activity
     * @param downloadTask 下载任务对象
     */
    public void showPasswordDialog(final Activity activity, final DownloadTask downloadTask) {
        LayoutInflater inflater = activity.getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_pwd, null);
        // The EditText is handed to DownloadConfirmListener, which reads its text only when
        // confirm is pressed.
        final EditText feeInput = (EditText) layout.findViewById(R.id.pwd_editText);

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.down_pwd).setIcon(R.drawable.prompt).setView(layout)
                .setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, downloadTask, feeInput, activity)).setNegativeButton(
                R.string.cancel, new CancelDialogListener(this));
        Dialog d = dialogBuilder.create();
        // Touches outside do not dismiss the dialog, so it ends only through confirm or cancel.
        d.setCanceledOnTouchOutside(false);
        d.show();
    }

    public final void showProgressDialog() {
        // The dialog is built once on first use and shown again on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle(R.string.dialog_prompt);
            progressDialog.setMessage(getString(R.string.down_send_server));
            progressDialog.setIndeterminate(false);
        }
        progressDialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column count is read from resources again, so a configuration change such as a
        // rotation can pick up a different book_grid_col value.
        gridView.setNumColumns(getResources().getInteger(R.integer.book_grid_col));
        bookAdapter.notifyDataSetChanged();
    }

    public void hideProgressAndRefresh() {
        // When no dialog was created, or it is already hidden, nothing is dismissed; the grid is
        // redrawn either way.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        bookAdapter.notifyDataSetChanged();
    }
}
