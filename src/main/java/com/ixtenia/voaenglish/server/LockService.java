/*
 * A sticky service that registers LockScreenReceiver for screen on and off broadcasts when created
 * and unregisters it when destroyed. The receiver calls back into getCallState2, disableKeyguard
 * and startLockScreen. It also reads and writes keyguardLock and keyguardManager, so the two
 * classes share that state. startLockScreen opens PlayLockScreen only while playback is active and
 * the lock-while-playing setting is on.
 */
package com.ixtenia.voaenglish.server;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.simple.media.PlayLockScreen;
import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

public class LockService extends Service {

	/**
	 * Created lazily by disableKeyguard or by the receiver, then reused, so disabling and
	 * re-enabling act on the same lock.
	 */
	KeyguardManager.KeyguardLock keyguardLock = null;
	KeyguardManager keyguardManager = null;
	BroadcastReceiver screenReceiver = new LockScreenReceiver(this);

	/**
	 * Returns the TelephonyManager call state unchanged. The switch only logs the state by name,
	 * and values outside the three cases are returned without a log.
	 */
	final int getCallState2() {
		TelephonyManager telMgr = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		int callState = telMgr.getCallState();
		switch (callState) {
			case TelephonyManager.CALL_STATE_IDLE:
				Logger.error("callstate", "IDLE");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Logger.error("callstate", "OFFHOOK");
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				Logger.error("callstate", "RINGING");
				break;
		}
		return callState;
	}

	public void startLockScreen() {
		try {
			Intent intent = new Intent();
			// NEW_TASK is required to start an activity from a service context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (PlayerActions.active && SettingsPrefs.getBoolean2(AppConstants.LOCK_SCREEN_PLAYING, true)) {
				intent.setClass(this, PlayLockScreen.class);
				startActivity(intent);
			}
		} catch (Throwable e) {
		}
	}

	public void disableKeyguard() {
		try {
			keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			if (keyguardLock == null)
				keyguardLock = keyguardManager.newKeyguardLock("shengxin");
			keyguardLock.disableKeyguard();
		} catch (Exception e) {
		}
	}

	public void registerScreenReceiver() {
		try {
			IntentFilter localIntentFilter = new IntentFilter();
			localIntentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
			localIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
			localIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
			registerReceiver(screenReceiver, localIntentFilter);
		} catch (Exception e) {
		}
	}

	public IBinder onBind(Intent paramIntent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		registerScreenReceiver();
	}

	@SuppressWarnings("deprecation")
	public void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(screenReceiver);
		} catch (Exception e1) {
		}
		try {
			stopForeground(true);
			// After unregistering, the service starts itself again, so a new instance follows each
			// teardown.
			startService(new Intent(this, LockService.class));
		} catch (Exception e) {
		}
	}

	public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
		Logger.error("LockService--onStartCommand");
		// START_STICKY asks the system to recreate the service after it is killed, delivering a
		// null intent.
		return Service.START_STICKY;
	}

}
