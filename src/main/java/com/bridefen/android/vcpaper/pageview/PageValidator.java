/*
 * Static checks that classify a gallery section by the tags on its items.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.text.TextUtils;

import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.TextItem;

import java.util.List;

public class PageValidator {

	/**
	 * 部分页面含有空的图片标签区域
	 */
	public static boolean hasEmptyImageSection(GalleryData section, Context context){
		// Any item without tags, or without a tag holding the image tag text, gives false at once.
		// Otherwise the result is true if at least one item has neither a link nor a target. An
		// empty section returns false.
		boolean empty = false;
		for (int i = 0; i < section.getItems().size(); i ++) {
			if(((ItemData) section.getItems().get(i)).getImageItems() == null
					 || ((ItemData) section.getItems().get(i)).getImageItems().size() <= 0)//判断图片标签是否存在
				return false;

			boolean isImage = false;
			for(TextItem item : (List<TextItem>) ((ItemData) section.getItems().get(i)).getImageItems()){
				if(item.getTagName().contains(context.getString(ResourceIds.imageTag)))//格式判断
					isImage = true;
			}
			if(!isImage)
				return false;
			
			// Neither a link nor a target: each null or empty.
			if(TextUtils.isEmpty(((ItemData) section.getItems().get(i)).getLink()) && TextUtils.isEmpty(((ItemData) section.getItems().get(i)).getTarget())){
				empty = true;
			}
		}
		return empty;
	}
	
	/**
	 * 判断是否是图集页面
	 */
	public static boolean isImageListPage(GalleryData section, Context context){
		boolean isListPage = false;
		boolean isList = false;
		boolean isImage = false;
		for(ItemData itemData : (List<ItemData>) section.getItems()){//循环图片块
			if(itemData.getImageItems() == null 
					|| itemData.getImageItems().size() <= 0)//判断图片标签是否存在
				return false;
			// Image tags are counted only up to a list tag, where the scan stops with isList true;
			// otherwise isList ends false.
			int count = 0;
			for(TextItem item : (List<TextItem>) itemData.getImageItems()){//循环每个块中的标签
				if(item.getTagName().contains("图片"))
					count++;
				
				if(item.getTagName().contains("列表")){
					isList = true;
					break;//检测到列表标签后结束查找
				}else
					isList = false;
			}
			
			// Every item before the first list item must have exactly one image tag. The loop
			// stops at the first list item, so [one image tag, list tag] gives true, while a list
			// item in first place gives false because isImage is still false.
			if(!isList){//检测该图片块中是否含有列表标签
				if(count == 1){//若不含列表标签，则判断查找图片标签数量
					isImage = true;
					continue;
				}
				return false;
			}
			break;
		}
		
		if(isList && isImage)
			isListPage = true;
		
		return isListPage;
	}
}
