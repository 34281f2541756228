/*
 * Serializable record of one download, written to the registry file, passed in the "start" intent
 * and changed by the running worker. state and downloadedBytes are volatile because the worker
 * writes them while the registry and other threads read them. Their setters are package-private,
 * so only this package changes progress. The Book is serialized with the task, so it must be
 * serializable too.
 */
package com.bridefen.android.down;

import com.bridefen.android.models.Book;

import java.io.Serializable;

/**
 * One book package being downloaded, known by its SKU id (which the shelf calls the book id).
 */
public class DownloadTask implements Serializable {
    /**
     * A fixed version lets saved registry files still be read after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /** Going on again after a pause (shown as downloading). */
    public static final int STATE_WAITING = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_UNZIPPING = 4;

    private int skuId;
    private int contentId;
    /**
     * Total package bytes, held as an int and returned widened to long by getTotalBytes.
     */
    private int size;
    private String priceCode;
    private String url;
    private int type;
    private Book book;
    private volatile int state;
    /**
     * Only one current worker adds to this count, so the unsynchronized read-then-write in the
     * download loop has a single writer.
     */
    private volatile long downloadedBytes;

    public int getId() {
        return skuId;
    }

    /** The shelf's book id: the SKU id. */
    public int getBookId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public long getTotalBytes() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }
}
