/*
 * Home screen that keeps the store content in content_frame and the channel list in the sliding
 * menu's menu_frame. The static currentTab records whether the store, a book detail or the
 * comments are on top; the show and back methods set it together with the header buttons, and
 * onKeyUp reads it to decide what Back does. Detail and comment fragments are added over the store
 * on the back stack, and each back method pops one entry. onCreate also registers a receiver for
 * the "down_finish" broadcast, which onDestroy unregisters, checks for an app update, and may open
 * the shelf or the paper reader from an intent extra.
 */
package com.bridefen.android.screen.phone.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.slidingmenu.lib.SlidingMenu;
import com.bridefen.android.account.DataCache;
import com.bridefen.android.down.DownloadRegistry;
import com.bridefen.android.down.DownloadService;
import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.BaseSlidingActivity;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.NetworkUtils;
import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.setting.SettingActivity;
import com.bridefen.android.screen.phone.shelf.ShelfActivity;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.screen.phone.resources.VersionUtils;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.android.widget.AlertDialogBuilder;

public class HomeActivity extends BaseSlidingActivity {

	private ImageView channelButton;
	private ImageView shelfButton;
	private ImageView newsButton;
	private ImageView settingButton;
	private ImageView backButton;
	private ImageView reviewButton;
	private ImageView downloadButton;
	/** Head中间文字 */
	private TextView headText;
	/** 软件更新是否弹出 */
	private boolean updateShown = false;

	/** 新闻是否显示 */
	private boolean newsEnabled = false;
	/** 渠道是否显示 */
	private boolean channelEnabled = false;

	public final static int defaultSpacing = 17;
	/**
	 * Menu width in dp, converted to pixels in configureSlidingMenu and onConfigurationChanged to
	 * get the width left for the content while the menu is open.
	 */
	public final static int menuWidthDp = 280;

	public static final String titleNameKey = "titlename";

	private String titleText;

	/**
	 * 接收下载完成广播
	 */

	private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

	public static final String storeTag = "store";
	/**
	 * Static, so it is shared across instances; it stays null until the first showStoreFragment
	 * call, which refreshContent makes in onCreate. The methods here assign only the tag
	 * constants, so the == checks in updateDownloadVisibility match them.
	 */
	public static String currentTab;
	public static final String detailTag = "detail";
	public static final String commentTag = "comment";
	public static final String reviewTag = "review";
	public static final String deleteTag = "delete";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		setBehindContentView(R.layout.fragment_menu);

		initViews();
		bindClickListeners();

		// Must run after initViews: it calls showStoreFragment, whose setHeaderMode touches the
		// header buttons found there, and it sets currentTab before onKeyUp can read it.
		refreshContent();

		final IntentFilter filter = new IntentFilter();
		filter.addAction("down_finish");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(downloadReceiver, filter);

		if (!updateShown) {
			checkForUpdate();
		}

		// When the extra is missing, the default storeMode keeps the store open. shelfMode opens the
		// shelf, paperMode opens the reader, and modeThree acts like the default.
		final int flag = getIntent().getIntExtra(ScreenHelper.fragmentKey, ScreenHelper.storeMode);
		if (flag == ScreenHelper.shelfMode) {
			openShelf();
		} else if (flag == ScreenHelper.paperMode) {
			openReader();
		}
	}

	private void checkForUpdate() {

		// No check happens when the config, its update info or the version is missing or empty.
		if (MyApplication.appConfig != null && MyApplication.appConfig.getUpdateInfo() != null
				&& MyApplication.appConfig.getUpdateInfo().getVersion() != null
				&& !MyApplication.appConfig.getUpdateInfo().getVersion().equals("")) {
			final String serverVersion = VersionUtils.extractSegment(MyApplication.appConfig.getUpdateInfo().getVersion());
			final String appVersion = AppConfig.getAppVersion(this);

			final String clientVersion = getString(R.string.Version_Num_Client);

			// The dialog appears only when both the version in the resources and the installed app
			// version are older than the server version.
			if (VersionUtils.isOlderVersion(clientVersion, serverVersion) && VersionUtils.isOlderVersion(appVersion, serverVersion)) {
				ScreenHelper.showUpdateDialog(this, appVersion, serverVersion);
				updateShown = true;
			}
		}
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);

		final Bundle bundle = intent.getExtras();

		if (bundle != null) {
			// getBoolean returns false when the key is absent, so only an explicit true rebuilds
			// the store and the menu.
			final boolean refresh = bundle.getBoolean("refresh");
			if (refresh) {
				refreshContent();
			}
		}
	}

	private void initViews() {
		headText = (TextView) findViewById(R.id.head_text);

		channelButton = (ImageView) findViewById(R.id.vc_frame_head_channel);
		shelfButton = (ImageView) findViewById(R.id.vc_frame_head_shelf);
		newsButton = (ImageView) findViewById(R.id.vc_frame_head_news);
		settingButton = (ImageView) findViewById(R.id.vc_frame_head_setting);
		backButton = (ImageView) findViewById(R.id.vc_frame_head_back);
		reviewButton = (ImageView) findViewById(R.id.vc_frame_head_review);
		downloadButton = (ImageView) findViewById(R.id.vc_frame_head_down);

		// newsEnabled stays false otherwise, and setNewsVisible then keeps the button GONE.
		if (AppConfig.showNews) {
			newsEnabled = true;
			newsButton.setVisibility(View.VISIBLE);
		}

		// Runs before updateChannelButton, which may replace the NONE touch mode set here with
		// FULLSCREEN.
		configureSlidingMenu();

		updateChannelButton();
	}

	/**
	 * 配置侧滑菜单
	 */
	private void configureSlidingMenu() {

		final SlidingMenu menu = getSlidingMenu();

		final int density = (int) NetworkUtils.density;
	
		// Integer arithmetic: density is the screen's dpi and the division comes last. Example:
		// width 1080, density 480 gives 480 * 280 / 160 = 840, so 240.
		int bodyWidth = NetworkUtils.screenWidth - density * menuWidthDp / 160;
	
		menu.setBehindOffset(bodyWidth);

		menu.setFadeDegree(0.35f);

		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

	}

	/**
	 * The channelEnabled value set here is what setChannelVisible checks later, so with one
	 * channel or none the button stays GONE and swiping stays off on every header change.
	 */
	private void updateChannelButton() {

		// The channel button appears only when there are at least two channels. TOUCHMODE_FULLSCREEN
		// is paired with a visible channel button and TOUCHMODE_NONE with a hidden one throughout.
		if (DataCache.getInstance().channels != null && DataCache.getInstance().channels.size() > 1) {

			channelEnabled = true;

			channelButton.setVisibility(View.VISIBLE);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		} else {

			channelEnabled = false;

			channelButton.setVisibility(View.GONE);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
	}

	private void bindClickListeners() {
		channelButton.setOnClickListener(channelClickListener);
		shelfButton.setOnClickListener(shelfClickListener);
		newsButton.setOnClickListener(newsClickListener);
		settingButton.setOnClickListener(settingClickListener);
		backButton.setOnClickListener(backClickListener);
	}

	public void refreshContent() {

		Fragment channelFragment;

		// With no channels the grid gets a null channel; otherwise it shows the first one.
		if (DataCache.getInstance().channels == null || DataCache.getInstance().channels.size() == 0) {

			channelFragment = BookGridFragment.newInstance(null);

		} else {

			channelFragment = BookGridFragment.newInstance(DataCache.getInstance().channels.get(0));
		}

		showStoreFragment(channelFragment);

		// The menu's channel list is replaced by a new instance on every refresh.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new ChannelListFragment()).commit();
	}

	/**
	 * Detail mode shows only Back and hides settings, shelf and download with INVISIBLE so the
	 * header keeps its layout; store mode restores them and recomputes the download button.
	 */
	private void setHeaderMode(final boolean isDetail) {
		if (isDetail) {
			backButton.setVisibility(View.VISIBLE);
			settingButton.setVisibility(View.INVISIBLE);
			shelfButton.setVisibility(View.INVISIBLE);
			downloadButton.setVisibility(View.INVISIBLE);
			setNewsVisible(false);
			setChannelVisible(false);
		} else {
			backButton.setVisibility(View.INVISIBLE);
			settingButton.setVisibility(View.VISIBLE);
			shelfButton.setVisibility(View.VISIBLE);
			setNewsVisible(true);
			setChannelVisible(true);
			updateDownloadVisibility();
		}
	}

	/**
	 * A disabled button is always GONE; an enabled one toggles between VISIBLE and INVISIBLE.
	 */
	private void setNewsVisible(final boolean visible) {
		if (!newsEnabled) {
			newsButton.setVisibility(View.GONE);
		} else if (visible) {
			newsButton.setVisibility(View.VISIBLE);
		} else {
			newsButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Swiping to open the menu is enabled only while the channel button is visible.
	 */
	private void setChannelVisible(final boolean visible) {
		if (!channelEnabled) {
			channelButton.setVisibility(View.GONE);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		} else if (visible) {
			channelButton.setVisibility(View.VISIBLE);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		} else {
			channelButton.setVisibility(View.INVISIBLE);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
	}

	/** Download Button显示和隐藏 */
	final void updateDownloadVisibility() {

		// Hidden on detail and comment; on the store it shows only while the registry holds at
		// least one task.
		if (currentTab == commentTag || currentTab == detailTag) {
			downloadButton.setVisibility(View.INVISIBLE);
		} else {
			if (DownloadRegistry.getInstance(this).getTasks().size() > 0) {
				downloadButton.setVisibility(View.VISIBLE);
			} else {
				downloadButton.setVisibility(View.INVISIBLE);
			}

		}
	}

	public void openSettings() {
		startActivity(new Intent(this, SettingActivity.class));
	}

	public void openShelf() {
		final Intent intent = new Intent(this, ShelfActivity.class);
		startActivity(intent);
	}

	public void openReader() {
		final Intent intent = new Intent(this, PaperReader.class);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("user", MyApplication.appConfig);
		bundle.putString("channel_code", DataCache.getInstance().newsChannelCode);
		intent.putExtras(bundle);
		// onActivityResult acts on result code 100 without looking at this request code 0.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}

	/** The channel list in the side menu. */
	ChannelListFragment getChannelFragment() {
		// refreshContent puts a ChannelListFragment into menu_frame, which is what this cast
		// expects; the result is null before any such commit.
		return (ChannelListFragment) getSupportFragmentManager().findFragmentById(R.id.menu_frame);
	}

	public void showStoreFragment(final Fragment newFragment) {
		// Sets the tab and header before the transaction; the store replaces the content without a
		// back-stack entry.
		currentTab = storeTag;
		setHeaderMode(false);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, newFragment, storeTag).commit();
		// The Handler is bound to the calling thread's looper, so MenuCloseTask runs on that
		// thread about 100 ms later.
		new Handler().postDelayed(new MenuCloseTask(this), 100);
	}

	public void showDetailFragment(final Fragment newFragment) {

		currentTab = detailTag;

		setHeaderMode(true);

		final Bundle bundle = newFragment.getArguments();
		if (bundle != null) {
			// The title is kept so backToDetail can restore it after the comment page changes the
			// header; with no arguments the header text is left as it was.
			titleText = bundle.getString(titleNameKey);
			headText.setText(titleText);
		}
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

		// Added over the store rather than replacing it, and put on the back stack so popBackStack
		// in backToStore reveals the store again.
		getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
				.add(R.id.content_frame, newFragment, detailTag).addToBackStack(null).commit();
	}

	public void showCommentFragment(final Fragment newFragment) {

		currentTab = commentTag;

		setHeaderMode(true);
		// Only the comment page shows the review button; backToDetail hides it again.
		reviewButton.setVisibility(View.VISIBLE);

		headText.setText(R.string.book_comment_user);

		getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
				.add(R.id.content_frame, newFragment, commentTag).addToBackStack(null).commit();
	}

	final void backToStore() {
		// Pops the single entry added by showDetailFragment, revealing the store underneath.
		getSupportFragmentManager().popBackStack();
		currentTab = storeTag;
		headText.setText("");
		setHeaderMode(false);

		updateDownloadVisibility();
	}

	final void backToDetail() {
		getSupportFragmentManager().popBackStack();
		currentTab = detailTag;
		// Restores the title saved by showDetailFragment, since the comment page overwrote the
		// header text.
		headText.setText(titleText);
		setHeaderMode(true);
		reviewButton.setVisibility(View.INVISIBLE);
		downloadButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			// Back unwinds one level at a time: comment to detail, detail to store, then an open
			// menu closes, and the exit dialog appears only on the store with the menu closed.
			// Back is always consumed; other keys return false without reaching super.
			if (HomeActivity.currentTab.equals(detailTag)) {
				backToStore();
			} else if (HomeActivity.currentTab.equals(commentTag)) {
				backToDetail();
			} else if (getSlidingMenu().isMenuShowing()) {
				getSlidingMenu().showContent();
			}
			else {
				showExitDialog();
			}
		}
		else {
			result = false;
		}
		return result;
	}

	public void showExitDialog() {

		final AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setIcon(R.drawable.prompt);

		builder.setTitle(R.string.dialog_prompt);
		builder.setMessage(R.string.dialog_exit_app);
	
		builder.setPositiveButton(R.string.confirm, new HomeExitConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new HomeDialogDismissListener(this));
		final Dialog dialog = builder.create();

		dialog.show();
	}

	/** Exit Current Activity */
	final void exitApp() {
		// The download service is stopped before finishing, so leaving through the exit dialog
		// also stops it.
		stopService(new Intent(this, DownloadService.class));
	
		finish();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {

		final SlidingMenu menu = getSlidingMenu();

		// Metrics are refreshed first so the offset uses the new width; same formula as
		// configureSlidingMenu, for example width 1920 at density 480 gives 1920 - 840 = 1080.
		NetworkUtils.updateScreenMetrics(this);

		final int density = (int) NetworkUtils.density;
		final int bodyWidth = NetworkUtils.screenWidth - density * menuWidthDp / 160;

		menu.setBehindOffset(bodyWidth);

		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// Result code 100 from any request refreshes the comment page if it is still registered
		// under commentTag; every other result goes to super.
		if (resultCode == 100) {

			final Fragment fragment = getSupportFragmentManager().findFragmentByTag(commentTag);

			if (fragment != null) {

				final CommentFragment commentFragment = (CommentFragment) fragment;

				commentFragment.refreshComments();
			}
		}
		else {

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so these are non-null when
	 * bindClickListeners attaches them; each listener holds this activity.
	 */
	private View.OnClickListener backClickListener = new HomeBackClickListener(this);
	private View.OnClickListener settingClickListener = new HomeSettingClickListener(this);
	private View.OnClickListener shelfClickListener = new HomeShelfClickListener(this);
	private View.OnClickListener newsClickListener = new HomeNewsClickListener(this);
	private View.OnClickListener channelClickListener = new HomeChannelClickListener(this);
}
