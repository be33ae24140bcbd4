/*
 * Keeps one PlayerWrapper behind a process-wide singleton and drives file playback, progress
 * reporting and end-of-track handling. Each play method resets the wrapper, loads and prepares the
 * file, seeks and starts it, then posts message 66 so PlayerHandler starts the progress timer half
 * a second later. The timer runs an EvaluatorTimerTask at a period chosen from updateInterval and
 * the loop settings. execute(), registered as the wrapper's completion listener, posts message 2
 * so PlayerHandler reports the finish. userPaused, updateInterval, loopEnabled and currentPath are
 * shared with PlayerHandler, and release resets them.
 */
package com.simple.widget.media;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.Timer;

@SuppressLint("HandlerLeak")
public class Mp3Player implements MediaPlayer.OnPreparedListener,
		ActionCallback {

	/**
	 * Both factory methods share this instance. Once it is set, later calls return it unchanged
	 * and ignore their playerType and loop arguments, until release(true) clears it.
	 */
	private static volatile Mp3Player instance = null;
	private EvaluatorTimerTask progressTask;
	PlayerWrapper mediaPlayer;
	private String currentPath = "";
	private Timer progressTimer = null;
	/**
	 * Set by pause and release, and cleared by each play and resume. While it is true,
	 * PlayerHandler releases the player on its next progress tick.
	 */
	boolean userPaused = false;
	EvaluatorCallback progressListener = null;
	/**
	 * -1 means no custom interval. The timer then ticks every 100 or 1000 ms, and a finish is
	 * reported according to the loop settings instead of always as onFinished(false).
	 */
	int updateInterval = -1;
	boolean loopEnabled = false;
	public static boolean playbackActive = true;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread
	 * constructing Mp3Player, and its messages run on that thread.
	 */
	Handler handler = new PlayerHandler(this);

	private Mp3Player(final int playerType) {

		try {
			// mediaPlayer has not been assigned yet, so this call mainly resets the shared fields
			// and cancels any timers.
			release(false);

            // Type 2 plays at speed 1, type 3 at the speed_oral setting, and any other value at
            // play_speed, each defaulting to 1.
            switch (playerType) {

                default:
                    mediaPlayer = new PlayerWrapper(false, SettingsPrefs
                            .getFloat2("play_speed", 1));
                    break;

                case 2:
                    mediaPlayer = new PlayerWrapper(false, 1);
                    break;

                case 3:
                    mediaPlayer = new PlayerWrapper(false, SettingsPrefs
                            .getFloat2("speed_oral", 1));
                    break;
            }

            mediaPlayer.setWakeMode(VOAEnglishApp.getAppContext(), 1);
			mediaPlayer.resetStreamType();
			updateInterval = -1;
			currentPath = "";

		} catch (Throwable t) {
			cancelTimers(true);
		}
	}

	/**
	 * Same as the one-argument constructor, except that the loop flag is passed to the wrapper.
	 */
	private Mp3Player(final int playerType, final boolean loop) {

		try {
			release(false);

            switch (playerType) {

                default:
                    mediaPlayer = new PlayerWrapper(loop, SettingsPrefs
                            .getFloat2("play_speed", 1));
                    break;
                case 2:
                    mediaPlayer = new PlayerWrapper(loop, 1);
                    break;
                case 3:
                    mediaPlayer = new PlayerWrapper(loop, SettingsPrefs
                            .getFloat2("speed_oral", 1));
                    break;
            }

            mediaPlayer.setWakeMode(VOAEnglishApp.getAppContext(), 1);
			mediaPlayer.resetStreamType();
			currentPath = "";
			updateInterval = -1;
		} catch (Throwable t) {
			cancelTimers(true);
		}
	}

	public static synchronized Mp3Player getInstance(final int playerType) {

		if (instance == null) {
			instance = new Mp3Player(playerType);
		}

		return instance;
	}

	public static synchronized Mp3Player getInstanceLooping(
			final int playerType, final boolean loop) {
		if (instance == null) {
			instance = new Mp3Player(playerType, loop);
		}

		return instance;
	}

	public static synchronized Mp3Player getExistingInstance() {
		return instance;
	}

	@Override
	public void execute() {
		// Message 2 makes PlayerHandler report the finish through progressListener on the
		// handler's thread rather than on the caller's.
		handler.sendEmptyMessage(2);
	}

	public void setProgressListener(EvaluatorCallback evaluatorCallback) {
		progressListener = evaluatorCallback;
	}

	public void play(String file) {
		playWithLoop(file, false);
	}

	public void playAtSpeed(String filePath, final float playSpeed) {
		playAtSpeedWithLoop(filePath, playSpeed, false);
	}

	public void playAtSpeedWithLoop(String filePath, final float playSpeed,
			boolean loop) {

		try {

			// The loop flag reaches the wrapper only when one has to be created; an existing
			// wrapper keeps its own setting.
			if (mediaPlayer == null) {
				mediaPlayer = new PlayerWrapper(loop, SettingsPrefs.getFloat2(
						"play_speed", 1));
			}

			playbackActive = true;
			userPaused = false;
			currentPath = filePath;
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filePath);

			// Prepare errors are only printed and playback goes on, so a failing seekTo or start
			// lands in the outer catch.
			try {
				mediaPlayer.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
			}

			// The float argument is truncated and used as the start position; for example, 1500.7f
			// seeks to 1500.
			mediaPlayer.seekTo((int) playSpeed);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.start();

		} catch (Throwable t) {
			t.printStackTrace();

		} finally {

			// This runs even after a failure, so message 66 always restarts the progress timer 500
			// ms later.
			handler.sendEmptyMessageDelayed(66, 500);
		}
	}

	public void playWithLoop(String filePath, boolean loop) {

		try {

			if (mediaPlayer == null) {
				mediaPlayer = new PlayerWrapper(loop, SettingsPrefs.getFloat2(
						"play_speed", 1));
			}

			playbackActive = true;
			userPaused = false;
			currentPath = filePath;
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.setOnCompletionListener(this);

			try {
				mediaPlayer.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
			}

			// Unlike the speed variants, this method registers the listener before prepare and
			// always starts from position 0.
			mediaPlayer.seekTo(0);
			mediaPlayer.start();

		} catch (Throwable t) {
			t.printStackTrace();

		} finally {

			handler.sendEmptyMessageDelayed(66, 500);
		}
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so startProgressTimer always builds a new one.
	 * destroy only decides whether the references are cleared.
	 */
	public synchronized void cancelTimers(boolean destroy) {

		try {

            if (progressTask != null) {
                progressTask.cancel();

                if (destroy) {
                    progressTask = null;
                }
            }

            if (progressTimer != null) {
                progressTimer.cancel();

                if (destroy) {
                    progressTimer = null;
                }
            }
		} catch (Throwable t) {

		}
	}

	public void seekTo(int toPosition) {
		try {
			mediaPlayer.seekTo(toPosition);

		} catch (IllegalStateException e) {

		} catch (Throwable t) {

		}
	}

	public void playAtSpeedNoLoop(String filePath, final float playSpeed) {

		// Follows the same steps as playAtSpeed, except that playbackActive is left unchanged.
		try {

			if (mediaPlayer == null) {
				mediaPlayer = new PlayerWrapper(false, SettingsPrefs.getFloat2(
						"play_speed", 1));
			}

			userPaused = false;
			currentPath = filePath;
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filePath);

			try {
				mediaPlayer.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
			}

			mediaPlayer.seekTo((int) playSpeed);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.start();

		} catch (Throwable t) {
			t.printStackTrace();

		} finally {

			handler.sendEmptyMessageDelayed(66, 500);
		}
	}

	public synchronized void release(final boolean destroy) {
		
		try {
			updateInterval = -1;
			userPaused = true;

			cancelTimers(true);

			try {

				// Only destroy tears the wrapper down; otherwise it is paused and kept for reuse.
				if (destroy && mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				} else {
					mediaPlayer.pause();
				}
			} catch (Throwable t) {

			}

			loopEnabled = false;
			currentPath = null;

			// Clearing the singleton lets the next getInstance call build a fresh player that uses
			// its new arguments.
			if (destroy && instance != null) {
				instance = null;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public int getDuration() {
		
		// Returns the wrapper's getCurrentPosition value while a path is set, and 0 when
		// currentPath is blank or null.
		return AppUtils.isNotBlank(currentPath)
				? mediaPlayer.getCurrentPosition() : 0;
	}

	public void setLoopEnabled(boolean allow) {
		loopEnabled = allow;
	}

	public void resumeAt(int toPosition) {
		
		try {

            // When there is no wrapper, or seeking or starting throws, the file is replayed
            // through playAtSpeed, which seeks to the same position.
            if (mediaPlayer != null) {
                userPaused = false;
                startProgressTimer();
                mediaPlayer.seekTo(toPosition);
                mediaPlayer.start();
            } else {
                playAtSpeed(currentPath, toPosition);
            }
		} catch (Throwable t) {
			playAtSpeed(currentPath, toPosition);
		}
	}

	public int getCurrentPosition() {
		return mediaPlayer.getDuration();
	}

	@Override
	public void onPrepared(MediaPlayer preparedPlayer) {

	}

	public void setUpdateInterval(int inte) {
		this.updateInterval = inte;
	}

	public boolean isSingleLoop() {
		// A missing single_play setting counts as 0 here, so only loopEnabled or an explicit
		// nonzero setting selects the 100 ms tick.
		return loopEnabled
				|| (SettingsPrefs.getInt2("single_play", 0) != 0);
	}

	public synchronized void startProgressTimer() {

		try {
			cancelTimers(false);

            // The period is updateInterval when set, 100 ms for single loop, and 1000 ms
            // otherwise. Timer.schedule rejects a period of 0 or less, so any such updateInterval
            // other than -1 throws there, and the error is only printed.
            if (updateInterval != -1) {
                progressTimer = new Timer("mp3play", true);
                progressTask = new EvaluatorTimerTask(this);
                progressTimer.schedule(progressTask, 0, updateInterval);
            } else if (isSingleLoop()) {
                progressTimer = new Timer("mp3play", true);
                progressTask = new EvaluatorTimerTask(this);
                progressTimer.schedule(progressTask, 0, 100);
            } else {
                progressTimer = new Timer("mp3play", true);
                progressTask = new EvaluatorTimerTask(this);
                progressTimer.schedule(progressTask, 0, 1000);
            }
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		boolean playing = false;

		try {

			// Any exception from the wrapper counts as not playing.
			if (mediaPlayer != null
					&& AppUtils.isValidText(currentPath, 5) && mediaPlayer.isPlaying()) {
				playing = true;
			}
		} catch (Throwable e) {

		}

		return playing;
	}

	public void resume() {

        // If start throws, the current file is replayed from the beginning. With no wrapper and a
        // blank path there is nothing to resume, so release(false) just resets the state.
        if (mediaPlayer != null) {

            try {
                userPaused = false;
                startProgressTimer();
                mediaPlayer.start();
            } catch (Throwable t) {
                play(currentPath);
            }

        } else if (AppUtils.isNotBlank(currentPath)) {
            play(currentPath);
        } else {
            release(false);
        }
	}

	public void pause() {

		try {
			userPaused = true;

            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }

		} catch (Throwable t) {
			t.printStackTrace();

		} finally {
			// Timers are cancelled even when pause throws, so the progress timer stops ticking.
			cancelTimers(false);
		}
	}

	public void pauseAndNotify() {
		pause();

        if (progressListener != null) {
            // The finish is reported directly on the caller's thread, not through the handler.
            progressListener.onFinished(false);
        }
	}

	public String getCurrentPath() {
		// A blank or null path is returned as the literal "love".
		return AppUtils.isNotBlank(currentPath) ? currentPath : "love";
	}
}
