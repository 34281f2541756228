/*
 * Opens one favorite in NewsContentActivity. The position is fixed when the row is built. On
 * click, the item at that position is sent as the title extra and, cast to Parcelable, under
 * "newsContent", so each item must be a Parcelable NewsContent. The new screen enters with the
 * enter animation and no exit animation.
 */
package com.bridefen.android.vcpaper;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.AnimRes;

class OpenNewsClickListener implements View.OnClickListener {

		final FavoriteListAdapter adapter;
		private final int position;

		OpenNewsClickListener(FavoriteListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			System.out.println("newsContent" + adapter.items.get(position));
			Intent intent = new Intent(adapter.activity, NewsContentActivity.class);
			intent.putExtra("titleName", ((NewsContent) adapter.items.get(position)).getTitle());
			intent.putExtra("newsContent", (Parcelable) adapter.items.get(position));
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(AnimRes.enterAnim, 0);
		}
}
