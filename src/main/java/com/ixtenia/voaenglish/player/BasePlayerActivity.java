/*
 * Abstract base for a lyric-synchronised audio player screen, with playback itself run by a bound
 * MusicService. onCreate filters the incoming playlist and hands it to the service. onStart binds,
 * and onServiceConnected registers playerListener and routes the service's current record through
 * playRecord, which calls the subclass's initContent. Position updates flow through
 * updateProgress, which maps milliseconds to a lyric index with findLineIndex and calls the
 * subclass's scrollToLine. When single_play is 1 or 2, computeLineRange supplies a per-sentence
 * window that is passed to setPlaybackOptions. Line state (currentLine, lastLine, pendingLine),
 * needResume and pendingAction are shared by all these paths and use negative values as
 * "recompute" markers.
 */
package com.ixtenia.voaenglish.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.media.IMusicService;
import com.simple.media.MusicService;
import com.simple.media.MusicServiceStub;
import com.simple.media.NotifyCallBack;
import com.simple.media.PlayerActions;
import com.simple.widget.media.Mp3Player;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.ModelFollowRead;
import com.ixtenia.voaenglish.listen.ModelReciteRead;
import com.ixtenia.voaenglish.listen.ModelWriteRead;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.ToastHelper;
import com.ixtenia.widget.ArcLoadProgress;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.widget.HintFormatter;
import com.ixtenia.widget.HintSeekBar;
import com.ixtenia.widget.ImageTextButton;
import com.ixtenia.widget.PlayerDiscView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own ServiceConnection for MusicService, its own audio-focus listener and the hint
 * formatter of the seek bar; subclasses supply content loading and line scrolling.
 */
public abstract class BasePlayerActivity extends ThemedActivity implements ServiceConnection, AudioManager.OnAudioFocusChangeListener, HintFormatter{
	
	/**
	 * Local player, separate from the service; isPlaying reads it and releasePlayer pauses it and
	 * drops the reference.
	 */
	public Mp3Player lrcPlayer = null;
	/**
	 * Remote player interface; null until onServiceConnected and again after onStop or
	 * onServiceDisconnected, so callers test it or run inside a try.
	 */
	protected IMusicService musicPlayer;
	private AudioManager audioManager;
	protected HeadsetPlugReceiver headsetReceiver;
	protected PlayingChangeReceiver programReceiver;
	
	protected TextView currentTimeView, totalTimeView, durationView, titleView2;
	public ImageButton playButton;
	
	private final String phoneStateAction = "android.intent.action.PHONE_STATE";
	/**
	 * Carries message 861 from playRecord and the delayed 901 from onKeyDown; onDestroy clears its
	 * queue.
	 */
	final Handler handler7 = new WeakPlayerHandler(this);
	
	public EmptyLayout emptyLayout;
	public RecordBean currentRecord;
	public List<LrcBean> lrcList = new ArrayList<LrcBean>();
	public DBOperate dbOperate;
	
	protected ArcLoadProgress loadingView;
	protected List<RecordBean> recordList;
	/**
	 * When set, saveRecord stores this record instead of currentRecord.
	 */
	protected RecordBean pendingRecord;
	protected int duration = 0;
	public int currentPosition = 0;
	protected int seekPosition = 0;
	/**
	 * lastLine is the line last scrolled to; updateProgress scrolls only when the computed line
	 * differs, so negative values (-1, -2, -3) force the next scroll.
	 */
	public int currentLine = 0;
	public int lastLine = -1;
	/**
	 * Sentence chosen for single-sentence play; -1 means none, and updateProgress then derives it
	 * from the position.
	 */
	protected int pendingLine = -1;
	public ListView lrcListView;
	/**
	 * recordPosition is the index into recordList of the record being played.
	 */
	protected int loadProgress, recordPosition = 0;
	protected boolean fileReady = false;
	protected float playSpeed;
	
	/**
	 * needResume is set when playback was paused by togglePlay or unbindPlayService, so the next
	 * togglePlay continues instead of seeking.
	 */
	protected boolean autoPlay = true, dialogShowing = false, needResume = false;
	protected boolean playListLoaded = false;
	protected boolean readyFlag = true, singleLoop = false;
	public boolean autoScroll = true;
	/**
	 * Selects the timing offsets in computeLineRange and the id prefix in startStudyMode; onCreate
	 * replaces the default 3 with the first playlist item's type.
	 */
	protected int recordType = 3;
	/**
	 * Consumed by resumeOnConnect: 1 restarts the new record from its start, 2 skips auto-play
	 * once, and any other value resumes normally.
	 */
	protected int pendingAction = -1;
	/**
	 * Taken from the "service" extra, default 1; when false onCreate does not send a playlist.
	 */
	private boolean useService = true;
	
	protected boolean isCollected = false;
	private TextDialog countDownTimer = null;
	private boolean keyEnabled = true;
	
	protected LinearLayout bottomBar;
	protected ViewStub lrcStub, discStub, controlStub;
	public View lrcView; 
	protected View discView, controlPanel;
	public SmartTextView lrcTextView;
	public PlayerDiscView playerDisc;
	
	protected ImageButton backButton, prevButton, nextButton, nextTrackButton,
			repeatButton, modeButton;
	protected ImageTextButton replayButton, forwardButton, speedButton,
			loopTextButton, shareButton, langButton;
	protected HintSeekBar progressBar;
	/**
	 * Single-sentence window in milliseconds from computeLineRange; lineEndTime 0 marks the
	 * open-ended last line, which isInLyricRange fills in.
	 */
	protected float lineStartTime, lineEndTime;
	/**
	 * startStudyMode requires audioPath to name a downloaded file of at least 1000 bytes.
	 */
	public String audioPath = "", audioName = "";
	
	
	// 是否不是文章详情类页面
	private boolean isPlainPage() {
		boolean isTrue = true;
		try {
			// Tests the runtime subclass name, so renaming a subclass changes the result; any
			// failure keeps the default true.
			String clsNameString = getClass().getName();
			if (clsNameString.contains("ArticalDetail")
					|| clsNameString.contains("VoaInfoContent")
					|| clsNameString.contains("TEDSturyContent")
					|| clsNameString.contains("USABookContent")) {
				isTrue = false;
			}
		} catch (Exception e) {
		}
		return isTrue;
	}
	
	/**
	 * Unregisters first, so calling it twice does not register duplicate receivers; any failure is
	 * swallowed and leaves the receivers unset.
	 */
	public void registerReceivers(){
		try{
			unregisterReceivers();
			audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
			audioManager.abandonAudioFocus(this);
			headsetReceiver = new HeadsetPlugReceiver(this);
			IntentFilter filter = new IntentFilter();
			// Maximum priority places the headset and phone receiver ahead of other receivers for
			// these actions.
			filter.setPriority(Integer.MAX_VALUE);
			filter.addAction(phoneStateAction);
	        filter.addAction(Intent.ACTION_HEADSET_PLUG);
	        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
	        filter.addAction("android.media.AUDIO_BECOMING_NOISY");
	        registerReceiver(headsetReceiver, filter);
	        
	        programReceiver = new PlayingChangeReceiver(this);
	        IntentFilter pfilter = new IntentFilter();
	        pfilter.addAction("example.ncenglish.action.PROGRAM_CHANGED");
	        pfilter.addAction("example.ncenglish.action.PLAYING_CHANGED");
	        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of the program-change
	        // receiver.
	        registerReceiver(programReceiver, pfilter, Context.RECEIVER_NOT_EXPORTED);
		}catch(Throwable e){}
	}
	
	/**
	 * Each receiver is released in its own try, so a failure on the first still releases the
	 * second; nulling the fields makes a repeat call a no-op.
	 */
	public void unregisterReceivers(){
		try {
			if (headsetReceiver != null) {
				unregisterReceiver(headsetReceiver);
				headsetReceiver = null;
			}
		} catch (Throwable e) {
		}
		
		try {
			if(programReceiver != null){
				unregisterReceiver(programReceiver);
				programReceiver = null;
			}
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Runs PlaybackTickTask on the UI thread; onAudioFocusChange calls this on any focus loss.
	 */
	public void pausePlaying(){
		runOnUiThread(new PlaybackTickTask(this));
	}
	
	
	/**
	 * Registered with the service in onServiceConnected and removed in onStop and
	 * onServiceDisconnected.
	 */
	private NotifyCallBack playerListener = new PlayerEventListener(this);
	/**
	 * Dialog rows for showLoopDialog, loaded from a string array in onCreate.
	 */
	protected String[] loopOptions = null;
	public void showLoopDialog() {
		int loopMode = SettingsPrefs.getInt2("read_loop", 1);
		// updateLoopButton relabels the button and returns the dialog row for the stored mode;
		// this is the inverse of the table in onClick, so stored mode 3 gives row 2, and row 2
		// maps back to mode 3.
		loopMode = updateLoopButton(loopMode);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_loop_mode_title).setSingleChoiceItems(loopOptions, loopMode,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Rows map to modes as in the settings sheet (SingleLoopChoiceListener).
								int mode = new int[] { 0, 6, 3, 1, 4, 5 }[which];
								// and, as there, mode 6 (单句播放) is single_play 1, which any other mode clears
								if (mode == 6 || SettingsPrefs.getInt2("single_play", 0) == 1)
									SettingsPrefs.setInt("single_play", mode == 6 ? 1 : 0);
								// setLoopMode persists the mode to read_loop and reapplies the
								// current sentence window on the service.
								updateLoopButton(mode);
								setLoopMode(mode);
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * The chosen row index is stored as show_zhen unchanged. bindListeners maps 0–3 to the
	 * all/English/Chinese/none icons, and updateViewMode treats 3 as the disc-only view.
	 */
	public void showZhenDialog() {
		int zhenMode = SettingsPrefs.getInt2("show_zhen", 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.show_zhen_desc).setSingleChoiceItems(zhenOptions, zhenMode, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SettingsPrefs.setInt("show_zhen", which);
				updateViewMode(which);
				dialog.dismiss();
			} 
		}).create().show();
	}

	
	protected String[] zhenOptions = null;
	
	
	/**
	 * -1 means "use the stored show_zhen"; any other value is applied without being stored here.
	 */
	public void updateViewMode(int modeValue) {
		int mode = 0;
		if (modeValue == -1) {
			mode = SettingsPrefs.getInt2("show_zhen", 0);
		} else {
			mode = modeValue;
		}

		// Mode 3 hides the line list and shows either the single text view or the spinning disc.
		if (mode == 3) {
			if (lrcListView != null) {
				lrcListView.setVisibility(View.GONE);
			}

			// A first entry with needLight 1 marks the whole lyric as one text block rather than
			// timed lines; findLineIndex, playAtLine and startStudyMode use the same test.
			if (lrcList != null && lrcList.size() >= 1
					&& lrcList.get(0).getNeedLight() == 1) {
				if (lrcTextView == null) {
					inflateLrcView();
				}
				lrcView.setVisibility(View.VISIBLE);
				if (playerDisc != null) {
					playerDisc.setVisibility(View.GONE);
				}
			} else {
				if (playerDisc == null) {
					inflateDiscView();
				}
				if (playerDisc != null) {
					playerDisc.setVisibility(View.VISIBLE);
				}
			}

			// The disc animation follows the service's playing state; a remote failure leaves it
			// unchanged.
			try {
				if (musicPlayer != null && musicPlayer.isPlaying()) {
					updateDiscState(true);
				} else {
					updateDiscState(false);
				}
			} catch (Exception e) {
			}

		} else {
			if (lrcList != null && lrcList.size() >= 1
					&& lrcList.get(0).getNeedLight() == 1) {
				if (lrcTextView == null) {
					inflateLrcView();
				}
				lrcView.setVisibility(View.VISIBLE);
			} else {
				if (lrcListView != null) {
					lrcListView.setVisibility(View.VISIBLE);
				}
			}
			
			// The disc animation is paused before hiding, so it does not keep running out of
			// sight.
			if (playerDisc != null) {
				updateDiscState(false);
				playerDisc.setVisibility(View.GONE);
			}
			
			if (currentLine <= 0) {
				currentLine = 0;
			}
			
			try {
				// 动态选择当前的currentLine
				currentLine = 0;
				lastLine = -1;
				if (musicPlayer != null && musicPlayer.isPlaying()) {
					currentLine = findLineIndex(musicPlayer.getCurrentPosition());
					lastLine = currentLine;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			scrollToLine(currentLine, true);

		}
	}
	
	
	
	/**
	 * 释放Mp3Player
	 */
	public synchronized void releasePlayer(){
		// Both the held player and any shared existing instance are paused; synchronized with
		// isPlaying, so the reference is not dropped mid-check.
		try {
			if(lrcPlayer != null){
				lrcPlayer.pause();
				lrcPlayer = null;
			}
			
			Mp3Player existing = Mp3Player.getExistingInstance();
			if(existing != null){
				existing.pause();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 设置播放速度的对话框
	 */
	public void showSpeedDialog(){
		// The dialog flags collected state with 1 or 0; its actions go to PlayerActionHandler and
		// its dismissal to FontSizeDismissListener.
		SettingsDialog settingsDialog = new SettingsDialog(this, isCollected?1:0, 1);
		settingsDialog.setCancelable(true);
		settingsDialog.setCanceledOnTouchOutside(true);
		settingsDialog.show();
		settingsDialog.setListener(new PlayerActionHandler(this));
		settingsDialog.setOnDismissListener(new FontSizeDismissListener(this));
		// Window attributes are set after show(), sizing the sheet to a screen dimension and
		// anchoring it to the bottom with the SpeedAnim style.
		int width = 0;
		Window window = settingsDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			width = AppUtils.getScreenHeight(this);
			params.width = width;
		}else{
			width = AppUtils.getScreenWidth(this);
			params.width = width;
		}
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.SpeedAnim);
		window.setAttributes(params);
	}
	
	
	

	
	/**
	 * 暂停后台播放服务
	 */
	public void unbindPlayService(){
		try {
			// Does not unbind: it pauses the service and sets needResume, so the next togglePlay
			// continues from the paused point.
			needResume = true;
			PlayerActions.pause(BasePlayerActivity.this);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 是否正在播放中
	 */
	public synchronized boolean isPlaying(){
		// Reflects only the local Mp3Player, not the service.
		return lrcPlayer != null && lrcPlayer.isPlaying();
	}

	/**
	 * Milliseconds added to both ends of every sentence window; positive means the lyrics lead,
	 * negative means they lag.
	 */
	int timeOffset = 0;

	/**
	 * 绑定后台服务
	 */
	public void bindPlayService(){
		try {
				// The playlist is sent at most once per load; togglePlay clears playListLoaded
				// before rebinding to force a resend.
				if(!playListLoaded){
					PlayerActions.playList(this, recordList, recordPosition);
					playListLoaded  = true;
				}
				Intent serIntent = new Intent(BasePlayerActivity.this, MusicService.class);
				// BIND_AUTO_CREATE starts the service if needed; onServiceConnected follows
				// asynchronously, so musicPlayer is still null right after this call.
				bindService(serIntent, BasePlayerActivity.this, Context.BIND_AUTO_CREATE);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The binding lasts only while the activity is visible and is paired with the unbind in
		// onStop.
		bindPlayService();
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// unbindService throws when not bound, and the catch absorbs it.
			unbindService(this);
			if (musicPlayer != null) {
				if (playerListener != null) {
					musicPlayer.unregisterCallback(playerListener);
				}
				musicPlayer = null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * The service is paused only when the background preference (default true) is off; the
	 * keep-screen-on flag set in onCreate is cleared here.
	 */
	public void stopAndRelease() {
		unregisterReceivers();
		try {
			releasePlayer();
			if(!SettingsPrefs.getBoolean2("background", true)){
				unbindPlayService();
			}
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopAndRelease();
		if (handler7 != null) {
			// Dropping queued messages keeps the delayed 901 and similar messages from running
			// after destruction.
			handler7.removeCallbacksAndMessages(null);
		}
	}
	
	/**
	 * Subclasses load the content of currentRecord here; playRecord calls it whenever a record is
	 * new or its lyrics are missing.
	 */
	protected abstract void initContent();
	
	@Override
	public String formatHint(HintSeekBar sb, int progress){
		// The seek bar's progress is in milliseconds and is shown as a duration string.
		return AppUtils.formatDuration(progress);
	}
	
	public void playRecord(RecordBean bean, int position) {
		// A null record cannot be shown, so the screen exits after a toast.
		if (bean == null) {
			showColoredToast(2130838252, "播放出问题了\n请重新播放!");
			exitActivity();
			return;
		}

		recordPosition = position;
		// For the first record, pendingAction 0 lets resumeOnConnect start it normally.
		if (currentRecord == null) {
			currentRecord = bean;
			titleView2.setText(currentRecord.getTitleZh());
			pendingAction = 0;

			initContent();
		} else {
			if (!bean.getOnlyKey().equals(currentRecord.getOnlyKey())) {
				// 如果随机播放切换类别，则重建
				if (bean.getRecrdType() != currentRecord.getRecrdType()) {
					recordType = currentRecord.getRecrdType();
					Intent intent = bean.enterIntent(BasePlayerActivity.this,
							bean);
					startActivity(intent);
					applyEnterAnimation();
					finish();
				} else {
					// Queues message 861 on handler7, then pauses the service; pendingAction 1
					// makes resumeOnConnect start the new record from its beginning.
					handler7.sendEmptyMessage(861);
					try {
						pendingAction = 1;
						if(musicPlayer != null){
							musicPlayer.pause();
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					
					currentPosition = 0;
					currentRecord = bean;
					initContent();
				}
			} else {
				// For the same record with at least two lyric lines already loaded, only the
				// progress is refreshed; otherwise the content is reloaded.
				if (lrcList != null && lrcList.size() >= 2) {
					updateProgress();
				} else {
					initContent();
				}
			}
		}
	}
	
	/**
	 * 保存到自己的学习单里
	 * @param bean
	 * @param partId
	 * @param type
	 */
	public void saveRecordToGroup(RecordBean bean, String partId, int type) {
		try {
			// Parses currentRecord's pid, not bean's, as '#'-separated fields: [0] id, [1] part,
			// [3] a flag, [4] title. For example, "12#7#x#1#Title" gives catId 12, partId 7 and
			// the first bookId. Fewer than five fields throws, and nothing is saved.
			String[] records = currentRecord.getPid().split("\\#");
			RecordBean record = new RecordBean();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("title", records[4]);
			jsonObject.put("partId", records[1]);
			if (records[3].contains("1")) {
				jsonObject.put("catId", records[0]);
				record.setBookId(".listen.TEDStudy");
			} else {
				jsonObject.put("pid", records[0]);
				record.setBookId(".listen.TEDBmob");
			}
			
			record.setPid(records[0]);
			record.setTitleZh(records[4]);
			record.setType(4);
			record.setParam(jsonObject.toString());
			record.setUpdateTime(System.currentTimeMillis());
			
			bean.setGid(records[0]);
			// partId here is the group name passed in ("listen_cache" or "listen_store"), not the
			// JSON partId from the pid.
			dbOperate.insertGroupData(partId, record);
			
	        dbOperate.insertRecordData(bean, records[0], type);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 设置播放状态:播放/暂停
	 * 
	 * @param fromBegin
	 *            是否从头开始播放
	 * @param needPause
	 *            是否需要暂停
	 */
	public void togglePlay(boolean fromBegin, boolean needPause){
		try {
			// With no service connected, the only action is a rebind (if the playlist is
			// non-empty), and the icon stays at "play".
			if(musicPlayer != null){
				if(!playListLoaded){
					PlayerActions.playList(this, recordList, recordPosition);
					playListLoaded  = true;
				}
				// needPause turns the call into a toggle: a playing service is paused and flagged
				// for resumption.
				if(needPause && musicPlayer.isPlaying()){
					needResume = true;
					musicPlayer.pause();
					updatePlayIcon(false);
				} else {
					// single_play 1 or 2 restricts play to the current sentence through
					// playAtLine; other values seek the whole track to currentPosition.
					int playParam = SettingsPrefs.getInt2("single_play", 0);

					if (needResume) {
						needResume = false;
						if (fromBegin) {
							if (playParam == 2 || playParam == 1) {
								if (musicPlayer != null) {
									musicPlayer.reset();
									playAtLine(currentLine);
								}
							} else {
								musicPlayer.playAt(
										musicPlayer.getPlaylistIndex(),
										currentPosition);
							}
							singleLoop = false;
						} else {
							// A resume without fromBegin simply continues from wherever the
							// service paused.
							musicPlayer.play();
						}
						updatePlayIcon(true);
					} else {
						if (playParam == 2 || playParam == 1) {
							if (musicPlayer != null) {
								musicPlayer.reset();
								playAtLine(currentLine);
							}
						} else {
							musicPlayer.playAt(
									musicPlayer.getPlaylistIndex(),
									currentPosition);
						}
						//显示为播放状态
						updatePlayIcon(true);
					}
				}
			}else{
				if(recordList == null || recordList.size() < 1){
				}else{
					playListLoaded = false;
					bindPlayService();
				}
				updatePlayIcon(false);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示进度的Handler方法
	 * @param message Message
	 */
	public void handlePlayerMessage(Message message){
		switch (message.what) {
		// Load progress update; an offline network hides the spinner, and progress is floored at 1
		// so the arc never shows empty.
		case 52:
			try {
				if(!NetworkUtil.isNetworkAvailable(BasePlayerActivity.this)){
					showLoading(false);
				}
				
				if(!isFinishing()){
					if(loadProgress <= 0){
						loadProgress = 1;
					}
					loadingView.setProgress(loadProgress);
				}
			} catch (Exception e) {
			}
			break;
		case 53:
			showLoading(false);
			showColoredToastRes(2130838254, R.string.net_error_try_again);
			break;
		// With lyrics already loaded (more than one line) a toast is shown; otherwise emptyLayout
		// shows a subtitle error. The countdown dialog is cancelled in both cases.
		case 61:
			showLoading(false);
			//判断是文件加载失败还是超时加载失败
			if(lrcList!=null && lrcList.size() > 1){
				if(NetworkUtil.isNetworkAvailable(this)){
					showColoredToastRes(2130838251, R.string.toast_loading_timeout);
				}else{
					showColoredToastRes(2130838254, R.string.toast_loading_fail);
				}
			}else{
				if(emptyLayout != null){
					emptyLayout.showError();
					emptyLayout.setErrorText("字幕文件加载失败");
				}
			}
			try {
				if(countDownTimer != null){
					countDownTimer.cancel();
				}
			} catch (Throwable e) {
			}
			break;
		case 99:
		// 检测播放位置
		{
			try {
				// arg1 carries the sentence to treat as current in single-sentence mode.
				pendingLine = message.arg1;
				updateProgress();
			} catch (Exception e) {
			}
			break;
		}
		case 98:
			// 检测播放位置
			try {
				updateProgress();
			} catch (Throwable e) {

			}
			break;
		case 862:
			try {
				lastLine = -1;
				currentLine = 0;
				currentPosition = 0;
				scrollToLine(0, false);
			} catch (Exception e) {
			}
			break;
		case 861:
			try {
				currentLine = 0;
				// lastLine -3 and pendingLine -5 are both negative, so the next updateProgress
				// recomputes the sentence and scrolls.
				lastLine = -3;
				pendingLine = lastLine - 2;
				currentPosition = 0;
				updatePlayIcon(false);
				currentTimeView.setText("00:00");
				totalTimeView.setText("--:--");
				progressBar.setProgress(0);
			} catch (Throwable e) {
			}
			break;
		// Ends the volume-key debounce started in onKeyDown.
		case 901:
			keyEnabled = true;
			break;
		case 997:
			bottomBar.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	public void saveRecord(){
		try {
			RecordBean bean = null;
			// pendingRecord takes precedence over currentRecord; the record is saved to the cache
			// group and as a type-1 record with an empty group id.
			if(pendingRecord == null){
				bean = currentRecord;
			}else{
				bean = pendingRecord;
			}
			if(dbOperate == null){
				dbOperate = new DBOperate();
			}
			
			saveRecordToGroup(bean, "listen_cache", 3);
			dbOperate.insertRecordData(bean, "", 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 进入跟读、听写或背诵页面
	 * @param mode 0跟读，1听写，其他为背诵
	 */
	public void startStudyMode(int mode) {
		// A missing file or one under 1000 bytes counts as not downloaded.
		File file = new File(audioPath);
		if (file.exists() && file.length() >= 1000L) {
			fileReady = true;
			updatePlayIcon(false);
			unbindPlayService();
			releasePlayer();
			Intent intent = new Intent();
			if (mode == 0) {
				intent.setClass(this, ModelFollowRead.class);
			} else if (mode == 1) {
				intent.setClass(this, ModelWriteRead.class);
			} else {
				intent.setClass(this, ModelReciteRead.class);
			}
			String noteKey;
			String recordId;
			// For recordType 1 with bookId "2" and place 5, recordId ends in "_2_4" and the note
			// key adds a trailing underscore. For types other than 1 and 3, recordId and noteKey
			// use different separators.
			if (recordType == 1) {
				recordId = "nce_" + currentRecord.getBookId() + "_" + (currentRecord.getBookIndexPlace() - 1);
				noteKey = recordId + "_";
			} else if (recordType == 3) {
				recordId = "ted_" + currentRecord.getBookId();
				noteKey = recordId + "_";
			} else {
				recordId = "voa" + currentRecord.getBookId();
				noteKey = "voa_" + currentRecord.getBookId();
			}
			// Study modes need timed lines, so a single text-block lyric is refused.
			if (lrcList != null && lrcList.size() > 1 && lrcList.get(0).getNeedLight() != 1) {
				Bundle bundle = new Bundle();
				bundle.putInt("service", 0);
				bundle.putString("id", recordId);
				bundle.putInt("artype", recordType);
				bundle.putString("note_key", noteKey);
				bundle.putString("title", currentRecord.getTitleEn());
				bundle.putString("title_zh", currentRecord.getTitleZh());
				bundle.putSerializable("list", (Serializable) lrcList);
				bundle.putString("mp3path", audioPath);
				intent.putExtras(bundle);
				startActivity(intent);
				applyEnterAnimation();
			} else {
				showColoredToast(2130838252, "此文章不支持这个功能！");
			}
		} else {
			showTextToast("请先下载后再进行学习");
		}
	}
	
	/**
	 * 解析时间为毫秒
	 * @param time 时间字符串
	 */
	public int parseTimeToMs(String time) {
		// Commas become colons, so "00:01:02,50" splits into four fields. The first field is
		// ignored, giving 1·60000 + 2·1000 + 50·10 = 62500 ms. Any other field count returns 1,
		// and an unparsable field adds 0.
		String[] times = time.trim().replace(" ", "").replace(",", ":").split("\\:");
		int allTime = 1;
		if (times.length == 4) {
			int timeM = 0, timeS = 0, timeMS = 0;
			try {
				timeM = Integer.parseInt(times[1].replace(" ", "").trim().replace("00", "0")) * 60 * 1000;
			} catch (Exception e) {
			}

			try {
				timeS = Integer.parseInt(times[2].replace(" ", "").trim().replace("00", "0")) * 1000;
			} catch (Exception e) {
			}

			try {
				timeMS = Integer.parseInt(times[3].replace(" ", "").trim().replace("00", "0")) * 10;
			} catch (Exception e) {
			}
			allTime = timeMS + timeS + timeM;
		}
		return allTime;
	}
	
	public void playAtLine(int line){
		try {
			// A text-block lyric has no line times, so the seek bar's own position is used.
			if(musicPlayer != null && lrcList != null && lrcList.size() >= 1
					&& lrcList.get(0).getNeedLight() == 1){
				musicPlayer.seekTo(progressBar.getProgress());
			}else{
				if(line <= 0){
					line = 0;
				}
				
				int playParam = SettingsPrefs.getInt2("single_play", 0);
				// Single-sentence mode hands the service a start/end window for the line;
				// otherwise pendingLine is cleared and the service seeks to the line's time, if
				// the index exists.
				if (playParam == 2 || playParam == 1) {
					pendingLine = line;
					computeLineRange(line);
					if(musicPlayer != null){
						musicPlayer.setPlaybackOptions((int) lineStartTime, (int) lineEndTime, pendingLine, true);
					}
				}else{
					//如果不是播放单句，则重置pendingLine
					pendingLine = -1;
					if(musicPlayer != null && lrcList != null && line <= lrcList.size() - 1){
						musicPlayer.seekTo(((int)lrcList.get(line).getTime()));
					}
				}
				
				scrollToLine(line, false);
			}
		} catch (Exception e) {
		}
	}
	
	
	public void showLoading(boolean stateOfLoad) {
		if (loadingView != null) {
			// Loading replaces the play button with the arc, which starts at 1; both views must
			// exist.
			if (loadingView != null && playButton != null) {
				if (stateOfLoad) {
					playButton.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					loadingView.setProgress(1);
				} else {
					playButton.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * 更新播放、暂停按钮状态
	 * @param state boolean
	 */
	public void updatePlayIcon(boolean state){
		if(playButton != null){
			if(state){
				// The stop icon is shown while playing; the disc follows only in show_zhen mode 3.
				playButton.setImageResource(R.drawable.ic_player_stop);
			}else{
				playButton.setImageResource(R.drawable.ic_player_play);
			}
			
			int zhenOption = SettingsPrefs.getInt2("show_zhen", 0);
			if(zhenOption == 3){
				updateDiscState(state);
			}
		}
	}
	
	public void updateDiscState(boolean state){
		try {
			// Inflates the disc lazily and returns if no stub exists; only a visible disc is
			// animated.
			if(playerDisc == null){
				inflateDiscView();
				
				if(playerDisc == null){
					return;
				}
			}
			
			if(playerDisc.getVisibility() == View.VISIBLE){
				if (state) {
					playerDisc.play();
				} else {
					playerDisc.pause();
				}
			}
		} catch (Exception e) {
		}
	}
	
	public abstract void setCurrentLine(int line);
	public abstract void scrollToLine(int line, boolean isPrev);
	public abstract void highlightLine(int index);

	
	public boolean isRecordCollected(String thirdId){
		// The local variable shadows the field, so the field is left unchanged; refreshCollectIcon
		// sets it. checkRecordOn returning -1 means no match.
		boolean isCollected = false;
		try {
			if(dbOperate == null){
				dbOperate = new DBOperate();
			}
			int counts = dbOperate.checkRecordOn(null, "collect", "newsId = "+thirdId);
			if(counts != -1){
				isCollected = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCollected;
	}
	

	/**
	 * 展开补充控制布局
	 */
	public void inflateControlPanel(){
		// The panel is inflated and wired only once; later calls just show it.
		if(controlPanel == null && controlStub != null){
			controlPanel = controlStub.inflate();
			
			controlPanel.findViewById(R.id.control_minus).setOnClickListener(new BackwardSeekListener(this));
			
			controlPanel.findViewById(R.id.control_reset).setOnClickListener(new ResetSeekListener(this));
			
			controlPanel.findViewById(R.id.control_add).setOnClickListener(new ForwardSeekListener(this));
			
			controlPanel.findViewById(R.id.control_hide).setOnClickListener(new HideViewListener(this));
		}
		
		if(controlPanel != null){
			controlPanel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 展开歌词布局
	 */
	public void inflateLrcView(){
		// The text view is looked up only after inflation, because it lives in the stub's layout.
		if(lrcView == null && lrcStub != null){
			lrcView = lrcStub.inflate();
			lrcTextView = (SmartTextView)findViewById(R.id.lrc_text_view);
		}
	}
	
	/**
	 * 展开专辑视图
	 */
	public void inflateDiscView(){
		if(discView == null && discStub != null){
			discView = discStub.inflate();
			playerDisc = (PlayerDiscView)findViewById(R.id.player_disc_view);
		}
	}
	
	/**
	 * 显示偏移量
	 */
	public void showOffsetToast(){
		// For example, timeOffset 1500 shows an "earlier 1.5 s" toast and -500 shows "later 0.5
		// s"; 0 reports the reset.
		if (timeOffset > 0) {
			ToastHelper.showToast(this, "提前" + (timeOffset / 1000f) + "秒");
		} else if (timeOffset < 0) {
			ToastHelper.showToast(this, "延迟"
					+ (Math.abs((timeOffset / 1000f)) + "秒"));
		} else {
			ToastHelper.showToast(this, "歌词调整已还原");
		}
	}
	
	
	public void resumeOnConnect() {
		try {
			//是否切换歌曲
			if(!musicPlayer.getCurrentRecord().getOnlyKey().equals(currentRecord.getOnlyKey())){
				currentPosition = 0;
				pendingAction = 1;
				currentLine = 0;
				pendingLine = -1;
				lastLine = -2;
				needResume = true;
				musicPlayer.pause();
				
				
			}else{
				// The service is already playing this record, so only the icon and progress are
				// synced.
				if(musicPlayer != null && musicPlayer.isPlaying()){
					updatePlayIcon(true);
					updateProgress();
					return;
				}else{
					if(!SettingsPrefs.getBoolean2("auto_play", true)){
						updatePlayIcon(false);
						return;
					}
				}
			}
		} catch (Throwable e) {
		}
		
		try {
			if(SettingsPrefs.getBoolean2("auto_play", true)){
					// needResume is cleared first so togglePlay seeks to the start
					// (currentPosition 0) instead of continuing.
					if (pendingAction == 1) {
						needResume = false;
						pendingAction = 0;
						togglePlay(true, false);
					}else if(pendingAction == 2){
						pendingAction = 0;
					}else{
						togglePlay(false, false);
					}
				}
		} catch (Throwable e) {
		}
	}
	
	
	
	
	/**
	 * 设置播放进度
	 */
	public void updateProgress(){
		try {
			// Nothing updates while the service is paused or reports zero duration.
			if (musicPlayer != null && musicPlayer.isPlaying()) {
				currentPosition = musicPlayer.getCurrentPosition();
				duration = musicPlayer.getDuration();
				if (duration != 0) {
					currentTimeView.setText(AppUtils.formatDuration(currentPosition));
					totalTimeView.setText(AppUtils.formatDuration(duration));
					progressBar.setMax(duration);
					progressBar.setProgress(currentPosition);
					
					int playParam = SettingsPrefs.getInt2("single_play", 0);

					// In single-sentence mode the sentence is fixed once from the position, so
					// playback past its window does not move the highlight.
					if (pendingLine < 0 && (playParam == 2 || playParam == 1)) {
						pendingLine = findLineIndex(currentPosition);
					}

					int line;
					if (playParam != 2 && playParam != 1) {
						line = findLineIndex(currentPosition);
					} else {
						line = pendingLine;
					}
					
					// Scrolling only on change keeps repeated ticks within one line from
					// re-scrolling.
					if (lastLine != line) {
						lastLine = line;
						scrollToLine(line, false);
					}
					needResume = false;
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void setCollected(RecordBean bean, int type){
		try {
			if(dbOperate == null){
				dbOperate = new DBOperate();
			}
			// Type 1 saves to the "listen_store" group; any other value deletes the collect row by
			// bookId.
			if(type == 1){
				isCollected = true;
				saveRecordToGroup(bean, "listen_store", 2);
				extraButton.setImageResource(R.drawable.store_on);
			}else{
				isCollected = false;
				dbOperate.deleteRecord("collect", "bookId", bean.getBookId());
				extraButton.setImageResource(R.drawable.store_off);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void refreshCollectIcon() {
		try {
			boolean isColl = isRecordCollected(currentRecord.getBookId());
			if (isColl) {
				isCollected = true;
				// Subclasses whose simple name contains one of these substrings keep their own
				// icon; isCollected is still updated for them.
				if(!getClass().getSimpleName().contains("TED")
						&& !getClass().getSimpleName().contains("USABook")
						&& !getClass().getSimpleName().contains("Artical")){
					extraButton.setImageResource(R.drawable.store_on);
				}
			} else {
				isCollected = false;
				if(!getClass().getSimpleName().contains("TED")
						&& !getClass().getSimpleName().contains("USABook")
						&& !getClass().getSimpleName().contains("Artical")){
					extraButton.setImageResource(R.drawable.store_off);
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void bindListeners() {
		// Every button used below without a null check must already be assigned by the subclass
		// before this call.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.ic_list_one);
		rightButton
				.setOnClickListener(new HandlerClickListener(BasePlayerActivity.this));

		if (emptyLayout != null) {
			emptyLayout
					.setonEmptyListener(new PlayerControlCallback(this));
		}

		replayButton.setOnClickListener(new PlayModeOffListener(this));

		forwardButton.setOnClickListener(new PlayModeTwoListener(this));
		
		shareButton.setOnClickListener(new PlayModeOneListener(this));

		progressBar.setOnProgressChangeListener(this);
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

		// 播放/暂停按钮
		playButton.setOnClickListener(new ResumeClickListener(
				BasePlayerActivity.this));

		langButton.setOnClickListener(new StartClickListener(this));

		// 监听更多播放设置框
		nextButton.setOnClickListener(new PanelToggleListener(this));

		loopTextButton.setOnClickListener(new LoopDialogClickListener(this));

		speedButton.setOnClickListener(new ExitClickListener(this));

		// 上一句：回答以前的播放状态：播放、暂停
		prevButton.setOnClickListener(new PrevSentenceListener(this));

		// 下一句：回答以前的播放状态：播放、暂停
		nextTrackButton.setOnClickListener(new NextSentenceListener(this));

		// 播放或设置单个播放
		if (SettingsPrefs.getInt2("single_play", 0) == 2) {
			repeatButton.setImageResource(R.drawable.ic_single_one);
		} else {
			repeatButton.setImageResource(R.drawable.ic_single_two);
		}

		repeatButton.setOnClickListener(new SingleLoopToggleListener(
				BasePlayerActivity.this));

		backButton.setOnClickListener(new VolumeDialogOpener(this));

		if (modeButton != null) {
			modeButton.setVisibility(View.VISIBLE);
			int zhenMode = SettingsPrefs.getInt2("show_zhen", 0);
			modeButton.setImageResource(
					zhenMode==0 ? R.drawable.ic_player_mode_all 
					: (zhenMode==1 ? R.drawable.ic_player_mode_en : 
						(zhenMode==2 ? R.drawable.ic_player_mode_zh : R.drawable.ic_player_mode_no)));
			modeButton.setOnClickListener(new ZhenDialogClickListener(this));
		}

		if (speedButton != null) {
			// Speed control stays clickable only on JELLY_BEAN or later.
			if(AppUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)){
				speedButton.setClickable(true);
			}else{
				speedButton.setClickable(false);
			}
			
			// Shows the stored speed, for example "1.0X".
			speedButton.setSubText(SettingsPrefs.getFloat2("play_speed", 1f)+"X");
		}

		if(langButton != null){
			langButton.setText("中英");
			int zhenMode = SettingsPrefs.getInt2("show_zhen", 0);
			langButton.setSubText( zhenMode==0 ? "全" : (zhenMode==1 ? "英" : (zhenMode==2 ? "中" : "无")));
		}
		
		if (loopTextButton != null) {
			updateLoopButton(-1);
		}

	}
	
	/**
	 * 根据句子索引计算单句播放的起止时间
	 * @param lineIndex 句子索引
	 */
	public void computeLineRange(int lineIndex) {
		// Each branch pads the lyric times per record type. For example, recordType 3 with a
		// middle line at 10000 and the next at 14000 gives 9740–13450, plus timeOffset. The last
		// line gets end 0 (open); an index out of range throws and leaves the previous window.
		try {
			// media_type 1 gives recordType 1 wider lead-ins than its default branch.
			if (recordType == 1 && SettingsPrefs.getInt2("media_type", 0) == 1) {
				if (lineIndex >= lrcList.size() - 1) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 900.0F;
					lineEndTime = 0.0F;
				} else if (lineIndex == 0) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 600.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 300.0F;
				} else {
					lineStartTime = lrcList.get(lineIndex).getTime() - 600.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 500.0F;
				}
				lineStartTime += (float) timeOffset;
				lineEndTime += (float) timeOffset;
			} else if (recordType == 1) {
				if (lineIndex >= lrcList.size() - 1) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 400.0F;
					lineEndTime = 0.0F;
				} else if (lineIndex == 0) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 520.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 300.0F;
				} else {
					lineStartTime = lrcList.get(lineIndex).getTime() - 500.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 300.0F;
				}
				lineStartTime += (float) timeOffset;
				lineEndTime += (float) timeOffset;
			} else if (recordType == 3) {
				if (lineIndex >= lrcList.size() - 1) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 410.0F;
					lineEndTime = 0.0F;
				} else if (lineIndex == 0) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 300.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 400.0F;
				} else {
					lineStartTime = lrcList.get(lineIndex).getTime() - 260.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 550.0F;
				}
				lineStartTime += (float) timeOffset;
				lineEndTime += (float) timeOffset;
			} else if (recordType == 5) {
				if (lineIndex >= lrcList.size() - 1) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 400.0F;
					lineEndTime = 0.0F;
				} else if (lineIndex == 0) {
					lineStartTime = lrcList.get(lineIndex).getTime();
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 10.0F;
				} else {
					lineStartTime = lrcList.get(lineIndex).getTime() - 100.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() - 10.0F;
				}
				lineStartTime += (float) timeOffset;
				lineEndTime += (float) timeOffset;
			} else {
				if (lineIndex >= lrcList.size() - 1) {
					lineStartTime = lrcList.get(lineIndex).getTime() - 400.0F;
					lineEndTime = 0.0F;
				} else if (lineIndex == 0) {
					lineStartTime = lrcList.get(lineIndex).getTime() + 50.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() + 80.0F;
				} else {
					lineStartTime = lrcList.get(lineIndex).getTime() + 10.0F;
					lineEndTime = lrcList.get(lineIndex + 1).getTime() + 80.0F;
				}
				lineStartTime += (float) timeOffset;
				lineEndTime += (float) timeOffset;
			}
		} catch (Exception e) {
		}
	}
	
	public int updateLoopButton(int param) {
		int newParam = 0;

		// -1 reads preferences: single_play 1 overrides read_loop as mode 6.
		if (param == -1) {
			if (SettingsPrefs.getInt2("single_play", 0) == 1) {
				param = 6;
				repeatButton.setImageResource(R.drawable.ic_single_two);
			} else {
				param = SettingsPrefs.getInt2("read_loop", 1);
			}
		}

		// Returns the dialog row for the mode; an unknown mode leaves the label and returns 0.
		switch (param) {
		case 0:
			loopTextButton.setText(R.string.play_in_order);
			break;
		case 1:
			newParam = 3;
			loopTextButton.setText(R.string.play_random);
			break;
		case 3:
			newParam = 2;
			loopTextButton.setText(R.string.play_list);
			break;
		case 4:
			newParam = 4;
			loopTextButton.setText(R.string.play_loop);
			break;
		case 5:
			newParam = 5;
			loopTextButton.setText(R.string.play_single);
			break;
		case 6:
			loopTextButton.setText(2131427429);
			newParam = 1;
			break;
		default:
			break;
		}
		return newParam;
	}

	public void setLoopMode(int updateLoopButton){
		try {
			// The mode is persisted first, then the service is reset with the current line's
			// window so the change applies at once.
			SettingsPrefs.setInt("read_loop", updateLoopButton);
			computeLineRange(currentLine);
			if(musicPlayer != null){
				musicPlayer.reset();
				musicPlayer.setPlaybackOptions((int)lineStartTime, (int)lineEndTime, currentLine, true);
			}
		} catch (Throwable e) {
		}
	}
	
	public synchronized int findLineIndex(int time){
		try {
			int size = lrcList.size();
			// 如果等1则需要根据幻灯播放
			if (lrcList.get(0).getNeedLight() == 1) {
				return currentPosition;
			}
			for (int i = 0; i < size; i++) {
				float startTime = lrcList.get(i).getTime() - 520.0F;
				float endTime;
				if (i + 1 == size) {
					endTime = -1.0F;
				} else {
					endTime = lrcList.get(i + 1).getTime() - 300.0F;
				}
				if ((time >= startTime && endTime != -1.0F && time < endTime)
						|| (time > startTime && endTime == -1.0F)) {
					currentLine = i;
					return currentLine;
				}
			}
		} catch (Exception e) {
		}
		// With no match, or after an error, the previous currentLine is returned unchanged.
		return currentLine;
	}
	
	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			//重新获取了音频焦点
			break;
		// Any loss of focus pauses; regaining focus does not resume by itself.
		case AudioManager.AUDIOFOCUS_LOSS:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			//失去了焦点
			pausePlaying();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 检查是否在句子范围之间
	 * @param originPosition
	 * @param currentPosition
	 * @return
	 */
	public synchronized boolean isInLyricRange(long originPosition,
			long currentPosition) {
		boolean flag = false;
		try {
			// An open last-line window is closed from currentPosition, the parameter shadowing the
			// field, and the value is written back so later calls reuse it.
			if(lineEndTime == 0){
				try {
					int recordType = currentRecord.getRecrdType();
					if(recordType == 3){
						lineEndTime = currentPosition - 1800;
					}else if(recordType == 1){
						if(currentRecord.getBookId().contains("3") || currentRecord.getBookId().contains("4")){
							lineEndTime = currentPosition - 200;
						}else{
							lineEndTime = currentPosition - 2000;
						}
					}else{
						lineEndTime = currentPosition + 100;
					}
				} catch (Exception e) {
					lineEndTime = currentPosition;
				}
			}
			
			// Returns true once originPosition passes lineEndTime − 120. With an end of 13450,
			// position 13330 still gives false and 13331 gives true; positions before the start
			// also give false.
			if (originPosition >= lineStartTime
					&& originPosition <= lineEndTime - 120) {
				flag = false;
			} else if (originPosition >= lineEndTime - 120) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    try {
			// recite_light 1 (the default) keeps the screen on; stopAndRelease clears the flag.
			if(SettingsPrefs.getInt2("recite_light", 1) == 1){
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} catch (Exception e) {
		}
	    
	    playSpeed = SettingsPrefs.getFloat2("play_speed", 1.0f);
		loopOptions = getResources().getStringArray(
				R.array.play_loop_mode_array);
		zhenOptions = getResources().getStringArray(
				R.array.play_show_zhen_array);
	    registerReceivers();
	    pendingLine = -1;
	    currentLine = 0;
	    try {
	    	Bundle extras = getIntent().getExtras();
	    	if(extras != null){
	    		int n = extras.getInt("service", 1);
	    		// A missing "service" extra counts as 1.
	    		useService = (n==1) ? true : false;
	    	}
	    	
			if(useService && extras != null){
				List<RecordBean> playlist = extras.getParcelableArrayList("data");
				recordPosition = extras.getInt("position", 0);
				if(playlist != null && playlist.size() >= 1){
					recordList = new ArrayList<RecordBean>();
					RecordBean bean = null;
					recordType = playlist.get(0).getRecrdType();
					int removeCount = 0;
					
					for (int i = 0; i < playlist.size(); i++) {
						bean = playlist.get(i);
						int type = bean.getType();
						// Types 2, 3 and 4 are dropped, and recordPosition shifts back by the
						// number dropped before it. For example, types 1,2,1,1 with position 2
						// become position 1 in the filtered list.
						if(type != 2 && type != 3 && type!= 4){
							recordList.add(playlist.get(i));
						}else{
							removeCount++;
						}
						if(recordPosition == i){
							recordPosition = recordPosition - removeCount;
						}
						
						bean = null;
					}
					
					PlayerActions.playList(this, recordList, recordPosition);
					playListLoaded = true;
					currentRecord = recordList.get(recordPosition);
				}
			} else if (isPlainPage()) {
				// Without a playlist, non-detail pages pause the service.
				unbindPlayService();
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SettingsPrefs.getBoolean2("volume_next", false)) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// Volume keys step sentences when volume_next is on. Input is ignored until
				// message 901 re-enables it 666 ms later, and the key is consumed even then, so
				// volume does not change.
				if (keyEnabled && nextTrackButton != null) {
					keyEnabled = false;
					nextTrackButton.performClick();
					handler7.sendEmptyMessageDelayed(901, 666);
				}
				return true;
			case KeyEvent.KEYCODE_VOLUME_UP:
				if (keyEnabled && prevButton != null) {
					keyEnabled = false;
					prevButton.performClick();
					handler7.sendEmptyMessageDelayed(901, 666);
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		} else {
			// Back goes through exitActivity only when volume_next is off; otherwise it reaches
			// the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exitActivity();
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}

	public void showExitDialog() {
		// Opens a SpeedDialog, whose primary button, secondary button and content changes are
		// handled by separate listeners.
		final SpeedDialog editDialog = new SpeedDialog(this, 0);
		editDialog.show();
		// 确定按钮点击事件
		editDialog.getPrimaryButton().setOnClickListener(
				new SpeedSelectedListener(this, editDialog));
		// 取消按钮点击事件
		editDialog.getSecondaryButton().setOnClickListener(
				new DialogCancelListener(this, editDialog));
		// 内容改变事件监听
		editDialog.setChangeListener(new SpeedChangeListener2(this));
	}

	protected void onCreate2() {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try{
			musicPlayer = MusicServiceStub.asInterface(service);
			// The callback is registered before playRecord, so events for the shown record are not
			// missed.
			musicPlayer.registerCallback(playerListener);
			if(musicPlayer.getCurrentRecord() == null){
			}else{
				//判断是否是继续播放或暂停状态	
					currentLine = -1;
					// Negative markers make the next updateProgress recompute the line and scroll
					// to it.
					pendingLine = -1;
					lastLine = -2;
					playRecord(musicPlayer.getCurrentRecord(), musicPlayer.getPlaylistIndex());
					// If the activity started without a playlist, it adopts the service's list.
					if(recordList == null){
						recordList = musicPlayer.getRecordList();
					}
			}
		}catch(Throwable e){
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		try {
			// Clears the reference so later calls see no connected service.
			musicPlayer.unregisterCallback(playerListener);
			musicPlayer = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	
	
	
}
