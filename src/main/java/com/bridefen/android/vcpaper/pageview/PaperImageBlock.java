package com.bridefen.android.vcpaper.pageview;

import android.content.Context;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;

import java.io.File;

/** 点击后分享对应稿件的图片块 */
public class PaperImageBlock extends LayoutElement {
    private TextItem element;
    int pageIndex;
    com.bridefen.android.vcpaper.model.PaperTag paperTag;
    int sourceType;
    NewsContent content;
    /**
     * Starts empty, so a search that never matches returns "" rather than null.
     */
    String foundPath = "";

    public PaperImageBlock(TextItem element) {
        this.setElement(element);
    }

    /**
     * Adds a blank image view as the click target, placed from the element's box. Its click starts
     * sharing the matching article.
     */
    @Override
    public boolean load(Context context, AbsoluteLayout absolutlayout, ReaderConfig pageInfo,
            LoadOptions loadOptions) {
        ImageView view = new ImageView(context);
        absolutlayout.addView(view, createLayoutParams(pageInfo, element.getX(), element.getY(), element
                        .getWidth(), element.getHeight()));
        view.setOnClickListener(new ShareClickListener(this, pageInfo, context));
        return false;
    }

    /**
     * Depth-first search for the first file whose absolute path ends with suffix. The result is
     * kept in foundPath, which each search starts empty, so a search with no match returns "". A
     * missing path or a non-directory makes listFiles return null, and the search is skipped.
     */
    public String findFile(String path, String suffix) {
        // A nested call runs only while no match is found yet, so clearing here loses none.
        foundPath = "";
        File file = new File(path);
        File[] files = file.listFiles();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    if (files[i].getAbsolutePath().endsWith(suffix)) {
                        foundPath = files[i].getAbsolutePath();
                        break;
                    }
                } else {
                    // Nested calls write the same foundPath field. The suffix check tells a real
                    // match apart from the "" of a folder without one.
                    String result = findFile(files[i].getAbsolutePath(), suffix);
                    if (result.endsWith(suffix)) {
                        foundPath = result;
                        break;
                    }
                }
            }
        }

        return foundPath;
    }

    public com.bridefen.android.vcpaper.model.PaperTag getPaperTag() {
        return paperTag;
    }

    public void setPaperTag(com.bridefen.android.vcpaper.model.PaperTag paperTag) {
        this.paperTag = paperTag;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public TextItem getElement() {
        return element;
    }

    public void setElement(TextItem element) {
        this.element = element;
    }

    public NewsContent getContent() {
        return content;
    }

    public void setContent(NewsContent content) {
        this.content = content;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
