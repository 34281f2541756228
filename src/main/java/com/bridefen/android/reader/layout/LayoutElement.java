/*
 * Base for one piece of page content, such as text or an image, that creates its own Android
 * views. Subclasses build their views in load and keep them through setViews. createLayoutParams
 * maps page coordinates to scaled, offset AbsoluteLayout positions, and applyAnimation attaches an
 * entry animation chosen by name. releaseViews later stops media, drops cached images and detaches
 * each kept view from the page layout.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;

import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.reader.common.ImageCacheManager;
import com.bridefen.android.reader.common.gif.GifView;
import com.bridefen.android.reader.common.video.VideoView;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.view.ImageView;

import java.util.List;

/**
 * 要素抽象类.（一个要素，就是一个实在的文本或图片等信息，而不是一个布局位置）.
 */
public abstract class LayoutElement {
	/**
	 * View对象列表.
	 */
	private List views=null;
	
	/**
	 * 构造方法.
	 */
	public LayoutElement(){
	}
	
	/**
	 * 根据页面配置参数config，创建绝对布局参数.
	 * @param config 页面配置参数
	 * @param x x坐标
	 * @param y y坐标
	 * @param width 宽度
	 * @param height 高度
	 * @return 绝对布局参数对象
	 */
	public static AbsoluteLayout.LayoutParams createLayoutParams(ReaderConfig config, int x, int y, int width, int height){
		// Only the coordinate and size are scaled. The offsets are added unscaled, and the result
		// is truncated to an int. For example, touchScale 1.5, getOffsetX() 100 and x 40 give
		// 100 + 60 = 160.
		x = (int) (config.getOffsetX() + x * config.getTouchScale());
		y = (int) (config.getOffsetY() + y * config.getTouchScale());

		// Width and height are scaled by the same touchScale but get no offset, so a width of 200
		// at scale 1.5 becomes 300.
		width = (int) (width * config.getTouchScale());
		height = (int) (height * config.getTouchScale());
		
		// AbsoluteLayout.LayoutParams takes the width and height before x and y.
		return new AbsoluteLayout.LayoutParams(width, height, x, y);
		
	}
	
	/**
	 * Subclasses create this element's views for the page here, using config for placement.
	 */
	public abstract boolean load(Context context, com.bridefen.android.reader.view.AbsoluteLayout layout, ReaderConfig config, LoadOptions loadOptions);
	
	/**
	 * 释放Views
	 * */
	public void releaseViews(com.bridefen.android.reader.view.AbsoluteLayout layout)
	{	
		// A null layout, or a null or empty view list, makes this method do nothing.
		if(layout!=null)
		{	
			if(this.getViews()!=null&&this.getViews().size()>=1)
			{
			   // The raw list is read as Views, so every element must be a View or the loop throws
			   // ClassCastException.
			   for(View view : (List<View>) this.getViews()) {		   
			   	if(view instanceof VideoView) {
			   		// A video is paused and released only when it reports that it can pause;
			   		// otherwise it is just removed from the layout.
			   		if(VideoView.class.cast(view).canPause()) {
			   			VideoView.class.cast(view).pause();
			   			VideoView.class.cast(view).release();
			   		}
			   	} else if (view instanceof ImageView) {
			   		// The tag string is the image cache key; a view with no tag or an empty tag
			   		// leaves the cache untouched.
			   		if(view!=null&&view.getTag()!=null&&!view.getTag().toString().equalsIgnoreCase(""))
			   			ImageCacheManager.getInstance().removeCache(view.getTag().toString());
			   	} else if(view instanceof GifView) {
			   		((GifView)view).setAnimating(false);
			   	} else if(view instanceof ViewGroup) {
			   		((ViewGroup)view).removeAllViews();
			   	} 
						
			   	// This runs for every view, whatever its type, after the type-specific cleanup
			   	// above.
			   	layout.removeView(View.class.cast(view)); //单个view解除对lauout的引用
			   }
			}
		}
	}

	/**
	 * animName must not be null, since each comparison calls equals on it. Both "zoomfromcenter"
	 * and "zoomtoscreen" load the same zoom animation, and any unrecognised name falls back to
	 * fade-in, so every non-null view gets some animation.
	 */
	void applyAnimation(Context context,View view,String animName){
		if(view!=null){
			if(animName.equals("zoomfromcenter")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.zoomAnim));
			}else if(animName.equals("topmovetodown")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.topMoveToDownAnim));
			}else if(animName.equals("rightmovetoleft")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.rightMoveToLeftAnim));
			}else if(animName.equals("leftmovetoright")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.leftMoveToRightAnim));
			}else if(animName.equals("fartonear")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.farToNearAnim));
			}else if(animName.equals("downmovetotop")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.downMoveToTopAnim));
			}else if(animName.equals("zoomtoscreen")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.zoomAnim));
			}else if(animName.equals("fade_out")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.fadeOutAnim));
			}else if(animName.equals("fade_in")){
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.fadeInAnim));
			}else{
				view.setAnimation(AnimationUtils.loadAnimation(context, AnimRes.fadeInAnim));
			}
		}
	}
	
	/**
	 * releaseViews later walks this same list to detach each view from the layout.
	 */
	public void setViews(List views) {
		this.views = views;
	}

	public List getViews() {
		return views;
	}
}
