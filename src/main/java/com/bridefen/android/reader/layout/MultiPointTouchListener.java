/*
 * Touch handler that scrolls a page layout along one axis, chosen by a mode set from outside: drag
 * mode scrolls vertically and zoom mode scrolls horizontally. Each move scrolls by the change
 * since the last point and then resets the start point. While the finger moves, it tells the
 * Reader's pager and page scroller not to intercept the gesture. On release, a short touch becomes
 * a click, and the moved distance is added to running totals that stop scrolling once they reach
 * the maxima given through the setters.
 */
package com.bridefen.android.reader.layout;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.AbsoluteLayout;

/**
 * 多点触摸侦听器.
 */
public class MultiPointTouchListener implements View.OnTouchListener
{


   /**
    * This is set again on every ACTION_DOWN and compared on release to tell a tap from a drag.
    */
   private long downTime=System.currentTimeMillis();
   
    AbsoluteLayout layout;
    /**
     * This becomes 1 once a DOWN has been seen; MOVE and the release cases skip their scroll work
     * until then.
     */
    int pressed = 0;
    
    PointF startPoint = new PointF();
   
    
    
    float currentScale = 1f;
    
    // We can be in one of these 3 states
    static final int MODE_NONE = 0;
    static final int MODE_DRAG = 1;
    static final int MODE_ZOOM = 2;
    
    
    public static String  TAG="MulitPointTouchListener";
    
    
    private int deltaX;
    private int deltaY;

    /**
     * These running scroll totals grow only on release; moves are refused once they reach
     * maxScrollY or maxScrollX.
     */
    private int accumulatedY;
    private int accumulatedX;

    /**
     * The mode starts at 0 (MODE_NONE), in which MOVE scrolls nothing until setMode is called.
     */
    private int mode;


    private int maxScrollX;

    private int maxScrollY;
    
    // Limit zoomming
    static final float MAX_SCALE = 3f;
    static final float MIN_SCALE = 1f;
    static final float SCALE_THRESHOLD = 0.3f;
    
    /**
	 * @param layout AbsoluteLayout对象
	 */
	public MultiPointTouchListener(AbsoluteLayout layout) {
	   this.layout=layout;
    }

	

    

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
    @Override
	public boolean onTouch(View v, MotionEvent event) {
    	System.out.println("outouch...");
        // Masking drops the pointer index bits, so ACTION_POINTER_UP from any finger matches its
        // case.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
        	Log.v(TAG, "acton_down");
        	downTime=System.currentTimeMillis();
        	startPoint.set(event.getX(), event.getY());
        	pressed = 1;
            break;
        	  
		case MotionEvent.ACTION_MOVE:
			Log.v(TAG, "action_mvoe");
			if(pressed == 1) {
				// Deltas are start minus current, so moving the finger up or left gives positive
				// values. For example, a start of (100, 200) and a current point of (105, 150)
				// give deltaY 50 and deltaX -5; in drag mode 50 beats 5, so deltaX is zeroed and
				// the layout scrolls by (0, 50).
				deltaY = (int) (startPoint.y - event.getY());
				deltaX = (int) (startPoint.x - event.getX());
				if(mode == MODE_DRAG
						&& Math.abs((int)(startPoint.y - event.getY())) > Math.abs((int)(startPoint.x - event.getX()))) {
					deltaX = 0;
					// Returning false leaves the event unconsumed once the vertical total has
					// reached the limit.
					if(maxScrollY <= accumulatedY) return false;
					layout.scrollBy(0, deltaY);
					// Resetting the start point makes the next delta incremental instead of
					// measured from the first touch.
					startPoint.x = event.getX();
					startPoint.y = event.getY();
				} else if (mode == MODE_ZOOM
						&& Math.abs((int) (startPoint.y - event.getY())) < Math.abs((int) (startPoint.x - event.getX()))) {
					deltaY = 0;
					if(maxScrollX <= accumulatedX) return false;
					layout.scrollBy(deltaX, 0);
					startPoint.x = event.getX();
					startPoint.y = event.getY();
				}
				// Both deltas are zero only when the finger has not moved, because each branch
				// zeroes just the smaller axis; in that case the parents may take the gesture
				// again.
				if(deltaX==0&&deltaY==0){
					((Reader)v.getContext()).viewPager.requestDisallowInterceptTouchEvent(false);
					((Reader)v.getContext()).pageScroller.requestDisallowInterceptTouchEvent(false);
				}else{
					((Reader)v.getContext()).viewPager.requestDisallowInterceptTouchEvent(true);
					((Reader)v.getContext()).pageScroller.requestDisallowInterceptTouchEvent(true);
				}
			}
			break;
        case MotionEvent.ACTION_UP:
        	Log.v(TAG, "action_up");
        // There is no break here: UP and CANCEL fall through, so all three release actions share
        // the code below.
        case MotionEvent.ACTION_CANCEL:
        	Log.v(TAG, "cancle");
        case MotionEvent.ACTION_POINTER_UP:
        	Log.v(TAG, "action_pointer_up");
    		if (pressed == 1) {
    			// This adds the deltas left over from the latest move to the running totals.
    			accumulatedY += deltaY;
    			accumulatedX += deltaX;
    		}
    		// A release within 200 ms of DOWN counts as a tap: it performs a click and returns
    		// before the intercept calls below.
    		if(System.currentTimeMillis()-downTime<200){
    			v.performClick();
    			return true;
    		}
    		((Reader)v.getContext()).viewPager.requestDisallowInterceptTouchEvent(true);
    		((Reader)v.getContext()).pageScroller.requestDisallowInterceptTouchEvent(true);
            break;
        }
        
        return true;
    }

	/**
	 * Expects MODE_DRAG or MODE_ZOOM; any other value turns off scrolling in MOVE.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setMaxScrollX(int maxScrollX) {
		this.maxScrollX = maxScrollX;
	}

	public int getMaxScrollX() {
		return maxScrollX;
	}

	public void setMaxScrollY(int maxScrollY) {
		this.maxScrollY = maxScrollY;
	}

	public int getMaxScrollY() {
		return maxScrollY;
	}

}
