/*
 * Stand-in for the pull mode enum of Android-PullToRefresh (com.handmark.pulltorefresh.library),
 * served only as an apklib/aar, under its shrunk name: which pull starts a refresh.
 */
package com.handmark.pulltorefresh.library;

public enum i {
    DISABLED,
    PULL_FROM_END
}
