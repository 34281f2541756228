/*
 * Holds the title and two image views of a channel row; ChannelAdapter keeps it in the row's tag.
 */
package com.bridefen.android.screen.phone.home;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelViewHolder {

    TextView title;
    ImageView frameImage;
	ImageView belowImage;
}
