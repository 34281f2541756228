/*
 * Reads a share request as a JSON object from a content source. Its "to" and "sharetype" strings
 * are mapped to the integer codes below, and "text" and "image" are copied as they are.
 */
package com.bridefen.android.reader.parser;

import com.bridefen.android.reader.model.ContentSource;
import com.bridefen.android.reader.model.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * This class contains the share content parsing methods.
 * 
 */
public class ShareParser {
	
	/**
	 * Target codes that parseShare stores in ShareContent.
	 */
	public static final int TO_ALL = 1;
	public static final int TO_SINA = 2;
	public static final int TO_QQ = 3;
	public static final int TO_KAIXIN = 4;
	public static final int TO_FACEBOOK = 5;
	
	/**
	 * Share type codes that parseShare stores in ShareContent.
	 */
	public static final int SHARE_TEXT = 1;
	public static final int SHARE_IMG = 2;
	public static final int SHARE_TEXT_IMG = 3;
	public static final int SHARE_SCREENSHOT = 4;
	
	private ContentSource source;
	
	public ShareParser(ContentSource source) {
		this.source = source;
	}
	
	/**
	 * Parse the share json of the content source
	 * @return ShareContent - the parsed share data
	 */
	public ShareContent parseShare() {
		
		ShareContent cShare = new ShareContent();
		String content = source.getContent().trim();
		try {
			JSONObject jObject = (JSONObject) new JSONTokener(content).nextValue();
			String to = jObject.getString("to");
			// Matching ignores case, so "QQ" gives TO_QQ, and an unknown name leaves the target
			// unset.
			if (to.equalsIgnoreCase("all")){
				cShare.setTarget(TO_ALL);
			} else if (to.equalsIgnoreCase("sina")) {
				cShare.setTarget(TO_SINA);
			} else if (to.equalsIgnoreCase("qq")) {
				cShare.setTarget(TO_QQ);
			} else if (to.equalsIgnoreCase("kaixin001")) {
				cShare.setTarget(TO_KAIXIN);
			} else if (to.equalsIgnoreCase("facebook")) {
				cShare.setTarget(TO_FACEBOOK);
			}
			
			// Keys are read in order and getString throws on a missing key. So
			// {"to":"qq","sharetype":"img"} gives target 3 and type 2, then stops at the missing
			// "text" and returns with text and image unset.
			String shareType = jObject.getString("sharetype");
			if (shareType.equalsIgnoreCase("text")) {
				cShare.setShareType(SHARE_TEXT);
			}else if (shareType.equalsIgnoreCase("img")) {
				cShare.setShareType(SHARE_IMG);
			}else if (shareType.equalsIgnoreCase("text+img")) {
				cShare.setShareType(SHARE_TEXT_IMG);
			}else if (shareType.equalsIgnoreCase("screenshot")) {
				cShare.setShareType(SHARE_SCREENSHOT);
			}
			
			
			String shareText = jObject.getString("text");
			if (shareText != null){
				cShare.setText(shareText);
			}
			
			String shareImg = jObject.getString("image");
			if (shareImg != null) {
				cShare.setImage(shareImg);
			}
			
			
		} catch (JSONException e) {
			return cShare;
		}
		return cShare;
		
	}

}
