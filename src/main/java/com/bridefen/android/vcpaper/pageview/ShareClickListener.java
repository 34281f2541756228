/*
 * Click handler for a PaperImageBlock that opens ShareActivity with the block's article text, its
 * source type and the path of a local image file.
 */
package com.bridefen.android.vcpaper.pageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.AccountStore;
import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.MainFlags;
import com.bridefen.android.reader.share.ShareActivity;

class ShareClickListener implements View.OnClickListener{

	final PaperImageBlock owner;
	private final ReaderConfig config;
	private final Context context;
	
	ShareClickListener(PaperImageBlock block, ReaderConfig config, Context context){
		owner = block;
		this.config = config;
		this.context = context;
	}
	
	@Override
	public void onClick(View view) {
		// The article is looked up once, on the first click, and kept on the block. owner.pageIndex is
		// passed as it stands, without subtracting one.
		if(owner.content == null)//保证没有多余的判断
			owner.content = config.findNewsContent(owner.pageIndex, owner.paperTag.getChannelName());
		
			// Without an article a short toast is shown and nothing is shared.
			if(owner.content == null){
				Toast.makeText(context, context.getString(ResourceIds.noContentTip), Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent intent = new Intent(context, ShareActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("ID", owner.sourceType);
			bundle.putString("CONTENT", owner.content.getContent());
			String path = AccountStore.getDataDir(context) + "/." + owner.content.getId();
			String decodedUrl = Uri.decode(owner.content.getImageUrl());
			// The image name is the text after the last "=" of the decoded URL: "a?name=b.jpg"
			// gives "b.jpg". With no "=", the index is -1 and the whole URL is used.
			int index = decodedUrl.lastIndexOf("=");
			String imageName = decodedUrl.substring(index + 1);
			// The folder named "." plus the article id inside the data directory is searched for a
			// file ending in that name; findFile gives "" when none is found.
			if(!TextUtils.isEmpty(imageName))
				bundle.putString("IMAGE", owner.findFile(path, imageName));
			else
				bundle.putString("IMAGE", "");
			intent.putExtras(bundle);
			context.startActivity(intent);
			// context is cast to Activity, so this listener needs an Activity context.
			if(MainFlags.isPad)//平板与其他设备使用不同的切屏动画
				((Activity)context).overridePendingTransition(AnimRes.padEnter, 0);
			else
			    ((Activity)context).overridePendingTransition(AnimRes.phoneEnter, 0);
	}

}
