/*
 * Stand-in for the base class of Android-PullToRefresh's views (com.handmark.pulltorefresh.library),
 * served only as an apklib/aar: it holds the pull mode (which pull starts a refresh) and the
 * refresh listener.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * The library's Mode also has PULL_FROM_START and BOTH; this stub has two.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_END
    }

    /** Called when a pull from the end asks for more. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
