package com.bridefen.android.screen.phone.shelf;

/**
 * 下载状态
 *
 */
public enum DownloadState {

    /** 阅读 */
    read,
    /** 暂停 */
    pause,
    /** 下载中 */
    down,

    /**
     * Unzipping. Shown with the downloading badge, but PauseResumeListener ignores taps in this
     * state.
     */
    unzip;
}
