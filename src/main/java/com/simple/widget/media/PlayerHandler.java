/*
 * Handles Mp3Player's messages on the handler's thread. Message 1 reports progress and releases a
 * user-paused player, message 2 turns the end of playback into an onFinished call, and message 66
 * restarts the progress timer. It reads and changes the player's shared fields directly.
 */
package com.simple.widget.media;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class PlayerHandler extends Handler {
	final Mp3Player player;

	PlayerHandler(Mp3Player mp3Player) {
		player = mp3Player;
	}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                	
                    if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                        if (player.progressListener != null) {
                            player.progressListener.onProgress(player.mediaPlayer.getDuration(), player.mediaPlayer.getCurrentPosition());
                        }
                        
                        // Whether or not audio is playing, a set pause flag triggers
                        // release(false) on this tick, which cancels the timers and clears
                        // currentPath.
                        if(player.userPaused){
                        	player.release(false);
                        }
                    }else{
                    	if(player.userPaused){
                    		player.release(false);
                    	}
                    }
                } catch (Throwable t) {

                }
                break;
            case 2:
            	
            	// Order matters here: a custom update interval always reports onFinished(false),
            	// even when loopEnabled is set.
            	if(player.updateInterval!=-1){
            		
            		if (player.progressListener != null) {
                        player.progressListener.onFinished(false);
                    }
            		
            	}else if (player.loopEnabled) {
                		
                    if (player.progressListener != null) {
                        player.progressListener.onFinished(true);
                    }
                } else {
                    // A missing single_play setting reads as 1 here. Values 1 to 3 fall through to
                    // onFinished(true); for example, 3 runs through cases 3, 2 and 1. A value of 0
                    // or any other value reports false.
                    switch (SettingsPrefs.getInt2("single_play", 1)) {

                        case 3:

                        case 2:

                        case 1:

                            if (player.progressListener != null) {
                                player.progressListener.onFinished(true);
                            }

                            break;

                        case 0:

                        default:

                            if (player.progressListener != null) {
                                player.progressListener.onFinished(false);
                            }

                            break;
                    }
                }
                break;
            case 66:
            	player.startProgressTimer();
                break;
        }
    }
}
