/*
 * Turns one page file into the PageData held in pageData as a SAX parser walks it. startElement
 * builds a model object from each known element's attributes and adds it to a list. Four fields
 * remember the open gallery, item, media and text elements, so that a nested element can find its
 * parent; endElement clears each of them when its element closes. The content of a text element is
 * gathered in a buffer between its start and its end.
 */
package com.bridefen.android.reader.parser;

import com.bridefen.android.reader.model.ButtonItem;
import com.bridefen.android.reader.model.ContentSource;
import com.bridefen.android.reader.model.DmmLayout;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LinkData;
import com.bridefen.android.reader.model.MaskItem;
import com.bridefen.android.reader.model.MediaData;
import com.bridefen.android.reader.model.MediaParam;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.PageList;
import com.bridefen.android.reader.model.SoundItem;
import com.bridefen.android.reader.model.Statistics;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.VideoItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads one page file into pageData (the page format is described in the
 * notes of the reader). Elements inside a gallery item go to the item, all others to the page;
 * param elements go to the media element around them.
 */
public class NavHandler extends DefaultHandler {
	/**
	 * Public so the caller can read the result after parsing, or set a PageData beforehand for
	 * this handler to fill.
	 */
	public PageData pageData = new PageData();
	public PageList pageList;

	/**
	 * Open-element state: each field is set when its element starts and cleared when it ends, so a
	 * nested element attaches only to a parent that is still open.
	 */
	private GalleryData gallery;
	private ItemData item;
	private MediaData media;
	private TextItem text;
	/**
	 * Buffer for the current text element's content; reset at each text start and filled only
	 * while a text element is open.
	 */
	private StringBuilder characters = new StringBuilder();

	@Override
	public void startDocument() {
		// Lists are created only when the image list is still null; a PageData left from an
		// earlier parse keeps its lists, so new elements are appended after the old ones.
		if (pageData.getImageDataList() == null) {
			pageData.setImageDataList(new ArrayList());
			pageData.setImageItems(new ArrayList());
			pageData.setAnimations(new ArrayList());
			pageData.setGalleries(new ArrayList());
			pageData.setButtons(new ArrayList());
			pageData.setContentSources(new ArrayList());
			pageData.setVideos(new ArrayList());
			pageData.setSounds(new ArrayList());
			pageData.setMasks(new ArrayList());
			pageData.setActions(new ArrayList());
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// qName is filled by parsers that are not namespace-aware, and a namespace-aware parser
		// may leave it empty, so localName is the fallback. Matching is exact and case-sensitive,
		// and unknown names are ignored.
		String name = qName;
		if (name == null || name.length() == 0)
			name = localName;
		if ("page".equals(name)) {
			// An id set beforehand survives when the element has none, while style and channel
			// always overwrite, with null when absent.
			if (atts.getValue("id") != null)
				pageData.setId(atts.getValue("id"));
			pageData.setStyle(atts.getValue("style"));
			pageData.setDefaultChannelId(atts.getValue("channel"));
			// The size is built when either dimension is given, so width=800 alone gives 800 by 0.
			if (atts.getValue("width") != null || atts.getValue("height") != null) {
				DmmLayout size = new DmmLayout();
				size.setWidth(number(atts, "width"));
				size.setHeight(number(atts, "height"));
				pageData.setPageSize(size);
			}
		} else if ("background".equals(name)) {
			pageData.setBackground(image(new ImageData(), atts));
		} else if ("image".equals(name)) {
			ImageData image = image(new ImageData(), atts);
			// While a gallery item is open the image goes to the item's imageDatas; otherwise it
			// goes to the page.
			if (item != null)
				item.getImageDatas().add(image);
			else
				pageData.getImageDataList().add(image);
		} else if ("text".equals(name)) {
			text = text(atts);
			// Clearing here drops content left from any earlier text element, so each TextItem
			// gets only its own characters.
			characters.setLength(0);
			if (item != null)
				item.getImages().add(text);
			else
				pageData.getImageItems().add(text);
		} else if ("animation".equals(name) || "media".equals(name)) {
			// animation and media both build a plain MediaData, which then receives the param
			// elements that follow until it closes.
			media = media(new MediaData(), atts);
			if (item != null)
				item.getMedia().add(media);
			else
				pageData.getAnimations().add(media);
		} else if ("video".equals(name)) {
			media = media(new VideoItem(), atts);
			// Videos and sounds always go to the page lists, even inside a gallery item.
			pageData.getVideos().add(media);
		} else if ("sound".equals(name)) {
			media = media(new SoundItem(), atts);
			pageData.getSounds().add(media);
		} else if ("param".equals(name)) {
			// A param outside any open media element is dropped.
			if (media != null) {
				MediaParam param = new MediaParam();
				param.setName(atts.getValue("name"));
				param.setValue(atts.getValue("value"));
				media.getParams().add(param);
			}
		} else if ("gallery".equals(name)) {
			// A new gallery becomes the open one; its items attach to it until the gallery closes.
			gallery = new GalleryData();
			gallery.setType(atts.getValue("type"));
			gallery.setMode(atts.getValue("mode"));
			gallery.setX(number(atts, "x"));
			gallery.setY(number(atts, "y"));
			gallery.setWidth(number(atts, "width"));
			gallery.setHeight(number(atts, "height"));
			// Only the text true, in any letter case, turns auto-play on; a missing or different
			// value leaves it off.
			gallery.setAutoPlay("true".equalsIgnoreCase(atts.getValue("autoPlay")));
			gallery.setAutoPlayInterval(number(atts, "autoPlayInterval"));
			gallery.setStatistics(statistics(atts.getValue("statistics")));
			gallery.setName(atts.getValue("name"));
			gallery.setKey(atts.getValue("key"));
			gallery.setPath(atts.getValue("path"));
			gallery.setBackground(atts.getValue("background"));
			gallery.setAnimation(atts.getValue("animation"));
			pageData.getGalleries().add(gallery);
		} else if ("item".equals(name) && gallery != null) {
			item = new ItemData();
			item.setId(number(atts, "id"));
			item.setX(number(atts, "x"));
			item.setY(number(atts, "y"));
			item.setWidth(number(atts, "width"));
			item.setHeight(number(atts, "height"));
			item.setActiveImage(atts.getValue("activeImage"));
			item.setInactiveImage(atts.getValue("inactiveImage"));
			item.setName(atts.getValue("name"));
			item.setType(atts.getValue("type"));
			item.setLink(atts.getValue("link"));
			item.setTarget(atts.getValue("target"));
			item.setAlign(atts.getValue("align"));
			item.setBackground(atts.getValue("background"));
			item.setVisible(atts.getValue("visible"));
			item.setAnimation(atts.getValue("animation"));
			item.setEffect(atts.getValue("effect"));
			item.setLevel(number(atts, "level"));
			item.setOrder(number(atts, "order"));
			// The fresh lists let the nested-element branches add to them without a null check.
			item.setImages(new ArrayList());
			item.setImageDatas(new ArrayList());
			item.setMedia(new ArrayList());
			item.setLinks(new ArrayList());
			gallery.addItem(item);
		} else if ("link".equals(name) && item != null) {
			item.getLinks().add(link(atts));
		} else if ("button".equals(name)) {
			// Buttons and sources share one attribute reader; ButtonItem is passed where a
			// ContentSource is expected, so it is one.
			pageData.getButtons().add(source(new ButtonItem(), atts));
		} else if ("source".equals(name)) {
			pageData.getContentSources().add(source(new ContentSource(), atts));
		} else if ("mask".equals(name)) {
			pageData.getMasks().add(image(new MaskItem(), atts));
		} else if ("action".equals(name)) {
			// Actions reuse the link reader, so a key attribute gives the action a MediaData
			// holding only that key.
			pageData.getActions().add(link(atts));
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) {
		String name = qName;
		if (name == null || name.length() == 0)
			name = localName;
		// Trimmed content wins whenever it is non-blank, even over a non-empty text attribute;
		// blank content keeps the attribute value or the empty default.
		if ("text".equals(name)) {
			// Text given as element content replaces an empty text attribute.
			if (characters.toString().trim().length() > 0)
				text.setText(characters.toString().trim());
			// Clearing text stops characters from collecting content outside a text element.
			text = null;
		} else if ("animation".equals(name) || "media".equals(name) || "video".equals(name)
				|| "sound".equals(name)) {
			media = null;
		} else if ("item".equals(name)) {
			item = null;
		} else if ("gallery".equals(name)) {
			gallery = null;
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// SAX may deliver one run of text in several calls, so the pieces are appended rather than
		// assigned.
		if (text != null)
			characters.append(ch, start, length);
	}

	/**
	 * Reads a number attribute as an int: a missing or blank value gives 0; otherwise the value is
	 * trimmed, parsed as a double and cast, so 12.7 gives 12 and -3.9 gives -3. Values beyond int
	 * range clamp to Integer.MAX_VALUE or MIN_VALUE, and text that is not a number throws
	 * NumberFormatException out of the handler.
	 */
	private static int number(Attributes atts, String name) {
		String value = atts.getValue(name);
		if (value == null || value.trim().length() == 0)
			return 0;
		return (int) Double.parseDouble(value.trim());
	}

	/**
	 * Returns null for a missing attribute, so callers can test for presence with a null check.
	 */
	private static Statistics statistics(String id) {
		if (id == null)
			return null;
		Statistics statistics = new Statistics();
		statistics.setId(id);
		return statistics;
	}

	/**
	 * Fills and returns the object passed in, so a subclass instance such as a MaskItem keeps its
	 * type.
	 */
	private static ImageData image(ImageData image, Attributes atts) {
		image.setX(number(atts, "x"));
		image.setY(number(atts, "y"));
		image.setWidth(number(atts, "width"));
		image.setHeight(number(atts, "height"));
		image.setSrc(atts.getValue("src"));
		image.setStatistics(statistics(atts.getValue("statistics")));
		return image;
	}

	private static TextItem text(Attributes atts) {
		TextItem text = new TextItem();
		text.setX(number(atts, "x"));
		text.setY(number(atts, "y"));
		text.setWidth(number(atts, "width"));
		text.setHeight(number(atts, "height"));
		text.setType(atts.getValue("type"));
		// Missing text and name become empty strings, never null, so the content check in
		// endElement can rely on a non-null text.
		text.setText(atts.getValue("text") == null ? "" : atts.getValue("text"));
		text.setName(atts.getValue("name") == null ? "" : atts.getValue("name"));
		if (atts.getValue("fontSize") != null)
			text.setFontSize(Float.parseFloat(atts.getValue("fontSize")));
		text.setTextColor(atts.getValue("textColor") == null ? "0x000000" : atts.getValue("textColor"));
		// The alpha defaults to 255 only when the attribute is absent; a blank value goes through
		// number and gives 0.
		text.setTextAlpha(atts.getValue("textAlpha") == null ? 255 : number(atts, "textAlpha"));
		text.setBackgroundColor(atts.getValue("backgroundColor") == null ? "" : atts.getValue("backgroundColor"));
		text.setBackgroundAlpha(atts.getValue("backgroundAlpha") == null ? 255 : number(atts, "backgroundAlpha"));
		text.setStyle(atts.getValue("style"));
		text.setLink(atts.getValue("link"));
		text.setSource(atts.getValue("source"));
		text.setStatistics(statistics(atts.getValue("statistics")));
		return text;
	}

	/**
	 * Gives every media element an empty params list, so later param elements can append without a
	 * null check.
	 */
	private static MediaData media(MediaData media, Attributes atts) {
		media.setX(number(atts, "x"));
		media.setY(number(atts, "y"));
		media.setWidth(number(atts, "width"));
		media.setHeight(number(atts, "height"));
		media.setEndAction(atts.getValue("endAction"));
		media.setKey(atts.getValue("key"));
		media.setTracker(statistics(atts.getValue("tracker")));
		media.setParams(new ArrayList());
		return media;
	}

	private static LinkData link(Attributes atts) {
		LinkData link = new LinkData();
		link.setType(atts.getValue("type"));
		link.setUrl(atts.getValue("url"));
		// A MediaData is made only when a key exists, holding just that key with a 0 box and null
		// params.
		if (atts.getValue("key") != null) {
			MediaData media = new MediaData();
			media.setKey(atts.getValue("key"));
			link.setMedia(media);
		}
		return link;
	}

	/**
	 * Fills and returns the passed object, shared by buttons and content sources.
	 */
	private static ContentSource source(ContentSource source, Attributes atts) {
		source.setX(number(atts, "x"));
		source.setY(number(atts, "y"));
		source.setWidth(number(atts, "width"));
		source.setHeight(number(atts, "height"));
		source.setImage(atts.getValue("image"));
		source.setAction(atts.getValue("action"));
		source.setLink(atts.getValue("link"));
		source.setContent(atts.getValue("content"));
		return source;
	}
}
