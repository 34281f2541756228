/*
 * Reads a JSON object from a content source and copies its "to" and "content" strings into a
 * MessageInfo.
 */
package com.bridefen.android.reader.parser;

import com.bridefen.android.reader.model.ContentSource;
import com.bridefen.android.reader.model.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MessageParser {
	private ContentSource source;

	public MessageParser(ContentSource source) {
		this.source = source;
	}

	/**
	 * Parse the message json of the content source
	 * 
	 * @return MessageInfo - the parsed message data
	 */
	public MessageInfo parseMessage() {

		MessageInfo msgInfo = new MessageInfo();
		String content = source.getContent().trim();
		try {
			JSONObject jObject = (JSONObject) new JSONTokener(content)
					.nextValue();
			// getString throws when a key is missing, so {"to":"x"} yields a MessageInfo with only
			// its recipient set, and the catch returns that partly filled object.
			String msgTo = jObject.getString("to");
			msgInfo.setTo(msgTo);

			String msgContent = jObject.getString("content");
			msgInfo.setContent(msgContent);

		} catch (JSONException e) {
			return msgInfo;
		}
		return msgInfo;
	}
}
