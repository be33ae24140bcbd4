/*
 * Volume dialog whose seek bar maps one to one onto the music stream's volume index. onCreate
 * reads the stream's maximum and current volume from AudioManager to set the bar's range and start
 * position, then attaches the seek and show listeners. User drags call setVolume, which writes the
 * level to the stream and notifies the change listener if one is present. setVolume depends on
 * audioManager, which stays null until onCreate has run.
 */
package com.ixtenia.voaenglish.player;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.ixtenia.framework.animation.BaseAnimator;
import com.ixtenia.framework.animation.EffectType;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;

public class VolumeDialog extends Dialog {
	private SeekBar volumeSeekBar;
	RelativeLayout volumeContainer;
	protected int maxVolume;
	protected int currentVolume;
	protected AudioManager audioManager;
	EffectType showAnimation;
	private int animDuration;
	private VolumeChangeListener volumeListener;
	private Context context;

	public VolumeDialog(Context context, int theme) {
		super(context, R.style.Soulkey_Theme_BaseDialog);

		maxVolume = 0;
		currentVolume = 0;
		audioManager = null;

		showAnimation = null;
		animDuration = -1;

		this.context = context;
	}

	void setVolume(int volume) {
		// Stream 3 is AudioManager.STREAM_MUSIC. Passing flags 0 changes the level without showing
		// the system volume UI.
		audioManager.setStreamVolume(3, volume, 0);
		if (volumeListener != null) {
			volumeListener.onVolumeChanged(volume);
		}
	}

	void startAnimation(EffectType animation) {
		BaseAnimator animator = animation.getAnimator();
		if (animDuration != -1) {
			animator.setDuration2(Math.abs(animDuration));
		} else {
			animator.setDuration2(Math.abs(700));
		}
		animator.startAnimation(volumeContainer);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_volume_dialog);
		volumeSeekBar = (SeekBar) findViewById(R.id.volume_seekBar);
		volumeContainer = (RelativeLayout) findViewById(R.id.dialog_volume_container);

		int screenWidth = AppUtils.getScreenWidth(context);
		// Uses the same width rule as the speed dialog: 79% from 1000 px, 88% below.
		if (screenWidth >= 1000) {
			volumeContainer.setMinimumWidth((int) ((double) screenWidth * 0.79D));
		} else {
			volumeContainer.setMinimumWidth((int) ((double) screenWidth * 0.88D));
		}

		audioManager = (AudioManager) context.getSystemService("audio");
		// These values are read each time the dialog is created, so the bar starts at the live
		// level. For a stream with maximum 15 and level 7, the bar runs from 0 to 15 and starts at
		// 7.
		maxVolume = audioManager.getStreamMaxVolume(3);
		currentVolume = audioManager.getStreamVolume(3);

		volumeSeekBar.setMax(maxVolume);
		volumeSeekBar.setProgress(currentVolume);
		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		setOnShowListener(new VolumeShowListener(this));
	}
}
