/*
 * Shows one book's cover, rating, date, size, title and description, and turns taps on its
 * download button into the action matching the book's current state. The book arrives serialized
 * in the arguments: onCreate reads it, onCreateView prefers a copy saved by onSaveInstanceState,
 * and onActivityCreated fills the views and then attaches the listeners. handleDownloadAction
 * checks login, starts a download, opens the reader, or asks for a password. The wait dialog is
 * shared: showProgressDialog creates it once, and both refreshDownloadButton and onDestroyView
 * close it.
 */
package com.bridefen.android.screen.phone.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bridefen.android.down.DownloadStarter;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.image.ImageLoader;
import com.bridefen.android.image.ImageStorage;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;
import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.BaseFragment;
import com.bridefen.android.screen.phone.DownloadState;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.util.AppConstants;
import com.bridefen.android.widget.AlertDialogBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BookDetailsFragment extends BaseFragment implements ProgressDialogHost {

	public static final String TAB_INFO = "info";
	public static final String TAB_COMMENTS = "comments";
	public static final String TAB_REVIEW = "review";

	public static final String ARG_CONTENT = "content";

	// 绘制界面
	private View rootView;

	/**
	 * itemId and rating are copied from the first SKU in bindContent. They keep their default of 0
	 * when the book has no SKU.
	 */
	int itemId;
	float rating;// 内容评分
	private ImageView iconView;
	private Button downloadButton;
	private RatingBar ratingBar;

	private TextView nameText;
	private TextView dateText;
	private TextView sizeText;
	private Button commentButton;
	private Button shareButton;
	private TextView descText;
	Book content;
	/**
	 * First SKU of content, or null when there is none. refreshDownloadButton and the pwd branch
	 * read its fee, id, size, price code and URL.
	 */
	private BookSku contentItem;
	private ProgressDialog progressDialog; // 进度条

	/**
	 * State last computed by refreshDownloadButton.
	 */
	private DownloadState downloadState;

	/**
	 * The whole book goes into the arguments so onCreate can rebuild it. The title is stored
	 * alongside it under its own key.
	 */
	static BookDetailsFragment newInstance(Book content) {
		BookDetailsFragment df = new BookDetailsFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CONTENT, content);

		args.putString("titlename", content.getTitle());
		df.setArguments(args);
		return df;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();

		if (arguments != null) {
			content = (Book) arguments.getSerializable(ARG_CONTENT);
			arguments.getString("titlename");
			// 当前仅支持单个Sku的书籍. A book with none is shown by bindContent without its SKU parts.
			contentItem = content.getSkus().isEmpty() ? null : content.getSkus().get(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A saved book takes priority over the arguments, so a recreated view shows the book that
		// onSaveInstanceState stored.
		if (savedInstanceState != null) {
			content = (Book) savedInstanceState.getSerializable(ARG_CONTENT);
			contentItem = content.getSkus().isEmpty() ? null : content.getSkus().get(0);
		}

		rootView = inflater.inflate(R.layout.fragment_bookdetails, container,
				false);

		// 初始化各个控件
		iconView = (ImageView) rootView.findViewById(R.id.book_details_icon);
		downloadButton = (Button) rootView.findViewById(R.id.book_details_down);
		ratingBar = (RatingBar) rootView
				.findViewById(R.id.book_details_ratingBar);
		nameText = (TextView) rootView.findViewById(R.id.book_details_name);
		dateText = (TextView) rootView.findViewById(R.id.book_details_date);
		sizeText = (TextView) rootView.findViewById(R.id.book_details_size);
		commentButton = (Button) rootView
				.findViewById(R.id.book_details_comment);
		shareButton = (Button) rootView.findViewById(R.id.book_details_share);
		descText = (TextView) rootView.findViewById(R.id.book_details_desc);

		rootView.setOnClickListener(new RootClickListener(this));

		// 未启用评论
		if (AppConfig.commentEnabled == false) {
			commentButton.setVisibility(View.GONE);
		} else {
			commentButton.setVisibility(View.VISIBLE);
		}

		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(ARG_CONTENT, content);
	}

	// 基础类Activity加载方法。实例化fragment时默认代入，不用调用。
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Content is bound before the listeners. Both steps do nothing when content is null, which
		// leaves the views blank and the buttons without handlers.
		bindContent();
		bindListeners();
	}

	private void bindContent() {
		// 设置数据
		if (content != null) {
			ImageLoader imageLoader = new ImageLoader(this.getActivity());
			// The cover URL is the image base plus the book id. The load is keyed by "detail" plus
			// the id and stored on the SD card.
			String iconUrl = AppConstants.imageBaseUrl + content.getId();
			imageLoader.load("detail" + content.getId(), iconUrl, iconView,
					MyApplication.defaultOptions, null, ImageStorage.SDcard);
			ratingBar.setRating(content.getRating());// 设置评分

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
					Locale.CHINA);
			dateText.setText(sdf.format(content.getDate()));

			// Returning here skips more than the size: the name, the description and the download
			// button are also left unset.
			if (content.getSkus() == null || content.getSkus().size() == 0) {
				return;
			}
			BookSku sku = content.getSkus().get(0);
			itemId = sku.getId();
			rating = sku.getRating();// 内容评分

			// Bytes become megabytes with at most two decimals. For example, 1572864 / 1024 / 1024
			// = 1.5, shown as "1.5Mb", while 3145728 gives "3Mb" because "#0.##" drops trailing
			// zeros.
			DecimalFormat df = new DecimalFormat("#0.##");
			double mSize = sku.getSize().intValue() / 1024.0 / 1024.0;
			String size = df.format(mSize);

			sizeText.setText(size + "Mb");
			nameText.setText(content.getTitle());
			descText.setText(content.getDescription());

			refreshDownloadButton();
		}
	}

	/**
	 * Closes any wait dialog from showProgressDialog. It then recomputes the state from the book
	 * and the SKU's fee and restyles the button to match.
	 */
	public void refreshDownloadButton() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss(); // 关闭Progress框
		}

		downloadState = ScreenHelper.getDownloadState(this.getActivity(),
				content, contentItem.getFee());
		ScreenHelper.updateDownloadButton(downloadButton, downloadState, contentItem.getFee());
	}

	private void bindListeners() {
		if (content != null) {
			commentButton.setOnClickListener(commentListener);
			downloadButton.setOnClickListener(downloadListener);
			shareButton.setOnClickListener(shareListener);
		}
	}

	View.OnClickListener commentListener = new CommentClickListener(this);
	View.OnClickListener downloadListener = new DownloadClickListener(this);
	View.OnClickListener shareListener = new ShareClickListener(this);

	/**
	 * down and fee start a download unless a required login is missing, read opens the book, and
	 * pwd builds a task and asks for a password first. Any other state does nothing. In mode 2,
	 * down shows the login dialog instead.
	 */
	void handleDownloadAction(DownloadState downloadState) {
		switch (downloadState) {
		case down:
			// 免费下载
			if (AppConfig.downloadMode == 0
					&& (MyApplication.appConfig == null || TextUtils
							.isEmpty(MyApplication.appConfig.getUserId()))) {
				Toast.makeText(this.getActivity(), R.string.down_nologin,
						Toast.LENGTH_SHORT).show();
				((HomeActivity) getActivity()).openSettings();
			} else if (AppConfig.downloadMode == 2) {
				ScreenHelper.showLoginDialog(this.getActivity(), content,
						contentItem);
			} else {
				new DownloadStarter(this.getActivity(), content, contentItem)
						.start();
			}
			break;
		case read:
			MyApplication.openBook(content, this.getActivity(), null);
			break;
		case fee:
			// A buy is blocked only when buyNeedsLogin is set and there is no user or no user id.
			if (AppConfig.buyNeedsLogin
					&& (MyApplication.appConfig == null || TextUtils
							.isEmpty(MyApplication.appConfig.getUserId()))) {
				Toast.makeText(this.getActivity(), R.string.buy_nologin,
						Toast.LENGTH_SHORT).show();
				((HomeActivity) getActivity()).openSettings();
			} else {
				// 启动下载操作
				new DownloadStarter(this.getActivity(), content, contentItem)
						.start();
			}
			break;
		case pwd: {
			// 启动下载操作
			DownloadTask task = new DownloadTask();
			task.setSkuId(contentItem.getId());
			task.setSize(contentItem.getSize().intValue());
			task.setPriceCode(contentItem.getPriceCode());
			task.setUrl(contentItem.getUrl());
			task.setType(0);
			task.setContentId(content.getId());
			task.setBook(content);
			showPasswordDialog(this.getActivity(), task);
			break;
		}
		}
	}

	/**
	 * 要求用户输入密码
	 */
	public void showPasswordDialog(final Activity activity,
			final DownloadTask task) {
		LinearLayout pwdView = (LinearLayout) activity.getLayoutInflater()
				.inflate(R.layout.popup_pwd, null);
		final EditText pwdText = (EditText) pwdView
				.findViewById(R.id.pwd_editText);

		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.setTitle(R.string.down_pwd)// 输入解密密码
				.setIcon(R.drawable.prompt).setView(pwdView)
				.setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, task, pwdText, activity))// 开始下载
				.setNegativeButton(R.string.cancel, new CancelDialogListener(this));// 取消

		Dialog dialog = builder.create();
		// Touching outside does not close the dialog, so only confirm or cancel end it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 展示进度条，提示用户等待下载开始信息
	 */
	public final void showProgressDialog() {
		// The dialog is built once and reused, so repeated calls show the same dialog.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this.getActivity());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(this.getString(R.string.down_send_server));
			progressDialog.setIndeterminate(false);
		}
		progressDialog.show();
	}

	@Override
	public void onDestroyView() {
		// A wait dialog still open would outlive its window.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroyView();
	}

}
