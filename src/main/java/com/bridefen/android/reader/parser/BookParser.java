/*
 * Runs the platform SAX parser over XML sources. parseBook sends an OPF document to OpfHandler and
 * returns the Book it built. The parseNav overloads and parsePageList send a navigation document
 * to NavHandler and return its pageData or pageList. The File, InputStream and String overloads
 * differ only in how the source reaches the parser.
 */
package com.bridefen.android.reader.parser;

import com.bridefen.android.reader.model.Book;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.PageList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Each call creates a fresh handler and keeps it in a public field, so callers can read the
 * handler's other state after parsing. An OPF that fails to parse gives no book (null).
 */
public class BookParser {
	public OpfHandler opfHandler;
	public NavHandler navHandler;

	public BookParser() {
	}

	public Book parseBook(File opf) {
		try {
			// A default factory is not namespace-aware, so handlers receive prefixed qualified
			// names such as "dc:title" with an empty local name, and OpfHandler matches against
			// those.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			opfHandler = new OpfHandler();
			sp.parse(opf, this.opfHandler);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return opfHandler.book;
	}

	public Book parseBook(InputStream opf) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			opfHandler = new OpfHandler();
			sp.parse(opf, this.opfHandler);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return opfHandler.book;
	}

	public PageData parseNav(String navxml) {
		// Passing null leaves the handler's own initial pageData in place.
		return parseNav(navxml, null);
	}
	
	public PageData parseNav(String navxml, PageData navPd) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			navHandler = new NavHandler();
			// A caller-supplied PageData becomes the handler's pageData before parsing, and
			// whatever the handler holds in that field afterwards is returned.
			if(navPd != null){
				navHandler.pageData = navPd;
			}
			// getBytes() converts the string using the platform default charset, and the parser
			// then reads those bytes.
			sp.parse(new ByteArrayInputStream(navxml.getBytes()), navHandler);
		} catch (Exception e) {
			// Unlike parseBook, a parse failure is only logged, and the result is whatever the
			// handler had collected up to the error.
			e.printStackTrace();
		}
		return navHandler.pageData;
	}

	public PageData parseNav(File nav) {
		return parseNav(nav, null);
	}
	
	public PageData parseNav(File nav, PageData navPd) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			navHandler = new NavHandler();
			if(navPd != null){
				navHandler.pageData = navPd;
			}
			sp.parse(nav, navHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return navHandler.pageData;
	}

	public PageData parseNav(InputStream nav) {
		return parseNav(nav, null);
	}
	
	public PageData parseNav(InputStream nav, PageData navPd) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			navHandler = new NavHandler();
			if(navPd != null){
				navHandler.pageData = navPd;
			}
			sp.parse(nav, navHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return navHandler.pageData;
	}
	
	public PageList parsePageList(InputStream pagelist) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			navHandler = new NavHandler();
			sp.parse(pagelist, navHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return navHandler.pageList;
	}
}
