/*
 * Shares ModeClickListener's behaviour, so a tap opens the play-mode dialog.
 */
package com.ixtenia.voaenglish;

/**
 * 设置弹窗中显示播放模式的一行：同样打开播放模式选择。
 */
class LoopClickListener extends ModeClickListener {

	LoopClickListener(NewsContent activity) {
		super(activity);
	}
}
