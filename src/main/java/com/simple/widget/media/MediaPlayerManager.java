/*
 * Singleton audio player that wraps a PlayerWrapper and feeds one PlayerCallback. The play methods
 * reset and prepare the player under playLock, and only on success start a ProgressTimerTask. Each
 * tick calls handleProgress2(1) to push duration and position, and stops the player if
 * stopRequested is set. execute(), which the manager registers on the player as its completion
 * listener, replays .tmp or mismatched sources and otherwise reports the play state through
 * handleProgress2(2). stopPlayer(true) releases the player and clears the singleton, so
 * getInstance builds a fresh one.
 */
package com.simple.widget.media;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.Logger;

import java.io.File;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements MediaPlayer.OnPreparedListener, ActionCallback {
	/**
	 * Cleared by stopPlayer(true), so the next getInstance call constructs a new manager.
	 */
	private static volatile MediaPlayerManager instance = null;
	/**
	 * Reentrant, so nested calls on one thread can re-acquire it, such as seekTo into
	 * playUrlWithProgress or resumePlay into playUrl2.
	 */
	private final ReentrantLock playLock = new ReentrantLock();
	private Timer progressTimer = null;
	private ProgressTimerTask progressTask;
	private PlayerWrapper player;
	/**
	 * Set only after a successful start and nulled by stopPlayer. getCurrentUrl substitutes "he"
	 * when it is blank.
	 */
	private String currentUrl = "";
	/**
	 * Set by stop, pause and failed completion, and cleared by each play or resume. A timer tick
	 * that sees it set stops the player.
	 */
	private boolean stopRequested = false;
	private PlayerCallback callback = null;
	private int repeatInterval = -1;//不为-1时作为定时器的刷新间隔
	/**
	 * Stored by playUrlSpeed and passed back when execute replays the current source.
	 */
	private String fallbackPath;
	private int lastPosition = 0;
	/**
	 * Selects the 100 ms timer period and makes the completion report true. stopPlayer clears it.
	 */
	private boolean repeatEnabled = false;
	/**
	 * 获取播放器实例
	 */
	public static synchronized MediaPlayerManager getInstance() {
		if (null == instance) {
			instance = new MediaPlayerManager();
		}
		return instance;
	}
	/**
	 * 重新创建播放器实例
	 */
	public static synchronized MediaPlayerManager recreateInstance() {
		instance = new MediaPlayerManager();
		return instance;
	}
	private MediaPlayerManager() {
		try {
			// With player still null, this only cancels timers and resets the flags. It also nulls
			// the static instance, which recreateInstance overwrites right after.
			stopPlayer(true);
			// If construction throws, player may stay null; the play methods create it on demand.
			player = new PlayerWrapper(false,com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
			player.setWakeMode(VOAEnglishApp.getAppContext(), android.os.PowerManager.PARTIAL_WAKE_LOCK);			
			player.resetStreamType();
			player.setPitch(com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
			currentUrl = "";
		} catch (RuntimeException error) {
			Logger.error("RuntimeException ServerPlayer()");
			stopTimers(true);
		} catch (Throwable error) {
			Logger.error("ServerPlayer()");
			stopTimers(true);
		}
	}

	@Override
	public void onPrepared(MediaPlayer arg0) {
		
	}
	
	
	@Override
	public void execute() {
		try {
			// A current source that passes isValidText and ends in .tmp is replayed from position
			// 0 with the stored fallback.
			if(com.ixtenia.voaenglish.util.AppUtils.isValidText(getCurrentUrl(),5)&&getCurrentUrl().endsWith(".tmp")){
				playUrlSpeed(currentUrl, 0, true, fallbackPath);
			}else if (player == null||!com.ixtenia.voaenglish.util.AppUtils.isValidText(getCurrentUrl(),5)
					|| !com.ixtenia.voaenglish.util.AppUtils.isValidText(player.getDataSource(),5)
					|| !getCurrentUrl().equals(player.getDataSource())
					|| getDuration()<=1000) {
				// Any mismatch between currentUrl and the player's source, or a duration of 1000
				// or less, counts as a failed completion: it replays and also reports an error. A
				// null player short-circuits before getDuration is reached.
				playUrlSpeed(currentUrl,0, true,fallbackPath);
				if(this.callback!=null){
					this.callback.onError(new Throwable("onCompletion error"));
				}
			}else {
				// Normal completion reports only the play state.
				handleProgress2(2);
			}
		} catch (Throwable error) {
			// Marks the player to be stopped on the next timer tick.
			stopRequested = true;
			if(this.callback!=null){				
				this.callback.onError(error);
			}
		}
	}
	
	
	public void setSpeed(float speed){
		try {
			// Speed is applied only when the wrapper uses its speed player. Failures are ignored,
			// so playback continues at its current rate.
			if(player.isUsingSpeedPlayer()){
				player.setPitch(speed);
			}
		} catch (IllegalStateException error) {
		} catch (Throwable error) {
		}
	}
	/**
	 * 进度条刷新
	 */
	public void handleProgress2(int what) {
		switch (what) {
		case 2:
            // The completed flag is true only when no repeat interval is set and repeatEnabled is
            // on.
            if(repeatInterval!=-1) {
                if(this.callback!=null){
                	this.callback.onPlayStateChanged(false);
                }
            }
            else {
            	 if(repeatEnabled){
            		 if(this.callback!=null){
            			 this.callback.onPlayStateChanged(true);
            		 }
            	 }else{            		 
            		 if(this.callback!=null){
            			 this.callback.onPlayStateChanged(false);
            		 }
            	 }
            }
			break;
		case 1:
			try {
				if(player!=null && player.isPlaying()) {
					if(this.callback!=null){
						this.callback.onProgress(player.getDuration(), player.getCurrentPosition());
					}
					// The progress report is sent before stopping, so the callback sees the final
					// position.
					if(stopRequested) {
						stopPlayer(false);
					}
				} else {
					if(stopRequested) {
						Logger.error("handleProgress(isStopPlay)");
						stopPlayer(false);
					}else{
						Logger.error("handleProgress(else)");
					}
				}
			}catch(Throwable ex) {
				// Retries the progress report once and swallows a second failure.
				try {
					if(this.callback!=null){
						this.callback.onProgress(player.getDuration(), player.getCurrentPosition());
					}
				}catch (Exception e) {}
			}
			break;
		} 
	}
	/**
	 * 开始定时器
	 */
    public synchronized void startTimers(long delayMs) {
    	playLock.lock();
        try {
        	// Cancels any running timer first, so only one task ticks at a time.
        	stopTimers(false);
        	// Each branch starts immediately: at repeatInterval, at 100 ms in single-repeat mode,
        	// or at 1000 ms otherwise. Each tick runs on the daemon thread "mp3play".
        	if(repeatInterval!=-1) {
        		progressTimer =new Timer("mp3play", true);
        		progressTask =  new ProgressTimerTask(MediaPlayerManager.this);
        		progressTimer.schedule(progressTask, 0,repeatInterval);
        	}else if(isSingleRepeat()){
        		Logger.debug("startTimers-->checkTepeat");
        		progressTimer =new Timer("mp3play", true);
        		progressTask =  new ProgressTimerTask(MediaPlayerManager.this);
        		progressTimer.schedule(progressTask, 0,100);        		
        	}else{
        		Logger.debug("startTimers-->mp3play");
        		progressTimer =new Timer("mp3play", true);
        		progressTask =  new ProgressTimerTask(MediaPlayerManager.this);
        		progressTimer.schedule(progressTask, 0,1000);
        	}
        } catch (Throwable e) {
            e.printStackTrace();
        }finally {
        	playLock.unlock();
		}       
    }
    public void setCallback(PlayerCallback callback){
    	this.callback = callback;
    }
    public void playUrl2(String url) {
		boolean error = false;
		try {
			playLock.lock();
			if(player==null){
				player = new PlayerWrapper(false,com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
			}
			stopRequested = false;
			player.reset();
			player.setDataSource(url);
			try {
				player.prepare();
			} catch (IllegalStateException e1) {
				error = true;
			} catch (Throwable e) {
				error = true;						
			}
			player.setOnCompletionListener(this);
			player.start();
			currentUrl = url;
			// Reapplies the saved play_speed preference, default 1.0, to the new playback.
			setSpeed(com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
		} catch (Throwable ex) {
			error = true;
			if(this.callback!=null){				
				this.callback.onError(ex);
			}
			ex.printStackTrace();
		} finally {
			// The lock is released before startTimers, and the timer starts only when nothing
			// failed.
			playLock.unlock();
			if(!error){
				Logger.error("playUrl(videoUrl)");
				startTimers(500);
			}
		}
    }
	/**
	 * 从指定进度开始播放某个地址
	 */
	public void playUrlWithProgress(String url, float progress) {
		boolean error = false;
		try {
			playLock.lock();
			if (player == null ) {
				player = new PlayerWrapper(false,com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
			}
			stopRequested = false;
			player.reset();
			player.setDataSource(url);
			try {
				player.prepare();
			} catch (Throwable e) {
				error = true;
			}
			// Progress is truncated to an int position; for example, 12345.7 seeks to 12345.
			player.seekTo((int)progress);
			player.setOnCompletionListener(this);
			player.start();
			currentUrl = url;
		} catch (Throwable e) {
			error = true;
			if(this.callback!=null){				
				this.callback.onError(e);
			}
			Logger.error(e);
		} finally {
			playLock.unlock();
			if (!error) {
				Logger.error("playUrl(videoUrl,progress)");
				startTimers(500);
			}
		}
	}
	/**
	 * 播放某个地址
	 */
	public synchronized void playUrlSpeed(String path, float progress,boolean enforce,String fallback) {
		boolean error = false;
		try {
			playLock.lock();
			// A blank path returns without touching the player. The finally block still releases
			// the lock.
			if (!com.ixtenia.voaenglish.util.AppUtils.isNotBlank(path)) 
				return;
			if ( player == null ) {
				player = new PlayerWrapper(false,com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
			}
			stopRequested = false;
			fallbackPath = fallback;
			player.reset();
			// Negative progress is clamped; for example, -500 starts at 0.
			if(progress<=0)
				progress=0;		
			
			Logger.debug(path+"--"+progress);
			File file = new File(path);
			// The path is checked as a local file, so only existing files larger than 1000 bytes
			// play here, and a remote URL never passes.
			if(file!=null&&file.exists()&&file.length()>1000){
				player.setDataSource(path);
				try {
					player.prepare();
				} catch (Throwable e) {
					Logger.error("playUrlSpeed0", e);
					// One retry with a fresh wrapper after prepare fails. A second failure marks
					// the call as failed.
					try {
						player.release();
						player = new PlayerWrapper(false,com.ixtenia.voaenglish.util.SettingsPrefs.getFloat2("play_speed", 1.0f));
						player.setDataSource(path);
						player.prepare();
					} catch (Throwable ec) {
						Logger.error("playUrlSpeed",ec);
						error = true;
					}
				}
				player.setVolume(0);
				player.seekTo((int)progress);
				player.start();
				currentUrl = path;
				player.setOnCompletionListener(this);
			} else {
				// 文件不存在或过小时不启动定时器
				error = true;
			}
		}catch(RuntimeException e){
			// Both catch branches report to the callback and suppress the timer start.
			error = true;
			Logger.error("playUrlSpeed2", e);
			if(this.callback!=null){				
				this.callback.onError(e);
			}
			Logger.error(e);
			
		} 
		catch (Throwable ex) {
			error = true;
			Logger.error("playUrlSpeed2", ex);
			if(this.callback!=null){				
				this.callback.onError(ex);
			}
			Logger.error(ex);
		} finally {
			playLock.unlock();				
			if (!error)
				startTimers(500);
		}
	}
	
	/**
	 * destroy=false cancels the timer but keeps the references. A cancelled java.util.Timer cannot
	 * be rescheduled, which is why startTimers always builds a new one.
	 */
	public synchronized void stopTimers(boolean destroy) {
		try {
			Logger.error("stopTimers");
			if(progressTask!=null) {
				progressTask.cancel();
				if(destroy) {
					progressTask = null;				
				}
			}
			if(progressTimer!=null){
				progressTimer.cancel();
				if(destroy) {
					progressTimer = null;				
				}
			}
		} catch (Throwable ex) {
			
		}
	}

	/**
	 * 设置播放器播放到指定位置
	 */
	public synchronized void seekTo(int position) {
		// If there is no player or seeking throws, the current URL is replayed from that position
		// instead.
		playLock.lock();
		try {

			if (player != null) {
				player.seekTo(position);
			} else {
				playUrlWithProgress(currentUrl, position);
			}
		} catch (Throwable ex) {
			playUrlWithProgress(currentUrl, position);
		}finally {
			playLock.unlock();
		}
	}

	/**
	 * 停止播放器
	 */
	public synchronized void stopPlayer(boolean isDestroy) {
		// isDestroy releases the player and clears the singleton. Otherwise stop() keeps it, and
		// the play methods reset it before reuse.
		playLock.lock();
		try {
			stopRequested = true;
			Logger.error("stopMP()");
			stopTimers(true);
			try {
				if(player!=null) {
					if(isDestroy) {
						player.release();
						player=null;
					}
					else {
						player.stop();				
					}
				}
			} catch (Throwable ex) {			
			}
			// Clearing currentUrl makes getPosition return 0 until the next successful play.
			repeatInterval = -1;
			repeatEnabled = false;
			currentUrl = null;
			if(isDestroy&&instance!=null)
				instance = null;
			
		} catch (Throwable e) {
			e.printStackTrace();
		}finally {
			playLock.unlock();			
		}
	}

	/**
	 * 获取当前播放 的位置
	 */
	public int getPosition() {
		try {
			// A null URL or one shorter than 5 characters gives 0, and any exception from the
			// player also gives 0.
			if (currentUrl == null || currentUrl.length() < 5) {
				return 0;
			}
			int duration  =  player.getCurrentPosition();
			return duration;
		} catch (Throwable e){
			return 0;
		}
	}
	/**
	 * 获取当前播放音视频长度
	 */
	public int getDuration() {
		// No null check here. execute only calls this after checking that player is non-null.
		int duration  =  this.player.getDuration();
		return duration;
	}
	/**
	 * 是否单行重复播放
	 */
    public boolean isSingleRepeat() {
		// True when repeatEnabled is set or the "single_play" preference is non-zero.
		return repeatEnabled||0!=com.ixtenia.voaenglish.util.SettingsPrefs.getInt2("single_play", 0);
	}
    /**
	 * 单行重复播放
	 */
    public void setOneLineRepeat2() {
		// Restarts the timer so the single-repeat period is picked up.
		Logger.error("setOneLineRepeat()");
		startTimers(0);
	}
	/**
	 * 是否正在播放中
	 */
	public boolean isPlaying() {
		boolean isPlaying = false;
		try {
			isPlaying = player != null && player.isPlaying();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isPlaying;
	}
	/**
	 * 恢复播放
	 */
	public synchronized void resumePlay() {
		final ReentrantLock l = this.playLock;
		l.lock();
		try {
			if (player != null) {
				try {
						stopRequested = false;
						Logger.error("playMP()");
						// The timer starts before the player. If either step throws, playUrl2
						// replays currentUrl from the beginning, so the position is lost.
						startTimers(0);
						player.start();
				} catch (Throwable e) {
					playUrl2(currentUrl);
				}
			} else {
				if(com.ixtenia.voaenglish.util.AppUtils.isNotBlank(currentUrl)){
					playUrl2(currentUrl);
				}
			}

		} catch (Exception e) {
		} finally {
			l.unlock();
		}
	}
	/**
	 * 暂停播放
	 */
	public void pausePlay() {
		playLock.lock();
		try {
			stopRequested = true;
			// Pausing only when playing avoids calling pause on an idle or null player.
			if (isPlaying()) {
					player.pause();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}finally {
			playLock.unlock();
			Logger.error("pauseMP()");
			// Runs after unlock and keeps the timer references (destroy=false).
			stopTimers(false);
		}		
	}
	/**
	 * 获取当前url
	 */
	public String getCurrentUrl() {
		return com.ixtenia.voaenglish.util.AppUtils.isNotBlank(currentUrl)?currentUrl:"he";
	}
	
	
	
	
	
	
	
}
