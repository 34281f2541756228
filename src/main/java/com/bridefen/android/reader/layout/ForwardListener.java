/*
 * Parses the button info into a message and opens an SMS compose screen addressed to its
 * recipient, with its text as the body.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bridefen.android.reader.model.MessageInfo;
import com.bridefen.android.reader.parser.MessageParser;

/**
 * Button action 5: forwards the button's message (content JSON {"to", "content"}) as a text
 * message through the device's messaging app.
 */
class ForwardListener implements View.OnClickListener {
	final ButtonLayoutItem owner;
	private final Context context;

	ForwardListener(ButtonLayoutItem owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		MessageInfo message = new MessageParser(owner.buttonInfo).parseMessage();
		// A null recipient gives the bare "smsto:" uri, which leaves the number for the user to
		// fill in.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (message.getTo() == null ? "" : message.getTo())));
		intent.putExtra("sms_body", message.getContent());
		context.startActivity(intent);
	}
}
