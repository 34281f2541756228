/*
 * Touch handler on gallery images that claims the gesture for the gallery and marks a pending
 * scroll.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;

class PagerTouchListener implements View.OnTouchListener{
	
	final ImagePager owner;
	private final Context context; 
	
	PagerTouchListener(ImagePager imagePager, Context context){
		owner = imagePager;
		this.context = context;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {

        try {
        	owner.handler = null;
        	// Makes the next settled scroll post a PendingScrollTask.
        	owner.pendingScroll = true;
    		Reader reader = null;
    		if(context instanceof Reader){
    			reader = (Reader)context;
    		}
    		
    		if(reader != null){
    	        reader.viewPager.requestDisallowInterceptTouchEvent(true);
    	        reader.pageScroller.requestDisallowInterceptTouchEvent(true);
    		}
        	// A missing parent throws NullPointerException, which the catch ignores.
        	owner.pager.getParent().requestDisallowInterceptTouchEvent(true);
        } catch (NullPointerException ex) {
        }
		// Returning false leaves the event to the view, so the click listener still fires.
		return false;
	}

}
