/*
 * Turns SAX events from an OPF package document into a Book. A stack of open element names lets
 * each event check its parent and grandparent, so manifest items, spine references and layout data
 * are taken only from their expected containers. startElement builds the layout, manifest and
 * spine from attributes, and characters fills the Dublin Core text fields. endElement attaches
 * each finished part to the book when that part closes as a direct child of the root.
 */
package com.bridefen.android.reader.parser;

import com.bridefen.android.reader.model.Book;
import com.bridefen.android.reader.model.DmmLayout;
import com.bridefen.android.reader.model.DublinCore;
import com.bridefen.android.reader.model.Manifest;
import com.bridefen.android.reader.model.ManifestItem;
import com.bridefen.android.reader.model.Spine;

import java.io.StringReader;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class OpfHandler extends DefaultHandler {
	/**
	 * Holds the names of open elements with the innermost on top, so while an element is being
	 * handled, index size-2 is its parent.
	 */
	private Stack tagStack = new Stack();
	public String characterText = "";
	/**
	 * endElement does not reset this, so text after a closing tag is still checked against the
	 * last element that started.
	 */
	public String currentTag = "";
	public Book book = null;
	public DublinCore dcMetadata = null;
	public Manifest manifest = null;
	public Spine spine = null;
	public DmmLayout layout = null;

	// External entities are resolved to empty content instead of being loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) {
	}

	@Override
	public void endPrefixMapping(String prefix) {
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {
		// A parser that is not namespace-aware gives an empty local name, so the qualified name,
		// such as "dc:title", is used instead.
		String thisElement = localName;
		if (localName == null || localName.length() <= 0)
			thisElement = qName;
		if (thisElement != null && thisElement.length() > 0)
			tagStack.push(thisElement);

		currentTag = thisElement;
		characterText = "";

		// The book is created at the first element, so any well-formed document yields a non-null
		// book, even one with no package content.
		if (book == null)
			book = new Book();

		// Each dmm start replaces layout, so layout attributes and version apply to the most
		// recent dmm element.
		if (thisElement.equals("dmm"))
			layout = new DmmLayout();

		// size() > 2 means the layout element needs a dmm parent plus at least one more ancestor
		// above it, so a dmm root would not match.
		if (thisElement.equals("layout") && tagStack.size() > 2
				&& "dmm".equalsIgnoreCase((String) tagStack.get(tagStack.size() - 2))) {
			if (layout != null) {
				for (int i = 0; i < atts.getLength(); i++) {
					if (atts.getLocalName(i).equals("width")) {
						// A non-numeric value throws NumberFormatException. BookParser catches it
						// and returns no book.
						layout.setWidth(Integer.parseInt(atts.getValue(i)));
					} else if (atts.getLocalName(i).equals("height")) {
						layout.setHeight(Integer.parseInt(atts.getValue(i)));
					} else if (atts.getLocalName(i).equals("orientation")) {
						layout.setOrientation(atts.getValue(i));
					} else if (atts.getLocalName(i).equals("dpi")) {
						layout.setDpi(Integer.parseInt(atts.getValue(i)));
					}
				}
			}
		}
		// Only the first manifest element creates the Manifest, and items from any later ones are
		// added to it.
		if (thisElement.equals("manifest") && manifest == null) {
			manifest = new Manifest();
		}
		// If parent node is "manifest", then create an item.
		if (thisElement.equals("item")
				&& tagStack.size() > 1
				&& "manifest".equalsIgnoreCase((String) tagStack
						.get(tagStack.size() - 2))) {
			ManifestItem mItem = new ManifestItem();
			for (int i = 0; i < atts.getLength(); i++) {
				if (atts.getLocalName(i).equals("id")) {
					mItem.setId(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("href")) {
					// Each item's href and media-type also overwrite the manifest's own fields, so
					// the manifest ends up holding the values of the last item that had them.
					manifest.setHref(atts.getValue(i));
					mItem.setHref(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("media-type")) {
					manifest.setMediaType(atts.getValue(i));
					mItem.setMediaType(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("title")) {
					mItem.setTitle(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("firstpage")) {
					// Any value other than "true" (ignoring case) marks the item as not the first
					// page.
					if ("true".equalsIgnoreCase(atts.getValue(i)))
						mItem.setFirstPage(true);
					else
						mItem.setFirstPage(false);
				} else if (atts.getLocalName(i).equals("thumbnail")) {
					mItem.setThumbnail(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("type")) {
					mItem.setType(atts.getValue(i));
				}
			}
			manifest.addItem(mItem);
		}
		// An item nested in a manifest item is added to the last manifest item.
		if (thisElement.equals("item")
				&& tagStack.size() > 2
				&& "item".equalsIgnoreCase((String) tagStack
						.get(tagStack.size() - 2))
				&& "manifest".equalsIgnoreCase((String) tagStack.get(tagStack
						.size() - 3))) {
			// The parent item was added to the manifest when it started, so the last manifest item
			// is that parent and the sub-item is attached to it. The block above does not run
			// here, because the parent is not manifest.
			ManifestItem mItem = new ManifestItem();
			for (int i = 0; i < atts.getLength(); i++) {
				if (atts.getLocalName(i).equals("id")) {
					mItem.setId(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("href")) {
					manifest.setHref(atts.getValue(i));
					mItem.setHref(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("media-type")) {
					manifest.setMediaType(atts.getValue(i));
					mItem.setMediaType(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("title")) {
					mItem.setTitle(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("firstpage")) {
					if ("true".equalsIgnoreCase(atts.getValue(i)))
						mItem.setFirstPage(true);
					else
						mItem.setFirstPage(false);
				} else if (atts.getLocalName(i).equals("thumbnail")) {
					mItem.setThumbnail(atts.getValue(i));
				} else if (atts.getLocalName(i).equals("type")) {
					mItem.setType(atts.getValue(i));
				}
			}
			if (manifest != null && manifest.getItems() != null
					&& manifest.getItems().size() > 0) {
				ManifestItem lastItem = (ManifestItem) manifest.getItems().get(
						manifest.getItems().size() - 1);
				lastItem.addSubItem(mItem);
			}
		}
		// This runs on every start, so the book refers to the manifest as soon as one exists and
		// holds null until then.
		book.setManifest(manifest);
		if (spine == null)
			spine = new Spine();
		// Only idref is kept, and references are added in the document order of the itemref
		// elements.
		if (thisElement.equals("itemref")
				&& tagStack.size() > 2
				&& "spine".equalsIgnoreCase((String) tagStack.get(tagStack
						.size() - 2))) {
			for (int i = 0; i < atts.getLength(); i++) {
				if (atts.getLocalName(i).equals("idref")) {
					spine.addItemRef(atts.getValue(i));
				}
			}
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) {
		String thisElement = localName;
		if (localName == null || localName.length() <= 0)
			thisElement = qName;
		// The closing element is still on the stack here, so size 2 means it is a direct child of
		// the root, whose name must end with "package" (for example "opf:package").
		if ("metadata".equals(thisElement) && tagStack.size() == 2
				&& ((String) tagStack.get(tagStack.size() - 2)).endsWith("package"))
			this.book.setMetadata(dcMetadata);
		if ("dmm".equals(thisElement) && tagStack.size() == 2
				&& ((String) tagStack.get(tagStack.size() - 2)).endsWith("package"))
			this.book.setLayout(layout);
		if ("manifest".equals(thisElement) && tagStack.size() == 2
				&& ((String) tagStack.get(tagStack.size() - 2)).endsWith("package"))
			this.book.setManifest(manifest);
		if ("spine".equals(thisElement) && tagStack.size() == 2
				&& ((String) tagStack.get(tagStack.size() - 2)).endsWith("package"))
			this.book.setSpine(spine);
		characterText = "";
		if (thisElement != null && thisElement.length() > 0)
			tagStack.pop();
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// A text may come in several chunks (an entity reference splits it), so they are joined
		// until the element starts or ends.
		this.characterText += new String(ch, start, length);

		// Created on the first text event, so it stays null if the parser never reports any text.
		if (dcMetadata == null)
			dcMetadata = new DublinCore();
		
			// Setters run on each chunk with the text gathered so far, so for "Tom &amp; Jerry"
			// the title may be set to "Tom ", then "Tom &", then "Tom & Jerry", and the last call
			// holds the full, untrimmed text. Whitespace-only text is skipped, so indentation
			// after the closing tag does not overwrite the value.
			if (currentTag.equals("dc:title") && !this.characterText.trim().equals(""))
				dcMetadata.setTitle(this.characterText);
			if (currentTag.equals("dc:language") && !this.characterText.trim().equals(""))
				dcMetadata.setLanguage(this.characterText);
			if (currentTag.equals("dc:identifier") && !this.characterText.trim().equals(""))
				dcMetadata.setIdentifier(this.characterText);
			if (currentTag.equals("dc:subject")&& !this.characterText.trim().equals(""))
				dcMetadata.setSubject(this.characterText);
			
			if (currentTag.equals("dc:description")&& !this.characterText.trim().equals(""))
				dcMetadata.setDescription(this.characterText);
			if (currentTag.equals("dc:creator")&& !this.characterText.trim().equals(""))
				dcMetadata.setCreator(this.characterText);
			if (currentTag.equals("dc:publisher")&& !this.characterText.trim().equals(""))
				dcMetadata.setPublisher(this.characterText);
			if (currentTag.equals("dc:rights")&& !this.characterText.trim().equals(""))
				dcMetadata.setRights(this.characterText);
			if (currentTag.equals("dc:date")&& !this.characterText.trim().equals(""))
				dcMetadata.setDate(this.characterText);
			// Version text is stored only when its parent is dmm and a layout exists.
			if (currentTag.equals("version") 
					&& tagStack.size() > 1 
					&& "dmm".equalsIgnoreCase((String) tagStack.get(tagStack.size() - 2))) {
				if (layout != null) {
					layout.setVersion(characterText);	
				}
					
			}
	}
}
