/*
 * Speed picker dialog. A seek bar and slow, normal and fast presets all call updateSpeed, which
 * shows the value as "<speed>X" and forwards it to the registered SpeedChangeListener. The dialog
 * only reads play_speed to set its starting position; it never writes it. The buttons and views
 * are looked up in onCreate, so getPrimaryButton and getSecondaryButton return null before then.
 * On show, SpeedShowListener reveals the container and runs the slide animation.
 */
package com.ixtenia.voaenglish.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ixtenia.framework.animation.BaseAnimator;
import com.ixtenia.framework.animation.EffectType;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

public class SpeedDialog extends Dialog {
	private Button primaryButton;
	private Button secondaryButton;
	SeekBar speedSeekBar;
	private TextView speedText;
	private Button slowButton;
	private Button normalButton;
	private Button fastButton;
	private Button closeButton;
	LinearLayout dialogContainer;
	private LinearLayout animTarget;
	/**
	 * This stays null until setChangeListener is called. While it is null, updateSpeed and the
	 * close button skip notifying.
	 */
	SpeedChangeListener changeListener;
	EffectType showAnimation = null;
	/**
	 * This field is only ever -1 in this class, so startAnimation always uses 700.
	 */
	private int animDuration = -1;
	private Context context;

	public SpeedDialog(Context context, int theme) {
		super(context, R.style.Soulkey_Theme_BaseDialog);
		this.context = context;
	}

	/**
	 * Called by the presets and by seek-bar moves the user makes. The label updates even when no
	 * listener is set.
	 */
	void updateSpeed(float speed) {
		speedText.setText((new StringBuilder(String.valueOf(speed))).append("X").toString());
		if (changeListener != null) {
			changeListener.onSpeedChanged(speed);
		}
	}

	void startAnimation(EffectType animation) {
		BaseAnimator animator = animation.getAnimator();
		if (animDuration != -1) {
			animator.setDuration2(Math.abs(animDuration));
		} else {
			animator.setDuration2(Math.abs(700));
		}
		animator.startAnimation(animTarget);
	}

	public Button getPrimaryButton() {
		return primaryButton;
	}

	public void setChangeListener(SpeedChangeListener listener) {
		changeListener = listener;
	}

	public Button getSecondaryButton() {
		return secondaryButton;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_speed_dialog);
		primaryButton = (Button) findViewById(R.id.btn_dialog_primary);
		secondaryButton = (Button) findViewById(R.id.btn_dialog_secondary);
		speedSeekBar = (SeekBar) findViewById(R.id.speed_seekBar);
		speedText = (TextView) findViewById(R.id.speed_text);
		slowButton = (Button) findViewById(R.id.speed_slow);
		normalButton = (Button) findViewById(R.id.speed_normal);
		fastButton = (Button) findViewById(R.id.speed_fast);
		closeButton = (Button) findViewById(R.id.speed_close);
		dialogContainer = (LinearLayout) findViewById(R.id.dialog_content_container);
		animTarget = (LinearLayout) findViewById(R.id.dialog_animator_target);
		int screenWidth = AppUtils.getScreenWidth(context);
		if (screenWidth >= 1000) {
			// Screens 1000 px or wider get 79% of the width, narrower ones 88%. A 1080 px screen
			// gives 853; a 720 px screen gives 633.
			dialogContainer.setMinimumWidth((int) ((double) screenWidth * 0.79D));
		} else {
			dialogContainer.setMinimumWidth((int) ((double) screenWidth * 0.88D));
		}
		// Seek bar progress 0..17 stands for 0.3x..2.0x in steps of 0.1
		int playSpeed = (int) Math.round((SettingsPrefs.getFloat2("play_speed", 1.0F) - 0.3) * 10.0);
		speedText.setText((new StringBuilder(String
				.valueOf(SettingsPrefs.getFloat2("play_speed", 1.0F))))
				.append("X").toString());
		speedSeekBar.setMax(17);
		// For example, a stored 1.5 gives round(12.0) = 12. Math.round absorbs float error near a
		// step, so the bar lands on the nearest step.
		speedSeekBar.setProgress(playSpeed);
		// The seek listener is attached after setProgress and only reacts to user moves, so the
		// initial position does not trigger a speed change.
		speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
		slowButton.setOnClickListener(new SpeedSlowListener(this));
		normalButton.setOnClickListener(new SpeedNormalListener(this));
		fastButton.setOnClickListener(new SpeedFastListener(this));
		closeButton.setOnClickListener(new SpeedCloseListener(this));
		setOnShowListener(new SpeedShowListener(this));
	}
}
