package com.bridefen.android.vcpaper;

import android.webkit.WebView;
import android.widget.TextView;

import com.bridefen.android.reader.view.ImageView;

/** 
 * 为了方便数据使用 辅助类， 存储报纸的需要使用的数据TextView 
 *      */
public class PageViews {

    //图片
    private ImageView imageView;
    //标题
    private TextView titleView;
    private TextView sourceView;
    //日期
    private TextView dateView;
    //正文
    private TextView bodyView;
    /**
     * Comes from PaperPageBuilder. A page that fails to load and falls back to the next field leaves it as it was.
     */
    private WebView  webView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getSourceView() {
        return sourceView;
    }

    public void setSourceView(TextView sourceView) {
        this.sourceView = sourceView;
    }

    public TextView getDateView() {
        return dateView;
    }

    /**
     * TextPaperLayout stores the date field's view here.
     */
    public void setDateView(TextView dateView) {
        this.dateView = dateView;
    }

	public TextView getBodyView() {
		return bodyView;
	}

	/**
	 * TextPaperLayout stores the body field's view here, the one tagged with its character count.
	 */
	public void setBodyView(TextView bodyView) {
		this.bodyView = bodyView;
	}

	public WebView getWebView() {
		return webView;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

}
