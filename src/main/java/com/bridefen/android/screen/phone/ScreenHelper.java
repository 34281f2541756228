/*
 * Static helpers shared by the phone screens: builders for prompt, confirm, SD-card and update
 * dialogs, a login dialog that can start a download, orientation and keyboard helpers, a
 * double-click filter, and download-button logic. getDownloadState and updateDownloadButton work
 * as a pair: the first picks a state from the download registry, the downloaded-books list and the
 * price, and the second turns that state into button text, background, clickability and tag. The
 * only mutable state is the last accepted click time.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.bridefen.android.down.DownloadRegistry;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.widget.AlertDialogBuilder;

import java.util.List;

public class ScreenHelper {

	/**
	 * Intent extra key whose int value is one of the mode constants below; HomeActivity reads it
	 * with storeMode as the default.
	 */
	public final static String fragmentKey = "fragment"; 
	public final static int shelfMode = 1;
	public final static int storeMode = 2;
	public final static int modeThree = 3;
	public final static int paperMode = 4;
	
	/**
	 * Time in milliseconds of the last click accepted by isFastClick; starts at 0 and is shared by
	 * every caller.
	 */
	private static long lastClickTime;
	
    /**
     * 快速点击的处理
     * @return
     */
	@SuppressWarnings("boxing")
	public static boolean isFastClick(){
		final long nowTime = System.currentTimeMillis();
		final long lastTime = lastClickTime;
		final long timeTemp = nowTime - lastTime;
        // A click less than 800 ms after the last accepted one counts as fast and does not move
        // lastClickTime, so a burst is measured from its first click. Example: accepted at 1000,
        // then 1500 gives 500 and returns true, then 1900 gives 900, returns false and stores
        // 1900. A zero or negative gap, as after the clock moves back, is accepted.
        if(800L > timeTemp && timeTemp > 0){
			return true;
		}
        lastClickTime = nowTime;
		return false;
    }
	
	/**
	 * @Description   Create a prompt dialog
	 * @param activity
	 * @param title
	 * @param content
	 * @param postitive
	 * @param negative
	 * @return
	 */
	public static Dialog createPromptDialog(final Activity activity, final String title, final String content, final DialogInterface.OnClickListener postitive,final DialogInterface.OnClickListener negative)
    {
    		AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(activity);
            mAlertDialogBuilder.setTitle(title);
            mAlertDialogBuilder.setIcon(R.drawable.prompt);
            mAlertDialogBuilder.setMessage(content);
            // Each button is added only when its listener is non-null, so two nulls give a dialog
            // with no buttons.
            if (postitive != null) {
                mAlertDialogBuilder.setPositiveButton(R.string.confirm, postitive);
            }

        	if (negative != null)
        	{
        		mAlertDialogBuilder.setNegativeButton(R.string.cancel, negative);
        	}
        	// Outside touches do not cancel it, and it is returned unshown for the caller to show.
        	Dialog dialog = mAlertDialogBuilder.create();
        	dialog.setCanceledOnTouchOutside(false);	
            return dialog;
    }
	
	
	/**
	 * Like createPromptDialog but with caller-supplied button texts; a text is ignored when its
	 * listener is null.
	 */
	public static Dialog createConfirmDialog(final Activity activity, final String title, final String content,
			final String confirmText, final DialogInterface.OnClickListener confirmListener, 
			final String cancelText, final DialogInterface.OnClickListener cancelListener) {
		AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(activity);
		mAlertDialogBuilder.setTitle(title);
		mAlertDialogBuilder.setIcon(R.drawable.prompt);
		mAlertDialogBuilder.setMessage(content);
		if (confirmListener != null) {
			mAlertDialogBuilder.setPositiveButton(confirmText, confirmListener);
		}

		if (cancelListener != null) {
			mAlertDialogBuilder.setNegativeButton(cancelText, cancelListener);
		}
		Dialog dialog = mAlertDialogBuilder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	
	/**
	 * Builds and shows the dialog at once, with a single confirm button; both that button's
	 * listener and the key listener receive the activity.
	 */
	public static void showSdCardMissingDialog(final Activity activity)
    {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.dialog_info)).
            setIcon(R.drawable.prompt).
            setMessage(R.string.sd_not_exist).
            setPositiveButton(activity.getString(R.string.confirm),
                    new SdCardConfirmListener(activity));

        Dialog dlg = builder.create();
        dlg.setOnKeyListener(new SdCardKeyListener(activity));
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

	public static void showUpdateDialog(final Activity activity, final String appVersion, final String serviceVersion)
    {
		 	AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		 	// The message is formatted with the server version, and the later-button listener
		 	// receives both versions while the cancel listener receives none; the dialog is shown
		 	// immediately.
		 	builder.setTitle(activity.getString(R.string.dialog_info)).
            setIcon(R.drawable.prompt).
            setMessage(activity.getString(R.string.update_message,serviceVersion)).
            setPositiveButton(activity.getString(R.string.update),
                new UpdateConfirmListener(activity)).
            setNegativeButton(activity.getString(R.string.cancel),new UpdateCancelListener()).
            setNeutralButton(activity.getString(R.string.update_later),
                new UpdateLaterListener(activity,serviceVersion,appVersion));
        Dialog dlg = builder.create();
        dlg.setOnKeyListener(new UpdateKeyListener());
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }
	
	/**
	 * @Description 设置屏幕翻转模式
	 * @param activity
	 */
	public static void setScreenOrientation(Activity activity) {
	    //横向模式
		if (AppConfig.orientationMode == 1) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		//纵向模式
		else if (AppConfig.orientationMode == 2) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		//传感器横向模式
		else if (AppConfig.orientationMode == 3) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		//传感器纵向模式
		else if (AppConfig.orientationMode == 4) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		//跟随传感器模式
		else {
			// Any orientationMode outside 1 to 4, including 0, falls through to full sensor
			// rotation.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}
	
	/**
	 * 
	 * @Description 关闭键盘
	 * @param activity
	 */
	public static void hideKeyboard(final Activity activity) {
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token comes from the focused view, so nothing happens when no view has focus;
		// flags of 0 pass no hide options.
		if (activity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(),
					0);
		}
	}

	/**
	 * @param activity
	 * @Description 显示登录框
	 */
	public static void showLoginDialog(final Activity activity, final Book bookSet,final BookSku book) {

		final View view = LayoutInflater.from(activity).inflate(R.layout.popup_download_login, null);
		final AlertDialogBuilder alertdialogbuilder = new AlertDialogBuilder(activity);

		alertdialogbuilder.setTitle(R.string.login).setIcon(R.drawable.prompt).setView(view);

		final Dialog dialog = alertdialogbuilder.create();
		dialog.setOnKeyListener(new PopupKeyListener());
		dialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before the buttons are wired, and both listeners hold it so they can
		// dismiss it.
		dialog.show();

		final View directDownView = view.findViewById(R.id.pop_direct_down);
		final View loginView = view.findViewById(R.id.pop_login);
		// Only the direct-download listener gets the book and SKU; the login listener gets just
		// the dialog and activity.
		directDownView.setOnClickListener(new DownloadClickListener(dialog,activity,bookSet,book));
		loginView.setOnClickListener(new PopLoginClickListener(dialog, activity));
	}

	/**
	 * 获取书籍下载状态,是否是已下载，还是未下载或是正在下载中
	 * @param context
	 * @param book bookset
	 * @param price book的价格
	 * @return downSate
	 */
	public static DownloadState getDownloadState(final Context context,final Book book,final float price){
		// Only the first SKU is consulted, so the book must have at least one SKU; its id keys
		// both the registry lookup and the downloaded-books match.
		final int bookId = book.getSkus().get(0).getId();
		final List<Book> list = MyApplication.books;
		// A registry task for this id wins and gives downing. Otherwise the checks run in order: a
		// match in MyApplication.books gives read, a password flag of "1" gives pwd, a positive
		// price gives fee, else down. Example: not queued, not downloaded, flag "0", price 0 gives
		// down; the same book at price 3 gives fee.
		if(DownloadRegistry.getInstance(context).getTask(bookId) == null){
			for(final Book temp:list){
				if(temp.getSkus().get(0).getId() == bookId){
					return DownloadState.read;
				}
			}
			if(book.getSkus().get(0).getPasswordFlag().equals("1")){
				return DownloadState.pwd;
			}
			if(price > 0){
				return DownloadState.fee;
			}
			else{
				return DownloadState.down;
			}
		}
		return DownloadState.downing;
	}
	
	/**
	 * 更新下载状态按钮
	 * @param button
	 * @param state
	 * @param price
	 */
	public static void updateDownloadButton(final Button button,final DownloadState state,final float price){
		// Each state stores itself as the button's tag, where getTag() can read it back; only
		// downing makes the button unclickable.
		switch(state){
		case down:
			button.setText(R.string.down_free);
			button.setBackgroundResource(R.drawable.button_big1);
			button.setClickable(true);
			button.setTag(DownloadState.down);
			break;
		case downing:
			button.setText(R.string.down_downing);
			button.setBackgroundResource(R.drawable.button_big2);
			button.setClickable(false);
			button.setTag(DownloadState.downing);
			break;
		case read:
			button.setText(R.string.down_read);
			button.setBackgroundResource(R.drawable.button_big4);
			button.setClickable(true);
			button.setTag(DownloadState.read);
			break;
		case fee:
			// The price follows a currency prefix chosen by AppConfig.language and uses
			// float-to-string, so English with 2.5 shows "$2.5" and with 3 shows "$3.0"; any other
			// language leaves the label empty.
			String label = "";
			if(AppConfig.language.equals("cn")){
				label = "\uffe5"+price;
			}
			else if(AppConfig.language.equals("tw")){
				label = "NT$"+price;
			}
			else if(AppConfig.language.equals("en")){
				label = "$"+price;
			}
			button.setText(label);
			button.setBackgroundResource(R.drawable.button_big3);
			button.setClickable(true);
			button.setTag(DownloadState.fee);
			break;
		case pwd:
			button.setText(R.string.down_pwd);
			button.setBackgroundResource(R.drawable.button_big3);
			button.setClickable(true);
			button.setTag(DownloadState.pwd);
			break;
		}
	}
	
	/**
	 * 判断是否是3.0以上版本
	 * @return
	 */
	public static boolean isHoneycombOrLater() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
	}
	
	/**
	 * 判断是否是4.0以上版本
	 * @return
	 */
	public static boolean isIceCreamSandwichOrLater() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	}
	
}
