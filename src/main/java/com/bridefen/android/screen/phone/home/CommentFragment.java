/*
 * Shows the comments for one content id. newInstance stores a refresh flag and the id, and
 * onActivityCreated wires the header review button and then either shows the list cached in
 * DataCache or starts a CommentLoadThread. That thread posts its result to handler, a
 * CommentHandler, which reads the list back from DataCache and updates emptyText and the adapter.
 * refreshComments does the same directly from the cache.
 */
package com.bridefen.android.screen.phone.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.android.account.DataCache;
import com.bridefen.android.models.CommentList;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;

import java.util.List;

/**
 * 评论列表fragment
 */
public class CommentFragment extends BaseFragment {
    private static final String KEY_REFRESH = "refresh";

    private static final String KEY_CONTENT_ID = "contentid";

    /**
     * CommentLoadThread sends this code with the loader's result code in arg1.
     */
    protected static final int MSG_COMMENTS_LOADED = 1;

    /**
     * CommentHandler takes no action for this code.
     */
    protected static final int MSG_COMMENTS_FAILED = 2;

    private boolean refresh;

    int contentId;

    List comments;

    private ListView commentList;

    CommentAdapter commentAdapter;

    TextView emptyText;

    /**
     * The Handler is built with the fragment object, so it delivers messages on the looper of the
     * thread that creates the fragment.
     */
    Handler handler = new CommentHandler(this);

    private ImageView reviewButton;

    static CommentFragment newInstance(boolean isRefresh, int id) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_REFRESH, isRefresh);
        args.putInt(KEY_CONTENT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory constructor for instantiating the fragment.
     */
    public CommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            refresh = args.getBoolean(KEY_REFRESH);
            contentId = args.getInt(KEY_CONTENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_poput_comment, null);
        commentList = (ListView) view.findViewById(R.id.popup_comment_list);
        emptyText = (TextView) view.findViewById(R.id.popup_comment_text);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The review button is looked up in the activity's views, so the activity must contain a
        // view with the id vc_frame_head_review.
        reviewButton = (ImageView) getActivity().findViewById(R.id.vc_frame_head_review);
        reviewButton.setOnClickListener(new  ReviewClickListener(this));
        commentAdapter = new CommentAdapter(this, getActivity());
        commentList.setAdapter(commentAdapter);

        CommentList cStored = (CommentList) DataCache.getInstance().commentLists.get(contentId);
        // A cached list is reused only when refresh is true and the cache has an entry for the id;
        // with refresh true and a cached list of 3 comments, the list is shown and emptyText
        // hidden, while refresh false always reloads.
        if (refresh == false || cStored == null) {
            loadComments();
        } else {
            comments = cStored.getComments();
            if (comments == null || comments.size() == 0) {
                emptyText.setText(R.string.book_comment_goto);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void loadComments() {
        // The refreshing text stays until CommentHandler replaces it or hides it.
        emptyText.setText(R.string.pull_to_refresh_refreshing_label);
        CommentLoadThread clt = new CommentLoadThread(this);
        clt.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void refreshComments() {
        // Expects a CommentList cached for contentId; without one the cast value is null and
        // getComments throws.
        comments = ((CommentList) DataCache.getInstance().commentLists.get(contentId)).getComments();
        if (comments == null || comments.size() == 0) {
            emptyText.setText(R.string.book_comment_goto);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

}
