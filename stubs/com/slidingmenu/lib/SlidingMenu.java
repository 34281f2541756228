/*
 * Stand-in for SlidingMenu (com.slidingmenu.lib), which is served only as an apklib: a menu panel
 * behind the content; the content slides aside to show it (by a drag when the touch mode allows,
 * or by toggle) and slides back. The app uses the library's setBehindOffset (the content width left
 * in view while the menu shows), setFadeDegree, setTouchModeAbove (TOUCHMODE_FULLSCREEN or
 * TOUCHMODE_NONE), isMenuShowing, showContent and toggle.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /**
     * Only TOUCHMODE_FULLSCREEN and TOUCHMODE_NONE exist here, and FULLSCREEN is the default; the
     * library also has TOUCHMODE_MARGIN, its default, which lets a drag start only near the edge.
     */
    public static final int TOUCHMODE_FULLSCREEN = 1;

    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout behind;

    private final FrameLayout above;

    private final int touchSlop;

    private int behindOffset;

    private float fadeDegree;

    private int touchModeAbove = TOUCHMODE_FULLSCREEN;

    private boolean showing;

    private boolean dragging;

    private float downX;

    private float lastX;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(View.INVISIBLE);
        addView(behind);
        addView(above);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view);
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showContent() {
        slide(false);
    }

    public void toggle() {
        slide(!showing);
    }

    private int menuWidth() {
        return Math.max(getWidth() - behindOffset, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(getMeasuredWidth() - behindOffset, 0);
        behind.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (showing && !dragging) {
            place(menuWidth());
        }
    }

    private void slide(boolean show) {
        showing = show;
        behind.setVisibility(View.VISIBLE);
        // The content always slides right to show a menu on the left; the library's setMode can
        // also place the menu right or on both sides.
        float target = show ? menuWidth() : 0;
        float distance = Math.abs(target - above.getTranslationX());
        above.animate().cancel();
        above.animate().translationX(target).setDuration((long) (250 * distance / Math.max(menuWidth(), 1)))
                .setUpdateListener(animation -> fade())
                .withEndAction(() -> place(showing ? menuWidth() : 0)).start();
    }

    /** Puts the content at x (0 closed, menuWidth open) and shades the menu by how far it is shut. */
    private void place(float x) {
        above.setTranslationX(x);
        fade();
    }

    /**
     * Fades by lowering the menu's alpha, so what lies under the menu shows through; the library
     * instead draws a black layer over the menu.
     */
    private void fade() {
        float open = menuWidth() == 0 ? 0 : above.getTranslationX() / menuWidth();
        behind.setAlpha(1 - fadeDegree * (1 - open));
        behind.setVisibility(above.getTranslationX() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // while the menu shows, the content's uncovered strip belongs to the menu
                return showing && downX >= above.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    /** Starts a drag once the finger moved past the slop sideways, where the touch mode lets it. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && (showing || touchModeAbove == TOUCHMODE_FULLSCREEN && dx > 0)) {
            dragging = true;
            lastX = ev.getX();
            above.animate().cancel();
            behind.setVisibility(View.VISIBLE);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return showing || touchModeAbove == TOUCHMODE_FULLSCREEN;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    place(Math.min(Math.max(above.getTranslationX() + ev.getX() - lastX, 0), menuWidth()));
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a drag settles on the nearer side; a tap on the shown content closes the menu
                if (dragging || showing) {
                    slide(dragging && above.getTranslationX() > menuWidth() / 2f);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
