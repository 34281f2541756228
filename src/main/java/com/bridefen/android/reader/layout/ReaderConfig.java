/*
 * Holds the state of one open book or news reader: layout scale and offsets, paths, read and
 * source modes, parsed pages, table of contents, history, bookmarks and channel data. Most members
 * are plain accessors, and three finders search that state. findPageByName walks the page list and
 * one level of children, and it parses a page's file on first request with a reader chosen by
 * sourceType and readMode. Because of that, basePath, bookPath, sourceType and readMode must be
 * set before it runs. findNewsContent and findChannel look channels up by id in channelData.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;

import com.bridefen.android.models.Channel;
import com.bridefen.android.models.ChannelList;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.models.RecordInfo;
import com.bridefen.android.reader.model.Book;
import com.bridefen.android.reader.model.DublinCore;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.Spine;
import com.bridefen.android.reader.mainfile.FileManager;
import com.bridefen.android.reader.parser.BookParser;
import com.bridefen.android.storage.BookFiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReaderConfig
{
	/**
	 * Top-level PageData entries searched by findPageByName; each one may carry child pages.
	 */
	private List pages;
	private Spine spine;
	private DublinCore metadata;
	private int offsetY;
	private int offsetX;
	/**
	 * A value of 1 makes findPageByName open page files as BookFiles streams. setEncryptionFlag
	 * and setReadMode both write it.
	 */
	private int readMode;

	private int designWidth;
	private float scaleX;
	private float scaleY;
	private float touchScale;
	/**
	 * Prefix joined to each page's file name to form the path that gets parsed.
	 */
	private String basePath;
	private String bookTitle;
	/**
	 * Passed to BookFiles.openStream. setBookName and setBookPath both write it.
	 */
	private String bookPath;
	private Book book;
	/**
	 * For top-level pages outside read mode 1, a value of 1 reads the page as a plain File, while
	 * other values open it through FileManager.
	 */
	private int sourceType;
	private int fontSize;

	private int pageCount;

	private ChannelList channelData;

	private String channelName;
	private String newsTitle;

	private int channelIndex;

	private int newsIndex;
	
	private int designHeight;
	
	private int zoomLevel;
	private int pageOffset;
	
	private List history;
	
	private ArrayList bookmarks;
	
	/**
	 * Returned by getTocPages and kept separate from tocList.
	 */
	private List pageList;
	
	private List tocList;

	private String key;

	private RecordInfo recordInfo;

	private int displayMode;

	/** The book's folder name; BookFiles gets it as the book path. */
	public void setBookName(String bookName)
	{
		this.bookPath = bookName;
	}

	/** The content key. */
	public void setKey(String key)
	{
		this.key = key;
	}

	/** 1 when the book folder has encryption.xml: its files are read in read mode 1. */
	public void setEncryptionFlag(int flag)
	{
		this.readMode = flag;
	}

	public void setRecordInfo(RecordInfo recordInfo)
	{
		this.recordInfo = recordInfo;
	}

	public int getDisplayMode()
	{
		return displayMode;
	}

	public List getPages()
	{
		return pages;
	}

	/**
	 * Always the literal key title.
	 */
	public String getTitleKey()
	{
		return "title";
	}

	public void setPages(List pages)
	{
		this.pages = pages;
	}

	public Spine getSpine()
	{
		return spine;
	}

	public void setSpine(Spine spine)
	{
		this.spine = spine;
	}

	public DublinCore getMetadata()
	{
		return metadata;
	}

	public void setMetadata(DublinCore metadata)
	{
		this.metadata = metadata;
	}

	public int getChannelIndex()
	{
		return channelIndex;
	}

	public void setChannelIndex(int channelIndex)
	{
		this.channelIndex = channelIndex;
	}

	public int getNewsIndex()
	{
		return newsIndex;
	}

	public void setNewsIndex(int newsIndex)
	{
		this.newsIndex = newsIndex;
	}

	public String getChannelName()
	{
		return channelName;
	}

	public void setChannelName(String channelName)
	{
		this.channelName = channelName;
	}

	public String getNewsTitle()
	{
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle)
	{
		this.newsTitle = newsTitle;
	}

	public Book getBook()
	{
		return book;
	}

	public void setBook(Book book)
	{
		this.book = book;
	}

	public String getBasePath()
	{
		return basePath;
	}

	public void setBasePath(String basePath)
	{
		this.basePath = basePath;
	}

	public int getSourceType()
	{
		return sourceType;
	}

	public void setSourceType(int sourceType)
	{
		this.sourceType = sourceType;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	public String getBookPath()
	{
		return bookPath;
	}

	public void setBookPath(String bookPath)
	{
		this.bookPath = bookPath;
	}

	public int getReadMode()
	{
		return readMode;
	}

	public void setReadMode(int readMode)
	{
		this.readMode = readMode;
	}

	public int getOffsetX()
	{
		return offsetX;
	}

	public void setOffsetX(int offsetX)
	{
		this.offsetX = offsetX;
	}

	public int getOffsetY()
	{
		return offsetY;
	}

	public void setOffsetY(int offsetY)
	{
		this.offsetY = offsetY;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public float getTouchScale()
	{
		return touchScale;
	}

	public void setTouchScale(float touchScale)
	{
		this.touchScale = touchScale;
	}

	public void setScaleX(float scaleX)
	{
		this.scaleX = scaleX;
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public void setScaleY(float scaleY)
	{
		this.scaleY = scaleY;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public void setPageCount(int pageCount)
	{
		this.pageCount = pageCount;
	}

	public int getDesignWidth()
	{
		return designWidth;
	}

	public void setDesignWidth(int designWidth)
	{
		this.designWidth = designWidth;
	}

	public int getDesignHeight() {
		return designHeight;
	}

	public void setDesignHeight(int designHeight) {
		this.designHeight = designHeight;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public void setZoomLevel(int zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	
	public int getPageOffset() {
		return pageOffset;
	}

	public void setPageOffset(int pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setHistory(List history) {
		this.history = history;
	}
	public List getHistory() {
		return history;
	}

	public void setBookmarks(ArrayList bookmarks) {
		this.bookmarks = bookmarks;
	}

	public ArrayList getBookmarks() {
		return bookmarks;
	}

	public void setBookTitle(String title) {
		this.bookTitle = title;
	}

	public String getBookTitle() {
		return bookTitle;
	}

	public void setChannelData(ChannelList channelData) {
		this.channelData = channelData;
	}

	public ChannelList getChannelData() {
		return channelData;
	}

	public void setPageList(List list) {
		this.pageList = list;
	}

	/**
	 * Returns the list given to setPageList, not the one given to setTocList.
	 */
	public List getTocPages() {
		return pageList;
	}

	public List getToc() {
		return tocList;
	}

	public void setTocList(List list) {
		this.tocList = list;
	}

	// Finds a page or sub page by id and parses its content on first access
	public PageData findPageByName(Context context, String chapterID)
	{
		// A null or empty id, a null page list or an empty page list returns null at once.
		if (chapterID == null || "".equals(chapterID) || pages == null
				|| pages.size() < 1)
		{
			return null;
		}
		Iterator<PageData> it = pages.iterator();
		while (it.hasNext())
		{
			// Only the top level and one level of children are searched, so deeper pages are never
			// found.
			PageData tempPage = (PageData) it.next();
			if (tempPage.getId().equals(chapterID))
			{
				// loadState 0 means the page is not parsed yet. After parsing, the page returned
				// by parseNav is marked 1.
				if (tempPage.getLoadState() == 0)
				{
					BookParser parser = new BookParser();
					// For source type 1, read mode 1 streams through BookFiles and any other mode
					// parses the file straight from disk. For other source types, read mode 1 also
					// uses BookFiles, and otherwise FileManager opens the path and the stream is
					// closed after parsing.
					if (sourceType == 1)
					{
						if (readMode == 1)
						{

							InputStream fis = BookFiles.openStream(context, sourceType,
									bookPath,basePath + tempPage.getFile());
							tempPage = parser.parseNav(fis, tempPage);
						}
						else
						{
							File f = new File(basePath + tempPage.getFile());
							tempPage = parser.parseNav(f, tempPage);
						}
					}
					else
					{
						if (readMode == 1)
						{
							InputStream in = BookFiles.openStream(context, sourceType,
									bookPath, basePath + tempPage.getFile());
							tempPage = parser.parseNav(in, tempPage);
						}
						else
						{
							FileManager fm = new FileManager();
							InputStream in = fm.open(basePath
									+ tempPage.getFile() , context);
							tempPage = parser.parseNav(in, tempPage);
							try
							{
								// A failed close is only printed, and the parsed page is still
								// returned.
								in.close();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
					}
					tempPage.setLoadState(1);
				}
				return tempPage;
			}
			else
			{
				// Children are checked only when the parent's own id differs.
				if (tempPage.getChildren() != null)
				{
					for (int i = 0; i < tempPage.getChildren().size(); i++)
					{
						PageData childItem = (PageData) tempPage
								.getChildren().get(i);
						if (childItem.getId().equals(chapterID))
						{
							PageData pageData = null;
							if (childItem.getLoadState() == 0)
							{
								BookParser parser = new BookParser();
								// readMode is tested before sourceType here, so read mode 1
								// streams through BookFiles for every source type.
								if (readMode == 1)
								{
									InputStream fis = BookFiles.openStream(context,
											sourceType,
											bookPath,
											basePath + childItem.getFile());
									pageData = parser
											.parseNav(fis, childItem);
								}
								else if (sourceType == 1)
								{
									File f = new File(basePath + childItem
											.getFile());
									pageData = parser.parseNav(f, childItem);
								}
								else
								{
									FileManager fm = new FileManager();
									InputStream in = fm.open(basePath + childItem
											.getFile() , context);
									pageData = parser.parseNav(in, childItem);
								}
								pageData.setLoadState(1);
							}
							else
							{
								pageData = childItem;
							}
							// childIndex is the 1-based position and is set on every return, even
							// when no parse was needed; the second child gets 2.
							pageData.setChildIndex(i + 1);
							return pageData;
						}
					}
				}
			}
		}
		// Neither a top-level page nor a child had this id.
		return null;
	}

	public NewsContent findNewsContent(int newsID, String channelID)
	{
		if (channelData == null)
		{
			return null;
		}
		else if (channelData.getCount() <= 0)
		{
			return null;
		}
		else
		{
			Iterator<Channel> it = channelData.getChannels().iterator();
			while (it.hasNext())
			{
				Channel ch = (Channel) it.next();
				// Ids match ignoring case, and only the first matching channel is used. A bad
				// index there returns null without checking later channels.
				if (ch.getId().equalsIgnoreCase(channelID))
				{
					// newsID is used as a position in the item list, not matched against an id.
					// With three items, 2 returns the third item and 3 returns null.
					int idx = newsID;
					if (idx < 0)
					{
						return null;
					}
					else if (ch.getNewsList() == null || ch.getNewsList().getItems() == null
							|| ch.getNewsList().count <= 0 || ch.getNewsList().getItems().size() <= 0
							|| ch.getNewsList().getItems().size() <= idx)
					{
						return null;
					}
					else
					{
						return (NewsContent) ch.getNewsList().getItems().get(idx);
					}
				}
			}
			return null;
		}
	}

	public Channel findChannel(String channelID)
	{
		if (channelData == null)
		{
			return null;
		}
		else if (channelData.getCount() <= 0)
		{
			return null;
		}
		else
		{
			Iterator<Channel> it = channelData.getChannels().iterator();
			while (it.hasNext())
			{
				Channel ch = (Channel) it.next();
				// Returns the first channel whose id equals channelID ignoring case. It returns
				// null when there is no channel data, the count is 0 or nothing matches.
				if (ch.getId().equalsIgnoreCase(channelID))
				{
					return ch;
				}
			}
			return null;
		}
	}
}
