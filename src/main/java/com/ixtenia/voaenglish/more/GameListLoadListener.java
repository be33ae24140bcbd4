/*
 * Bmob query callback for GameData. Success stores the list in center.games and sends 1. An error
 * sends 2, which GameCenterHandler may turn into one retry.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.listener.FindListener;

import java.util.List;

class GameListLoadListener extends FindListener<GameData> {
	final GameCenter center;

	GameListLoadListener(GameCenter center) {
		this.center = center;
	}

	@Override
	public void onError(int arg0, String arg1) {
		center.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<GameData> list) {
		center.games = list;
		center.handler.sendEmptyMessage(1);
	}
}
