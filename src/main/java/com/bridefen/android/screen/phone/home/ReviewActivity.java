/*
 * Hosts a ReviewFragment for one book id taken from the launching intent, under a header with a
 * fixed title and a back button. The id is 0 when it is missing from the extras.
 */
package com.bridefen.android.screen.phone.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridefen.android.screen.phone.BaseActivity;
import com.bridefen.android.screen.phone.resources.R;

public class ReviewActivity extends BaseActivity {
	
	public int contentId;

	ReviewFragment reviewFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		
		//获取参数
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			contentId = bundle.getInt("contentId");
		}
		// The fragment replaces whatever is in the frame. Because commit is asynchronous, the
		// fragment's views may not exist yet when initViews runs.
		reviewFragment = ReviewFragment.newInstance(contentId);
		getSupportFragmentManager().beginTransaction().replace(R.id.review_frame, reviewFragment).commit();
		initViews();
		bindListeners();
	}
	
	private ImageView backButton;
	private TextView titleText;
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.vc_frame_head_back);
		titleText = (TextView)findViewById(R.id.head_text);
		titleText.setText(R.string.book_comment);	
	}
	
	private void bindListeners(){
		
		backButton.setOnClickListener(new ReviewBackClickListener(this));
		
	}
	
}
