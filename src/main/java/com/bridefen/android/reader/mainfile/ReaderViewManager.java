/*
 * Loads a book into the given ReaderConfig and builds the pager that the reader pages through. The
 * Reader first attaches itself and sets the inflated layout. loadBook then finds the OPF, parses
 * it and copies the spine, title, base path and the manifest's page tree into the config. It
 * computes the scale and centring offsets and builds the pager. The single instance keeps its
 * state between readers until release clears it. The offsets written here seed ReaderHolder's
 * getters until LayoutPostTask turns them into screen positions.
 */
package com.bridefen.android.reader.mainfile;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.Book;
import com.bridefen.android.reader.model.DmmLayout;
import com.bridefen.android.reader.model.ManifestItem;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.parser.BookParser;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ReaderViewPager;
import com.bridefen.android.reader.view.ScrollLayout;
import com.bridefen.android.storage.BookFiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the reader's views and loads the book: the OPF of the book folder gives the pages
 * (manifest items, their sub items as child screens) and the reading order (spine); the pager
 * holds one ScrollLayout per page plus the blank end page, each with one page layout.
 */
public class ReaderViewManager extends ReaderHolder {
	private static ReaderViewManager instance;

	public static boolean circularPaging;

	private View container;
	private ReaderViewPager viewPager;
	private ArrayList scrollLayouts;
	private int pageCount;
	private ReaderConfig readerConfig;

	/**
	 * Lazily creates the shared instance; it is synchronized so that two threads cannot create two
	 * instances.
	 */
	public static synchronized ReaderViewManager getInstance() {
		if (instance == null)
			instance = new ReaderViewManager();
		return instance;
	}

	public void attach(Reader reader) {
		this.reader = reader;
	}

	/** The inflated reader layout; the pager goes under everything it holds. */
	public void setContentLayout(View layout) {
		this.container = layout;
	}

	/** Makes the working folders that a book from the assets needs (extracted media). */
	public void prepare() {
		new File(FileConfig.tempDir).mkdirs();
		new File(FileConfig.cachePath).mkdirs();
	}

	/**
	 * For a reader started without a book (the news paper): the asset folder made for this
	 * screen size ("720x1280/"), else "paper/".
	 */
	public String getStoragePath(Reader reader) {
		DisplayMetrics metrics = reader.getResources().getDisplayMetrics();
		// For example, a 720 by 1280 screen looks for the asset folder "720x1280".
		String folder = metrics.widthPixels + "x" + metrics.heightPixels;
		try {
			// The folder counts only when it lists at least one entry. A missing folder, an empty
			// folder or an IOException all fall back to "paper/".
			String[] files = reader.getAssets().list(folder);
			if (files != null && files.length > 0)
				return folder + "/";
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "paper/";
	}

	/** Reads the book in storagePath into config and builds the pager; false if it has no page. */
	public boolean loadBook(Reader reader, String storagePath, ReaderConfig config) {
		readerConfig = config;
		// The config's source type picks a file system listing (1) or an asset listing (any other
		// value).
		String opf = findOpf(reader, storagePath, config.getSourceType());
		if (opf == null)
			return false;
		InputStream in = BookFiles.openStream(reader, config.getSourceType(), config.getBookPath(),
				storagePath + opf);
		if (in == null)
			return false;
		// The stream is closed whatever the parse returned. A close failure is only printed.
		Book book = new BookParser().parseBook(in);
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Metadata and layout may be missing, but a book without a manifest or a spine is not
		// loaded.
		if (book == null || book.getManifest() == null || book.getSpine() == null)
			return false;
		config.setSpine(book.getSpine());
		if (book.getMetadata() != null)
			config.setBookTitle(book.getMetadata().getTitle());
		config.setBasePath(storagePath);
		// Pages come in manifest order with their sub items nested below them, while the page
		// count comes from the spine.
		List pages = new ArrayList();
		for (Object item : book.getManifest().getItems())
			pages.add(page((ManifestItem) item, null));
		config.setPages(pages);
		pageCount = book.getSpine().getPages().size();
		config.setPageCount(pageCount);
		scale(reader, config, book.getLayout());

		viewPager = new ReaderViewPager(reader);
		scrollLayouts = new ArrayList();
		// The loop runs to pageCount inclusive, so a book of 10 spine pages gets 11 ScrollLayouts;
		// the last one is the blank end page.
		for (int i = 0; i <= pageCount; i++) {
			ScrollLayout scroll = new ScrollLayout(reader);
			scroll.addView(new AbsoluteLayout(reader));
			scrollLayouts.add(scroll);
		}
		// Index 0 places the pager beneath every view that the layout already holds, so overlays
		// such as the menu stay on top. setContentLayout must have run first.
		viewPager.setAdapter(new PageAdapter(scrollLayouts));
		((ViewGroup) container).addView(viewPager, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// An empty spine still builds and attaches the pager, but it returns false.
		return pageCount > 0;
	}

	private static String findOpf(Reader reader, String storagePath, int sourceType) {
		String[] files = null;
		if (sourceType == 1) {
			files = new File(storagePath).list();
		} else {
			try {
				// A trailing slash is removed before the asset folder is listed.
				files = reader.getAssets().list(storagePath.endsWith("/")
						? storagePath.substring(0, storagePath.length() - 1) : storagePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (files != null) {
			for (String name : files) {
				// The first name ending in ".opf", in any case and in listing order, wins.
				if (name.toLowerCase().endsWith(".opf"))
					return name;
			}
		}
		return null;
	}

	private static PageData page(ManifestItem item, PageData parent) {
		PageData page = new PageData();
		page.setId(item.getId());
		page.setFile(item.getHref());
		page.setMediaType(item.getMediaType());
		page.setParent(parent);
		// Recursion builds a tree in which each child points to its parent page. A page without
		// sub items keeps its children null, which PageSwitchListener checks before it loads a
		// child screen.
		if (!item.getSubItems().isEmpty()) {
			List children = new ArrayList();
			for (Object sub : item.getSubItems())
				children.add(page((ManifestItem) sub, page));
			page.setChildren(children);
		}
		return page;
	}

	/**
	 * Fits the design size (the OPF layout, else the screen) into the screen and centres it:
	 * touchScale scales design pixels, offsetX and offsetY are the page's x and y offsets on the
	 * screen, designWidth and designHeight the design size (as LayoutElement and Reader read them).
	 */
	private void scale(Reader reader, ReaderConfig config, DmmLayout layout) {
		DisplayMetrics metrics = reader.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// A missing layout, or a side of zero or less, falls back to the screen's size.
		int designWidth = layout != null && layout.getWidth() > 0 ? layout.getWidth() : width;
		int designHeight = layout != null && layout.getHeight() > 0 ? layout.getHeight() : height;
		float scaleX = (float) width / designWidth;
		float scaleY = (float) height / designHeight;
		// The smaller ratio keeps the whole design on the screen. For a 1080 by 1920 screen and a
		// 768 by 1024 design, scaleX is 1.40625 and scaleY is 1.875, so the scale is 1.40625.
		float scale = Math.min(scaleX, scaleY);
		config.setTouchScale(scale);
		config.setDesignWidth(designWidth);
		config.setDesignHeight(designHeight);
		// Whatever space is left is split evenly. In that example offsetX is 0 and offsetY is
		// (1920 − 1440) / 2 = 240.
		config.setOffsetX((int) ((width - designWidth * scale) / 2));
		config.setOffsetY((int) ((height - designHeight * scale) / 2));
		// Seeds the holder's offsets with page-relative values until LayoutPostTask adds the
		// layout's screen position.
		offsetX = config.getOffsetX();
		offsetY = config.getOffsetY();
	}

	public ReaderViewPager getViewPager() {
		return viewPager;
	}

	public int getPageCount() {
		return pageCount;
	}

	public ReaderConfig getReaderConfig() {
		return readerConfig;
	}

	public ArrayList getScrollLayouts() {
		return scrollLayouts;
	}

	public View getContainer() {
		return container;
	}

	/** Forgets the reader and its views (the reader is destroyed). */
	public void release() {
		// The instance itself stays alive; the next reader must attach and load again.
		reader = null;
		container = null;
		viewPager = null;
		scrollLayouts = null;
		readerConfig = null;
		pageCount = 0;
	}
}
