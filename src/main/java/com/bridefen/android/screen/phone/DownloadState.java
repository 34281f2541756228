package com.bridefen.android.screen.phone;

/**
 * BookStore下载按钮，显示不同状态提示
 */
public enum DownloadState {
	/** 在商城资源未下载 */
	down,
	/** 下载中 */
	downing,
	/** 已下载 */
	read,
	/** 收费 */
	fee,
	/** 密码订阅 */
	pwd
}
