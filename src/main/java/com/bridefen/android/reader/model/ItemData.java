/*
 * Holds one item element nested in a gallery: its box, thumbnail names, display attributes and
 * four child lists. NavHandler builds it when the item starts and gives it four fresh lists. While
 * the item stays open, nested text, image, animation or media, and link elements are routed into
 * those lists rather than into the page's lists.
 */
package com.bridefen.android.reader.model;

import java.util.List;

/**
 * An item of a gallery: box, thumbnails (active/inactive image), its text items (images, also read
 * as imageItems), image data, media and links, and its attributes.
 */
public class ItemData {
	/**
	 * Parsed from a number attribute and truncated, so an id of 3.7 becomes 3; a missing or blank
	 * id gives 0, so several items can share id 0.
	 */
	private int id;
	private int x;
	private int y;
	private int width;
	private int height;
	private String activeImage;
	private String inactiveImage;
	/**
	 * Holds TextItem objects, not images: NavHandler adds each nested text element here. Null
	 * until set.
	 */
	private List images;
	/**
	 * Holds ImageData objects built from nested image elements.
	 */
	private List imageDatas;
	/**
	 * Holds MediaData from nested animation and media elements; video and sound elements always go
	 * to the page instead.
	 */
	private List media;
	private List links;
	private String name;
	private String type;
	private String link;
	private String target;
	private String align;
	private String background;
	/**
	 * Kept as the raw attribute string, not as a boolean; null when the attribute is absent.
	 */
	private String visible;
	private String animation;
	private String effect;
	/**
	 * Level and order are 0 when their attributes are missing, and neither value is checked for
	 * range.
	 */
	private int level;
	private int order;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getActiveImage() {
		return activeImage;
	}

	public void setActiveImage(String activeImage) {
		this.activeImage = activeImage;
	}

	public String getInactiveImage() {
		return inactiveImage;
	}

	public void setInactiveImage(String inactiveImage) {
		this.inactiveImage = inactiveImage;
	}

	public List getImages() {
		return images;
	}

	/**
	 * Same list as getImages under a second name.
	 */
	public List getImageItems() {
		return images;
	}

	public void setImages(List images) {
		this.images = images;
	}

	public List getImageDatas() {
		return imageDatas;
	}

	public void setImageDatas(List imageDatas) {
		this.imageDatas = imageDatas;
	}

	public List getMedia() {
		return media;
	}

	public void setMedia(List media) {
		this.media = media;
	}

	public List getLinks() {
		return links;
	}

	public void setLinks(List links) {
		this.links = links;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getVisible() {
		return visible;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

	public String getAnimation() {
		return animation;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
