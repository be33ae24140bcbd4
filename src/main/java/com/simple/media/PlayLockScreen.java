/*
 * Activity shown over the lock screen that displays the playing record's title, play state and
 * lyrics, with previous, play/pause and next controls and a lyric settings panel inflated on first
 * use. Window flags let it appear while locked and dismiss the keyguard, and the back and menu
 * keys are swallowed. Each onResume binds MusicService; onServiceConnected wraps the binder,
 * registers playerListener and pushes the current record into updatePlaying, and onStop unbinds
 * and unregisters again. A broadcast receiver registered in onCreate and unregistered in onDestroy
 * listens for the time tick and two player actions. Every control tap cancels running animators
 * and starts a shrink animation on the tapped view.
 */
package com.simple.media;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.CustomRelativeLayout;
import com.ixtenia.widget.CustomSettingView;
import com.ixtenia.widget.LyricSeekListener;
import com.ixtenia.widget.LyricViewSimple;
import com.ixtenia.widget.PullDoorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class PlayLockScreen extends android.support.v7.app.AppCompatActivity   implements ServiceConnection, View.OnClickListener, 
		LyricSeekListener {

	private PullDoorView pullDoorView;

	TextView progressText;
	TextView durationText;

	private TextView titleText;
	private TextView subtitleText;

	private ImageView prevButton;
	ImageView playPauseButton;
	private ImageView nextButton;
	private ImageView coverImage;
	
	 private ImageView settingsButton;
	    private ViewStub settingsStub;
	CustomRelativeLayout settingLayout;
	
	private CustomSettingView settingView;
	
	LyricViewSimple lyricView;
	private ValueAnimator clickAnimator;
	ValueAnimator secondaryAnimator;
	private AnimationDrawable equalizerDrawable = null;

	private final int maxWidth = 375;
	/**
	 * Duration in milliseconds shared by the scale-down and scale-up animators.
	 */
	private long animDuration = 120;
	
	private List<LrcBean> lrcLines = null;
	/**
	 * Only-key of the record whose lines sit in lrcLines; starting at "0" makes the first
	 * updatePlaying treat its record as new unless a record's key is "0".
	 */
	private String currentKey = "0";
	/**
	 * Gets message 81 on every onResume; onStop removes that message and onDestroy clears
	 * everything still queued.
	 */
	Handler handler = new ScreenHandler(this);
	/**
	 * Registered with the service on connect and unregistered in onServiceDisconnected and onStop.
	 */
	private NotifyCallBack playerListener = new PlaybackEventListener(this);
	
	protected PlayerBroadcastReceiver playStateReceiver;
	protected IMusicService playerController;
	private boolean loading=false;

	/**
	 * Called only on API 19 and up; any failure is swallowed and the status bar stays as it is.
	 */
	@TargetApi(19)
	private void setTranslucentStatus() {
		try {
			Window localWindow = getWindow();
			WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
			localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			localWindow.setAttributes(localLayoutParams);
		} catch (Exception e) {}
	}
	
	 /**
	  * Must run only after settingsStub has been inflated, because settingView is taken as the
	  * first child of settingLayout.
	  */
	 private void initSettingView() {
	        //设置settingView的回调
	        settingView = (CustomSettingView) this.settingLayout.getChildAt(0);
	        settingView.setOnTextSizeChangeListener(new TextSizeSeekListener(
	                this));
	        settingView.setOnColorItemChangeListener(new ColorPickListener(
	                this));
	        settingView
	                .setOnDismissBtnClickListener(new ToggleClickListener(this));
	        settingView
	                .setOnLineSpaceChangeListener(new LineSpaceSeekListener(this));
	        settingView.setOnLineChangeListener(new RefreshListener(this));
	    }

	/**
	 * Shrinks from the current scaleX to 70% of it, for example 1.0 to 0.7 over 120 ms; the end
	 * listener receives the original scale.
	 */
	public ValueAnimator createScaleDownAnimator(View view) {
		float originScale = view.getScaleX();
		float destinationScale = originScale * 0.7f;
		ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(originScale,
				destinationScale);
		scaleDownAnimator.addUpdateListener(new FadeUpdateListener(this ,view));
		scaleDownAnimator.addListener(new ShrinkAnimatorListener(this,
				view, originScale));
		scaleDownAnimator.setDuration(animDuration);
		return scaleDownAnimator;
	}


	public String formatNow(String pattern) {
		// A new formatter is built on each call, in the default locale.
		SimpleDateFormat format = new SimpleDateFormat(pattern,
				Locale.getDefault());
		return format.format(new Date());
	}

	@Override
	public void onSeek(float progress, String text) {
		// The progress is truncated to an int and the text argument is unused.
		PlayerActions.seekTo(getApplicationContext(), (int) (progress));
	}

	/**
	 * Any exception while setting the title or asking the service for its play state is swallowed,
	 * so lyric loading below still runs.
	 */
	public void updatePlaying(RecordBean playingProgram) {
		try {
			titleText.setText(playingProgram.getTitleZh());
			subtitleText.setText("");
			if(playerController!=null&&playerController.isPlaying()){
				updatePlayIcon(true);
			}else{
				updatePlayIcon(false);
			}
		} catch (Throwable t) {
			
		}
		// A new record drops the previous record's lines so they are never shown under another
		// title.
		if(!currentKey.equals(playingProgram.getOnlyKey())){
			if(lrcLines!=null){
				lrcLines.clear();
			}
		}
		Logger.debug("updatePlayingProgram--->");
		// Same record with lines already loaded: just hand them to lyricView again without
		// rereading.
		if(currentKey.equals(playingProgram.getOnlyKey())){
			if(lrcLines!=null && lrcLines.size()>=1){
				lyricView.setLyricFile(lrcLines);
				return;
			}
		}
		currentKey = playingProgram.getOnlyKey();
		try {
			// Type 1 records skip reading, so a changed key leaves lrcLines empty and the "no
			// local lyrics" message is shown.
			if(playingProgram.getRecrdType()!=1){
				// Type 3 is passed to readTEDInfo and picks download kind 1 instead of 8.
				boolean isms = playingProgram.getRecrdType()==3;
				lrcLines = DailyControl.readTEDInfo(isms,playingProgram.getLrc(), playingProgram.getLocalLrc());

				// Nothing was read and the service is bound, so a download is requested; this call
				// does not wait for it and shows the message now.
				if((lrcLines==null || lrcLines.size()<1)&&playerController!=null){
					int p;
					if(isms){
						p = 1;
					}else{
						p = 8;
					}
					playerController.downloadLrc(playingProgram.getLrc(),playingProgram.getBookId(),playingProgram.getLocalLrc(),p);
				}
			}
			if (lrcLines != null && lrcLines.size() >= 1) {
				// When the first line's getNeedLight is 1, a fixed message replaces the scrolling
				// lyric view.
				if(lrcLines.get(0).getNeedLight()==1){
					lyricView.showMessage("本文章歌词不支持滚动显示，只能在软件里面看.");
				}else{
					lyricView.setLyricFile(lrcLines);
				}
			} else {
				lyricView.showMessage("暂无本地歌词");
			}
		} catch (Throwable t) {
			
		}
	}
	
	/**
	 * Playing shows the pause icon and starts the equalizer animation on the cover; stopped shows
	 * the play icon, stops the last started animation and restores the static picture.
	 */
	public void updatePlayIcon(boolean isPlaying){
		if (isPlaying) {
			playPauseButton.setImageResource(R.drawable.ic_pause);
			coverImage.setImageResource(R.anim.animation_player_equalizer);
			// The cast expects the equalizer resource to load as an AnimationDrawable.
			equalizerDrawable = (AnimationDrawable) coverImage.getDrawable();
			equalizerDrawable.start();
		} else {
			playPauseButton.setImageResource(R.drawable.ic_play);
			if (equalizerDrawable != null) {
				equalizerDrawable.stop();
			}
			coverImage.setImageResource(R.drawable.ic_action_picture_nomal);
		}
	}

	/**
	 * Grows by 10/7, the inverse of the 0.7 shrink, so 0.7 returns to 1.0.
	 */
	public ValueAnimator createScaleUpAnimator(final View view) {
		float originScale = view.getScaleX();
		float destinationScale = originScale * 10 / 7;
		ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(originScale,
				destinationScale);
		scaleUpAnimator.addUpdateListener(new ScaleUpdateListener(this,view));
		scaleUpAnimator.addListener(new ExpandAnimatorListener(this,
				view, originScale));
		scaleUpAnimator.setDuration(animDuration);
		return scaleUpAnimator;
	}

	/**
	 * Must follow setContentView; line space defaults to 12 and text size to 15 when SettingsPrefs
	 * holds no value.
	 */
	public void initViews() {
		pullDoorView = (PullDoorView) findViewById(R.id.pullDoorView);
		progressText = (TextView) findViewById(R.id.progress);
		durationText = (TextView) findViewById(R.id.duration);
		titleText = (TextView) findViewById(R.id.title);
		subtitleText = (TextView) findViewById(R.id.subtitle);
		prevButton = (ImageView) findViewById(R.id.previous);
		playPauseButton = (ImageView) findViewById(R.id.play_pause);
		nextButton = (ImageView) findViewById(R.id.next);
		coverImage = (ImageView) findViewById(R.id.cover);
		settingsButton = (ImageView) findViewById(R.id.settings);
		lyricView = (LyricViewSimple) findViewById(R.id.lyricView);
		lyricView.setOnPlayerClickListener(this);
		lyricView.setLineSpace(SettingsPrefs.getFloat2(AppConstants.KEY_LINE_SPACE,12));
		lyricView.setTextSize(SettingsPrefs.getFloat2(AppConstants.KEY_TEXT_SIZE,15));
		lyricView.setHighLightTextColor(Color.parseColor("#4FC5C7"));
		settingsStub = (ViewStub)findViewById(R.id.settingsStub);
		prevButton.setOnClickListener(this);
		playPauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		pullDoorView.setFinishListener(new CloseListener(this));
		findViewById(R.id.about).setOnClickListener(new ExitClickListener(this));
	}
	
	/**
	 * On API 26 and up the receiver is registered as not exported; a failure is swallowed and
	 * onDestroy's unregister sits inside its own try.
	 */
	public void registerPlayReceiver() {     
		try{
			playStateReceiver = new PlayerBroadcastReceiver(this);
	        // 为接收器指定action过滤器
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction("example.ncenglish.action.PLAYING_CHANGED");
			filter.addAction("example.ncenglish.action.PROGRAM_CHANGED");
            if (Build.VERSION.SDK_INT >= 26) {
                this.registerReceiver(playStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(playStateReceiver, filter);
            }
		}catch(Exception e){}
    }
	
	public void exitScreen(){
		// overridePendingTransition must come right after finish for the fade to apply to this
		// exit.
		finish();
		overridePendingTransition(R.anim.fade_in,  
		          R.anim.fade_in);
	}

	@Override
	public void onAttachedToWindow() {
		// Adds the show-when-locked and dismiss-keyguard flags again once attached, plus keeping
		// lock allowed while the screen is on.
		try{Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = params.flags | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
		 
		window.setAttributes(params);}catch(Exception e){}
	}

	@Override
	public void onClick(View view) {
		// Both animators are cancelled first so a new tap never overlaps an older scale animation
		// on the same views.
		if (clickAnimator != null && clickAnimator.isRunning()) {
			clickAnimator.cancel();
		}
		if (secondaryAnimator != null && secondaryAnimator.isRunning()) {
			secondaryAnimator.cancel();
		}
		switch (view.getId()) {
		case R.id.settings:
            // A ViewStub can be inflated only once, so the null check makes inflation and listener
            // wiring happen on the first tap only.
            if (settingLayout == null) {
                //延迟加载布局
                settingLayout = (CustomRelativeLayout) this.settingsStub
                        .inflate();
                initSettingView();
            }
            settingLayout.show();
            break;
		case R.id.previous:
			PlayerActions.previous(getApplicationContext());
			break;
		case R.id.play_pause:
			// If the service is not bound, playerController is null and the resulting exception
			// closes the screen.
			try {
				if (playerController.isPlaying()) {
					playerController.pause();
				} else {
					playerController.play();
				}
			} catch (Throwable e) {
				this.exitScreen();
			}
			break;
		case R.id.next:
			PlayerActions.next(getApplicationContext());
			break;
		case R.id.exit:
			finish();
			break;
		default:
			break;
		}
		// Every tap, including ids the switch ignores, gets the shrink animation, which is stored
		// so the next tap can cancel it.
		clickAnimator = createScaleDownAnimator(view);
		clickAnimator.start();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);}catch(Throwable e){}
		setContentView(R.layout.lockthem_default_screen);
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus();
		}
		initViews();
		// Registered once per creation, matching the single unregister in onDestroy.
		registerPlayReceiver();
	}
	
	
	
	@Override
	public void onDestroy() {
		// isLockScreenShowing is set back to false only here, although onResume sets it to true on
		// every resume.
		try{AppConstants.isLockScreenShowing=false;
		// A null token removes every pending callback and message, not just 81.
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(playStateReceiver);
		}catch(Throwable t){}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The event's own key code is checked; back and menu are consumed so neither leaves this
		// screen.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:// 屏蔽点击返回键、锁屏
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppConstants.isLockScreenShowing=true;
		Logger.info("PlayLockScreen---onResume()");
		handler.sendEmptyMessage(81);
		try{
			Intent intent = new Intent(this, MusicService.class);
			// BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
			// onStop.
			bindService(intent, this, Context.BIND_AUTO_CREATE);
		}catch(Exception e){}
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		try{
			 playerController = MusicServiceStub
					 .asInterface(binder);
			 playerController.registerCallback(playerListener);
			 // The current record is fetched twice, once to test for null and once to display.
			 if(playerController.getCurrentRecord()!=null){
				this.updatePlaying(playerController.getCurrentRecord());
			 }
		}catch(Throwable e){
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Called when the connection drops unexpectedly, not on unbindService; an exception from
		// unregisterCallback leaves playerController set.
		try{playerController.unregisterCallback(playerListener);
		playerController = null;}catch(Throwable e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
 		try{
 			// Cancels the pending 81 and releases the binding and callback so the screen gets no
 			// updates while hidden; the next onResume binds again.
 			handler.removeMessages(81);
 			Logger.info("PlayLockScreen---onPause()");
 			unbindService(this);
 		if (playerController != null) {
 			if(playerListener!=null){
 				playerController.unregisterCallback(playerListener);
 			}
			playerController = null;
 		}}catch(Exception e){}
	}
}
