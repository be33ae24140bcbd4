package com.ixtenia.voaenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.bmob.v3.BmobQuery;

import com.ixtenia.voaenglish.entity.WealthAdBean;
import com.ixtenia.voaenglish.util.AppImageUtils;

/**
 * The launcher: a splash screen that shows the current ad (if the back-end has one), starts the
 * dictionary install and the lock-screen service, loads the online parameters and then opens the
 * home screen EnglishRadio. All of its steps run through ActivityMainHandler's messages.
 */
public class ActivityMain extends Activity {

	WealthAdBean adBean;
	Handler handler;
	ImageView logoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		handler = new ActivityMainHandler(this);
		logoView = (ImageView) findViewById(R.id.logoIv);
		logoView.setOnClickListener(new OpenWebClickListener(this));
		AppImageUtils.startParamLoad();
		try {
			BmobQuery<WealthAdBean> query = new BmobQuery<WealthAdBean>();
			query.setLimit(1);
			query.findObjects(this, new WealthAdListener(this));
		} catch (Exception e) {
		}
		handler.sendEmptyMessage(9188);
		handler.sendEmptyMessageDelayed(1, 3000L);
	}

	/** Opens the home screen once, then leaves the splash. */
	void startRadio() {
		if (isFinishing())
			return;
		handler.removeMessages(1);
		startActivity(new Intent(this, EnglishRadio.class));
		finish();
	}

	/** The ad popup was closed: go on to the home screen. */
	void closeAd() {
		startRadio();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
