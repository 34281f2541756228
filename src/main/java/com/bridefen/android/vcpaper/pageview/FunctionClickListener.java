/*
 * Carries out the tap action of one function element. By type, onClick saves a favourite, reloads
 * the PaperReader, or starts the search, see-comments or write-comments screen with the enter
 * animation. The type and news content are read from the NewsItemLayout at tap time, so they
 * reflect whatever it has loaded by then.
 */
package com.bridefen.android.vcpaper.pageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.vcpaper.CommentStore;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.android.vcpaper.SearchNewsActivity;
import com.bridefen.android.vcpaper.SeeCommentsActivity;
import com.bridefen.android.vcpaper.WriteCommentsActivity;
import com.bridefen.android.vcpaper.common.ItemType;

class FunctionClickListener implements View.OnClickListener {
	final NewsItemLayout owner;
	private final Context context;

	FunctionClickListener(NewsItemLayout owner,Context context) {
		this.owner = owner;
		this.context=context;
	}

	@Override
	public void onClick(View v) {
		// Favorite, see comments and write comments need the news content loaded; refresh reloads
		// the paper and search opens the search screen; share and none do nothing. context must be
		// an Activity for the transition casts.
		if(owner.type==ItemType.FAVORITE){
			// A null content only shows a toast; nothing is saved.
			if (owner.content==null){
				Toast.makeText(context, context.getString(ResourceIds.news_not_loaded), Toast.LENGTH_SHORT).show();
			}else{
				// CommentStore.save ignores an article already kept, yet the added toast still
				// shows.
				CommentStore.save(context, owner.content);
				Toast.makeText(context, context.getString(ResourceIds.favorite_added), Toast.LENGTH_SHORT).show();
				
			}
		}else if(owner.type==ItemType.REFRESH){
			// On any other context the refresh tap does nothing.
			if(context instanceof PaperReader){
				((PaperReader)context).reload();
			}
		}else if(owner.type==ItemType.SEARCH){
			context.startActivity(new Intent(context, SearchNewsActivity.class));
			((Activity)context).overridePendingTransition(AnimRes.enter, 0);
		}else if(owner.type==ItemType.SHARE){
			// no action
		}else if(owner.type==ItemType.NONE){
			
		}else if (owner.type==ItemType.SEE_COMMENTS){
			if (owner.content==null){
				Toast.makeText(context, context.getString(ResourceIds.news_not_loaded), Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(this.context, SeeCommentsActivity.class);
				// Only the news id is passed, under the "newsId" extra.
				intent.putExtra("newsId", owner.content.getId());
				// The transition is overridden right after startActivity, when the platform
				// applies it to the new screen.
				this.context.startActivity(intent);
				((Activity)context).overridePendingTransition(AnimRes.enter, 0);
			}
		}else if (owner.type==ItemType.WRITE_COMMENTS){
			if(owner.content==null) {
				Toast.makeText(context, context.getString(ResourceIds.news_not_loaded), Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(this.context, WriteCommentsActivity.class);
				// Same extra key as for viewing comments.
				intent.putExtra("newsId", owner.content.getId());
				context.startActivity(intent);
				((Activity)context).overridePendingTransition(AnimRes.enter, 0);
			}
		}
	}

}
