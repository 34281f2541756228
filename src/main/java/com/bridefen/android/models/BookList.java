/*
 * Gathers pages of one channel's books, replacing the list reference on each page instead of
 * changing the old list.
 */
package com.bridefen.android.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one channel loaded so far, page by page, and how many the server holds in all.
 */
public class BookList {

    private List<Book> books = new ArrayList<Book>();

    private int totalCount;

    /**
     * Adds one page of books and takes the server's total from the same answer. The books go into a
     * new list, so a grid still showing the old one is not changed under it.
     */
    public void addPage(List<Book> page, int total) {
        // Example: with 20 loaded and a page of 20 whose answer gives 57, books becomes a new list
        // of 40 and totalCount 57; the total is replaced, not added up.
        List<Book> all = new ArrayList<Book>(books);
        all.addAll(page);
        books = all;
        totalCount = total;
    }

    public List<Book> getBooks() {
        return books;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getLoadedCount() {
        return books.size();
    }
}
