/*
 * Handles screen on and off broadcasts for LockService and decides whether the app's own lock
 * screen replaces the system keyguard. It records the screen state in VOAEnglishApp.playIndex and
 * does nothing while a call is ringing or active. Otherwise it reads the lock settings. If neither
 * always-lock nor lock-while-playing applies, it re-enables the system keyguard. If one applies,
 * it disables the keyguard through the service and starts the lock screen. It reads and creates
 * the service's keyguard fields directly.
 */
package com.ixtenia.voaenglish.server;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LockScreenReceiver extends BroadcastReceiver {

	final LockService lockService;

	LockScreenReceiver(LockService lockService) {
		this.lockService = lockService;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		try {
			boolean canShowScreen = false;
			String action = paramIntent.getAction();
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				// 0 marks screen off, and 1 marks any other action, including screen on.
				VOAEnglishApp.playIndex = 0;
			} else {
				VOAEnglishApp.playIndex = 1;
			}
			if (lockService.getCallState2() != TelephonyManager.CALL_STATE_IDLE) {
				return;
			}
			// 当前锁屏设定
			boolean lockAlways = SettingsPrefs.getBoolean2(AppConstants.LOCK_SCREEN_ALWAYS, false);
			if (lockAlways) {
				canShowScreen = true;
			}
			// 是否需要加载锁屏
			boolean needLock = canShowScreen;
			if (PlayerActions.active && SettingsPrefs.getBoolean2(AppConstants.LOCK_SCREEN_PLAYING, true)) {
				needLock = true;
			}
			// 恢复系统锁屏
			if (!needLock) {
				// The keyguard lock is created here, with the same tag disableKeyguard uses, when
				// disableKeyguard has not yet made one.
				if (lockService.keyguardLock == null) {
					lockService.keyguardManager = (KeyguardManager) lockService.getSystemService(Context.KEYGUARD_SERVICE);
					lockService.keyguardLock = lockService.keyguardManager.newKeyguardLock("shengxin");
				}
				lockService.keyguardLock.reenableKeyguard();
				return;
			}
			// 启动程序锁屏
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				lockService.disableKeyguard();
				lockService.startLockScreen();
			} else {
				// On screen on, the lock screen is started only when
				// AppConstants.isLockScreenShowing says it is not already up, so no second copy is
				// opened.
				if (action.equals(Intent.ACTION_SCREEN_ON) || action.equals(Intent.ACTION_SCREEN_OFF)) {
					lockService.disableKeyguard();
					if (!AppConstants.isLockScreenShowing) {
						lockService.startLockScreen();
					}
				}
			}
		} catch (Throwable e) {
			try {
				if (lockService.keyguardLock != null) {
					lockService.keyguardLock.reenableKeyguard();
				}
			} catch (Exception e2) {
			}
		}
	}
}
