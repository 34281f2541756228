/*
 * Splits a gallery section into list items and other content, and lays them out as a list whose
 * header holds the other content. split must run before load. It copies the section's identity
 * fields into two new sections. Each item that has an image whose name holds the marker text goes
 * into listSection unchanged. Every other item is copied into otherSection, with its image
 * positions made relative to the source. load renders otherSection into a header layout through an
 * embedded, height-fitting PageHost, then hands listSection and that header to PageListLayout.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;

import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.PageHost;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.vcpaper.common.PageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListPageLayout extends LayoutElement {
	

	private GalleryData source;
	
	private GalleryData listSection;
	
	private GalleryData otherSection;
	
	private PageData layoutConfig;

	public ListPageLayout(GalleryData source, PageData layoutConfig){
		this.source = source;
		this.listSection = new GalleryData();
		this.otherSection = new GalleryData();
		
		this.layoutConfig = layoutConfig;
	}
	
	public void split(){
		copySectionInfo(listSection, source);
		copySectionInfo(otherSection, source);
		
		// Only listSection gets the source's position and size. otherSection keeps the values of a
		// new GalleryData, and its images are shifted in copyParagraph instead.
		listSection.setX(source.getX());
		listSection.setY(source.getY());
		listSection.setWidth(source.getWidth());
		listSection.setHeight(source.getHeight());
		
		
		for(ItemData itemData: (List<ItemData>) source.getItems()) {
			
			//判断是不是列表布局
			boolean isListItem = false;
			
			// An item is a list item as soon as any one of its images has a matching name, and the
			// loop stops at the first match. An item with no images is never a list item.
			Iterator imgItr = itemData.getImages().iterator();
			
			while(imgItr.hasNext()) {
				
				TextItem img = (TextItem) imgItr.next();
				
				if(img.getName().contains("列表")){
					isListItem = true;
					break;
				}
			}
			
			if(isListItem) {
				
				// List items are added as the same objects, so their images keep their absolute
				// positions.
				listSection.addItem(itemData);
				
				continue;
			} else {
				
				// Other items get a fresh ItemData, so their images can be shifted without
				// changing the source items.
				ItemData newItemData = new ItemData();
				
				copyParagraph(newItemData, itemData);
				otherSection.addItem(newItemData);
			}
		}
		
	}
	
	@Override
	public boolean load(Context context, AbsoluteLayout target,
			ReaderConfig layoutInfo, LoadOptions loadOptions) {
		
		AbsoluteLayout headerLayout = new AbsoluteLayout(context);
		
		PageHost pageHost = new PageHost(otherSection);
		pageHost.setEmbedded(true);
		pageHost.setPageConfig(layoutConfig );
		pageHost.setFitHeight(true);
		
		pageHost.load(context, headerLayout, layoutInfo, loadOptions);
		
		
		PageListLayout listLayout = new PageListLayout(listSection);
		listLayout.setHeaderView(headerLayout);
		
		// Items without a style take the page config's style before the list is loaded.
		for(PageItem item: (List<PageItem>) listLayout.getPageItems()){
			if(item.getStyle() == null){
				item.setStyle(layoutConfig.getStyle());
			}
		}
		listLayout.load(context, target, layoutInfo, loadOptions);
		return false;
	}
	
	/**
	 * Copies the name, key, type, path, background and animation. The position and size are not
	 * copied.
	 */
	private void copySectionInfo(GalleryData section, GalleryData source){
		
		section.setName(source.getName());
		section.setKey(source.getKey());
		section.setType(source.getType());
		section.setPath(source.getPath());
		
		section.setBackground(source.getBackground());
		section.setAnimation(source.getAnimation());
	}
	
	private void copyParagraph(ItemData target, ItemData paragraph){
		target.setId(paragraph.getId());
		target.setName(paragraph.getName());
		target.setType(paragraph.getType());
		target.setLink(paragraph.getLink());
		target.setAlign(paragraph.getAlign());
		target.setBackground(paragraph.getBackground());
		target.setVisible(paragraph.getVisible());
		target.setLevel(paragraph.getLevel());
		target.setOrder(paragraph.getOrder());
		target.setAnimation(paragraph.getAnimation());
		target.setEffect(paragraph.getEffect());

		// image positions become relative to the source section
		List<TextItem> images=new ArrayList<TextItem>();
		for(TextItem img: (List<TextItem>) paragraph.getImages()){
			TextItem newImg = new TextItem();
			newImg.copyFrom(img);
			// For example, an image at (150, 320) in a source placed at (100, 300) ends up at (50,
			// 20).
			newImg.setX(img.getX() - source.getX());
			newImg.setY(img.getY() - source.getY());
			
			images.add(newImg);
		}
		target.setImages(images);
	}
}
