/*
 * Forwards package-added broadcasts to the app center's handler as message 3 and ignores every
 * other action.
 */
package com.ixtenia.voaenglish.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 安装新应用后刷新应用中心的"新"标记
 */
class PackageChangeReceiver extends BroadcastReceiver {

	final GameCenter center;

	PackageChangeReceiver(GameCenter center) {
		this.center = center;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Package-added broadcasts only reach a receiver whose filter declares the package data
		// scheme.
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			center.handler.sendEmptyMessage(3);
		}
	}
}
