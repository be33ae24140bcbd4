/*
 * Runs a sentence-by-sentence recite player over a lyric list passed in the launching intent,
 * repeating each line a set number of times with an optional pause between lines. onCreate checks
 * the extras, reads repeat count, gap and auto-play settings, then builds a two-page pager (cover
 * with titles, and the lyric list) and wires the controls. Playback goes through one Mp3Player
 * instance, and onProgress watches its position: when a line's range ends it pauses, counts down
 * remainingRepeats, moves currentLine on once the count is used up, and posts message 108 to
 * handler12 after gapMillis. The progress, finish and line-tap paths all read and write
 * currentLine, currentPosition, lineStartTime and remainingRepeats.
 */
package com.ixtenia.voaenglish.listen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.simple.widget.media.EvaluatorCallback;
import com.simple.widget.media.Mp3Player;
import com.ixtenia.framework.viewpager.CircleNavigator;
import com.ixtenia.framework.viewpager.MagicIndicator;
import com.ixtenia.framework.viewpager.ViewPagerHelper;
import com.ixtenia.framework.widget.SelectableRoundedImageView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.BasePlayerActivity;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.ImageTextButton;

import java.util.ArrayList;
import java.util.List;

public class ModelReciteRead extends BasePlayerActivity implements EvaluatorCallback {
	ImageButton btnMode;
	ImageTextButton btnRepeat;
	SeekBar seekBar;
	TextView tvPlayLabel;
	TextView tvGaps, tvTimes;
	private TextView tvProgress, tvSpeed;
	PopupWindow popupWindow;
	ViewPager viewPager;
	private String title, titleZh;
	String noteKey;
	private TextView tvTitle;
	private TextView tvTitleZh;
	float fontSize4 = 19;
	boolean paused = false;
	/**
	 * When true, onProgress keeps replaying the current line and never advances currentLine.
	 */
	boolean repeatSingle = false;
	/**
	 * Replaced by the "recite_times" setting in onCreate, so the initializer only holds until
	 * then.
	 */
	int repeatTimes = 2;
	int currentIndex = 0;
	/**
	 * Pause between lines in milliseconds, from the "recite_gaps" setting in seconds; a setting of
	 * 3 gives 3000.
	 */
	int gapMillis = 0;
	/**
	 * Passes of the current line still to play; onProgress decrements it at each line end and
	 * resets it to repeatTimes when the line advances.
	 */
	private int remainingRepeats = 0;
	private SelectableRoundedImageView imgCover;

	/**
	 * Builds the settings popup once, on first call, and shows the same instance on later calls;
	 * the speed label is rewritten on every show because the speed can change after the popup was
	 * built.
	 */
	@SuppressWarnings("deprecation")
	final void showSpeedPopup() {
		if (popupWindow == null) {
			computeTopOffset();
			View vv = getLayoutInflater().inflate(R.layout.auto_play_popup_window, null);
			RelativeLayout relatParent = (RelativeLayout) vv.findViewById(R.id.rlt_popup_parent);
			RelativeLayout layoutAuto = (RelativeLayout) vv.findViewById(R.id.rlt_popup_switch);
			RelativeLayout layoutNext = (RelativeLayout) vv.findViewById(R.id.rlt_popup_next);
			RelativeLayout layotPrev = (RelativeLayout) vv.findViewById(R.id.rlt_popup_prev);
			RelativeLayout layotStop = (RelativeLayout) vv.findViewById(R.id.rlt_popup_stop);
			ImageView imgIcon = (ImageView) vv.findViewById(R.id.imgview_popup_auto);
			// The stop row is only offered on API level 16 and above.
			if (Build.VERSION.SDK_INT >= 16) {
				layotStop.setVisibility(View.VISIBLE);
			} else {
				layotStop.setVisibility(View.GONE);
			}

			tvTimes = (TextView) vv.findViewById(R.id.popup_view_recit);
			tvSpeed = (TextView) vv.findViewById(R.id.popup_view_speed);
			tvGaps = (TextView) vv.findViewById(R.id.popup_view_gaps);

			// Labels are filled from the stored settings when the popup is built, with defaults of
			// 1 time, 1.0X speed and a 0 gap.
			tvTimes.setText(SettingsPrefs.getInt2("recite_times", 1) + localize("次"));
			tvSpeed.setText(SettingsPrefs.getFloat2("play_speed", 1f) + "X");
			tvGaps.setText(String.format(ResourceUtil.getString3(R.string.play_recite_gap_label), SettingsPrefs.getInt2("recite_gaps", 0) + ""));

			boolean bAutu = SettingsPrefs.getBoolean2("auto_play", true);
			if (bAutu)
				imgIcon.setImageResource(R.drawable.audio_play_on);
			else
				imgIcon.setImageResource(R.drawable.audio_play_auto);

			layoutAuto.setOnClickListener(new AutoPlayToggleListener(this, imgIcon));
			layotStop.setOnClickListener(new DismissThenStopListener(this));
			layoutNext.setOnClickListener(new DismissThenNextListener(this));
			layotPrev.setOnClickListener(new DismissThenPrevListener(this));
			relatParent.setOnTouchListener(new DialogTouchDismissListener(this));
			// The popup is focusable and outside-touchable with a background drawable set; older
			// platform versions only dismiss a PopupWindow on an outside touch when it has a
			// background.
			popupWindow = new PopupWindow(vv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}

		if (tvSpeed != null)
			tvSpeed.setText(SettingsPrefs.getFloat2("play_speed", 1f) + "X");

		// computeTopOffset runs on the first build, before topOffset is used here to place the
		// popup at the top-right of the main layout.
		popupWindow.showAtLocation((RelativeLayout) findViewById(R.id.rlt_main), Gravity.RIGHT | Gravity.TOP, gapPx, topOffset);

	}

	/**
	 * Binds the player controls and their listeners; it dereferences imgCover, tvPlayLabel and
	 * lrcListView, so it must run after initViewPager has assigned them.
	 */
	public void isPlainPage() {
		playButton = (ImageButton) findViewById(R.id.btn_02_confirm);
		tvProgress = (TextView) findViewById(R.id.tv_02_progress);
		seekBar = (SeekBar) findViewById(R.id.seekbar_audio);
		btnRepeat = (ImageTextButton) findViewById(R.id.imgText_model_play);
		btnMode = (ImageButton) findViewById(R.id.btn_model_play);
		// The mode button is made invisible but still gets an icon and a click listener below.
		btnMode.setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_model_play_word).setVisibility(View.INVISIBLE);
		imgCover.setCornerRadius(8.0f, 8.0f, 0.0f, 0.0f);
		imgCover.setBorderWidthDP(0);
		imgCover.setBorderColor(getColorRes(this, R.color.text_main));
		tvProgress.setText("--/--");
		btnRepeat.setVisibility(View.GONE);
		lrcListView.setVisibility(View.VISIBLE);
		// Icon follows "show_zhen": 0 gives the listen style, 1 the full style, any other value
		// the recite style.
		btnMode.setImageResource(SettingsPrefs.getInt2("show_zhen", 0) == 0 ? R.drawable.style_listen : SettingsPrefs.getInt2("show_zhen", 1) == 1 ? R.drawable.style_full : R.drawable.style_recite);
		btnMode.setOnClickListener(new ReciteStopClickListener(this));
		tvPlayLabel.setOnClickListener(new ReciteRepeatSentenceClickListener(this));
		playButton.setOnClickListener(new RecitePlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new ReciteSeekBarListener(this));
		lrcListView.setOnItemClickListener(new ReciteItemClickListener(this));
	}

	String[] gapOptions;
	String[] modeOptions;
	private LrcListAdapter listAdapter;

	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.model_xRecite_viewpager);
		// A limit of 2 keeps both pages alive, so views looked up from them stay attached while
		// swiping.
		viewPager.setOffscreenPageLimit(2);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view1 = inflater.inflate(R.layout.model_recite_listen, null);
		View vLrc = inflater.inflate(R.layout.layout_play_lyric, null);
		final ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(vLrc);
		lrcListView = (ListView) vLrc.findViewById(R.id.lyirc_view_show);
		imgCover = (SelectableRoundedImageView) view1.findViewById(R.id.iv_02_icon);
		tvPlayLabel = (TextView) view1.findViewById(R.id.recite_listen_play_label);
		tvTitle = (TextView) view1.findViewById(R.id.tv_playpager_title);
		tvTitleZh = (TextView) view1.findViewById(R.id.tv_playpager_title_zh);
		tvTitle.setText(title);
		// INVISIBLE, not GONE, so the layout keeps the space of the Chinese title when it is
		// blank.
		if (AppUtils.isNotBlank((Object) titleZh)) {
			tvTitleZh.setText(titleZh);
		}else {
			tvTitleZh.setVisibility(View.INVISIBLE);
		}

		// Called only after the page views above are inflated and their fields assigned.
		isPlainPage();

		viewPager.addOnPageChangeListener(new PagerPageChangeListener(this));
		ReciteViewPagerAdapter adapter = new ReciteViewPagerAdapter(this, views);
		viewPager.setAdapter(adapter);
		initIndicator();
	}

	public void initIndicator() {
		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
		CircleNavigator circleNavigator = new CircleNavigator(this);
		// Two circles, one per page added in initViewPager.
		circleNavigator.setCircleCount(2);
		circleNavigator.setNormalCircleColor(Color.LTGRAY);
		circleNavigator.setSelectedCircleColor(ThemedActivity.getThemeIconColor(this, 1));
		circleNavigator.setCircleClickListener(new PageChangeListener(this));
		magicIndicator.setNavigator(circleNavigator);
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	public void showGapDialog() {
		int y = SettingsPrefs.getInt2("recite_gaps", 0);
		// Clamps the stored gap into the 0..9 checked index; a stored 12 selects item 9 and a
		// stored -1 selects item 0.
		y = y >= 9 ? 9 : (y > 0 ? y : 0);
		new AlertDialog.Builder(this).setTitle(R.string.play_gap_label).setSingleChoiceItems(gapOptions, y, new ReciteGapDialogListener(this)).create().show();
	}

	public void showModeDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.play_gap_label).setItems(modeOptions, new ReciteTimesDialogListener(this)).create().show();
	}

	/**
	 * handler12 carries message 108, posted when a line finishes, and 990, posted for auto-play
	 * and by playAtLine.
	 */
	Handler handler12 = new MessageHandler(this);

	/**
	 * Plays from lineStartTime using the no-loop call; any exception is swallowed and the play
	 * button is left as it was.
	 */
	public void playFromPosition() {
		try {
			// Drops any pending 108 so a queued gap message cannot act on the player created here.
			handler12.removeMessages(108);
			releasePlayer();
			tvPlayLabel.setVisibility(View.VISIBLE);
			Mp3Player.playbackActive = true;
			lrcPlayer = Mp3Player.getInstance(0);
			lrcPlayer.setProgressListener(this);
			lrcPlayer.setLoopEnabled(true);
			lrcPlayer.playAtSpeedNoLoop(audioPath, lineStartTime);
			playButton.setImageResource(R.drawable.ic_media_pause);
		} catch (Exception e) {
		}
	}

	/**
	 * Plays from currentPosition; on failure it marks the view paused, restores the play icon and
	 * shows a toast.
	 */
	public void playFromStart() {
		try {
			handler12.removeMessages(108);
			releasePlayer();
			paused = false;
			lrcPlayer = Mp3Player.getInstance(0);
			lrcPlayer.setProgressListener(this);
			lrcPlayer.setLoopEnabled(true);
			lrcPlayer.playAtSpeed(audioPath, currentPosition);
			playButton.setImageResource(R.drawable.ic_media_pause);
		} catch (Exception e) {
			paused = true;
			playButton.setImageResource(R.drawable.ic_media_play);
			showTextToast("音频无法播放!");
		}
	}

	public void releaseAndClearFlags() {
		releasePlayer();
		try {
			// Removes a pending auto-play message so it cannot fire after the player is released.
			handler12.removeMessages(990);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Keeps the screen on during recitation; releaseAndClearFlags clears the flag.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.personal_setting_subscribes);
		// touch mode "none": the sliding menu cannot be dragged open here
		slidingMenu.setTouchModeAbove(2);

		fontSize4 = SettingsPrefs.getFloat2("fontsize", 19.5f);
		gapMillis = SettingsPrefs.getInt2("recite_gaps", 0) * 1000;
		setupTitleBarRes(R.string.play_title_recite_model);

		Bundle bn = getIntent().getExtras();
		recordType = bn.getInt("artype", 0);
		lrcList = (List) bn.getSerializable("list");
		title = bn.getString("title");
		titleZh = bn.getString("title_zh");
		noteKey = bn.getString("note_key");
		audioPath = bn.getString("mp3path");

		// Needs at least two lyric lines and a non-blank audio path; otherwise it finishes before
		// any view setup, so later code can assume lrcList holds two or more entries.
		if (lrcList == null || lrcList.size() <= 1 || !AppUtils.isNotBlank((Object) audioPath)) {
			showTextToast("此文章无法进行临摹!");
			finish();
			return;
		}

		gapOptions = ResourceUtil.getStringArray2(R.array.play_recite_gaps);
		modeOptions = ResourceUtil.getStringArray2(R.array.play_recite_modes);
		gapMillis = SettingsPrefs.getInt2("recite_gaps", 0) * 1000;
		repeatTimes = SettingsPrefs.getInt2("recite_times", 1);
		currentIndex = 0;
		currentLine = 0;
		// The first line starts with its full repeat count.
		remainingRepeats = repeatTimes;
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new ReciteStartClickListener(this));

		initViewPager();
		listAdapter = new LrcListAdapter(this);
		lrcListView.setAdapter(listAdapter);
		playButton.setImageResource(R.drawable.ic_media_play);
		computeLineRange(0);
		repeatTimes = SettingsPrefs.getInt2("recite_times", 1);

		if (SettingsPrefs.getBoolean2("auto_play", true)) {
			// Posted 888 ms after creation; onDestroy's releaseAndClearFlags removes it if the
			// activity is torn down first.
			handler12.sendEmptyMessageDelayed(990, 888);// 用户设置为自动播放时
		}
	}

	@Override
	public void initContent() {
		trackEvent("listen_play_recite");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		releaseAndClearFlags();

		if (handler12 != null) {
			// Clears every remaining 108 and 990 message so none runs against a destroyed
			// activity.
			handler12.removeCallbacksAndMessages(null);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		pausePlayback();
	}

	public void pausePlayback() {
		// The shared flag is cleared even when no player exists yet.
		Mp3Player.playbackActive = false;
		try {
			if (lrcPlayer != null) {
				lrcPlayer.pause();
				paused = true;
				playButton.setImageResource(R.drawable.ic_media_play);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void setCurrentLine(int line) {
		if (line == 1) {
			playSpeed = 1.0f;
			SettingsPrefs.setFloat("play_speed", playSpeed);
			playFromStart();
		} else {
			playFromStart();
		}
	}

	@Override
	public void onProgress(final int position, int totalLength) {
		try {
			// Progress is only acted on while the player is playing.
			if (isPlaying()) {
				currentPosition = lrcPlayer.getDuration();
				duration = lrcPlayer.getCurrentPosition();
				seekBar.setMax(duration);
				seekBar.setProgress(currentPosition);
				tvProgress.setText(AppUtils.formatDuration(currentPosition) + "/" + AppUtils.formatDuration(duration));
				if (isInLyricRange(currentPosition, duration)) {
					lrcPlayer.pause();
					// With repeatTimes 2, the first end of a line drops the count 2 to 1 and
					// replays it; the second drops it 1 to 0 and advances.
					--remainingRepeats;
					handler12.removeMessages(108);
					if (repeatSingle || remainingRepeats > 0) {
					} else {
						remainingRepeats = repeatTimes;
						++currentLine;
						// Past the last line, playback stops and the progress UI resets instead of
						// wrapping.
						if (currentLine >= lrcList.size()) {
							releasePlayer();
							currentPosition = 0;
							seekBar.setProgress(0);
							playButton.setImageResource(R.drawable.ic_media_play);
							tvProgress.setText("00:00/--:--");
							return;
						}
					}
					// Whether the line repeats or advances, the next start position is the start
					// time of currentLine.
					currentPosition = (int) lrcList.get(currentLine).getTime();
					// With no gap, message 108 is posted at once; both branches post it and then
					// return.
					if (gapMillis == 0) {
						if (currentLine >= lrcList.size()) {
							currentLine = 0;
							handler12.sendEmptyMessageDelayed(108, 0);
						} else {
							handler12.sendEmptyMessageDelayed(108, 0);
						}
						return;
					}
					// Otherwise the gap delays message 108 by gapMillis.
					handler12.sendEmptyMessageDelayed(108, gapMillis);
				} else {
					// Between line ends, the list is only scrolled when currentLine differs from
					// the last line scrolled to.
					if (lastLine != currentLine)
						scrollToSentence(currentLine);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void scrollToLine(int line, boolean sentenceLevel) {
	}

	@Override
	public void onFinished(boolean stopPlayback) {
		// true means playback reached the end and should restart; false resets the UI and releases
		// the player.
		if (stopPlayback) {
			try {
				--remainingRepeats;
				if (repeatSingle) {
					// In single-repeat mode, playback restarts at the last line's start time.
					lineStartTime = lrcList.get(lrcList.size() - 1).getTime();
				} else {
					if (remainingRepeats <= 0) {
						remainingRepeats = repeatTimes;
						currentLine = 0;
						lineStartTime = lrcList.get(0).getTime();// 播放到尾放回到开头
					}
				}
				lrcPlayer = Mp3Player.getInstance(0);
				lrcPlayer.setProgressListener(this);
				lrcPlayer.setLoopEnabled(true);
				lrcPlayer.playAtSpeed(audioPath, lineStartTime);
			} catch (Exception e) {
			}
		} else {
			try {
				currentPosition = 0;
				playButton.setImageResource(R.drawable.ic_media_play);
				seekBar.setProgress(0);
				tvProgress.setText("00:00/--:--");
				releasePlayer();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void highlightLine(int line) {
		// Refreshes the list highlight and sets the mode icon by the same show_zhen mapping as
		// isPlainPage; errors are swallowed.
		try {
			int imgResID = R.drawable.style_listen;
			listAdapter.notifyDataSetChanged();
			int mode = SettingsPrefs.getInt2("show_zhen", 0);
			if (mode != 0) {
				if (mode == 1) {
					imgResID = R.drawable.style_full;
				} else if (mode == 2) {
					imgResID = R.drawable.style_recite;
				}
			}
			btnMode.setImageResource(imgResID);
		} catch (IllegalStateException e) {
		} catch (Throwable e) {
		}

	}

	public void loadContent() {

	}

	int[] numberValues = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

	int colorOf(int mode) {
		return getThemeColor(this, mode);
	}

	@Override
	public void playAtLine(int line) {
		try {
			// Cancels a pending gap message so the tapped line is not overridden by it.
			handler12.removeMessages(108);
			computeLineRange(line);
			// In single-repeat mode, the tapped line becomes the repeated one and its 1-based
			// number is shown.
			if (repeatSingle) {
				currentIndex = line;
				String repeatText = "正在复读第 " + (line + 1) + " 句...";
				btnRepeat.setText(localize(repeatText));
			}
			currentPosition = (int) lrcList.get(line).getTime();
			// lineStartTime is read after computeLineRange(line); a playing player resumes there,
			// otherwise seekPosition is set 30 below it and message 990 is sent.
			if (isPlaying()) {
				lrcPlayer.resumeAt((int) lineStartTime);
			} else {
				seekPosition = (int) (lineStartTime - 30f);
				handler12.sendEmptyMessage(990);
			}
			scrollToSentence(line);
		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi")
	public void scrollToSentence(int line) {
		try {
			// The last line is not selected while the seek bar progress is 50 or below, or before
			// playback reaches that line's start time.
			if (line == lrcList.size() - 1) {
				if ((seekBar != null && seekBar.getProgress() <= 50) || currentPosition < lrcList.get(line).getTime()) {
					return;
				}
			}
			if (line <= 0)
				line = 0;
			// Records the scrolled-to line so onProgress can skip scrolling again until
			// currentLine changes.
			lastLine = line;
			currentLine = line;
			lrcListView.setSelection(line);
			lrcListView.smoothScrollToPosition(line);
			listAdapter.notifyDataSetChanged();
		} catch (IllegalStateException e) {
		} catch (Throwable e) {
		}
	}

}
