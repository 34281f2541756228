package com.bridefen.android.reader.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.share.ShareSender;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The share screen: shows the target (extra ID, 1..7), the text (CONTENT, editable) and the image
 * (IMAGE, a file path) and sends them to the target's service.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	static final int[] TARGET_LABELS = { ResourceIds.shareType1Label, ResourceIds.shareType2Label,
			ResourceIds.shareType3Label, ResourceIds.shareType4Label, ResourceIds.shareType5Label,
			ResourceIds.shareType6Label, ResourceIds.shareType7Label };

	private int target;
	private String image;
	private EditText text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.shareScreen);
		Bundle extras = getIntent().getExtras();
		target = extras == null ? 0 : extras.getInt("ID");
		image = extras == null ? null : extras.getString("IMAGE");
		if (target >= 1 && target <= TARGET_LABELS.length) {
			((TextView) findViewById(ViewIds.shareTarget)).setText(TARGET_LABELS[target - 1]);
		}
		text = (EditText) findViewById(ViewIds.shareText);
		text.setText(extras == null ? null : extras.getString("CONTENT"));
		if (!TextUtils.isEmpty(image)) {
			((ImageView) findViewById(ViewIds.shareImage)).setImageBitmap(loadImage(image));
		}
		findViewById(ViewIds.shareSend).setOnClickListener(this);
	}

	/**
	 * The image is a file, or a file of the assets when the book is read from them.
	 */
	private Bitmap loadImage(String path) {
		if (new File(path).exists()) {
			return BitmapFactory.decodeFile(path);
		}
		try {
			InputStream in = getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		boolean sent = ShareSender.send(this, target, text.getText().toString(), image);
		Toast.makeText(this, sent ? ResourceIds.shareSent : ResourceIds.shareFailed, Toast.LENGTH_SHORT).show();
		if (sent) {
			finish();
		}
	}
}
