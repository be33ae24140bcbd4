/*
 * A record-player view with a disc image that spins and a needle image that swings. play() swings
 * the needle and starts an endless rotation of one turn every 20 seconds, jumping to
 * savedPlayTime. pause() swings the needle back, saves how far the spin had run and cancels it.
 * The playing flag makes repeated play or pause calls do nothing and decides which way the needle
 * turns.
 */
package com.ixtenia.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtenia.voaenglish.R;

public class PlayerDiscView extends RelativeLayout {

	float startAngle;

	/**
	 * 保存时间
	 */
	private long savedPlayTime = 0;

	private RelativeLayout discContainer;
	private ImageView discImage;
	private ImageView needleView;

	private ObjectAnimator discAnimator;
	private ObjectAnimator needleAnimator;

	// 播放状态保留
	private boolean playing = false;
	private float reserveX = 0;
	private float reserveY = 0;

	public PlayerDiscView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Animator rotation listener
	 * 
	 */
	private class DiscRotationListener implements
			ValueAnimator.AnimatorUpdateListener {

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			Float val = (Float) animation.getAnimatedValue();

			discImage.setRotation(val);
		}
	}

	/**
	 * start rotation
	 * 
	 * @param fromRotation
	 */
	private void startRotation(float fromRotation) {
		discAnimator = ObjectAnimator.ofFloat(discImage, "rotation",
				fromRotation, fromRotation + 360);

		discAnimator.addUpdateListener(new DiscRotationListener());
		discAnimator.setDuration(20000);
		//-1表示无限
		discAnimator.setRepeatCount(-1);
		discAnimator.setInterpolator(new LinearInterpolator());

		if (discAnimator.isRunning()) {
			discAnimator.cancel();
		}

		discAnimator.start();
		// Jumps into the running animation. For example, a saved 5000 ms out of 20000 resumes the
		// disc at 0 + 360 * 5000 / 20000 = 90 degrees.
		discAnimator.setCurrentPlayTime(savedPlayTime);
	}

	/**
	 * init views
	 * 
	 * @param context
	 */
	private void initViews(Context context) {
		// Inflates the layout into this view, so the looked-up images are children of this view.
		View rootView = View.inflate(context, R.layout.playerdiscview, this);

		needleView = (ImageView) rootView.findViewById(R.id.player_needle_img);
		discImage = (ImageView) rootView.findViewById(R.id.player_disc_image);
		discContainer = (RelativeLayout) rootView
				.findViewById(R.id.player_disc_container);
	}

	/**
	 * 播放/关闭
	 */
	private void animateNeedle() {
		// Reads playing before the caller updates it. From play() it is still false, so the needle
		// turns from -30 to 0. From pause() it is still true, so the needle turns from 0 to -30.
		if (playing) {
			needleAnimator = ObjectAnimator.ofFloat(needleView, "rotation",
					0.0f, -30.0f);
		} else {
			needleAnimator = ObjectAnimator.ofFloat(needleView, "rotation",
					-30.f, 0.0f);
		}

		needleAnimator.setDuration(350);
		needleAnimator.setInterpolator(new DecelerateInterpolator());

		if (needleAnimator.isRunning())
			needleAnimator.cancel();

		needleAnimator.start();
	}

	/**
	 * 开始
	 */
	public void play() {
		if (!playing) {
			animateNeedle();
			startRotation(0);
			// Set after animateNeedle, which depends on the old value.
			playing = true;
			
		}
	}

	/**
	 * 停止
	 */
	public void pause() {
		if (playing) {
			animateNeedle();
			// discAnimator is non-null here because playing only becomes true after play() has
			// created it.
			if (discAnimator.isRunning()) {
				savedPlayTime = discAnimator.getCurrentPlayTime();
				discAnimator.cancel();
			} else {
				// With no running spin, the next play() starts the disc from angle 0.
				savedPlayTime = 0;
			}
			playing = false;
		}
	}

}
