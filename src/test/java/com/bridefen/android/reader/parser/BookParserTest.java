/*
 * Feeds XML strings to BookParser as UTF-8 streams and checks the model objects it builds. The
 * first test reads an OPF package document whose root element has a namespace prefix, with
 * metadata, a layout block, nested manifest items and a spine. The second parses a page file into
 * a PageData the caller supplies, covering each element list a page keeps, galleries with their
 * own items among them. Both are plain JUnit tests that run without Android.
 */
package com.bridefen.android.reader.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bridefen.android.reader.model.Book;
import com.bridefen.android.reader.model.ButtonItem;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LinkData;
import com.bridefen.android.reader.model.ManifestItem;
import com.bridefen.android.reader.model.MediaData;
import com.bridefen.android.reader.model.MediaParam;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.TextItem;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** BookParser with its handlers: an OPF package document and a page file of the reader's format. */
public class BookParserTest {

    @Test
    public void readsAnOpfWithAPrefixedRoot() {
        // The root element carries a prefix while its children do not, and the parser must read
        // both.
        Book book = new BookParser().parseBook(stream("<?xml version=\"1.0\"?>"
                + "<opf:package xmlns:opf=\"http://www.idpf.org/2007/opf\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                + "<metadata><dc:title>A Book &amp; More</dc:title><dc:creator>Someone</dc:creator></metadata>"
                + "<dmm><layout width=\"720\" height=\"1280\" orientation=\"portrait\" dpi=\"160\"/><version>2</version></dmm>"
                + "<manifest><item id=\"p1\" href=\"p1.xml\" media-type=\"text/xml\" firstpage=\"true\">"
                + "<item id=\"p1a\" href=\"p1a.xml\" media-type=\"text/xml\"/></item>"
                + "<item id=\"h\" href=\"h.xml\" media-type=\"Application/x-BrideFen-Hidden\"/></manifest>"
                + "<spine><itemref idref=\"p1\"/><itemref idref=\"h\"/></spine></opf:package>"));

        // The title has an entity in the middle, and the expected value shows the text before and
        // after it joined into one string.
        assertEquals("the text around the entity too", "A Book & More", book.getMetadata().getTitle());
        assertEquals(720, book.getLayout().getWidth());
        assertEquals(1280, book.getLayout().getHeight());
        // Only two top-level items count, because the nested item goes into the first item's
        // sub-items and not into the manifest list.
        assertEquals(2, book.getManifest().getItems().size());
        ManifestItem first = (ManifestItem) book.getManifest().getItems().get(0);
        assertEquals("p1a", ((ManifestItem) first.getSubItems().get(0)).getId());
        // The spine keeps the idrefs in written order, the hidden item included.
        assertEquals("[p1, h]", book.getSpine().getPages().toString());
    }

    @Test
    public void readsEveryListOfAPageIntoThePageGiven() {
        // The parser fills the page it is given and returns that same object, so an id set
        // beforehand survives.
        PageData page = new PageData();
        page.setId("p1");
        PageData parsed = new BookParser().parseNav(stream("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<page width=\"720\" height=\"96\" channel=\"news\">"
                + "<background src=\"bg.png\" statistics=\"s-bg\"/>"
                + "<image x=\"10\" y=\"20\" width=\"30\" height=\"40.5\" src=\"a.png\"/>"
                + "<text x=\"1\" fontSize=\"12.5\" link=\"h\">Hello <b>there</b></text>"
                + "<animation endAction=\"pause\" tracker=\"t1\"><param name=\"FileName\" value=\"a.mp4\"/></animation>"
                + "<gallery type=\"slip\" autoPlay=\"true\" autoPlayInterval=\"3000\" statistics=\"g1\">"
                + "<item id=\"7\" activeImage=\"on.png\"><text name=\"&lt;t&gt;\"/><image src=\"i.png\"/>"
                + "<media><param name=\"FileName\" value=\"v.mp4\"/></media><link type=\"audio\" url=\"s.mp3\" key=\"k1\"/></item>"
                + "</gallery><gallery type=\"group\"/>"
                + "<button action=\"next\" image=\"b.png\"/><source action=\"share\" content=\"{}\"/>"
                + "<video/><sound/><mask src=\"m.png\"/><action type=\"music\" url=\"bg.mp3\"/></page>"), page);

        assertSame(page, parsed);
        assertEquals("p1", page.getId());
        assertEquals(96, page.getPageSize().getHeight());
        assertEquals("news", page.getDefaultChannelId());
        assertEquals("bg.png", page.getBackground().getImagePath());
        assertEquals("s-bg", page.getBackground().getStatistics().getId());
        // A height of 40.5 is read as 40, so fractional sizes lose their fraction.
        assertEquals(40, ((com.bridefen.android.reader.model.ImageData) page.getImageDataList().get(0)).getHeight());
        TextItem text = (TextItem) page.getImageItems().get(0);
        // The inline bold element is dropped and its text joined on: "Hello " plus "there".
        assertEquals("Hello there", text.getText());
        assertEquals(12.5f, text.getFontSize(), 0);
        // A text with no alpha attribute gets an alpha of 255.
        assertEquals(255, text.getTextAlpha());
        assertEquals("h", text.getLink());
        MediaData animation = (MediaData) page.getAnimations().get(0);
        assertEquals("t1", animation.getTracker().getId());
        assertEquals("a.mp4", ((MediaParam) animation.getParams().get(0)).getValue());

        GalleryData gallery = (GalleryData) page.getGalleries().get(0);
        assertEquals(3000, gallery.getAutoPlayDelay());
        assertTrue(gallery.isAutoPlay());
        ItemData item = (ItemData) gallery.getContent().get(0);
        assertEquals(7, item.getId());
        // The escaped entities in the name attribute become "<t>" in the item's tag.
        assertEquals("<t>", ((TextItem) item.getImageItems().get(0)).getTag());
        // The item's image goes into its own list, apart from the text.
        assertEquals(1, item.getImageDatas().size());
        assertEquals("v.mp4", ((MediaParam) ((MediaData) item.getMedia().get(0)).getParams().get(0)).getValue());
        assertEquals("k1", ((LinkData) item.getLinks().get(0)).getMedia().getKey());
        // A gallery without items leaves its content null rather than an empty list.
        assertNull("a gallery without items has no content", ((GalleryData) page.getGalleries().get(1)).getContent());
        // Only the page's own animation is listed, so the gallery and its items add none.
        assertTrue("the elements after a gallery belong to the page", page.getAnimations().size() == 1);

        assertEquals("next", ((ButtonItem) page.getButtons().get(0)).getAction());
        // The source element becomes the page's single content source.
        assertEquals(1, page.getContentSources().size());
        assertEquals(1, page.getVideos().size());
        assertEquals(1, page.getSounds().size());
        assertEquals(1, page.getMasks().size());
        // The action element's url is kept in a LinkData in the page's action list.
        assertEquals("bg.mp3", ((LinkData) page.getActions().get(0)).getUrl());
    }

    private static ByteArrayInputStream stream(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }
}
