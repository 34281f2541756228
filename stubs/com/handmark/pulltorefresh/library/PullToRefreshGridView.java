/*
 * Stand-in for PullToRefreshGridView of Android-PullToRefresh (com.handmark.pulltorefresh.library),
 * served only as an apklib/aar: a GridView that, in mode PULL_FROM_END, calls its listener when the
 * user pulls up past the end of the grid and lets go, and shows a spinner until the refresh is
 * complete. The app uses the library's getRefreshableView (the grid), setOnRefreshListener, setMode
 * and onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    private static final int PULL_DP = 48;

    private final GridView gridView;

    private final ProgressBar spinner;

    private OnRefreshListener<GridView> listener;

    /**
     * Starts DISABLED, so no pull refreshes until setMode is called; the library's default mode is
     * PULL_FROM_START.
     */
    private Mode mode = Mode.DISABLED;

    private boolean refreshing;

    private float downY;

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridView = new GridView(context);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public GridView getRefreshableView() {
        return gridView;
    }

    public void setOnRefreshListener(OnRefreshListener<GridView> refreshListener) {
        listener = refreshListener;
    }

    public void setMode(Mode pullMode) {
        mode = pullMode;
    }

    public void onRefreshComplete() {
        refreshing = false;
        spinner.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mode == Mode.PULL_FROM_END && !refreshing
                && downY - ev.getY() > PULL_DP * getResources().getDisplayMetrics().density
                && !gridView.canScrollVertically(1) && listener != null) {
            refreshing = true;
            spinner.setVisibility(View.VISIBLE);
            listener.onRefresh(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
