/*
 * Lets the user rate a book and write a comment about it, for the content id passed through
 * newInstance. The commit button's listener is built at construction with this fragment.
 * submitReview starts a SubmitReviewThread, and a ReviewHandler bound to the fragment is kept in
 * handler. hideKeyboard closes the soft keyboard for a given view, and showExitDialog asks for
 * confirmation through DialogUtil with a ReviewExitListener.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.widget.DialogUtil;

public class ReviewFragment extends BaseFragment {

	private static final String ARG_CONTENT_ID = "contentId";
	int contentId;

	RatingBar ratingBar;// 评分
	EditText commentEdit;// 评论内容

	private Button commitButton;// 提交

	protected static final int REVIEW_TYPE = 17;

	static ReviewFragment newInstance(int contentId) {
		ReviewFragment df = new ReviewFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_CONTENT_ID, contentId);
		df.setArguments(args);
		return df;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();

		if (arguments != null) {
			contentId = arguments.getInt(ARG_CONTENT_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated with no parent, so the layout params on the layout's root are not
		// applied.
		View view = inflater.inflate(R.layout.layout_poput_review, null);
		ratingBar = (RatingBar) view.findViewById(R.id.commit_ratingBar2);

		commentEdit = (EditText) view.findViewById(R.id.commentText);
		commitButton = (Button) view.findViewById(R.id.commentCommintBtn);

		commitButton.setOnClickListener(commitClickListener);
		
		return view;
	}

	// 基础类Activity加载方法。实例化fragment时默认代入，不用调用。
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Field initializers run at construction, so both listener and handler receive this fragment
	 * before onCreate.
	 */
	public View.OnClickListener commitClickListener = new CommitClickListener(this);

	Handler handler = new ReviewHandler(this);

	void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding is attempted only while the input method is active, using the view's application
		// window token.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	protected void submitReview() {
		// 提交评论内容
		new SubmitReviewThread(this).start();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void showExitDialog() {
		// The texts come from the hosting activity, so this must be called while the fragment is
		// attached.
		DialogUtil.showConfirmDialog(getActivity(), getActivity().getString(
				R.string.dialog_prompt),
				getActivity().getString(R.string.dialog_exit_user), true, true,
				new ReviewExitListener(this));
	}

}
