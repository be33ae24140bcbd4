/*
 * Runs background audio playback for a list of programs. It keeps a foreground notification with
 * transport buttons, can overlay a floating lyric strip, and turns timed lyric lines into a
 * sentence window for repeat modes. Controls arrive through the binder, the broadcast receiver
 * registered in onCreate, the media session, media keys, shake events and audio focus changes, and
 * all of them act on the PlaybackController in player. The lyric state is shared: loadLyrics fills
 * lyrics, findLyricIndex maps a time to lyricIndex, computeSentenceRange turns an index into
 * segmentStart/segmentEnd, and isInSentence and onTrackFinished use that window. onCreate must run
 * first, because it creates player and the system managers; onDestroy sets player to null and
 * shuts the executor down.
 */
package com.simple.media;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RemoteViews;

import com.ixtenia.framework.download.DownloadManager;
import com.ixtenia.framework.download.DownloadTask;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.server.RemoteControlReceiver;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ImageOptions;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The service passes itself as the focus listener and as the shake listener, and it hands itself
 * to every helper task it creates, so those helpers read and write the fields below.
 */
public class MusicService extends Service implements AudioManager.OnAudioFocusChangeListener,
		ShakeListener {

	/**
	 * Used as the log tag, as both the id and name of the notification channel, as the
	 * notification builder's channel, and as the media session tag, so changing it moves
	 * notifications to a new channel.
	 */
	private static final String tag = MusicService.class.getSimpleName();
	static final int notificationId = AppConstants.NOTIFICATION_ID;
	/**
	 * Static so other classes can read it without an instance; it is set true when a sleep timer
	 * is scheduled and false when the timer is cancelled or the service is destroyed.
	 */
	public static volatile boolean sleepTimerActive = false;
	ShakeDetector shakeDetector;
	private DownloadTask downloadTask;

	// timer task
	private ScheduledFuture<?> sleepTimerTask;
	/**
	 * segmentStart and segmentEnd are playback positions in milliseconds from
	 * computeSentenceRange, and a segmentEnd of 0 means the end is filled from the duration in
	 * isInSentence; followCount counts repeats in onTrackFinished and is reset only by
	 * resumeOrSeek.
	 */
	protected int segmentStart, segmentEnd, followCount, positionMarker;
	// lock wifi
	private WifiManager.WifiLock wifiLock;

	// headset wire broadcast
	private ControlReceiver headsetReceiver;
	PlaybackController player;

	// notification
	NotificationManager notificationManager;
	Notification notification;
	MediaSessionCompat mediaSession;
	WindowManager windowManager;
	LayoutParams layoutParams;
	LockControlView floatingLyricView;

	RemoteCallbackList<NotifyCallBack> callbacks = new RemoteCallbackList<NotifyCallBack>();
	/**
	 * Eight threads run lyric broadcasts, metadata and playback-state updates and the sleep timer;
	 * onDestroy calls shutdownNow, after which nothing more can be submitted.
	 */
	final ScheduledExecutorService executor = Executors
			.newScheduledThreadPool(8);
	final MediaStateHelper mediaStateHelper = new MediaStateHelper(this);

	AudioManager audioManager;

	boolean floatingLyricShown = false;
	volatile boolean ducking = false;
	/**
	 * Set true only when a transient focus loss actually paused playing audio, so a focus gain
	 * never restarts a track the user paused; cleared on gain or permanent loss.
	 */
	volatile boolean resumeOnFocusGain = false;
	boolean loading = false;
	/**
	 * The URL of the current load request; an empty value means none, and loadAndPlay skips a
	 * request whose URL equals it.
	 */
	String currentAudioUrl = "";
	/**
	 * lastListenId is compared in postListenInfo to skip a repeated request for the same id, and
	 * is cleared to "" after too many retries so that id can be asked for again.
	 */
	String lastPlayKey = "hi", lastListenId = "hi";
	protected boolean autoPlayEnabled = true, autoNextEnabled = true;
	int pendingIndex = 0;
	List<LrcBean> lyrics = null;
	// lyrics
	int lyricIndex = 0, sentenceIndex = 0, timeOffset = 0;
	/**
	 * needReload is cleared once lyrics are loaded; lightEnabled is set false when the first lyric
	 * line reports getNeedLight of 1.
	 */
	boolean needReload = false, lightEnabled = true;

	/**
	 * ServiceHandler receives the numbered messages sent in this class: 56 two seconds after
	 * creation, 88 when listen-info retries run out, 108 and 109 for delayed repeats, and 10 on
	 * destroy.
	 */
	@SuppressLint("HandlerLeak")
	final Handler handler = new ServiceHandler(this);

	IBinder binder = new PlaybackStub(this);

	PhoneStateListener phoneStateListener = new CallStateListener(this);

	/**
	 * The intent carries only an action, so a tap reaches whichever receiver listens for it, such
	 * as the one registered in onCreate; using the action's hash as request code gives each button
	 * its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes an existing one.
	 */
	private PendingIntent createActionPendingIntent(String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		return PendingIntent.getBroadcast(this, action.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * A null program does nothing. Every step sits in one try, so if rebuilding the notification
	 * throws, both broadcasts and the overlay are skipped silently. The overlay opens only when
	 * VOAEnglishApp.playCount is exactly 1.
	 */
	final void broadcastProgramChange(RecordBean program, int positionAtList,
			boolean willBeInPlaying) {
		if (program != null) {
			try {
				updateNotification();
				Intent playChanged = new Intent();
				playChanged.setAction("example.ncenglish.action.PROGRAM_CHANGED");
				playChanged.putExtra("program", program);
				playChanged.putExtra("position", positionAtList);
				sendBroadcast(playChanged);
				Intent playingChanged = new Intent();
				playingChanged.setAction("example.ncenglish.action.PLAYING_CHANGED");
				playingChanged.putExtra("is_playing", willBeInPlaying);
				playingChanged.putExtra("data", false);
				sendBroadcast(playingChanged);
				refreshNotificationAsync();
				// show floating lyric
				if (VOAEnglishApp.playCount == 1)
					showFloatingLyric();
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * The delay value selects the path: 8 only requests listen info, with bookId as the id.
	 * Otherwise a file already on disk is used directly, where a value of 2 also restarts
	 * playback, and a missing file is downloaded with the value passed on to DownloadCallback.
	 */
	void loadAndPlay(String url, final String dest, String bookId,
			int delay) {
		if (delay == 8) {
			postListenInfo(false, 0, bookId, dest);
		} else {
			// A repeat request for the non-blank URL already being handled returns at once, so a
			// second tap does not start a second download.
			if (AppUtils.isNotBlank(url) && AppUtils.isNotBlank(currentAudioUrl)
					&& url.equals(currentAudioUrl)) {
				// ignore
				return;
			} else {
				loading = false;
				releaseDownload();
				// The URL is stored before the network check, so an offline attempt still blocks
				// retries with the same URL until releaseDownload clears it.
				currentAudioUrl = url;
				if (!NetworkUtil.isNetworkAvailable(this)) {
					scheduleLyricUpdate(3);
					return;
				}
				File destination = new File(dest);
				// A file of at least 200 bytes counts as already downloaded; anything smaller is
				// fetched again.
				if (destination.exists() && destination.length() >= 200) {
					if (delay == 2)
						resumeOrSeek(true);
					scheduleLyricUpdate(delay);
				} else {
					downloadTask = new DownloadManager()
							.download(url, dest, delay == 2, true,
									new DownloadCallback(this, delay));
				}
			}
		}
	}

	/**
	 * When autoPlay is false and audio is playing, it pauses and seeks to the current position,
	 * which holds the place; in every other case it seeks to 0. Both branches reset the repeat
	 * counter.
	 */
	synchronized void resumeOrSeek(boolean autoPlay) {
		followCount = 0;
		if (!autoPlay && player.isPlaying()) {
			player.pause();
			player.seekTo(player.getCurrentPosition());
		} else {
			player.seekTo(0);
		}
	}

	/**
	 * With init true the notification is not rebuilt and the broadcast carries data=true;
	 * exceptions are swallowed.
	 */
	void broadcastPlayingState(boolean isPlaying, boolean init) {
		try {
			if (!init)
				updateNotification();
			Intent intent = new Intent();
			intent.setAction("example.ncenglish.action.PLAYING_CHANGED");
			intent.putExtra("is_playing", isPlaying);
			intent.putExtra("data", init);
			sendBroadcast(intent);
			refreshNotificationAsync();
		} catch (Throwable t) {
		}
	}

	/**
	 * Each call submits a new BroadcastTask, so repeated calls queue repeated broadcasts rather
	 * than merging.
	 */
	final synchronized void updateLyricAsync(int delayMillis, int wait) {
		executor.execute(new BroadcastTask(this, delayMillis, wait));
	}

	/**
	 * Unlisted keys return false, and so does any exception from the player, including the null
	 * player left after onDestroy. Rewind and fast-forward are reported as handled but change
	 * nothing. The hook and all play/pause keys toggle playback.
	 */
	final boolean handleMediaKey(int keyCode) {
		boolean handled = true;
		try {
			switch (keyCode) {
			case KeyEvent.KEYCODE_MEDIA_STOP:
				player.stop();
				break;
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			case KeyEvent.KEYCODE_MEDIA_PLAY:
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
				if (player.isPlaying())
					player.pause();
				else
					player.play();
				break;
			case KeyEvent.KEYCODE_MEDIA_NEXT:
				player.playNext(true);
				break;
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				player.playPrevious(true);
				break;
			case KeyEvent.KEYCODE_MEDIA_REWIND:
				break;
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				break;
			default:
				return false;
			}
		} catch (Exception e) {
			handled = false;
		}
		return handled;
	}

	final void scheduleLyricUpdate(int wait) {
		updateLyricAsync(wait, 0);
	}

	/**
	 * Builds a collapsed view and, from API 16, an expanded view; a theme pref of 0 picks the
	 * light layouts. The play button's action is chosen from the current state, so a tap always
	 * toggles. Without a picture the default art is set and the notification is posted at once;
	 * with a picture, posting is left to NotificationImageListener after the image loads.
	 */
	@TargetApi(16)
	final void updateNotification() {
		if (!AppUtils.isSdkAtLeast(11))
			return;
		RecordBean currentProgram = player.getCurrentRecord();
		if (currentProgram != null) {
			String playAction;
			int playIcon;

			if (player.isPlaying()) {
				playAction = "example.ncenglish.action.PAUSE";
				playIcon = R.drawable.ic_action_pause;
			} else {
				playAction = "example.ncenglish.action.PLAY";
				playIcon = R.drawable.ic_action_play;
			}
			// init intent and activity
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,
					currentProgram.enterIntent(this, currentProgram), PendingIntent.FLAG_IMMUTABLE);
			// init build
			Notification.Builder mBuilder = new Notification.Builder(
					this, tag).setSmallIcon(R.drawable.stat_notify_icon)
					.setContentTitle(currentProgram.getTitleZh())
					.setContentText(currentProgram.getTitleZh())
					.setContentIntent(pendingIntent).setShowWhen(false);
			// init remote views
			RemoteViews remoteViews = new RemoteViews(getPackageName(),
					SettingsPrefs.getInt2(AppConstants.KEY_NOTIFICATION_THEME, 0) == 0 ? R.layout.notification
							: R.layout.notification_black);
			remoteViews.setTextViewText(R.id.notification_title,
					currentProgram.getTitleZh());
			remoteViews.setImageViewResource(R.id.notification_play, playIcon);
			remoteViews.setOnClickPendingIntent(R.id.notification_play,
					createActionPendingIntent(playAction));
			remoteViews.setOnClickPendingIntent(R.id.notification_next,
					createActionPendingIntent("example.ncenglish.action.NEXT"));
			remoteViews.setOnClickPendingIntent(R.id.notification_exit,
					createActionPendingIntent("example.ncenglish.action.STOP"));
			remoteViews.setOnClickPendingIntent(R.id.notification_shot,
					createActionPendingIntent("example.ncenglish.action.DESK"));
			remoteViews.setImageViewResource(
					R.id.notification_shot,
					SettingsPrefs.getBoolean2(AppConstants.KEY_DESK_LYRIC, false) ? R.drawable.ic_action_use
							: R.drawable.ic_action_dismis);
			// set remote view
			mBuilder.setContent(remoteViews);
			// set prority
			mBuilder.setPriority(Notification.PRIORITY_MAX);

			notification = mBuilder.build();
			notification.contentView = remoteViews;

			// big view on API 16 and above
			if (Build.VERSION.SDK_INT >= 16) {
				RemoteViews bigRemoteViews = new RemoteViews(getPackageName(),
						SettingsPrefs.getInt2(AppConstants.KEY_NOTIFICATION_THEME, 0) == 0 ? R.layout.notification_big
								: R.layout.notification_big_black);
				bigRemoteViews.setTextViewText(R.id.notification_title,
						currentProgram.getTitleZh());
				bigRemoteViews.setTextViewText(R.id.notification_content,
						currentProgram.getAuthor());
				bigRemoteViews.setOnClickPendingIntent(
						R.id.notification_next,
						createActionPendingIntent("example.ncenglish.action.NEXT"));
				bigRemoteViews.setOnClickPendingIntent(
						R.id.notification_previous,
						createActionPendingIntent("example.ncenglish.action.PREVIOUS"));
				bigRemoteViews.setOnClickPendingIntent(
						R.id.notification_play,
						createActionPendingIntent(playAction));
				bigRemoteViews.setOnClickPendingIntent(
						R.id.notification_exit,
						createActionPendingIntent("example.ncenglish.action.STOP"));
				bigRemoteViews.setImageViewResource(
						R.id.notification_play, playIcon);
				bigRemoteViews.setOnClickPendingIntent(
						R.id.notification_shot,
						createActionPendingIntent("example.ncenglish.action.DESK"));
				bigRemoteViews.setImageViewResource(
						R.id.notification_shot,
						SettingsPrefs.getBoolean2(AppConstants.KEY_DESK_LYRIC, false) ? R.drawable.ic_action_use
								: R.drawable.ic_action_dismis);
				notification.bigContentView = bigRemoteViews;
			}
			if (!AppUtils.isNotBlank(currentProgram.getPic())) {
				notification.contentView.setImageViewResource(
						R.id.notification_image, R.drawable.ic_default_art);
				if (Build.VERSION.SDK_INT >= 16)
					notification.bigContentView.setImageViewResource(
							R.id.notification_image,
							R.drawable.ic_default_art);
				// FLAG_NO_CLEAR keeps the notification from being removed by a clear-all.
				notification.flags |= Notification.FLAG_NO_CLEAR;
				if (notificationManager != null)
					notificationManager.notify(notificationId, notification);
				// startForeground with the same id as the posted notification replaces it and
				// keeps the service in the foreground.
				startForeground(notificationId, notification);
			} else {
				// loading image
				com.d.a.b.f_2.a().a(currentProgram.getPic(),
						ImageOptions.getDefaultOptions(),
						new NotificationImageListener(this));
			}
		}
	}

	/**
	 * Cancels the running download and clears currentAudioUrl, so the next loadAndPlay with the
	 * same URL is not skipped as a duplicate.
	 */
	final void releaseDownload() {
		try {
			currentAudioUrl = "";
			if (downloadTask != null) {
				downloadTask.setCancelled(true);
				downloadTask = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * It always removes an existing overlay first, so at most one is attached. A new one is added
	 * only when the desk-lyric pref is on, playCount is nonzero, audio is playing and lyrics hold
	 * at least one line.
	 */
	final void showFloatingLyric() {
		if (Build.VERSION.SDK_INT < 14)
			return;
		hideFloatingLyric();
		if (!SettingsPrefs.getBoolean2(AppConstants.KEY_DESK_LYRIC, false))
			return;
		if (VOAEnglishApp.playCount == 0)
			hideFloatingLyric();
		else if (!player.isPlaying())
			hideFloatingLyric();
		else if (!floatingLyricShown) {
			loadLyrics();
			if (lyrics != null && lyrics.size() >= 1) {
				windowManager = (WindowManager) getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE);
				int param = LayoutParams.TYPE_PHONE;
				if (Build.VERSION.SDK_INT >= 19)
					param = 2005;
				layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, param, 0,
						PixelFormat.TRANSLUCENT);
				layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
				// FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets key input and touches outside
				// the strip go to the app underneath; width MATCH_PARENT and height WRAP_CONTENT
				// make a full-width strip.
				layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCH_MODAL;
				layoutParams.width = LayoutParams.MATCH_PARENT;
				layoutParams.height = LayoutParams.WRAP_CONTENT;

				try {
					// The saved position is text of the form x_y parsed as floats and truncated;
					// for example, 120.5_300 places the view at x=120, y=300. Text that fails the
					// check or fails to parse centres the view instead.
					String loc = SettingsPrefs.getString2(
							AppConstants.KEY_LYRIC_POSITION, "");
					if (AppUtils.isValidText(loc, 3)) {
						String[] xy = loc.split("\\_");
						layoutParams.x = (int) Float
								.parseFloat(xy[0].trim());
						layoutParams.y = (int) Float
								.parseFloat(xy[1].trim());
					} else {
						layoutParams.gravity = Gravity.CENTER;
					}
				} catch (Throwable t) {
					layoutParams.gravity = Gravity.CENTER;
				}
				floatingLyricView = new LockControlView(this);
				// A sentenceIndex past the end of the list falls back to the first line.
				if (sentenceIndex <= lyrics.size() - 1)
					floatingLyricView.showText(
							lyrics.get(sentenceIndex).getEn(),
							lyrics.get(sentenceIndex).getZh());
				else
					floatingLyricView.showText(lyrics.get(0).getEn(), lyrics
							.get(0).getZh());
				floatingLyricView.setStateChange(new FloatViewListener(this));
				// If addView throws, for example a SecurityException when the overlay permission
				// is missing, the flag stays false and the error is reported.
				try {
					windowManager.addView(floatingLyricView, layoutParams);
					floatingLyricShown = true;
				} catch (SecurityException e) {
					floatingLyricShown = false;
					Logger.reportCrash(e);
				} catch (RuntimeException e) {
					floatingLyricShown = false;
					Logger.reportCrash(e);
				} catch (Exception e) {
					floatingLyricShown = false;
					Logger.reportCrash(e);
				}
			}
		}
	}

	/**
	 * The flag is cleared before removal, so the state reads hidden even when removeView throws
	 * for a view that is not attached.
	 */
	final void hideFloatingLyric() {
		try {
			floatingLyricShown = false;
			if (windowManager != null && floatingLyricView != null)
				windowManager.removeView(floatingLyricView);
		} catch (Exception e) {
		}
	}

	// refresh media button
	final void refreshMediaButton() {
		// Without a media session nothing is queued.
		try {
			if (mediaSession != null) {
				executor.execute(new MetadataUpdater(this));
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * True only for a scheduled future that is neither cancelled nor done.
	 */
	private boolean isSleepTimerRunning() {
		boolean r = false;
		try {
			if (sleepTimerTask != null && !sleepTimerTask.isCancelled()
					&& !sleepTimerTask.isDone())
				r = true;
		} catch (IllegalStateException e) {
		} catch (Exception e) {
		}
		return r;
	}

	@Override
	public void onShake() {
		try {
			if (player.isPlaying()) {
				player.pause();
			} else {
				player.play();
			}
		} catch (Throwable e) {
		}
	}

	// register media button
	public void registerMediaButton() {
		// The session routes media buttons to RemoteControlReceiver through an explicit component.
		// Any failure leaves mediaSession null, which refreshMediaButton and onDestroy check
		// before use.
		try {

			ComponentName r = new ComponentName(getPackageName(),
					RemoteControlReceiver.class.getName());
			Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
			mediaButtonIntent.setComponent(r);
			PendingIntent mediaIntent = PendingIntent.getBroadcast(
					getApplicationContext(), 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
			mediaSession = new MediaSessionCompat(
					MusicService.this, // context
					tag, // debug tag
					r, // mbr component
					mediaIntent); // pending intent for the media button receiver
			mediaSession.setCallback(new MediaButtonCallback(this));
			mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
					| MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
		} catch (Throwable t) {
			mediaSession = null;
		}
	}

	// play or stop next program
	public void onTrackFinished(int newPosition) {
		// A single_play of 2 repeats the current sentence, 1 pauses, and other values do nothing.
		// For example, with follow_times 3 and recite_gaps 2, the first two finishes pause and
		// send 108 after 2000 ms, and the third pauses and sends 109 after 2000 ms. With both
		// prefs at 0, every finish seeks straight back to segmentStart.
		int playStyle = SettingsPrefs.getInt2("single_play", 0);
		if (playStyle == 2) {
			// Pending repeat messages are removed first, so only one delayed resume is ever
			// waiting.
			handler.removeMessages(108);
			handler.removeMessages(109);
			int maxFollow = SettingsPrefs.getInt2("follow_times", 0);
			if (maxFollow != 0) {
				followCount = followCount + 1;
				Logger.error(followCount + "--" + maxFollow);
				if (followCount >= maxFollow) {
					Logger.error("延迟播放时间");
					player.pause();
					handler.sendEmptyMessageDelayed(
							109,
							SettingsPrefs.getInt2("recite_gaps", 0) * 1000L);
					return;
				}
			}
			if (SettingsPrefs.getInt2("recite_gaps", 0) == 0)
				player.seekTo(segmentStart);
			else {
				Logger.error("延迟播放时间");
				player.pause();
				handler.sendEmptyMessageDelayed(
						108,
						SettingsPrefs.getInt2("recite_gaps", 0) * 1000L);
			}
		} else if (playStyle == 1) {
			int p = segmentStart;
			player.pause();
		}
	}

	public void loadLyricsInBackground(int neededIndex, String charsetName) {
		// Each call starts a new thread running EmptyTask.
		new Thread(new EmptyTask(this)).start();
	}

	// post listen info
	public void postListenInfo(boolean isChinaUrl, int times, String listenId,
			final String localLrc) {
		// A request for the same id as lastListenId returns at once.
		if (lastListenId.equals(listenId))
			return;
		// After more than two attempts it stops, clears lastListenId and sends message 88.
		if (times > 2) {
			lastListenId = "";
			handler.sendEmptyMessage(88);
			return;
		}
		com.c.a.g.b_2 params = new com.c.a.g.b_2();
		params.a("pi", "0", new boolean[0]);
		params.a("pt", "7", new boolean[0]);
		params.a("pid", listenId, new boolean[0]);
		params.a("pc", 20, new boolean[0]);
		String httpUrl = "http://cloud.bmob.cn/BMOB_APP_KEY/ListenInfo";
		// For the China URL path the address and params are rewritten by DailyControl.nceChinaUrl;
		// the attempt count, URL choice and local path go to RadioLrcCallback.
		if (isChinaUrl)
			httpUrl = DailyControl.nceChinaUrl(httpUrl, params);
		com.c.a.a_2.b(httpUrl).a(params)
				.a(new RadioLrcCallback(this, isChinaUrl, times, listenId, localLrc));
	}

	/**
	 * It answers only when segmentStart is above 0, which holds for any range from
	 * computeSentenceRange because that clamps the start to at least 1. It returns true once
	 * progress is beyond segmentEnd - 80; with segmentEnd 12000, progress 11921 gives true and
	 * 11920 gives false. An open end of 0 is first filled from the duration by record type.
	 */
	public synchronized boolean isInSentence(int progress, int duration) {
		boolean inside = false;
		if (segmentStart > 0) {
			try {
				if (segmentEnd == 0) {
					try {
						RecordBean program = player.getCurrentRecord();
						int type = program.getRecrdType();
						if (type == 3) {
							segmentEnd = duration - 3500;
						} else if (type == 1) {
							if (program.getBookId().contains("3")
									|| program.getBookId().contains("4"))
								segmentEnd = duration - 200;
							else
								segmentEnd = duration - 4000;
						} else
							segmentEnd = duration + 100;
					} catch (Exception e) {
						// Any failure reading the record, such as a null record, makes the window
						// end at the full duration.
						segmentEnd = duration;
					}
				}
				if (progress < segmentStart - 80
						|| progress > segmentEnd - 80) {
					if (progress >= segmentEnd - 80)
						inside = true;
				}
			} catch (Exception e) {
			}

		}
		return inside;
	}

	/**
	 * Line i covers times from its own time - 320 up to, but not including, the next line's time -
	 * 400, and the last line covers anything after its time - 320. With lines at 1000 and 4000,
	 * 680–3599 gives 0 and 3681 onward gives 1, while 3600–3680 keeps the previous lyricIndex.
	 * Null lyrics also keep it.
	 */
	public synchronized int findLyricIndex(int currentTime) {
		try {
			int count = lyrics.size();
			for (int i = 0; i < count; i++) {
				LrcBean current = lyrics.get(i);
				float start = current.getTime() - 320;
				float end;
				if (i + 1 == count)
					end = -1;
				else {
					LrcBean next = lyrics.get(i + 1);
					end = next.getTime() - 400;
				}
				if (currentTime >= start && end != -1 && currentTime < end) {
					lyricIndex = i;
					return lyricIndex;
				} else {
					if (currentTime > start && end == -1) {
						lyricIndex = i;
						return lyricIndex;
					}
				}
			}
		} catch (Exception e) {
		}
		return lyricIndex;
	}

	/**
	 * An existing list is kept, and type 1 never loads here. For type 3 an empty read calls
	 * loadAndPlay with the lyric URL and local path and a delay of 1; other types fall back to
	 * postListenInfo. A successful read computes the window for the current lyricIndex.
	 */
	public void loadLyrics() {
		if (lyrics != null && lyrics.size() >= 1)
			needReload = false;
		else {
			try {
				RecordBean program = player.getCurrentRecord();
				if (program.getRecrdType() == 1)
					return;
				if (program.getRecrdType() == 3) {
					lyrics = DailyControl.readTEDInfo(false,
							program.getLrc(), program.getLocalLrc());
					if (lyrics == null || lyrics.size() < 1)
						loadAndPlay(program.getLrc(), program.getLocalLrc(),
								program.getBookId(), 1);
					else {
						computeSentenceRange(3, lyricIndex);
						needReload = false;
					}
				} else {
					lyrics = DailyControl.readTEDInfo(false,
							program.getLrc(), program.getLocalLrc());
					if (lyrics == null || lyrics.size() < 1) {
						postListenInfo(false, 0, program.getBookId(),
								program.getLocalLrc());
					} else {
						needReload = false;
						computeSentenceRange(program.getRecrdType(), lyricIndex);
					}
				}
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * Each type shifts the line's time by its own lead and trail. For example, type 3 at index 2
	 * with times 5000 and 8000 and offset 0 gives 4740 to 7450, and the default branch at index 1
	 * with 3000 and 6000 gives 3100 to 6080. The last line gets segmentEnd 0, which isInSentence
	 * fills later. An index out of range throws and is swallowed.
	 */
	public void computeSentenceRange(int type, int index) {
		try {
			if (lyrics == null || lyrics.size() < 1)
				return;
			// When the first line reports getNeedLight of 1, highlighting is turned off and the
			// previous window is left untouched.
			if (lyrics.get(0).getNeedLight() == 1) {
				lightEnabled = false;
				return;
			}
			if (type == 1
					&& SettingsPrefs.getInt2("media_type", 0) == 1) {
				if (index >= lyrics.size() - 1) {
					segmentStart = (int) (lyrics.get(index).getTime() - 900);
					segmentEnd = 0;
				} else {
					if (index == 0) {
						segmentStart = (int) (lyrics.get(index).getTime() - 600);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 300);
					} else {
						segmentStart = (int) (lyrics.get(index).getTime() - 600);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 500);
					}
				}
				segmentStart = segmentStart + timeOffset;
				segmentEnd = segmentEnd + timeOffset;
				// The clamp keeps segmentStart above 0, which isInSentence requires before it
				// answers.
				if (segmentStart <= 1)
					segmentStart = 1;
			} else if (type == 1) {
				if (index >= lyrics.size() - 1) {
					segmentStart = (int) (lyrics.get(index).getTime() - 400);
					segmentEnd = 0;
				} else {
					if (index == 0) {
						segmentStart = (int) (lyrics.get(index).getTime() - 520);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 300);
					} else {
						segmentStart = (int) (lyrics.get(index).getTime() - 500);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 300);
					}
				}
				segmentStart = segmentStart + timeOffset;
				segmentEnd = segmentEnd + timeOffset;
				if (segmentStart <= 1)
					segmentStart = 1;
			} else if (type == 3) {
				if (index >= lyrics.size() - 1) {
					segmentStart = (int) (lyrics.get(index).getTime() - 400);
					segmentEnd = 0;
				} else {
					if (index == 0) {
						segmentStart = (int) (lyrics.get(index).getTime() - 300);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 400);
					} else {
						segmentStart = (int) (lyrics.get(index).getTime() - 260);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 550);
					}
				}
				segmentStart = segmentStart + timeOffset;
				segmentEnd = segmentEnd + timeOffset;
				if (segmentStart <= 1)
					segmentStart = 1;
			} else if (type == 5) {
				if (index >= lyrics.size() - 1) {
					segmentStart = (int) (lyrics.get(index).getTime() - 400);
					segmentEnd = 0;
				} else {
					if (index == 0) {
						segmentStart = (int) lyrics.get(index).getTime() - 100;
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 10);
					} else {
						segmentStart = (int) (lyrics.get(index).getTime() - 100);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() - 10);
					}
				}
				segmentStart = segmentStart + timeOffset;
				segmentEnd = segmentEnd + timeOffset;
				if (segmentStart <= 1)
					segmentStart = 1;
			} else {
				if (index >= lyrics.size() - 1) {
					segmentStart = (int) (lyrics.get(index).getTime() - 400);
					segmentEnd = 0;
				} else {
					if (index == 0) {
						segmentStart = (int) (lyrics.get(index).getTime() + 50);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() + 10);
					} else {
						segmentStart = (int) (lyrics.get(index).getTime() + 100);
						segmentEnd = (int) (lyrics.get(index + 1).getTime() + 80);
					}
				}
				segmentStart = segmentStart + timeOffset;
				segmentEnd = segmentEnd + timeOffset;
				if (segmentStart <= 1)
					segmentStart = 1;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 更新通知栏中播放的状态
	 */
	public void refreshNotificationAsync() {
		// The update runs on the executor, not on the calling thread.
		if (AppUtils.isSdkAtLeast(11)) {
			executor.execute(new PlaybackStateUpdater(this));
		}
	}

	// start sleep timer
	public void startSleepTimer() {
		try {
			Logger.warn("toggleSleepSand");
			// sleep_time is in minutes and defaults to 0 (off). A running timer is always cancelled
			// before a new one is scheduled. A value of 0 or below only cancels.
			int before = SettingsPrefs.getInt2("sleep_time", 0);
			// Each call counts from now, so with sleep_time 30 the releaser runs 30 minutes after
			// the latest call. cancel(false) lets a releaser that is already running finish.
			if (before > 0) {
				if (isSleepTimerRunning()) {
					MusicService.sleepTimerActive = false;
					sleepTimerTask.cancel(false);
				}
				MusicService.sleepTimerActive = true;
				sleepTimerTask = executor.schedule(
						new PlaybackReleaser(this), before, TimeUnit.MINUTES);
			} else if (isSleepTimerRunning()) {
				MusicService.sleepTimerActive = false;
				sleepTimerTask.cancel(false);
			}
		} catch (IllegalStateException e) {
		} catch (Throwable t) {
		}
	}

	// get audioFocus changed
	@Override
	public void onAudioFocusChange(int focusChange) {
		Logger.info("AudioManager---" + focusChange);
		int state = -1;

		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		if (null == manager || manager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
			state = focusChange;
		}
		switch (state) {
		case AudioManager.AUDIOFOCUS_GAIN:
			Logger.info("AudioManager.AUDIOFOCUS_GAIN");
			if (resumeOnFocusGain) {
				if (player != null) {
					player.play();
					resumeOnFocusGain = false;
				}
			}
			break;
		case AudioManager.AUDIOFOCUS_LOSS:
			Logger.info("paused by audioFocus loss");
			resumeOnFocusGain = false;
			if (player != null)
				player.pause();
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			Logger.info("AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
			if (player != null && player.isPlaying()) {
				player.pause();
				resumeOnFocusGain = true;
			}
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			Logger.info("AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
			if (player != null && player.isPlaying())
				ducking = false;
			break;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppConstants.playState = 0;
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setShakeListener(this);
		player = new PlaybackController(this);
		headsetReceiver = new ControlReceiver(this);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// IMPORTANCE_LOW posts without sound; the channel id matches the one passed to the
		// notification builder.
		notificationManager.createNotificationChannel(new NotificationChannel(tag, tag,
				NotificationManager.IMPORTANCE_LOW));
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// init broadcast filter
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.MEDIA_BUTTON");
		intentFilter.addAction("example.ncenglish.action.PROGRAM_LIST");
		intentFilter.addAction("example.ncenglish.action.PLAY");
		intentFilter.addAction("example.ncenglish.action.PAUSE");
		intentFilter.addAction("example.ncenglish.action.NEXT");
		intentFilter.addAction("example.ncenglish.action.STOP");
		intentFilter.addAction("example.ncenglish.action.ENTER");
		intentFilter.addAction("example.ncenglish.action.PREVIOUS");
		intentFilter.addAction("example.ncenglish.action.PLAY_PAUSE");
		intentFilter.addAction("example.ncenglish.action.SEEK_POSITION");
		intentFilter.addAction("example.ncenglish.action.SLPPER");
		intentFilter.addAction("example.ncenglish.action.TRANBR");
		intentFilter.addAction("example.ncenglish.action.DESK");
		intentFilter.addAction("example.ncenglish.action.HEADSET");
		intentFilter.addAction("example.ncenglish.action.CHECK_TIME");
		intentFilter.addAction("example.ncenglish.action.REMOVE");
		intentFilter.addAction("android.intent.action.SCREEN_ON");
		intentFilter.addAction("android.intent.action.SCREEN_OFF");
		intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
		intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
		intentFilter.addAction("android.intent.action.HEADSET_PLUG");
		// register broadcast
		registerReceiver(headsetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		// get audio focus
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		// lock wifi and wifi lock will release when it destroy
		WifiManager wfm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wfm.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifi_lock");
		wifiLock.acquire();
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		startSleepTimer();
		registerMediaButton();
		handler.sendEmptyMessageDelayed(56, 2000);
	}

	@Override
	public void onDestroy() {
		Logger.debug("onDestroy");
		try {
			audioManager.abandonAudioFocus(this);
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);
			hideFloatingLyric();
			MusicService.sleepTimerActive = false;
			executor.shutdownNow();
			player.release();
			player = null;
			unregisterReceiver(headsetReceiver);
			handler.sendEmptyMessage(10);
			wifiLock.release();
			callbacks.kill();
			if (mediaSession != null)
				mediaSession.release();
			if (shakeDetector != null)
				shakeDetector.stop();
		} catch (Throwable t) {
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int flag = START_STICKY;
		if (intent == null) {
			Logger.error("onStartCommand: Null intent");
			flag = super.onStartCommand(intent, flags, startId);
		} else {
			Logger.info("onStartCommand, intent: %s", intent.toString());
			try {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					List<RecordBean> programList = extras
							.getParcelableArrayList("program_list");
					if (programList != null && programList.size() >= 1) {
						if (player == null)
							player = new PlaybackController(this);
						int position = extras.getInt("program_position");
						player.setRecords(programList, position);
					}
				}
			} catch (Throwable t) {
			}
		}
		return flag;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Logger.warn("onUnbind");
		return super.onUnbind(intent);
	}
}
