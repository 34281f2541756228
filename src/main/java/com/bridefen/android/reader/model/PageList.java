package com.bridefen.android.reader.model;

/**
 * A list of pages read by BookParser.parsePageList.
 */
public class PageList {
}
