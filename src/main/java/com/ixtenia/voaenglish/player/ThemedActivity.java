/*
 * Base activity that applies one of six colour themes chosen by the stored night_model value,
 * builds the shared title bar and gives subclasses toasts and a loading dialog. onCreate sets the
 * theme, routes the volume keys to the music stream and reads the font size. The back key and
 * finish add closing animations. Static helpers turn the theme mode and a colour code into colour
 * values for callers outside the activity. The first window focus posts focusTask through handler
 * once, and the lifecycle hooks forward to com.g.a.b_2 while ignoring its failures.
 */
package com.ixtenia.voaenglish.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.CustomToast;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.StatusBarUtil;
import com.ixtenia.widget.LoadingDialog;

/**
 * Activity 基类：负责主题、标题栏、提示和加载视图
 */
public abstract class ThemedActivity extends SlidingActivity {
	/**
	 * Set only by computeTopOffset, to 7dp converted to pixels.
	 */
	public int gapPx;
	/**
	 * Set only by computeTopOffset.
	 */
	public int topOffset;
	/**
	 * Holds 19.0 until onCreate replaces it with the stored size, or with 18.5 when none is
	 * stored.
	 */
	public float fontSize = 19.0F;
	// 是否第一次获得焦点
	protected boolean firstFocus = true;
	protected RelativeLayout rootLayout;
	protected ImageButton leftButton;
	public ImageButton rightButton;
	protected ImageButton extraButton;
	protected TextView titleView;
	//加载视图
	private LoadingDialog progressDialog;

	/**
	 * Mode 2 gets the dark background; the other five modes share the default background.
	 */
	public static int getThemeBackground(Context context) {
		int themeMode;
		themeMode = getNightMode();

		if (themeMode == 2) {
			return getColorRes(context, R.color.app_background_dark);
		} else {
			return getColorRes(context, R.color.app_background);
		}

	}

	/**
	 * In mode 2, codes 3, 4 and 8 share one colour, code 1 has its own and any other code gets
	 * item_title. In other modes, code 1 follows the theme's icon colour (mode 3 gives
	 * yellow_black), and unknown codes get blue_text.
	 */
	public static int getThemeColor(Context context, int colorMode) {

		if (getNightMode() == 2) {
			if (colorMode == 1) {
				return getColorRes(context, R.color.green_text_night);
			} else if (colorMode == 3) {
				return getColorRes(context, R.color.group_title_night);
			} else if (colorMode == 4) {
				return getColorRes(context, R.color.group_title_night);
			} else if (colorMode == 8) {
				return getColorRes(context, R.color.group_title_night);
			} else {
				return getColorRes(context, R.color.item_title);
			}
		} else {
			if (colorMode == 1) {
				return getThemeIconColor(context, 1);
			}
			if (colorMode == 3) {
				return getColorRes(context, R.color.brown_800);
			}
			if (colorMode == 4) {
				return getColorRes(context, R.color.green_text_light);

			}
			if (colorMode == 8) {
				return Color.parseColor(CardColors.colorAt(2));
			}
			return getColorRes(context, R.color.blue_text);
		}

	}

	/**
	 * Code 1 picks a per-theme accent, with green_text for modes 1 and 2. Any other code gives
	 * night in mode 2 and blue_text_dark otherwise.
	 */
	public static int getThemeIconColor(Context context, int colorMode) {
		if (colorMode == 1) {
			int themeMode = getNightMode();
			if (themeMode == 2) {
				return getColorRes(context, R.color.green_text);
			}
			if (themeMode == 3) {
				return getColorRes(context, R.color.yellow_black);
			}
			if (themeMode == 4) {
				return getColorRes(context, R.color.pink_black);
			}
			if (themeMode == 5) {
				return getColorRes(context, R.color.white_black);
			}
			if (themeMode == 6) {
				return getColorRes(context, R.color.blue_black);
			}

			return getColorRes(context, R.color.green_text);
		} else {
			int themeMode = getNightMode();
			if (themeMode == 2) {
				return getColorRes(context, R.color.night);
			}
			if (themeMode == 3) {
				return getColorRes(context, R.color.blue_text_dark);
			}
			return getColorRes(context, R.color.blue_text_dark);
		}
	}

	/**
	 * Throws Resources.NotFoundException for an id that does not exist.
	 */
	public static int getColorRes(Context context, int id) {
		return context.getResources().getColor(id);
	}

	/**
	 * Always returns a value from 1 to 6. A stored 0 (the default), any value outside 1 to 6, or a
	 * failed read all become 1.
	 */
	public static int getNightMode() {
		int themeMode = 1;
		try {
			themeMode = SettingsPrefs.getInt2("night_model", 0);
		} catch (Exception e) {

		}
		switch (themeMode) {
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 6;
			default:
				return 1;
		}
	}

	/**
	 * Posted once, when the window first gains focus in onWindowFocusChanged.
	 */
	private Runnable focusTask = new BackgroundRunnable(this);
	Handler handler = new PlaybackFragmentHandler(this);

	/**
	 * Every finish, including the one inside exitActivity, requests the bottom-slide closing
	 * animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.back_slide_bottom_in,
				R.anim.back_slide_bottom_out);
	}

	/**
	 * Adds the title height to the top of the visible frame, then subtracts a correction that
	 * grows with display height. For example, top 72 and title 96 on a 1920-pixel display give
	 * (int)(168 - 8.5) = 159.
	 */
	public void computeTopOffset() {
		Rect localRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);

		if (AppUtils.getDisplayHeight(this) >= 1900) {
			this.topOffset = ((int) (localRect.top
					+ ResourceUtil
					.getDimensionValue(R.dimen.title_height) - 8.5D));
		} else if (AppUtils.getDisplayHeight(this) >= 1700) {
			this.topOffset = ((int) (localRect.top
					+ ResourceUtil
					.getDimensionValue(R.dimen.title_height) - 6.5D));
		} else if (AppUtils.getDisplayHeight(this) >= 1200) {
			this.topOffset = ((int) (localRect.top
					+ ResourceUtil
					.getDimensionValue(R.dimen.title_height) - 5.5D));
		} else {
			this.topOffset = ((int) (localRect.top
					+ ResourceUtil
					.getDimensionValue(R.dimen.title_height) - 1.5D));
		}

		this.gapPx = AppUtils.dpToPx(this, 7.0F);
	}

	/**
	 * The back key also ends here; this transition is requested after the one that finish has
	 * already set.
	 */
	public void exitActivity() {
		finish();
		overridePendingTransition(R.anim.back_no_anim, R.anim.bottom_slide_in);
	}

	protected abstract void initContent();

	@Override
	public void applyEnterAnimation() {
		overridePendingTransition(R.anim.alpha_in, R.anim.slide_in_map);
	}

	/**
	 * 隐藏加载视图
	 *
	 */
	public void dismissProgress() {
		// Clears the reference even when the dialog was not showing, so the next showProgress
		// always builds a new one.
		if (this.progressDialog != null) {
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
			this.progressDialog = null;
		}
	}

	/**
	 * 显示加载视图
	 *
	 */
	public void showProgress() {
		// Dismisses any previous dialog first, so at most one is referenced; a failure to show it
		// is ignored.
		try {
			dismissProgress();
			this.progressDialog = new LoadingDialog(
					this);
			this.progressDialog.setMessage(ResourceUtil.getString3(R.string.loading));
			this.progressDialog.show();
			return;
		} catch (Exception localException) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// applyTheme calls setTheme, so it has to run before any content view is set.
		super.onCreate(savedInstanceState);
		applyTheme();
		//将此次Activity中的音量控制键设置为音乐流
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Replaces the 19.0 field default; an unset preference gives 18.5.
		fontSize = SettingsPrefs.getFloat2("fontsize",
				18.5F);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean consumed = false;
		// Key code 4 is KEYCODE_BACK. Back is always consumed and routed through exitActivity;
		// every other key goes to the superclass.
		if (keyCode == 4) {
			exitActivity();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, keyEvent);
		}
		return consumed;
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// super.onPause has already run, so an exception from this call is swallowed without
			// affecting the pause.
			com.g.a.b_2.a(this);
			return;
		} catch (Exception localException) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// super.onResume has already run, so an exception from this call is swallowed without
			// affecting the resume.
			com.g.a.b_2.b(this);
			return;
		} catch (Exception localException) {
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// firstFocus limits the post to the first time this activity instance gains window focus.
		if ((hasFocus)
				&& (this.firstFocus)) {
			this.firstFocus = false;
			this.handler.post(this.focusTask);
		}
	}

	/**
	 * btn_right, enter_to, btn_left and music_name_text must exist in the current layout, because
	 * they are used below without null checks.
	 */
	public void setupTitleBar(String titleText) {
		this.rootLayout = ((RelativeLayout) findViewById(R.id.root_layout));
		this.leftButton = ((ImageButton) findViewById(R.id.btn_left));
		this.titleView = ((TextView) findViewById(R.id.music_name_text));
		this.extraButton = ((ImageButton) findViewById(R.id.play_id));
		this.rightButton = ((ImageButton) findViewById(R.id.btn_right));
		this.rightButton.setVisibility(View.INVISIBLE);
		TextView enterView = (TextView) findViewById(R.id.enter_to);
		// enter_to is visible only while the tran_bar preference is true.
		if (SettingsPrefs.getBoolean2(
				"tran_bar", false)) {
			enterView.setVisibility(View.VISIBLE);
		} else
			enterView.setVisibility(View.GONE);
		CardColors.paintBackground(this.rootLayout, Color.parseColor(CardColors
				.titleBarColor()));
		this.leftButton.setOnClickListener(new HostClickListener(
				this));
		// The title passes through localize before it is shown.
		this.titleView.setText(localize(titleText));
	}

	/**
	 * 显示带图标的提示
	 *
	 * @param icon
	 * @param msg
	 */
	public void showColoredToast(int icon, String msg) {
		// The icon and text are set on the toast after show has been called.
		CustomToast customToast = com.ixtenia.voaenglish.util.CustomToast
				.createToast(this, msg, Toast.LENGTH_SHORT);
		customToast.show();
		customToast.setIconResource(icon);
		customToast.setText(msg);
	}

	/**
	 * 显示带图标的提示
	 *
	 * @param icon
	 * @param msgRes 是资源id
	 */
	public void showColoredToastRes(int icon, int msgRes) {
		CustomToast customToast = com.ixtenia.voaenglish.util.CustomToast
				.createToast(this, msgRes, Toast.LENGTH_SHORT);
		customToast.show();
		customToast.setIconResource(icon);
		customToast.setText(msgRes);
	}

	public void showTextToast(String msg) {
		try {
			// The message passes through localize; any failure to show the toast is ignored.
			Toast.makeText(this, localize(msg), Toast.LENGTH_SHORT).show();
		} catch (Exception localException) {
		}
	}

	public void showResToast(int msgRes) {
		try {
			Toast.makeText(this, msgRes, Toast.LENGTH_SHORT).show();
		} catch (Exception localException) {
		}
	}

	public String localize(String text) {
		return AppUtils.toTraditionalIfNeeded(text);
	}

	/**
	 * Matches setupTitleBar, except that the back button gets HostRetryClickListener and the title
	 * resource is set without localize.
	 */
	public void setupTitleBarRes(int titleRes) {
		this.rootLayout = ((RelativeLayout) findViewById(R.id.root_layout));
		this.leftButton = ((ImageButton) findViewById(R.id.btn_left));
		this.titleView = ((TextView) findViewById(R.id.music_name_text));
		this.extraButton = ((ImageButton) findViewById(R.id.play_id));
		this.rightButton = ((ImageButton) findViewById(R.id.btn_right));

		this.rightButton.setVisibility(View.INVISIBLE);
		TextView tranBar = (TextView) findViewById(R.id.enter_to);
		if (SettingsPrefs.getBoolean2(
				"tran_bar", false)) {
			tranBar.setVisibility(View.VISIBLE);
		} else
			tranBar.setVisibility(View.GONE);
		CardColors.paintBackground(this.rootLayout, Color.parseColor(CardColors
				.titleBarColor()));
		this.leftButton.setOnClickListener(new HostRetryClickListener(this));
		this.titleView.setText(titleRes);
	}

	/**
	 * Passes the event name to com.g.a.b_2 and ignores any exception it throws.
	 */
	public void trackEvent(String event) {
		try {
			com.g.a.b_2.a(this, event);
			return;
		} catch (Exception localException) {
		}
	}


	/**
	 * 按主题模式设置状态栏颜色和主题
	 */
	public void applyTheme() {

		// Modes 2 to 6 each pair a status bar colour with their own theme style; mode 1 uses
		// green_text with AppTheme.
		int themeMode;
		themeMode = getNightMode();

		//夜间模式
		if (themeMode == 2) {
			StatusBarUtil.setStatusBarColor(this, ResourceUtil
					.getColor2(R.color.status_bar_night));
			super.setTheme(R.style.AppTheme_Dark);
		} else if (themeMode == 3) {
			StatusBarUtil.setStatusBarColor(this, ResourceUtil
					.getColor2(R.color.yellow_black));
			super.setTheme(R.style.AppTheme_Yellow);
		} else if (themeMode == 4) {
			StatusBarUtil.setStatusBarColor(this, ResourceUtil
					.getColor2(R.color.pink_black));
			super.setTheme(R.style.AppTheme_Pink);
		}
		else if (themeMode == 5) {
			StatusBarUtil.setStatusBarColor(this, ResourceUtil
					.getColor2(R.color.white_black));
			super.setTheme(R.style.AppTheme_White);
		}
		else if (themeMode == 6) {
			StatusBarUtil.setStatusBarColor(this, ResourceUtil
					.getColor2(R.color.blue_black));
			super.setTheme(R.style.AppTheme_Blue);
		}

		//正常模式
		else {
			StatusBarUtil.setStatusBarColor(this, ResourceUtil
					.getColor2(R.color.green_text));
			super.setTheme(R.style.AppTheme);

		}


	}
}
