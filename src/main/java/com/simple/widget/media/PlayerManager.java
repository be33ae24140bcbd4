/*
 * Holds a lazily created PlayerManager singleton and one Mp3Player reference, plus static UI state
 * for the current playback: the playing flag, comment, icon view, URL and icon mode. resetPlayer
 * rebinds that reference to the Mp3Player singleton. destroy stops playback, drops this manager
 * and resets the shared UI state.
 */
package com.simple.widget.media;

import android.widget.ImageView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.entity.CommentsBean;

/**
 * 播放栈管理类
 */

public class PlayerManager {
	private static PlayerManager instance;
	public static boolean isPlaying = false;
	public static CommentsBean currentComment = null;
	public static ImageView playIconView;
	public static String currentUrl = null;
	public static boolean isActive = false;
	public static int iconMode = 0;
	public Mp3Player player = null;

	public static PlayerManager getInstance() {

		if (instance == null) {
			instance = new PlayerManager();
		}

		return instance;
	}

	public static PlayerManager getExistingInstance() {
		return instance;
	}

	public void resetPlayer() {
		 try {
             if (player != null) {
                player.release(false);
            }
		 } catch (Exception ex) {
		 }

		// getInstanceLooping returns any existing Mp3Player, so type 2 and looping take effect
		// only when none exists yet.
		player = Mp3Player.getInstanceLooping(2, true);
	}

	public void destroy() {

		try {
			VOAEnglishApp.abandonAudioFocus();

            if (player != null) {
                // release(false) pauses playback but leaves the Mp3Player singleton in place.
                player.release(false);
            }

            if (instance != null) {
                instance = null;
            }
		} catch (IllegalStateException e) {
			e.printStackTrace();

		} catch (Exception ex) {

		} finally {
            // This runs even after a failure, so the UI always returns to a not-playing icon: the
            // forward icon when iconMode is 1, otherwise the play arrow.
            isPlaying = false;

            if (playIconView != null) {

                if (iconMode == 1) {
                    playIconView.setImageResource(R.drawable.ic_play_forward_dark_wrap);
                } else {
                    playIconView.setImageResource(R.drawable.ic_play_arrow_dark_wrap);
                }
            }

            if (currentUrl != null) {
                currentUrl = null;
            }
		}
	}
}
