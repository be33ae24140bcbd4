/*
 * Toasts built on a shared view_toast layout, which can play R.raw.notice when shown. The
 * constructor creates the MediaPlayer only when playSound is true. The factory methods inflate the
 * layout and set the message, duration and bottom position, and show then starts the player.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.voaenglish.R;

/**
 * Toast that can play a short sound when shown. Each instance that plays sound owns its own MediaPlayer.
 */
public class ToastWithSound extends Toast
{
	private boolean playSound;
	private MediaPlayer player;

	public ToastWithSound(final Context context, final boolean playSound)
	{
		super(context);
		this.playSound = playSound;
		if (playSound)
		{
			// ReleasePlayerListener releases this player when it finishes, so the sound is heard
			// once per toast.
			this.player = MediaPlayer.create(context, R.raw.notice);
			this.player.setOnCompletionListener(new ReleasePlayerListener(
					this));
		}
	}

	/**
	 * Takes the message from a string resource id, and the duration is fixed at 600.
	 */
	public static ToastWithSound createSoundToastRes(final Context context, final int messageId,
			final boolean playSound)
	{
		final ToastWithSound toast = new ToastWithSound(context, playSound);
		// "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		final View layout = inflater.inflate(R.layout.view_toast, null);
		// The minimum width equals the screen width in pixels.
		layout.setMinimumWidth(displayMetrics.widthPixels);

		final TextView textView = (TextView) layout.findViewById(R.id.toast_message);
		textView.setText(messageId);

		toast.setView(layout);
		toast.setDuration(600);
		// 80 is Gravity.BOTTOM, and the y offset is 75 dp in pixels; for example, density 2.0
		// gives 150.
		toast.setGravity(80, 0, (int) (displayMetrics.density * 75.0f));
		return toast;
	}

	/**
	 * The only factory whose duration is chosen by the caller.
	 */
	public static ToastWithSound createSoundToast(final Context context, final CharSequence message,
			final int duration, final boolean playSound)
	{
		final ToastWithSound toast = new ToastWithSound(context, playSound);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		final View layout = inflater.inflate(R.layout.view_toast, null);
		layout.setMinimumWidth(displayMetrics.widthPixels);

		final TextView textView = (TextView) layout.findViewById(R.id.toast_message);
		textView.setText(message);

		toast.setView(layout);
		toast.setDuration(duration);
		toast.setGravity(80, 0, (int) (displayMetrics.density * 75.0f));
		return toast;
	}

	public static ToastWithSound createSoundToastLong(final Context context,
			final CharSequence message, final boolean playSound)
	{
		final ToastWithSound toast = new ToastWithSound(context, playSound);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		final View layout = inflater.inflate(R.layout.view_toast, null);
		layout.setMinimumWidth(displayMetrics.widthPixels);

		final TextView textView = (TextView) layout.findViewById(R.id.toast_message);
		textView.setText(message);

		toast.setView(layout);
		toast.setDuration(600);
		toast.setGravity(80, 0, (int) (displayMetrics.density * 75.0f));
		return toast;
	}

	/**
	 * Plain toast with no sound; no player is created.
	 */
	public static ToastWithSound createToast(final Context context, final String message)
	{
		return createSoundToastLong(context, message, false);
	}

	@Override
	public void show()
	{
		super.show();
		if (this.playSound)
		{
			// player is non-null only when playSound was true, and this check relies on that.
			this.player.start();
		}
	}
}
