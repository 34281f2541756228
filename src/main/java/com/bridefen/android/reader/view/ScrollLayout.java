package com.bridefen.android.reader.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.bridefen.android.reader.mainfile.Reader;

/**
 * The screens of one page, stacked vertically, one screen high each: screen 0 is the page,
 * screen k its child k. It moves between screens when asked (the reader's vertical fling)
 * and tells the reader when it has reached another screen (updateScreen).
 */
public class ScrollLayout extends ViewGroup {
	private final Scroller scroller;
	private int currentScreen;
	private int shownScreen;
	private boolean scrollEnabled = true;

	public ScrollLayout(Context context) {
		super(context);
		scroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, i * height, r - l, (i + 1) * height);
		}
		if (changed)
			scrollTo(0, currentScreen * height);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/** Moves smoothly to screen; nothing while scrolling is off. */
	public void scrollToScreen(int screen) {
		if (!scrollEnabled)
			return;
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int dy = screen * getHeight() - getScrollY();
		scroller.startScroll(0, getScrollY(), 0, dy, Math.abs(dy));
		currentScreen = screen;
		invalidate();
	}

	/** Shows screen at once. */
	public void setToScreen(int screen) {
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		scroller.forceFinished(true);
		currentScreen = screen;
		shownScreen = screen;
		scrollTo(0, screen * getHeight());
	}

	/** Tells the reader about the screen reached, if it is another one than before. */
	public void updateScreen() {
		if (currentScreen == shownScreen || !(getContext() instanceof Reader))
			return;
		shownScreen = currentScreen;
		Reader reader = (Reader) getContext();
		reader.onChildChanged(currentScreen);
		reader.switchToChild(currentScreen);
		reader.refreshNeighbors(currentScreen);
	}

	public void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	/** Puts every screen's own scrolling (a dragged page layout) back to its start. */
	public void resetScroll() {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).scrollTo(0, 0);
	}
}
