package com.bridefen.android.screen.phone.home;

/**
 * 表示开始下载的方式
 *
 */
public enum DownloadCommand {
	/**
	 * Constant names are lower case, so name() returns these exact strings.
	 */
	start, // 新建下载任务
	pause, // 暂停下载任务
	read, // 阅读本书
	unzip, // 重新解压
	cancel // 取消下载
}
