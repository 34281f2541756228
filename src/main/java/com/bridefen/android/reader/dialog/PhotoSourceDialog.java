/*
 * Shows a titleless grid dialog with two text choices, camera first and gallery second; that order
 * is the position contract PhotoSourceClickListener switches on. The constructor builds the grid
 * and its adapter. attachActivity must then be called to install the click listener, and until it
 * is, taps do nothing.
 */
package com.bridefen.android.reader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.pad.test.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoSourceDialog extends Dialog
{
    /**
     * Request codes passed to startActivityForResult. The owning activity gets them back in its
     * result callback and uses them to tell a camera shot from a gallery pick.
     */
    public static final int REQUEST_CAMERA  = 2;
    public static final int REQUEST_GALLERY = 3;
    
    private List items;
    private GridView grid;
    
    public PhotoSourceDialog(final Context context)
    {
        super(context);
        this.items = new ArrayList();
        // Each entry is an int[] whose only element is a string resource id, read as itemInfo[0]
        // in populateGrid.
        this.items.add(new int[] { ResourceIds.cameraOption });
        this.items.add(new int[] { ResourceIds.galleryOption });
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView must come before populateGrid, which looks up its views in this layout.
        this.setContentView(LayoutRes.photoSourceDialog);
        this.setCanceledOnTouchOutside(true);
        this.populateGrid();
    }
    
    private void populateGrid()
    {
        final List listData = new ArrayList();
        for(final int[] itemInfo : (List<int[]>)this.items)
        {
            final Map map = new HashMap();
            map.put("text", this.getContext().getString(itemInfo[0]));
            listData.add(map);
        }
        final SimpleAdapter adapter = new SimpleAdapter(this.getContext(), listData, LayoutRes.photoSourceItem, new String[] { "text" },
                new int[] { ViewIds.itemText });
        this.grid = (GridView)findViewById(ViewIds.photoSourceGrid);
        this.grid.setAdapter(adapter);
        ((TextView)findViewById(ViewIds.dialogTitle)).setText(this.getContext().getString(ResourceIds.photoSourceTitle));
    }
    
    public void attachActivity(final Activity activity)
    {
        this.setOwnerActivity(activity);
        this.grid.setOnItemClickListener(new PhotoSourceClickListener(this, activity));
    }
}
