package com.bridefen.android.screen.phone.resources;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridefen.android.screen.phone.BaseActivity;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.home.HomeActivity;

/**
 * Splash screen. It checks storage and network, sets shared state in MyApplication, then opens
 * HomeActivity and finishes itself.
 */
public class StartActivity extends BaseActivity
{
    private ImageView splashImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // This must be assigned before applyOrientation, because applyOrientation dereferences
        // splashImage without a null check.
        splashImage = (ImageView) findViewById(R.id.start_img);
        applyOrientation(getResources().getConfiguration());

        // This runs last, so the splash image is already set when the storage dialog appears or
        // navigation starts.
        checkStartup();
    }

    /**
     * Only ORIENTATION_LANDSCAPE selects homemark. Portrait, square and undefined all fall through
     * to homemark_v.
     */
    private void applyOrientation(Configuration config)
    {
        boolean isLand = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLand)
        {
            splashImage.setImageResource(R.drawable.homemark);
        }
        else
        {
            splashImage.setImageResource(R.drawable.homemark_v);
        }
    }

    /**
     * Without external storage, nothing below is initialised and no navigation happens. Only the
     * dialog is shown.
     */
    private void checkStartup()
    {
        final boolean isExternalStorageAvailable = com.bridefen.android.util.StorageUtils.isExternalStorageAvailable();
        if (isExternalStorageAvailable)
        {
            com.bridefen.android.screen.phone.DeviceHelper.prepare();
            // This is set before the network check, so the shelf list exists on both the online and
            // the offline path.
            MyApplication.books = new com.bridefen.android.data.ShelfStore(this)
                    .loadBooks();
            com.bridefen.android.down.DownloadRegistry.getInstance(this);
            com.bridefen.android.screen.phone.DeviceHelper.attach(this);
            final boolean isNetworkAvailable = com.bridefen.android.screen.phone.DeviceHelper.isNetworkAvailable(this);
            if (isNetworkAvailable)
            {
                // appConfig is assigned only here. showInfoDialog reads it, so showInfoDialog
                // depends on this online path having run first.
                MyApplication.appConfig = com.bridefen.android.AccountStore.getConfig(this);
                // The task receives the same config object that was just stored in
                // MyApplication.appConfig.
                new CheckTask(this).execute(MyApplication.appConfig);
            }
            else
            {
                // An offline start still proceeds: a short toast, then home with shelfMode.
                Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                openHomeFragment(ScreenHelper.shelfMode);
            }
        }
        else
        {
            com.bridefen.android.screen.phone.ScreenHelper.showSdCardMissingDialog(this);
        }
    }

    /**
     * Every branch opens HomeActivity with a "fragment" extra and then finishes this activity.
     * shelfMode is passed unchanged even when both StartFlags are set. Any other type becomes
     * paperMode when both are set, so showInfoDialog's storeMode becomes paperMode.
     */
    void openHomeFragment(int type)
    {
        Intent intent = new Intent();
        if (type == ScreenHelper.shelfMode)
        {
            intent.setClass(StartActivity.this, HomeActivity.class);
            intent.putExtra(ScreenHelper.fragmentKey, type);
        }
        else if (com.bridefen.android.screen.phone.StartFlags.redirectEnabled
                && com.bridefen.android.screen.phone.StartFlags.redirectReady)
        {
            // 两个开关都打开时固定进入第 4 个页面
            intent.setClass(StartActivity.this, HomeActivity.class);
            intent.putExtra(ScreenHelper.fragmentKey, ScreenHelper.paperMode);
        }
        else
        {
            intent.setClass(StartActivity.this, HomeActivity.class);
            intent.putExtra(ScreenHelper.fragmentKey, type);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from HomeActivity does not
        // return here.
        finish();
    }

    /**
     * Requires MyApplication.appConfig and its notice to be non-null. A null or empty message
     * skips the dialog and goes home with storeMode. Otherwise, leaving this screen is left to the
     * dialog's listeners.
     */
    final void showInfoDialog()
    {
        String msg = MyApplication.appConfig.getNotice().getMessage();
        if (!TextUtils.isEmpty(msg))
        {
            String strTitle = getString(R.string.dialog_info);
            Dialog dlg = com.bridefen.android.screen.phone.ScreenHelper
                    .createPromptDialog(this, strTitle, msg, new InfoDialogClickListener(this), null);
            // Key presses reach DialogKeyListener before the dialog's own default key handling.
            dlg.setOnKeyListener(new DialogKeyListener(this));
            dlg.show();
        }
        else
        {
            openHomeFragment(ScreenHelper.storeMode);
        }
    }

    /**
     * This is called only when the activity handles configuration changes itself. Otherwise
     * Android recreates the activity and onCreate picks the image.
     */
    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        applyOrientation(config);
    }

}
