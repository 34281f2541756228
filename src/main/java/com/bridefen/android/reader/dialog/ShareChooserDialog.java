/*
 * Builds the share target list and prepares the Bundle handed to the share screen. The theme
 * constructor turns Reader.shareTypes into icon and label rows, or shows all seven targets when it
 * is null, and rewrites shareTypes so that list positions line up with it. attachActivity wires
 * taps to ShareItemClickListener, which runs a ShareTask. fillShareExtras fills a Bundle with text
 * and an image path; the extras field, set through setExtras, is what ShareTask reads and sends.
 */
package com.bridefen.android.reader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridefen.android.pad.test.DrawableRes;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.ShareContent;
import com.bridefen.android.reader.parser.ShareParser;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareChooserDialog extends Dialog
{
    
    /**
     * Each entry is {drawable id, string id} for one visible row, in display order.
     */
    private List    items;
    ListView        listView;
    /**
     * ShareTask reads this field directly and creates it when null. A null value makes ShareTask
     * share a fresh screenshot.
     */
    Bundle          extras;
    
    /**
     * Sets no layout, so listView stays null; attachActivity works only on a dialog built with the
     * theme constructor.
     */
    public ShareChooserDialog(final Context context)
    {
        super(context);
        this.items = new ArrayList();
    }
    
    public ShareChooserDialog(final Context context, final int theme)
    {
        super(context, theme);
        this.items = new ArrayList();
        this.setContentView(LayoutRes.shareDialog);
        this.setCanceledOnTouchOutside(true);
        // Worked example: shareTypes {"2","9","5"} yields rows for targets 2 and 5 and leaves
        // shareTypes as {"2","5"}, so tapping row 1 sends ID 5.
        if(Reader.shareTypes != null)
        {
            // Ids outside 1..7 are skipped and dropped from shareTypes, so that ShareTask's
            // shareTypes[position] names the target shown at that position.
            final List shown = new ArrayList();
            for(int i = 0, len = Reader.shareTypes.length; i < len; i++)
            {
                // Each entry must be a decimal integer string; otherwise new Integer throws
                // NumberFormatException out of the constructor.
                final Integer id = new Integer(Reader.shareTypes[i]);
                if(id >= 1 && id <= 7)
                {
                    shown.add(Reader.shareTypes[i]);
                }
                switch(id)
                {
                    case 1:
                        this.items.add(new int[] { DrawableRes.shareType1Icon, ResourceIds.shareType1Label });
                        break;
                    case 2:
                        this.items.add(new int[] { DrawableRes.shareType2Icon, ResourceIds.shareType2Label });
                        break;
                    case 3:
                        this.items.add(new int[] { DrawableRes.shareType3Icon, ResourceIds.shareType3Label });
                        break;
                    case 4:
                        this.items.add(new int[] { DrawableRes.shareType4Icon, ResourceIds.shareType4Label });
                        break;
                    case 5:
                        this.items.add(new int[] { DrawableRes.shareType5Icon, ResourceIds.shareType5Label });
                        break;
                    case 6:
                        this.items.add(new int[] { DrawableRes.shareType6Icon, ResourceIds.shareType6Label });
                        break;
                    case 7:
                        this.items.add(new int[] { DrawableRes.shareType7Icon, ResourceIds.shareType7Label });
                        break;
                }
            }
            // Replaces the shared static array, so every later reader of Reader.shareTypes sees
            // only the shown ids. A duplicate id is kept and gets its own row.
            Reader.shareTypes = (String[])shown.toArray(new String[shown.size()]);
        }
        else
        {
            this.items.add(new int[] { DrawableRes.shareType1Icon, ResourceIds.shareType1Label });
            this.items.add(new int[] { DrawableRes.shareType2Icon, ResourceIds.shareType2Label });
            this.items.add(new int[] { DrawableRes.shareType3Icon, ResourceIds.shareType3Label });
            this.items.add(new int[] { DrawableRes.shareType4Icon, ResourceIds.shareType4Label });
            this.items.add(new int[] { DrawableRes.shareType5Icon, ResourceIds.shareType5Label });
            this.items.add(new int[] { DrawableRes.shareType6Icon, ResourceIds.shareType6Label });
            this.items.add(new int[] { DrawableRes.shareType7Icon, ResourceIds.shareType7Label });
        }
        this.listView = (ListView)this.findViewById(ViewIds.shareList);
        final List listData = new ArrayList();
        for(final int[] itemInfo : (List<int[]>)this.items)
        {
            final Map map = new HashMap();
            // The keys match the from array of the adapter below. SimpleAdapter treats an Integer
            // bound to an ImageView as a drawable resource id.
            map.put("image", itemInfo[0]);
            map.put("itemText", context.getString(itemInfo[1]));
            listData.add(map);
        }
        final SimpleAdapter adapter = new SimpleAdapter(this.getContext(), listData, LayoutRes.shareItem, new String[] { "image", "itemText" },
                new int[] { ViewIds.itemImage, ViewIds.itemText });
        this.listView.setAdapter(adapter);
        ((TextView)this.findViewById(ViewIds.dialogTitle)).setText(this.getContext().getString(ResourceIds.shareTitle));
        final Drawable selector = context.getResources().getDrawable(DrawableRes.shareListSelector);
        this.listView.setSelector(selector);
    }
    
    public ShareChooserDialog(final Context context, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        this.items = new ArrayList();
    }
    
    public void attachActivity(final Activity activity)
    {
        this.setOwnerActivity(activity);
        this.listView.setOnItemClickListener(new ShareItemClickListener(this, activity));
    }
    
    /**
     * Fills extras from a parsed share item: CONTENT when the text is non-null, and IMAGE as a
     * file path when an image name is set. In read mode 1, the named image first goes through
     * ShareHelper.prepareImage and the path points at shots.jpg in FileConfig.shotsDir. In other
     * modes, the path is config.getBasePath() joined directly to the image name, with no separator
     * added.
     */
    public void fillShareExtras(final Bundle extras, final Context context, final ReaderConfig config, final ShareContent content)
    {
        if(content.getContent() != null)
        {
            extras.putString("CONTENT", content.getContent());
        }
        if(content.getImageName() != null && !content.getImageName().equalsIgnoreCase(""))
        {
            if(config.getReadMode() == 1)
            {
                ShareHelper.prepareImage(content.getImageName(), context, config);
                extras.putString("IMAGE", FileConfig.shotsDir + "shots.jpg");
            }
            else
            {
                extras.putString("IMAGE", config.getBasePath() + content.getImageName());
            }
        }
        // Runs last, so for a screenshot share the screenshot replaces any IMAGE set above.
        if(content.getType() == ShareParser.SHARE_SCREENSHOT)
        {
            ShareHelper.captureScreen(context);
            extras.putString("IMAGE", FileConfig.shotsDir + "shots.jpg");
        }
    }
    
    public Bundle getExtras()
    {
        return this.extras;
    }
    
    public void setExtras(final Bundle extras)
    {
        this.extras = extras;
    }
}
