/*
 * Hosts the app's home screen, which pairs a three-page ViewPager under a tab indicator with a
 * sliding side menu that holds a list of entries. onCreate builds the views, pages, menu and list
 * in a fixed order, then decides from stored counters whether to queue the donate prompt. It then
 * reads remote config values into AppConstants and may show a notice or an update dialog. A
 * receiver registered in initViews stays active until onDestroy, which releases the player and
 * unregisters it. The back key opens the menu first and only asks to exit once the menu is
 * showing.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.analytics.agent.PageTracker;
import com.simple.media.PlayerActions;
import com.simple.widget.media.Mp3Player;
import com.ixtenia.framework.animation.AnimationType;
import com.ixtenia.framework.animation.BaseAnimator;
import com.ixtenia.framework.slidemenu.SlidingMenu;
import com.ixtenia.framework.viewpager.CommonNavigator;
import com.ixtenia.framework.viewpager.MagicIndicator;
import com.ixtenia.framework.viewpager.ViewPagerHelper;
import com.ixtenia.framework.widget.dialog.CustomDialog;
import com.ixtenia.framework.widget.dialog.OnDialogDismissHandle;
import com.ixtenia.voaenglish.comment.DailyMenuFragment;
import com.ixtenia.voaenglish.comment.DiscoverFragment;
import com.ixtenia.voaenglish.comment.MenuFragment;
import com.ixtenia.voaenglish.more.GameData;
import com.ixtenia.voaenglish.player.BaseSlidingActivity;
import com.ixtenia.voaenglish.player.FragmentListAdapter;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页活动类 <br>
 * 
 */
@SuppressLint("HandlerLeak")
public class EnglishRadio extends BaseSlidingActivity implements View.OnClickListener {

	/**
	 * Assigned in setupSlidingMenu; onClick and onKeyDown read it, so they depend on onCreate
	 * having run that step.
	 */
	private SlidingMenu slidingMenu;
	ViewPager viewPager = null;
	AnimationDrawable loadingAnimation = null;

	ImageView playIcon;

	/**
	 * Registered in initViews and unregistered in both branches of onDestroy.
	 */
	protected PlayingChangedReceiver playReceiver;

	/**
	 * Filled by initTitles: titles gets ten entries and descriptions two, in the order they are
	 * added.
	 */
	List<String> titles = new ArrayList<String>();
	List<String> descriptions = new ArrayList<String>();
	List<String> placeholders = Arrays.asList("我的", "发现", "栏目");
	private ListView listView;
	private MenuFragment dailyFragment;
	private DiscoverFragment newsFragment;
	private DailyMenuFragment programFragment;

	/**
	 * Both handlers are built at field initialisation with this activity, so they exist before
	 * onCreate posts to them.
	 */
	Handler eventHandler = new RadioMessageHandler(this);
	Handler delayHandler = new RadioHandler(this);

	/**
	 * Runs the Shake animator on the given layout for 700 ms.
	 */
	void shakeView(final LinearLayout layout) {
		BaseAnimator animators = AnimationType.Shake.createAnimator();
		animators.setDuration2(700);
		animators.startAnimation(layout);
	}

	/**
	 * Binds the tab indicator to viewPager, so viewPager must already be assigned; initFragments
	 * calls this only after its findViewById.
	 */
	private void initIndicator() {
		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.eng99_magic_indicator);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setSkimOver(true);
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new RadioTabAdapter(this));
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	/**
	 * Sizes the menu from the screen width: on a 1080 px wide screen the shadow is 1080 / 50 = 21
	 * px and the behind offset is 1080 / 7 = 154 px, with integer division dropping the fractions.
	 */
	private void setupSlidingMenu() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;

		// The behind layout must be set before getSlidingMenu is configured below.
		setBehindLayout(R.layout.pinbackground_radio);
		slidingMenu = getSlidingMenu();

		slidingMenu.setShadowWidth(screenWidth / 50);
		slidingMenu.setBehindOffset(screenWidth / 7);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setTouchModeAbove(0);
		slidingMenu.setShadowDrawable(R.drawable.menu_shadow);
		slidingMenu.setFadeEnabled(true);
		slidingMenu.setBehindScrollScale(0.333f);
		slidingMenu.setSlidingEnabled(true);

	}

	public void selectPage(int pageIndex) {
		viewPager.setCurrentItem(pageIndex);
	}

	/**
	 * Shows msg with only a cancel button; the primary button is hidden, and any exception while
	 * building the dialog is printed and swallowed.
	 */
	public void showNoticeDialog(String msg) {
		try {
			TextDialog dialog1 = new TextDialog(this, ResourceUtil.getString3(R.string.alert_text), msg);
			dialog1.setCanceledOnTouchOutside(true);
			dialog1.show();
			dialog1.getSecondaryButton().setText(android.R.string.cancel);
			dialog1.getSecondaryButton().setOnClickListener(new EnglishRadioAlertCancelListener(this, dialog1));
			dialog1.getPrimaryButton().setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a radio id to a fixed resource value: ids 4 and 5 keep the initial value 2130837981,
	 * while 6, 0, negative ids and ids above 11 all fall to the default branch.
	 */
	public int getIconResource(int radioId) {
		int resId = 2130837981;
		switch (radioId) {
			case 1:
				resId = 2130837970;
				break;
			case 2:
				resId = 2130837976;
				break;
			case 3:
				resId = 2130837975;
				break;
			case 4:
			case 5:
				// keep the initial icon
				break;
			case 7:
				resId = 2130837973;
				break;
			case 8:
				resId = 2130837972;
				break;
			case 9:
				resId = 2130837979;
				break;
			case 10:
				resId = 2130837978;
				break;
			case 11:
				resId = 2130837980;
				break;
			default:
				resId = 2130837974;
				break;
		}
		return resId;
	}

	public void initViews() {
		ImageButton menuBtn = (ImageButton) findViewById(R.id.english_radio_menu_imageButton);
		ImageButton searchButton = (ImageButton) findViewById(R.id.eng99_search_imageButton);
		// The search button is made visible here in code rather than relying on its layout state.
		searchButton.setVisibility(View.VISIBLE);
		CardColors.tintImage(searchButton);
		CardColors.tintImage(menuBtn);

		View statusBar = findViewById(R.id.main_status_bar);
		AppUtils.adjustRelativeStatusBar(statusBar);
		menuBtn.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		// small play icon
		playIcon = (ImageView) findViewById(R.id.eng99_playing_view);
		playIcon.setOnClickListener(this);
		playReceiver = new PlayingChangedReceiver(this);
		IntentFilter filter2 = new IntentFilter();
		// Only broadcasts with this action reach playReceiver.
		filter2.addAction("example.ncenglish.action.PLAYING_CHANGED");
		registerReceiver(playReceiver, filter2);

	}

	/**
	 * Pages are added in the order MenuFragment, DiscoverFragment, DailyMenuFragment, so
	 * selectPage(1) opens DiscoverFragment; a limit of 3 keeps all three pages alive while
	 * swiping.
	 */
	public void initFragments() {
		viewPager = (ViewPager) findViewById(R.id.english_radio_viewPager);
		viewPager.setOffscreenPageLimit(3);
		ArrayList<Fragment> items = new ArrayList<Fragment>();
		dailyFragment = MenuFragment.newInstance();
		newsFragment = DiscoverFragment.newInstance();
		programFragment = DailyMenuFragment.newInstance();
		items.add(dailyFragment);
		items.add(newsFragment);
		items.add(programFragment);
		initIndicator();
		viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), items));
		selectPage(1);
	}

	/**
	 * Reads remote config into AppConstants; blank values leave the existing constants in place,
	 * and checkUpdate runs last inside the try, so any exception from an earlier step skips it
	 * silently.
	 */
	public void loadRemoteSettings() {
		try {
			String shareVoa = AppImageUtils.getConfigParam("share_voa");
			if (AppUtils.isNotBlank(shareVoa)) {
				AppConstants.shareText = shareVoa;
			}

			String shareUrl = AppImageUtils.getConfigParam("share_url");
			if (AppUtils.isNotBlank(shareUrl)) {
				AppConstants.shareUrl = shareUrl;
			}

			String msgError = AppImageUtils.getConfigParam("msg_error");
			String versionCode = AppImageUtils.getConfigParam("msg_version");

			// The notice appears only when the installed version code is lower than msg_version;
			// with msg_version 12 and installed 10 it is shown, and with installed 12 it is not.
			if (AppUtils.isNotBlank(msgError)) {
				if (AppUtils.getVersionCode(this) < Integer.parseInt(versionCode)) {
					showNoticeDialog(msgError);
				}
			}

			String marketApp = AppImageUtils.getConfigParam("market_app");
			if (AppUtils.isNotBlank(marketApp)) {
				// A value like "pkg@Label" yields package "pkg" and label "Label"; a value without
				// '@' is ignored.
				if (marketApp.contains("@")) {
					String[] parts = marketApp.split("\\@");
					AppConstants.marketPackage = parts[0];
					AppConstants.marketLabel = parts[1];
				}

			}

			checkUpdate();

		} catch (Exception ex) {
		}
	}

	/**
	 * Appends to the lists without clearing them, so a second call would duplicate every entry;
	 * onCreate reaches it once via initListView.
	 */
	public void initTitles() {
		titles.add(translate("学习"));
		descriptions.add(translate("学习"));
		titles.add(translate("单词背诵"));
		titles.add(translate("生词本"));
		titles.add(translate("收听记录"));
		titles.add(translate("更多"));
		descriptions.add(translate("更多"));
		titles.add(translate("意见反馈"));
		titles.add(translate("赞助排行"));
		titles.add(translate("游戏中心"));
		titles.add(translate("新概念英语"));
		titles.add(translate("给个好评"));
	}

	/**
	 * Builds the exit dialog with a minimum width of 89% of the screen, e.g. 1080 px gives (int)
	 * 961.2 = 961 px.
	 */
	public void showExitDialog() {

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
		Dialog dialog = new Dialog(this, R.style.BaseDialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);

		LinearLayout layoutBase = (LinearLayout) view.findViewById(R.id.dialog_exit_base_layout);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_exit_layout);
		Button mCancel = (Button) view.findViewById(R.id.dialog_exit_cancel);
		Button mExit = (Button) view.findViewById(R.id.dialog_exit_exit);

		DisplayMetrics d = getResources().getDisplayMetrics();

		layoutBase.setMinimumWidth((int) (d.widthPixels * 0.89));

		mCancel.setOnClickListener(new EnglishRadioDialogCancelListener(this, dialog));
		mExit.setOnClickListener(new EnglishRadioExitListener(this, dialog));
		dialog.setOnShowListener(new EnglishRadioShowListener(this, layout));
		dialog.show();
	}

	/**
	 * The remote donate_msg replaces the built-in text only if it is non-blank and at least 18
	 * characters; a 10-character value falls back to R.string.donate_text, and "##" becomes a line
	 * break.
	 */
	public void showDonateDialog() {
		try {
			String donateMsg = AppImageUtils.getConfigParam("donate_msg", ResourceUtil.getString3(R.string.donate_text));
			String msg;

			if (AppUtils.isNotBlank(donateMsg) && donateMsg.length() >= 18) {
				msg = donateMsg;
			} else {
				msg = ResourceUtil.getString3(R.string.donate_text);
			}

			new OnDialogDismissHandle(this).setCancelable(true).setTitle(ResourceUtil.getString3(R.string.donate_title)).setMessage(translate(msg.replace("##", "\n")))
					.addButton(ResourceUtil.getString3(R.string.confirm_text), new EnglishRadioDonateListener(this))
					.addButton(getString(2131427776), new EnglishRadioDonateDismissListener(this)).show();
		} catch (Throwable t) {
		}
	}

	public void onDonateStarted() {
		applyTransition();
	}

	/**
	 * Parses the "upda" value as '@'-separated fields: 0 description, 1 version code, 2 name, 3
	 * url, 5 name suffix, 6 level. A dialog is offered only when the level is 0 and the code is
	 * above the installed version, e.g. code 12 over installed 10 with level 0.
	 */
	public void checkUpdate() {

		try {
			GameData data = new GameData();

			try {
				String result = AppImageUtils.getConfigParam("upda");
				// Values that AppUtils.isValidText rejects with 20 end the check before any split.
				if (!AppUtils.isValidText(result, 20)) {
					return;
				}
				String[] parts = result.split("\\@");
				String desc = parts[0].trim();
				int code = Integer.parseInt(parts[1].trim());
				int levelCode = Integer.parseInt(parts[6].trim().trim());
				if (levelCode != 0 || code <= AppUtils.getVersionCode(this)) {
					return;
				}
				String url = parts[3].trim();
				String fileName = parts[2].trim();
				// The saved name joins fields 2 and 5, e.g. "app" and "v2" give "app_v2".
				fileName += "_" + parts[5];
				data.setUrl(url);
				data.setName(fileName);
				data.setDesc(desc);
				// 不允许取消
				data.setShowCancel(false);
			} catch (Throwable ex) {
				ex.printStackTrace();
				return;
			}

			new CustomDialog(this).setCancelable(true).setTitle(ResourceUtil.getString3(R.string.label_update_text)).setMessage(translate(data.getDesc().replace("##", "\n")))
					.addButton(ResourceUtil.getString3(R.string.want_update_text), new RadioDialogConfirmListener(this, data))
					.addButton(getString(R.string.cancel_text), new RadioDialogDismissListener(this)).show();

		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * initTitles must run before the adapter is attached so the list starts with its entries.
	 */
	public void initListView() {
		initTitles();
		listView = (ListView) findViewById(R.id.english_radio_listview);
		EnglishRadioAdapter adapter = new EnglishRadioAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RadioItemClickListener2(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.english_radio_menu_imageButton:
				// The menu button closes a showing menu with animation and otherwise opens it
				// through toggleMenu.
				if (slidingMenu.isMenuShowing()) {
					slidingMenu.showContent(true);
				} else {
					toggleMenu();
				}
				break;
			case R.id.eng99_playing_view:
				PlayerActions.enter(this);
				break;
			case R.id.eng99_search_imageButton:
				// Opens the search screen and then applies the activity transition.
				Intent intent = new Intent();
				intent.setClass(this, ActivitySearch.class);
				startActivity(intent);
				applyTransition();
				break;
			default:
				break;
		}

	}

	/**
	 * Order matters: initFragments needs the views from setContentView, and slidingMenu must be
	 * set up before any click or back key uses it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voa_english);
		initViews();
		initFragments();
		AppConstants.init();
		setupSlidingMenu();
		initListView();

		AppUtils.setStatusBarDarkMode(this, 1);

		// Counts launches up to show_donate_tm (default 3): with defaults the stored count goes 1,
		// 2, 3 over three launches, and the next launch with a network connection resets it to 0
		// and posts message 1 after 500 ms; offline launches leave it at 3 so the next online
		// launch triggers.
		int showDonateCount = SettingsPrefs.getInt2("show_donate", 0);
		int showDonateTM = SettingsPrefs.getInt2("show_donate_tm", 3);

		if (showDonateCount < showDonateTM) {
			showDonateCount++;
			SettingsPrefs.setInt("show_donate", showDonateCount);
		} else if (NetworkUtil.isConnected(this)) {
			SettingsPrefs.setInt("show_donate", 0);
			delayHandler.sendEmptyMessageDelayed(1, 500);
		}

		View statusBar = findViewById(R.id.english_radio_linearLayout);
		AppUtils.adjustLinearStatusBar(statusBar);

		loadRemoteSettings();

	}

	/**
	 * Each step sits in its own try, so a failure releasing the player does not skip unregistering
	 * the receiver.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			Mp3Player mp3Player = Mp3Player.getExistingInstance();
			if (mp3Player != null) {
				mp3Player.release(true);
			}
		} catch (Throwable ex) {
		}

		try {
			// When playState is 1, it records whether the play icon was visible and sets playState
			// to 2 without stopping; otherwise it also calls PlayerActions.stop.
			if (AppConstants.playState == 1) {
				if (playIcon.getVisibility() == View.VISIBLE) {
					AppConstants.showPlayIcon = 1;
				}
				AppConstants.playState = 2;
				unregisterReceiver(playReceiver);
			} else {
				unregisterReceiver(playReceiver);
				PlayerActions.stop(this);
			}
		} catch (Throwable e) {

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back consumes the key: the first press opens the menu, and a press while the menu is
		// showing opens the exit dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()) {
				// exit
				showExitDialog();
			} else {
				toggleMenu();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// A visible play icon is reset to the play image whenever the screen pauses.
			if (playIcon.getVisibility() == View.VISIBLE) {
				playIcon.setImageResource(R.drawable.ic_media_play);
			}
			PageTracker.onPause(this);
		} catch (Throwable t) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Posts message 991 to delayHandler half a second after every resume.
			delayHandler.sendEmptyMessageDelayed(991, 500);
			PageTracker.onResume(this);
		} catch (Throwable t) {
		}
	}

}
