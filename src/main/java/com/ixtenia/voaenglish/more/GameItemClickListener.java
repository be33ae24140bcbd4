/*
 * On a tap in the game list, it launches the game if its package is installed. Otherwise, with a
 * network, it starts a download of that GameData through the ApkDownloader singleton; without one
 * it shows a no-network toast.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.ToastHelper;

class GameItemClickListener implements AdapterView.OnItemClickListener {
	final GameCenter center;

	GameItemClickListener(GameCenter center) {
		this.center = center;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (GameCenter.isAppInstalled(center, center.games.get(position).getApkPack())) {
			// 如果app已安装
			GameCenter.launchApp(center, center.games.get(position).getApkPack());
		} else if (NetworkUtil.isNetworkAvailable(center)) {

			// The downloader is stored in center.gameSource before initDownload is called on it.
			center.gameSource = ApkDownloader.getInstance();
			center.gameSource.initDownload(center, center.games.get(position));

		} else {
			ToastHelper.showToast(center, "您的手机暂时没有网络连接");
		}
	}
}
