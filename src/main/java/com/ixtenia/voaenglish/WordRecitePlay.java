/*
 * Flashcard player for the word list passed in the "bean" extra, starting at "nowPosition".
 * showCurrentWord fills in the progress, word, phonetic, meaning and sentence, and posts message 3
 * to handler6 either at once or after gapMillis. When word_voice is on, it also speaks the word
 * through the phonetic view's click listener. The settings popup and the gap dialog edit the
 * word_voice, word_random, word_delay, word_circle and word_gaps preferences, which the rest of
 * the screen reads back through SettingsPrefs; onCreate resets word_random to off and turns
 * word_gaps seconds into delayMillis.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
public class WordRecitePlay extends ThemedActivity {

	private RelativeLayout anchorLayout;
	private RelativeLayout contentLayout;

	private TextView backView;

	TextView repeatView;

	TextView circleView;

	private TextView progressView;

	List<WordUserLearn> words = null;

	private TextView wordView;

	private TextView phoneticView;

	SmartTextView sentenceView;

	private TextView meaningLabelView;

	SmartTextView meaningView;

	private Typeface numberTypeface;

	// 标识当前播放的索引
	int currentIndex = 0;

	SpeechManager mediaPlayer;

	boolean playing = false;

	TextDialog choiceDialog;

	// 背单词播放的延时，3s
	int delayMillis = 3 * 1000;

	ImageView delayIconView;

	PopupWindow settingsPopup;

	Random random = null;

	TextView gapValueView;

	private String[] gapOptions;

	Handler handler6 = new WordPlayHandler(this);

	// 延时选项
	int[] gapChoices = { 2, 3, 5, 10, 15, 20, 30 };

	/**
	 * Holds the same seconds as gapChoices, in the order of showGapDialog's rows, from 2 at row 0
	 * to 30 at row 6.
	 */
	int[] gapChoicesAlt = { 2, 3, 5, 10, 15, 20, 30 };

	/**
	 * The wait before message 3 when word_delay is on; the meaning and sentence stay hidden during
	 * it.
	 */
	private int gapMillis = 1600;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recite);

		setupTitleBarRes(R.string.memorize);

		// 关闭随机背单词播放
		SettingsPrefs.setBoolean("word_random", false);

		// getExtras() must not be null here, and a missing nowPosition key gives 0. words is the
		// list handed over as "bean" by WordRecite or VoaWord.
		Bundle extras = getIntent().getExtras();
		words = (List<WordUserLearn>) extras.getSerializable("bean");
		currentIndex = extras.getInt("nowPosition");

		mediaPlayer = SpeechManager.getInstance();
		mediaPlayer.initTts(this, "");

		// 加载数字字体
		numberTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/number.ttf");

		gapOptions = ResourceUtil.getStringArray2(R.array.timeClocck);

		// 加载上次设置播放间隔
		delayMillis = SettingsPrefs.getInt2("word_gaps", 3) * 1000;

		// 初始化随机数
		random = new Random();

		// findViews must run before bindListeners and showCurrentWord, which both use the views it
		// sets. numberTypeface is loaded first because findViews applies it.
		findViews();

		bindListeners();

		showCurrentWord();
	}

	/**
	 * Builds the popup once and reuses it on later calls. The switch icons are set from the
	 * preferences only at this first build, and the toggle listeners receive those ImageViews.
	 */
	@SuppressWarnings("deprecation")
	final void showSettingsPopup() {
		if (settingsPopup == null) {
			// topOffset is computed only on the first build and reused for every later showing.
			computeTopOffset();

			View popupView = getLayoutInflater().inflate(
					R.layout.popup_recite, null);

			RelativeLayout closeLayout = (RelativeLayout) popupView
					.findViewById(R.id.popup_recite_close_layout);

			// 播放发音
			RelativeLayout playVoiceLayout = (RelativeLayout) popupView
					.findViewById(R.id.popup_recite_play_voice);

			ImageView playVoiceispBtn = (ImageView) popupView
					.findViewById(R.id.popup_recite_play_voice_isp);

			RelativeLayout startRandomLayout = (RelativeLayout) popupView
					.findViewById(R.id.play_word_play_random_layout);

			RelativeLayout startLoopLayout = (RelativeLayout) popupView
					.findViewById(R.id.popup_recite_play_loop);

			RelativeLayout playGapsLayout = (RelativeLayout) popupView
					.findViewById(R.id.play_word_play_gaps);

			RelativeLayout closeWindowLayout = (RelativeLayout) popupView
					.findViewById(R.id.popup_recite_close);

			ImageView randomIspBtn = (ImageView) popupView
					.findViewById(R.id.play_word_play_random_isp);

			ImageView loopIspBtn = (ImageView) popupView
					.findViewById(R.id.popup_recite_play_loop_isp);

			ImageView gapsIspBtn = (ImageView) popupView
					.findViewById(R.id.play_word_play_gaps_isp);

			gapValueView = (TextView) popupView
					.findViewById(R.id.play_word_play_gap_value);

			// Voice and delay default to true here, as in showCurrentWord, so before anything is
			// stored the switches match what playback does.
			if (SettingsPrefs.getBoolean2("word_voice", true)) {
				playVoiceispBtn.setImageResource(R.drawable.ic_switch_on);
			} else {
				playVoiceispBtn.setImageResource(R.drawable.ic_switch_off);
			}

			if (SettingsPrefs.getBoolean2("word_random", false)) {
				randomIspBtn.setImageResource(R.drawable.ic_switch_on);
			} else {
				randomIspBtn.setImageResource(R.drawable.ic_switch_off);
			}

			if (SettingsPrefs.getBoolean2("word_delay", true)) {
				gapsIspBtn.setImageResource(R.drawable.ic_switch_on);
			} else {
				gapsIspBtn.setImageResource(R.drawable.ic_switch_off);
			}

			if (SettingsPrefs.getBoolean2("word_circle", true)) {
				loopIspBtn.setImageResource(R.drawable.ic_switch_on);
			} else {
				loopIspBtn.setImageResource(R.drawable.ic_switch_off);
			}

			// Shows the stored gap in seconds, or 3 when nothing is stored.
			gapValueView.setText(String.format(
					ResourceUtil.getString3(R.string.talk_show_news_Interval),
					SettingsPrefs.getInt2("word_gaps", 3)));

			playVoiceLayout
					.setOnClickListener(new VoiceToggleClickListener(this, playVoiceispBtn));
			startRandomLayout
					.setOnClickListener(new RandomToggleClickListener(this,randomIspBtn));

			startLoopLayout
					.setOnClickListener(new CircleToggleClickListener(this,loopIspBtn));

			playGapsLayout
					.setOnClickListener(new DelayToggleClickListener(this,gapsIspBtn));

			closeWindowLayout.setOnClickListener(new DismissPopupClickListener(this));

			closeLayout.setOnTouchListener(new DismissPopupTouchListener(this));

			settingsPopup = new PopupWindow(popupView,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, false);

			// Together with setOutsideTouchable, this background drawable lets outside touches
			// dismiss the popup; PopupWindow on older platform versions ignores them without one.
			settingsPopup
					.setBackgroundDrawable(new BitmapDrawable(getResources(),
							(Bitmap) null));

			settingsPopup.setFocusable(true);
			settingsPopup.setOutsideTouchable(true);
		}

		// Placed at the top right of the window that holds anchorLayout, offset by gapPx
		// horizontally and topOffset vertically.
		settingsPopup.showAtLocation(anchorLayout, Gravity.TOP | Gravity.RIGHT,
				gapPx, topOffset);
	}

	public void findViews() {
		anchorLayout = (RelativeLayout) findViewById(R.id.root_layout);
		contentLayout = (RelativeLayout) findViewById(R.id.recite_content_layout);

		backView = (TextView) findViewById(R.id.recite_back);

		repeatView = (TextView) findViewById(R.id.recite_repeat);

		circleView = (TextView) findViewById(R.id.recite_circle);

		progressView = (TextView) findViewById(R.id.recite_progress);
		wordView = (TextView) findViewById(R.id.recite_word);

		phoneticView = (TextView) findViewById(R.id.recite_phonetic);

		meaningLabelView = (TextView) findViewById(R.id.recite_meaning_label);

		meaningView = (SmartTextView) findViewById(R.id.recite_meaning);

		progressView = (TextView) findViewById(R.id.recite_progress);

		sentenceView = (SmartTextView) findViewById(R.id.recite_sentence);

		meaningView.setClickable(true);
		sentenceView.setClickable(true);

		wordView.setTextColor(getModeTextColor());

		phoneticView.setTypeface(numberTypeface);
		wordView.setTypeface(numberTypeface, Typeface.BOLD);

		delayIconView = (ImageView) findViewById(R.id.recite_wait_next);
	}

	public void bindListeners() {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new ShowMenuClickListener(this));

		// showCurrentWord triggers this listener through performClick, so speaking the word goes
		// through SpeakClickListener.
		phoneticView.setOnClickListener(new SpeakClickListener(this));

		delayIconView.setOnClickListener(new HidePanelClickListener(this));

		backView.setOnClickListener(new PrevWordClickListener(this));

		repeatView.setOnClickListener(new NextWordClickListener(this));

		circleView.setOnClickListener(new PlayPauseClickListener(this));

		contentLayout.setOnClickListener(new DictLookupClickListener(this));
	}

	/**
	 * Left empty; all setup happens in onCreate.
	 */
	@Override
	protected void initContent() {

	}

	public int getModeTextColor() {
		int nightMode = getNightMode();

		// Night modes 1 and 3 get the dark grey; every other value gets the light grey.
		if (nightMode == 1 || nightMode == 3) {
			return getResources().getColor(R.color.font_recite_gray_dark);
		} else {
			return getResources().getColor(R.color.font_recite_gray_light);
		}
	}

	public void showCurrentWord() {
		// Nothing changes for an empty or null list, or when currentIndex is at or beyond the list
		// size; the previous word stays on screen.
		if (words == null || words.size() < 1)
			return;

		if (currentIndex >= words.size())
			return;

		// Shown one-based: index 4 of 20 words reads 5/20.
		progressView.setText((currentIndex + 1) + "/" + words.size());

		String word = words.get(currentIndex).getWord();
		String meaning = words.get(currentIndex).getWordZh();
		// Words from the word book asset carry no phonetic.
		String yb = words.get(currentIndex).getYb() == null ? "" : words.get(currentIndex).getYb();

		wordView.setText(word);

		meaningView.setText(localize(meaning));

		// Brackets in the stored phonetic are removed and it is re-wrapped with spaces, so "[xy]"
		// and "xy" both show as "[ xy ]", and an empty one shows "[  ]".
		phoneticView.setText("[ " + yb.replace("[", "").replace("]", "") + " ]");

		// If reading or localizing the sentence throws, the sentence view is left empty and the
		// rest of the word still shows.
		try {
			String sentence = words.get(currentIndex).getSentence();

			sentenceView.setText(localize(sentence));
		} catch (Exception e) {
			sentenceView.setText("");
		}

		phoneticView.setVisibility(View.VISIBLE);

		// With the delay on, the delay icon shows and the meaning and sentence are hidden for
		// gapMillis (1600 ms) before message 3 arrives; with it off, message 3 is posted at once.
		if (SettingsPrefs.getBoolean2("word_delay",true)) {
			delayIconView.setVisibility(View.VISIBLE);
			meaningView.setVisibility(View.GONE);
			sentenceView.setVisibility(View.GONE);

			handler6.sendEmptyMessageDelayed(3, gapMillis);
		} else {
			handler6.sendEmptyMessage(3);
		}

		if (SettingsPrefs.getBoolean2("word_voice",true)) {
			// performClick runs SpeakClickListener as if the user had tapped the phonetic.
			phoneticView.performClick();
		}
	}

	/**
	 * A flag of 1 or 2 picks the prompt; any other flag reuses the last dialog, or finds none on
	 * the first call. The confirm button hands the flag to DictChoiceClickListener.
	 */
	public void showChoiceDialog(Context context, int flag) {
		if (flag == 1) {
			choiceDialog = new TextDialog(
					context,
					ResourceUtil.getString3(R.string.rencent_words_move_three),
					ResourceUtil.getString3(R.string.cancel),
					ResourceUtil.getString3(R.string.tip),
					ResourceUtil.getString3(R.string.rencent_words_make));
		} else if (flag == 2) {
			choiceDialog = new TextDialog(
					context,
					ResourceUtil.getString3(R.string.rencent_words_move_six),
					ResourceUtil.getString3(R.string.cancel),
					ResourceUtil.getString3(R.string.tip),
					ResourceUtil.getString3(R.string.rencent_words_make));
		}

		choiceDialog.show();
		choiceDialog.setCanceledOnTouchOutside(true);

		choiceDialog.getSecondaryButton().setOnClickListener(new CancelDictPopupClickListener(this));
		choiceDialog.getPrimaryButton().setOnClickListener(new DictChoiceClickListener(this, flag));
	}

	public void showGapDialog() {
		int gapTemp = 0;
		// Turns the stored seconds into the row to preselect: 10 maps to row 3, and an unlisted
		// value falls back to row 0.
		switch (SettingsPrefs.getInt2("word_gaps",3)) {
		case 2:
			gapTemp = 0;
			break;
		case 3:
			gapTemp = 1;
			break;
		case 5:
			gapTemp = 2;
			break;
		case 10:
			gapTemp = 3;
			break;
		case 15:
			gapTemp = 4;
			break;
		case 20:
			gapTemp = 5;
			break;

		case 30:
			gapTemp = 6;
			break;

		default:
			break;
		}
		// The rows come from gapOptions, and GapsChoiceClickListener handles the pick.
		new AlertDialog.Builder(WordRecitePlay.this)
				.setTitle(R.string.word_gaps)
				.setSingleChoiceItems(gapOptions, gapTemp,
						new GapsChoiceClickListener(this)).create().show();
	}

	@Override
	public void onDestroy() {
		// playing is cleared before the speech engine is released.
		playing = false;

		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		super.onDestroy();
	}

	@Override
	public void onStop() {
		// Stopping the activity clears playing, so the screen is not left marked as playing while
		// hidden.
		playing = false;

		super.onStop();
	}
}
