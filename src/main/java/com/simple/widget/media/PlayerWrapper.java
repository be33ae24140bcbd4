/*
 * Gives callers a single media player whose backend is fixed at construction: either a platform
 * MediaPlayer or a speed-adjustable AudioPlayer. Every method checks useSpeedPlayer and forwards
 * the call to the matching backend. Most methods take the shared lock with tryLock, which never
 * waits: if another thread holds the lock, the method runs anyway and unlocks only if it locked.
 * dataSource records the last source set and is cleared by reset, stop, release and a failed
 * setDataSource.
 */
package com.simple.widget.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public class PlayerWrapper {
    private AudioPlayer speedPlayer;
    private MediaPlayer mediaPlayer;
    /**
     * Chosen once by a constructor, or set to false by resetToDefault. Only the backend it selects
     * is non-null.
     */
    private boolean useSpeedPlayer = false;
    final ReentrantLock lock = new ReentrantLock();
    /**
     * Read by getDataSource without taking the lock.
     */
    private String dataSource = "";

    /**
     * If building either backend fails, the crash is reported and resetToDefault falls back to the
     * platform player.
     */
    @SuppressLint("NewApi")
	public PlayerWrapper(boolean android_default, float speed) {
    	boolean locked = lock.tryLock();
        try {
        	dataSource = "";
            // the speed-adjustable player is used only when allowed and the speed is not 1
            if (android_default || SettingsPrefs.getBoolean2("speed_stop", false)
            		|| !AppUtils.isSdkAtLeast(16) || speed == 1) {
                Logger.debug("MediaPlayerCompat--AD");
                useSpeedPlayer = false;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Uses a partial wake lock so playback keeps the CPU awake while the screen is
                // off.
                mediaPlayer.setWakeMode(VOAEnglishApp.getAppContext(), PowerManager.PARTIAL_WAKE_LOCK);
            } else {
                Logger.debug("MediaPlayerCompat--US");
                useSpeedPlayer = true;
                speedPlayer = new AudioPlayer(VOAEnglishApp.getAppContext());
                speedPlayer.initWakeLock(VOAEnglishApp.getAppContext(), PowerManager.PARTIAL_WAKE_LOCK);
            }
            
        } catch (UnsatisfiedLinkError e) {
        	Logger.reportCrash(e);resetToDefault();
        } catch (RuntimeException e) {
        	Logger.reportCrash(e);resetToDefault();
        } catch (Throwable e) {
        	Logger.reportCrash(e);resetToDefault();
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }
    
    /**
     * Same backend choice as the other constructor, but no logging or wake mode is set, and
     * failures are not reported here. When the speed player is chosen, lowDelay sets its speed
     * mode to 1.
     */
    public PlayerWrapper(boolean android_default, float speed, boolean lowDelay) {
    	boolean locked = lock.tryLock();
        try {
        	dataSource = "";
            if (android_default || SettingsPrefs.getBoolean2("speed_stop", false)
            		|| !AppUtils.isSdkAtLeast(16) || speed == 1) {
                useSpeedPlayer = false;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                useSpeedPlayer = true;
                speedPlayer = new AudioPlayer(VOAEnglishApp.getAppContext());
                if (lowDelay) {
                	speedPlayer.setSpeedMode(1);
                }
            }
            
        } catch (UnsatisfiedLinkError e) {
        	resetToDefault();
        } catch (RuntimeException e) {
        	resetToDefault();
        } catch (Throwable e) {
        	resetToDefault();
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    /**
     * Fallback after a failed construction. It reports a marker crash, then switches to a platform
     * player built from a fixed resource.
     */
    private void resetToDefault() {
    	boolean locked = lock.tryLock();
        try {
        	Logger.reportCrash(new Throwable("userNormal--play"));
            useSpeedPlayer = false;
            // MediaPlayer.create returns null on failure. The next line would then throw, and the
            // empty catch leaves mediaPlayer null.
            mediaPlayer = MediaPlayer.create(VOAEnglishApp.getAppContext(), 2131034113);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Throwable e) {
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }
    
    /**
     * Only the speed player reacts, and the value goes to its setSpeed. With the platform player
     * the call does nothing.
     */
    public void setPitch(float f) {
    	boolean locked = lock.tryLock();
    	try {
	    	if (useSpeedPlayer) {
	    		speedPlayer.setSpeed(f);
	    	}
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }
    
    /**
     * Passes the mode to the speed player's setSpeedMode, and does so without the lock. It is
     * ignored for the platform player.
     */
    public void setVolume(int mode) {
    	if (useSpeedPlayer) {
    		speedPlayer.setSpeedMode(mode);
    	}
    }

    /**
     * Applies to the platform player only; the speed player gets its wake lock in the first
     * constructor.
     */
    public void setWakeMode(Context context, int wakeMode) {
    	boolean locked = lock.tryLock();
    	try {
	        if (!useSpeedPlayer) {
	            mediaPlayer.setWakeMode(context, wakeMode);
	        }
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }

    /**
     * The callback is wrapped together with this wrapper, so it is tied to the wrapper rather than
     * to the raw backend. Call this after construction, because the backend decides which wrapper
     * class is used.
     */
    public void setOnCompletionListener(ActionCallback onCompletionListener) {
    	boolean locked = lock.tryLock();
    	try {
	        if (useSpeedPlayer) {
	            speedPlayer
	                    .setCompletionListener(new LockingActionCallback(
	                    		this, onCompletionListener));
	        } else {
	            mediaPlayer.setOnCompletionListener(new LockingCompletionListener(
	            		this, onCompletionListener));
	        }
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }

    public void setOnPreparedListener(ReadyCallback onPreparedListener) {
    	boolean locked = lock.tryLock();
    	try {
	        if (useSpeedPlayer) {
	            speedPlayer.setPreparedListener(new DelegatingReadyCallback(
	            		this, onPreparedListener));
	        } else {
	            mediaPlayer.setOnPreparedListener(new PreparedListener(
	            		this, onPreparedListener));
	        }
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }
    
    /**
     * dataSource is stored before the backend call and cleared again when setDataSource throws.
     * That error is only printed.
     */
    public void setDataSource(String s) {
    	boolean locked = lock.tryLock();
		try {
			dataSource = s;
            if (useSpeedPlayer) {
                speedPlayer.setDataSource(s);
            } else {
				if (s.startsWith("http")) {
					mediaPlayer.setDataSource(s);
				} else {
					mediaPlayer.setDataSource(s);
				}
            }
        }  catch (Throwable e) {
        	dataSource = "";
        	e.printStackTrace();
		} finally {
			if (locked) {
				lock.unlock();
			}
		}
    }

    public boolean isUsingSpeedPlayer() {
        return useSpeedPlayer;
    }

    /**
     * dataSource is cleared before the backend call, so it stays empty even if reset throws.
     * Exceptions reach the caller.
     */
    public void reset() {
    	boolean locked = lock.tryLock();
    	dataSource = "";
    	try {
            if (useSpeedPlayer) {
                speedPlayer.reset();
            } else {
                mediaPlayer.reset();
            }
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }

    public void seekTo(int pos) {
    	boolean locked = lock.tryLock();
        try {
        	if (useSpeedPlayer) {
                speedPlayer.seekTo(pos);
            } else {
                mediaPlayer.seekTo(pos);
            }
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    /**
     * Like reset, dataSource is cleared first, and backend exceptions are not caught.
     */
    public void stop() {
    	boolean locked = lock.tryLock();
    	dataSource = "";
    	try {
    		if (useSpeedPlayer) {
    			speedPlayer.stop();
    		} else {
    			mediaPlayer.stop();
    		}
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }

    /**
     * Resets, releases and nulls the active backend. Afterwards setDataSource, start, pause,
     * getDuration, isPlaying and getCurrentPosition catch the resulting errors and return 0 or
     * false where they return a value. The other forwarding methods would throw
     * NullPointerException.
     */
    public void release() {
    	boolean locked = lock.tryLock();
    	try {
    		dataSource = "";
    		if (useSpeedPlayer) {
    			if (speedPlayer != null) {
    				speedPlayer.reset();
    				speedPlayer.release();
    				speedPlayer = null;
    			}
    		} else {
    			if (mediaPlayer != null) {
    				mediaPlayer.reset();
    				mediaPlayer.release();
    				mediaPlayer = null;
    			}
    		}
    	} finally {
    		if (locked) {
    			lock.unlock();
    		}
    	}
    }

    /**
     * Synchronous prepare. IOException and state errors reach the caller, and the lock is still
     * released in finally.
     */
    public void prepare() throws IOException {
    	boolean locked = lock.tryLock();
        try {
        	if (useSpeedPlayer) {
                speedPlayer.prepare();
            } else {
                mediaPlayer.prepare();
            }
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    /**
     * Returns "" until setDataSource succeeds, and again after reset, stop, release or a failed
     * setDataSource.
     */
    public String getDataSource() {
        return dataSource;
    }

    public void resetStreamType() {
    	boolean locked = lock.tryLock();
        try {
        	if (!useSpeedPlayer) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    public int getDuration() {
    	boolean locked = lock.tryLock();
        try {
            // The speed player reports its length through getDuration2.
            return (useSpeedPlayer) ? speedPlayer.getDuration2()
                    : mediaPlayer.getDuration();
        } catch (Throwable e) {

        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
        // Reached only when the backend threw, for example after release, so errors read as a
        // duration of 0.
        return 0;
    }

    public boolean isPlaying() {
    	boolean locked = lock.tryLock();
        try {
            // Any error, such as a released backend or an illegal state, is reported as not
            // playing.
            return (useSpeedPlayer) ? speedPlayer.isPlaying() : mediaPlayer.isPlaying();
        } catch (Throwable e) {
        	return false;
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    public int getCurrentPosition() {
    	boolean locked = lock.tryLock();
        try {
            return (useSpeedPlayer) ? speedPlayer.getCurrentPosition()
                    : mediaPlayer.getCurrentPosition();
        } catch (Throwable e) {
        	return 0;
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    /**
     * Errors from start are printed and not passed on, so callers cannot tell whether playback
     * began.
     */
    public void start() {
    	boolean locked = lock.tryLock();
    	try {
	        if (useSpeedPlayer) {
	            speedPlayer.start();
	        } else {
	            mediaPlayer.start();
	        }
    	} catch (Throwable e) {
        	e.printStackTrace();
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }

    public void pause() {
    	boolean locked = lock.tryLock();
    	try {
	        if (useSpeedPlayer) {
	            speedPlayer.pause();
	        } else {
	            mediaPlayer.pause();
	        }
    	} catch (Throwable e) {
        	e.printStackTrace();
        } finally {
        	if (locked) {
        		lock.unlock();
        	}
        }
    }
}
