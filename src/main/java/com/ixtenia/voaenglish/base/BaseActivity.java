/*
 * Gives older column pages a title bar whose back button gets a TitleBackListener, a text
 * conversion step applied to the title, and paired animations for opening and closing pages.
 * initTitleBar looks views up, so it needs the content view set first.
 */
package com.ixtenia.voaenglish.base;

import android.app.Activity;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.TitleBackListener;
import com.ixtenia.voaenglish.util.AppUtils;

/**
 * 旧版栏目页面的基类：标题栏（title_back_btn / title_lable）与页面切换动画。
 */
public class BaseActivity extends Activity {

	public void initTitleBar(String title) {
		findViewById(R.id.title_back_btn).setOnClickListener(new TitleBackListener(this));
		((TextView) findViewById(R.id.title_lable)).setText(translate(title));
	}

	public String translate(String message) {
		return AppUtils.toTraditionalIfNeeded(message);
	}

	/**
	 * 打开新页面之后调用
	 */
	public void animateTransition() {
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	public void finishWithAnim() {
		// finish runs first and overridePendingTransition right after it, so the closing animation
		// applies to this page as it leaves.
		finish();
		overridePendingTransition(R.anim.left_to_in, R.anim.left_to_out);
	}

	public void goBack() {
		finishWithAnim();
	}
}
