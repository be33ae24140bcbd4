/*
 * Shows an online listening screen with a play button over a blurred background image. initContent
 * blurs either a bundled sample image or an image loaded from imageUrl, and the blur runs on a
 * BlurTask.
 */
package com.ixtenia.voaenglish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import com.d.a.b.f_2;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ImageOptions;

/**
 * 在线收听 <br>
 * 
 */
public class RadioOnline extends ThemedActivity implements MediaPlayer.OnPreparedListener {

	ImageView backgroundImage;
	private String imageUrl = "";
	private ImageView playButton;

	/**
	 * A null bitmap is ignored, so no blur task starts.
	 */
	void applyBlurredBackground(Bitmap bitmap) {
		if (bitmap != null) {
			BlurTask task = new BlurTask(this);
			task.execute(bitmap);
		}

	}

	@Override
	protected void initContent() {
		// With imageUrl blank, as it is when initialised to "", the bundled sample background is
		// decoded and blurred instead of loading a remote image.
		if (!AppUtils.isNotBlank(imageUrl)) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sample_background);
			applyBlurredBackground(bitmap);
		} else {
			// The loaded image reaches ImageLoadListener with this activity.
			f_2.a().a(imageUrl, ImageOptions.getDefaultOptions(), new ImageLoadListener(this));
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio_online);
		backgroundImage = (ImageView) findViewById(R.id.radio_online_blur_background);
		playButton = (ImageView) findViewById(R.id.radio_online_play_imageView);
		playButton.setOnClickListener(new RadioOnlineClickListener(this));
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

	}
}
