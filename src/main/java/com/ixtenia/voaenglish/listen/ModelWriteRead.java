/*
 * Runs a sentence dictation exercise over a list of LrcBean lines and one audio file, both passed
 * in the launching intent. onCreate loads the option arrays and the stored mode, then initViews
 * wires the controls and initContent calls loadSentence. loadSentence turns the sentence at
 * currentIndex into a row of edit fields, some prefilled and some blank, and in mode 0 adds
 * shuffled word chips to pick from. The line's audio repeats through onProgress until the repeat
 * count runs out. checkAnswer, moveToNextBlank, moveToPreviousBlank and finishIfAllFilled share
 * focusedBlank, blankIndexMap and each field's tag (-1 for a fixed or solved word, otherwise its
 * blank number) to move focus and detect completion.
 */
package com.ixtenia.voaenglish.listen;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.EvaluatorCallback;
import com.simple.widget.media.Mp3Player;
import com.ixtenia.framework.widget.FlowLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.player.BasePlayerActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ModelWriteRead extends BasePlayerActivity implements
        EvaluatorCallback {
	private TextView hintView, skipView;
	TextView tipView;
	TextView titleView3;
	TextView zhText;
	private TextView progressView;
	TextView answerView;
	ImageButton prevButton2, playButton2, nextButton2;
	FlowLayout wordLayout, optionLayout;
	/**
	 * Answer words of the current sentence's blanks in sentence order, rebuilt by each
	 * loadSentence call.
	 */
	List<String> answerWords;
	/**
	 * Maps a blank number (0, 1, 2 … in sentence order) to the word position it came from; the
	 * navigation methods use the mapped value as the child index in wordLayout.
	 */
	android.support.v4.util.ArrayMap<Integer, Integer> blankIndexMap;
	int currentIndex = 0;

	int lastBlankIndex = 0;
	int spareIndex = 0;
	int spareCounter = 0;
	TextView gapsLabel;
	TextView followTimesLabel;
	private TextView speedLabel;
	TextView blankLabel;
	/**
	 * Blank number that focus is moving to; reset to 0 per sentence and changed by checkAnswer and
	 * both navigation methods.
	 */
	int focusedBlank = 0;
	/**
	 * Re-entry guard for moveToNextBlank: a call acts only when focusedBlank differs from it, and
	 * it is set to -1 after focus actually moves so the next call always acts.
	 */
	private int lastFocusedBlank = 0;
	PopupWindow speedPopup;
	ImageButton restartButton;
	private TextView prevWord2, nextWord2, restartWord;
	TextView repeatLabel;
	String[] gapOptions;
	String[] followTimesOptions;
	String[] oneLineGapOptions;

	/**
	 * Plays of the current line still left; reloaded by isPlainPage and decremented in onProgress
	 * each time the line's range is reached.
	 */
	private int followTimes = 2;

	/**
	 * Starts at 1; loadSentence sets it to 2 when auto play is off.
	 */
	int playState = 1;
	private int paddingH;
	private int paddingV;

	String[] modeNames = null;
	/**
	 * 0 shows shuffled word chips and blocks typing in the blanks; 1 lets the user type into each
	 * blank. Loaded from the "model_write" setting in onCreate.
	 */
	int writeMode = 0;
	/**
	 * While null, loadSentence calls startLoading(true).
	 */
	android.support.v4.util.ArrayMap<String, String> pendingTextMap = null;

	/**
	 * Looks up the views and attaches their click listeners; modeNames and writeMode must already
	 * be loaded, since the title reads modeNames[writeMode].
	 */
	private void initViews() {
		progressView = (TextView) findViewById(R.id.read_rite_progress);
		skipView = (TextView) findViewById(R.id.read_rite_skip);
		hintView = (TextView) findViewById(R.id.read_rite_hint);
		answerView = (TextView) findViewById(R.id.read_rite_title2);
		titleView3 = (TextView) findViewById(R.id.read_rite_title);
		prevButton2 = (ImageButton) findViewById(R.id.read_rite_prev);
		nextButton2 = (ImageButton) findViewById(R.id.read_rite_refresh);
		zhText = (TextView) findViewById(R.id.write_rite_zh);
		tipView = (TextView) findViewById(R.id.write_rite_tip);
		wordLayout = (FlowLayout) findViewById(R.id.write_rite_word_layout);

		optionLayout = (FlowLayout) findViewById(R.id.write_rite_answer_layout);
		playButton2 = (ImageButton) findViewById(R.id.read_rite_play);
		repeatLabel = (TextView) findViewById(R.id.write_rite_repeat);
		restartButton = (ImageButton) findViewById(R.id.write_restart_button);
		prevWord2 = (TextView) findViewById(R.id.read_rite_prev_word);
		nextWord2 = (TextView) findViewById(R.id.read_rite_refresh_word);
		restartWord = (TextView) findViewById(R.id.write_restart_word);

		titleView3.setText(modeNames[writeMode]);

		CardColors.setThemeBackground(prevButton2);
		CardColors.setThemeBackground(nextButton2);

		// The restart control stays hidden until loadSentence has built a sentence;
		// showButtonWords then copies that visibility to its caption.
		restartButton.setVisibility(View.INVISIBLE);
		showButtonWords();
		restartButton.setOnClickListener(new SentenceSpeakListener2(this));

		hintView.setOnClickListener(new PrevSentenceListener(this));
		skipView.setOnClickListener(new NextSentenceListener(this));

		playButton2.setImageResource(R.drawable.ic_action_play);
		playButton2.setOnClickListener(new PlayToggleListener(this));

		prevButton2.setOnClickListener(new NextSentenceButtonListener(this));
		nextButton2.setOnClickListener(new RefreshListener2(this));
		tipView.setOnClickListener(new ResultDismissListener(this));
		answerView.setOnClickListener(new RestoreBlanksClickListener(this));
		titleView3.setOnClickListener(new WriteCheckClickListener(this));

	}

	/** The words over prevButton2, nextButton2 and restartButton show exactly when their buttons do. */
	void showButtonWords() {
		prevWord2.setVisibility(prevButton2.getVisibility());
		nextWord2.setVisibility(nextButton2.getVisibility());
		restartWord.setVisibility(restartButton.getVisibility());
	}

	/**
	 * Builds the settings popup once and caches it in speedPopup; later calls only refresh the
	 * speed label and show the cached popup again.
	 */
	final void showSpeedPopup() {
		if (speedPopup == null) {
			computeTopOffset();
			View popupView = getLayoutInflater().inflate(
					R.layout.pop_dialog_write, null);
			RelativeLayout dialogContainer = (RelativeLayout) popupView
					.findViewById(R.id.pop_dialog_write_0);
			RelativeLayout followTimesContainer = (RelativeLayout) popupView
					.findViewById(R.id.pop_dialog_write_1);
			RelativeLayout gapContainer = (RelativeLayout) popupView
					.findViewById(R.id.pop_dialog_write_2);
			RelativeLayout gotoContainer = (RelativeLayout) popupView
					.findViewById(R.id.pop_dialog_write_5);
			RelativeLayout autoPlayContainer = (RelativeLayout) popupView
					.findViewById(R.id.pop_dialog_write_4);
			RelativeLayout speedContainer = (RelativeLayout) popupView
					.findViewById(R.id.pop_dialog_write_3);
			ImageView autoPlayImg = (ImageView) popupView
					.findViewById(R.id.pop_dialog_write_auto_play_img);

			// The container for this entry is shown only on Jelly Bean and newer platforms.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				gotoContainer.setVisibility(View.VISIBLE);
			} else {
				gotoContainer.setVisibility(View.GONE);
			}

			followTimesLabel = (TextView) popupView
					.findViewById(R.id.pop_dialog_write_follow_times);

			speedLabel = (TextView) popupView
					.findViewById(R.id.pop_dialog_write_speed);
			blankLabel = (TextView) popupView
					.findViewById(R.id.pop_dialog_write_blank);
			gapsLabel = (TextView) popupView
					.findViewById(R.id.pop_dialog_write_gaps);

			// Reloads followTimes from settings so the label below reflects the stored value.
			isPlainPage();

			try {

				// Clamps followTimes into the option range, e.g. with 3 options a value of 7 shows
				// item 2 and 0 shows item 0.
				followTimesLabel
						.setText(followTimesOptions[followTimes <= 0 ? 0
								: followTimes >= followTimesOptions.length ? followTimesOptions.length - 1
										: followTimes]);
			} catch (Exception e) {

			}

			gapsLabel.setText(String.format(
					ResourceUtil.getString3(R.string.label_recitegap),
					SettingsPrefs.getInt2("recite_gaps", 0) + ""));

			speedLabel.setText(SettingsPrefs.getFloat2("play_speed", 1.0f)
					+ "X");

			blankLabel.setText(SettingsPrefs.getInt2("write_blank", 30) + "%");

			if (SettingsPrefs.getBoolean2("auto_play", true)) {
				autoPlayImg.setImageResource(R.drawable.ic_action_switch_on);
			} else {
				autoPlayImg.setImageResource(R.drawable.ic_action_switch_off);
			}

			autoPlayContainer
					.setOnClickListener(new WriteDismissClickListener(this));

			followTimesContainer.setOnClickListener(new AutoPlayToggleListener2(

			this, autoPlayImg));

			gotoContainer
					.setOnClickListener(new WriteDismissAndBackListener(this));

			speedContainer
					.setOnClickListener(new WriteDismissAndPopListener(this));

			gapContainer
					.setOnClickListener(new WriteDismissAndOneLineGapListener(

					this));

			dialogContainer
					.setOnTouchListener(new DismissOnTouchListener(this));
			speedPopup = new PopupWindow(popupView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);

			// A non-null background lets PopupWindow close on outside touches on older platforms.
			speedPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
			speedPopup.setFocusable(true);
			speedPopup.setOutsideTouchable(true);

		}
		// The speed can change while the popup is cached, so its label is reread from settings on
		// every show.
		if (speedLabel != null) {
			speedLabel.setText(SettingsPrefs.getFloat2("play_speed", 1.0f)
					+ "X");
		}

		// Anchored at the top right of the title bar, offset by gapPx and the topOffset computed
		// when the popup was first built.
		speedPopup.showAtLocation(
				(RelativeLayout) findViewById(R.id.listen_title_bar), Gravity.TOP | Gravity.RIGHT, gapPx, topOffset);

	}

	final void showFollowTimesDialog() {
		int index = SettingsPrefs.getInt2("follow_times",
				1);
		// Keeps the checked item inside the array, e.g. with 3 options a stored 5 becomes 2 and -1
		// becomes 0; the stored default is 1.
		index = index <= 0 ? 0 : index >= followTimesOptions.length ? followTimesOptions.length - 1
				: index;

		new android.support.v7.app.AlertDialog.Builder(this)
				.setTitle(R.string.follow_times_title)
				.setSingleChoiceItems(followTimesOptions, index,
						new FollowTimesDialogListener(
								this)).create()
				.show();

	}

	final void showPlayModeDialog() {

		new android.support.v7.app.AlertDialog.Builder(this)
				.setTitle(R.string.write_gap_swith)
				.setItems(gapOptions, new WriteBlankDialogListener(
						this)).create()
				.show();

	}

	/**
	 * Resets the screen for the sentence at currentIndex and builds its word fields and chips;
	 * out-of-range indexes do nothing, and any exception is swallowed.
	 */
	final void loadSentence() {
		try {
			if (currentIndex >= lrcList.size()) {
				return;
			}
			if (currentIndex < 0) {
				return;
			}

			// Drops delayed messages 100 and 990 so a message queued for the previous sentence
			// cannot fire on this one.
			handler13.removeMessages(100);
			handler13.removeMessages(990);

			releasePlayer();
			// Resets the remaining play count for the new sentence.
			isPlainPage();
			answerView.setVisibility(View.INVISIBLE);

			prevButton2.setVisibility(View.INVISIBLE);
			nextButton2.setVisibility(View.INVISIBLE);
			showButtonWords();

			progressView.setText((currentIndex + 1) + "/" + lrcList.size());

			// Blank tracking restarts at the first blank of the new sentence.
			focusedBlank = 0;
			lastBlankIndex = 0;

			wordLayout.removeAllViews();
			optionLayout.removeAllViews();
			zhText.setVisibility(View.GONE);

			optionLayout.setVisibility(View.INVISIBLE);
			tipView.setVisibility(View.GONE);
			zhText.setText(lrcList.get(currentIndex).getZh().trim());
			// Hyphens, underscores and double spaces are stripped before splitting on single
			// spaces, so "well-known  fact" becomes the two words "wellknown" and "fact".
			String[] words = lrcList.get(currentIndex).getEn().trim()
					.replace("-", "").replace("_", "").replace("  ", "")
					.split("\\ ");
			answerWords = new ArrayList<String>(words.length);
			List<String> mixedOptions = new ArrayList<String>(words.length);
			blankIndexMap = new android.support.v4.util.ArrayMap<Integer, Integer>(
					words.length);
			String str = "";

			// Blank count is the stored percentage of the word count, truncated but at least 1:
			// 30% of 12 words gives 3.6, so 3 blanks; 30% of 2 words gives 0, raised to 1.
			int percent = SettingsPrefs.getInt2("write_blank", 30);
			int blankCount = (int) (percent * words.length * 0.01f);
			blankCount = blankCount <= 1 ? 1 : blankCount;

			// pick random word positions to turn into blanks
			Random rnd = new Random();
			android.support.v4.util.ArrayMap<Integer, Integer> maps = new android.support.v4.util.ArrayMap<Integer, Integer>(
					3);

			// A position drawn twice is redrawn once from the first half of the sentence; map keys
			// stay distinct, so fewer than blankCount positions can end up chosen.
			for (int q = 0; q < blankCount; q++) {

				int rndNumber = rnd.nextInt(words.length);

				if (maps.containsKey(rndNumber)) {

					rndNumber = rnd.nextInt(words.length / 2);

					maps.put(rndNumber, rndNumber);

				} else {

					maps.put(rndNumber, rndNumber);
				}

			}

			// i walks word positions and j numbers the blanks; words that clean to nothing get no
			// field, so they are skipped in both.
			for (int i = 0, j = 0; i < words.length; i++) {

				str = cleanWord(words[i]);

				if (AppUtils.isNotBlank(str)) {
					// When blankCount equals the word count every word becomes a blank, as with a
					// one-word sentence, where the minimum of 1 covers the whole sentence.
					if (blankCount != words.length && maps.get(i) == null) {
						View wordView = createBlankView(cleanWord(words[i]),
								words[i], true, i);
						wordLayout.addView(wordView);

					} else {
						blankIndexMap.put(j, i);

						answerWords.add(words[i]);
						mixedOptions.add(words[i]);

						View wordView = createBlankView(cleanWord(words[i]),
								words[i], false, j);

						wordLayout.addView(wordView);
						j++;
					}
				}

			}

			// Gives the last field in the row a Done action instead of Next; an empty row leaves
			// no child there and the exception is ignored.
			try {

				android.support.v7.widget.AppCompatEditText et = (android.support.v7.widget.AppCompatEditText) wordLayout
						.getChildAt(wordLayout.getChildCount() - 1);
				et.setImeOptions(EditorInfo.IME_ACTION_DONE);

			} catch (Exception e) {
			}

			// Only mode 0 offers chips; they hold the same answer words as the blanks but in
			// shuffled order.
			if (writeMode == 0) {
				// 乱序重排
				Collections.shuffle(mixedOptions);

				for (int i = 0; i < mixedOptions.size(); i++) {

					View wordView = createOptionView(mixedOptions.get(i));
					optionLayout.addView(wordView);
				}
			}

			startLoading(pendingTextMap == null);

			restartButton.setVisibility(View.VISIBLE);
			showButtonWords();

			// With auto play on, message 100 is queued after 888 ms; otherwise the tip asks for a
			// tap to start and playState becomes 2. In both cases the chips stay hidden for now.
			if (SettingsPrefs.getBoolean2("auto_play", true)) {
				tipView.setText(localize("\n建议多听几遍\n听懂句子后再开始临摹效果更佳"));
				optionLayout.setVisibility(View.GONE);

				handler13.sendEmptyMessageDelayed(100, 888);
			} else {

				tipView.setText(localize("点击屏幕开始听写\n\n建议多听几遍\n听懂句子后再开始临摹效果更佳"));

				playState = 2;
				optionLayout.setVisibility(View.GONE);

			}

		} catch (Exception e) {
		}

	}

	/**
	 * Puts every chip back to the dark background and tc_19 text that createOptionView gives it.
	 */
	final void highlightOptions() {
		try {
			for (int i = 0; i < optionLayout.getChildCount(); i++) {
				TextView et = (TextView) optionLayout.getChildAt(i);
				et.setBackgroundResource(R.drawable.bg_write_dark);
				et.setTextColor(getResources().getColor(R.color.tc_19));
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Starts the current sentence's audio from lineStartTime after computeLineRange for
	 * currentIndex, warning first if the volume is muted; the tip replaces the chips while it
	 * plays.
	 */
	final void startPlayback() {
		try {

			releasePlayer();

			if (AppUtils.isVolumeMuted(this)) {
				showResToast(R.string.tip_mute_mode);
			}

			tipView.setVisibility(View.VISIBLE);
			optionLayout.setVisibility(View.INVISIBLE);

			playButton2.setImageResource(R.drawable.ic_action_pause);

			// currentLine is set to currentIndex so onProgress reads the time of the sentence
			// being practised.
			currentLine = currentIndex;
			computeLineRange(currentIndex);

			Mp3Player.playbackActive = true;
			lrcPlayer = Mp3Player.getInstance(0);
			lrcPlayer.setProgressListener(this);
			lrcPlayer.setLoopEnabled(true);
			lrcPlayer.playAtSpeedNoLoop(audioPath, lineStartTime);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stops audio, drops pending messages 100 and 990 and clears the keep-screen-on flag that
	 * onCreate sets.
	 */
	private void cleanUp() {
		pausePlayback();
		try {
			handler13.removeMessages(100);
			handler13.removeMessages(990);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}

	}

	/**
	 * DrawableCompat.wrap lets setTintList take effect on platforms without native drawable
	 * tinting.
	 */
	private static Drawable tintDrawable(Drawable drawable, ColorStateList colors)
    {
        final Drawable wrappedDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(drawable);
        android.support.v4.graphics.drawable.DrawableCompat.setTintList(wrappedDrawable, colors);

        return wrappedDrawable;
    }

	/**
	 * Builds one word field: a fixed word when hasContent is true (tag -1, not focusable),
	 * otherwise an empty blank tagged with its blank number. hintText is the cleaned word and
	 * answer the raw one.
	 */
	private View createBlankView(String hintText, String answer,
			boolean hasContent, int index) {

		android.support.v7.widget.AppCompatEditText et = new android.support.v7.widget.AppCompatEditText(
				this);
		et.setMinWidth(AppUtils.dpToPx(this, 25.0f));
		et.setTextColor(Color.BLACK);

		et.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil
				.getDimensionValue(R.dimen.tip_sentence));

		et.setSingleLine(true);

		// A fully transparent hint color keeps any hint text out of sight.
		et.setHintTextColor(0x00000000);

		et.setGravity(Gravity.CENTER);

		if (hasContent) {
			et.setTag(-1);
			et.setText(hintText);
			et.setBackgroundResource(R.drawable.bg_write_solid);
			et.setPadding(0, 0, 0, 2);
			et.setFocusable(false);
			et.setClickable(false);
		} else {
			// The tag holds the blank number that blankIndexMap maps back to a word position.
			et.setTag(index);
			et.setPadding(0, 0, 0, 0);

			et.setBackgroundResource(R.drawable.bg_write_blank);

			et.setBackgroundDrawable(tintDrawable(
					et.getBackground(),
					ColorStateList.valueOf(Color.parseColor("#333333"))));

			et.setTextColor(Color.parseColor("#333333"));
		}

		// Min and max width are both the measured width of the raw word plus 5 dp, so every field
		// is as wide as its word and a blank shows the answer's length.
		float size = et.getPaint().measureText(answer)
				+ AppUtils.dpToPx(this, 5.0f);

		et.setMinWidth((int) size);
		et.setMaxWidth((int) size);
		// Mode 1 gets a text keyboard with a Next action and typing listeners; other modes use
		// TYPE_NULL so no keyboard opens, and only a focus listener is added.
		if (writeMode == 1) {
			et.setInputType(InputType.TYPE_CLASS_TEXT);
			et.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		} else {
			et.setInputType(InputType.TYPE_NULL);
		}
		if (writeMode == 1) {
			et.addTextChangedListener(new BlankTextWatcher(this, et, hintText));
			et.setOnFocusChangeListener(new BlankFocusListener(this, et));
			et.setOnKeyListener(new BlankKeyListener(this, et));
			et.setOnEditorActionListener(new BlankEditorActionListener(this, et,
					hintText));

		} else {

			et.setOnFocusChangeListener(new BlankFocusOutListener(this, et,
					hintText));

		}

		return et;
	}

	/**
	 * Compares a field's cleaned text with the cleaned answer, ignoring case, and marks it correct
	 * (locked, tag -1), wrong (red, focus stays) or empty (neutral). fromUserTap enables the
	 * completion check and hideOptions moves on to the next blank.
	 */
	final void checkAnswer(android.support.v7.widget.AppCompatEditText et, String hintText,
			boolean hideOptions, boolean fromUserTap, boolean inputChanged) {
		try {
			String str = et.getText().toString();
			// blanks already solved are only checked again when forced
			if (!inputChanged) {
				if ((Integer) et.getTag() == -1) {
					return;
				}

			}

			// Read before a correct answer overwrites the tag with -1, so index is still the blank
			// number.
			int index = (Integer) et.getTag();
			String answer = cleanWord(hintText);
			String input = cleanWord(str);
			// 0: correct, 1: wrong, 2: empty
			switch (AppUtils.isNotBlank(input)
					&& answer.trim().equalsIgnoreCase(input.trim()) ? 0
					: !AppUtils.isNotBlank(input) ? 2 : 1) {
			case 0:
				// Setting -1 first lets finishIfAllFilled count this blank as solved.
				et.setTag(-1);

				boolean isComplete = false;
				// Completion is checked only when fromUserTap is true; a failure there counts as
				// not complete.
				if (fromUserTap) {
					try {
						isComplete = finishIfAllFilled(et, false);
					} catch (Exception e) {
						isComplete = false;
					}
				}

				et.setBackgroundDrawable(tintDrawable(et.getBackground(),
						ColorStateList.valueOf(Color.parseColor("#333333"))));
				et.setTextColor(getThemeIconColor(this, 1));
				et.setInputType(InputType.TYPE_NULL);
				et.setFocusable(false);
				et.setClickable(false);

				// When the sentence is complete focus stays put, since finishIfAllFilled already
				// revealed the next-step controls.
				if (!isComplete) {
					if (hideOptions) {
						focusedBlank = index + 1;

						moveToNextBlank(et, true);
					}

				}
				break;
			// A wrong answer keeps focusedBlank on this blank so the user can retry it.
			case 1:
				focusedBlank = (Integer) et.getTag();
				et.setBackgroundDrawable(tintDrawable(et.getBackground(),
						ColorStateList.valueOf(Color.parseColor("#FF6A6A"))));

				et.setTextColor(Color.parseColor("#FF6A6A"));
				break;

			case 2:
				et.setBackgroundDrawable(tintDrawable(et.getBackground(),
						ColorStateList.valueOf(Color.parseColor("#333333"))));

				et.setTextColor(Color.parseColor("#333333"));
				break;
			default:
				break;
			}
		} catch (Throwable e) {
			Logger.reportCrash(e);
		}

	}

	/**
	 * Returns true only when every blank in blankIndexMap is tagged -1; then it hides the
	 * keyboard, shows the translation and the prev/next controls and hides restart. Otherwise,
	 * when showOptions is true, focus moves on.
	 */
	private boolean finishIfAllFilled(android.support.v7.widget.AppCompatEditText et, boolean showOptions) {
		boolean isComplete = true;
		try {

			for (int i = 0; i < blankIndexMap.size(); i++) {

				EditText child = ((EditText) wordLayout.getChildAt(blankIndexMap
						.get(i)));
				// Tag -1 means the blank is solved; the first unsolved one ends the scan.
				boolean hasBlank = (Integer) child.getTag() == -1;

				if (!hasBlank) {
					isComplete = false;
					break;

				}
			}

			// 如果最后一个成功填写后，且全部完成
			if (isComplete) {
				// Focus is kept on the last solved field while the keyboard is closed.
				et.requestFocus();

				AppUtils.toggleSoftInput(this, false);

				restartButton.setVisibility(View.INVISIBLE);
				zhText.setVisibility(View.VISIBLE);
				prevButton2.setVisibility(View.VISIBLE);
				nextButton2.setVisibility(View.VISIBLE);
				showButtonWords();

			} else {
				if (showOptions) {
					moveToNextBlank(et, false);
				}

			}
		} catch (Throwable e) {
			Logger.reportCrash(e);
		}
		return isComplete;
	}

	/**
	 * Moves focus backwards from et: an empty field steps to the previous blank (or stays on its
	 * own number when changed is false), skipping solved ones and wrapping from the first blank to
	 * the last. Always returns false.
	 */
	boolean moveToPreviousBlank(android.support.v7.widget.AppCompatEditText et, boolean changed) {
		try {
			// Only an empty field moves focus back; with text, a solved field hands off to the
			// earlier blank and an unsolved one just keeps focus.
			if (et.getText().toString().length() <= 0) {

				if (changed) {
					focusedBlank = (Integer) et.getTag() - 1;// 改变时。

				} else {
					focusedBlank = (Integer) et.getTag();// 无变化时
				}

				// A negative target means there is no earlier blank, so the else branch wraps to
				// the last one.
				if (focusedBlank >= 0) {

					android.support.v7.widget.AppCompatEditText nextET = (android.support.v7.widget.AppCompatEditText) wordLayout
							.getChildAt(blankIndexMap.get(focusedBlank));
					if ((Integer) nextET.getTag() != -1) {

						nextET.requestFocus();

						String et2 = nextET.getText().toString();

						if (AppUtils.isNotBlank(et2)) {

							// Places the cursor after any existing text so further typing or
							// deleting acts on the word's end.
							Selection.setSelection(nextET.getText(),
									et2.length());
						}

					} else {

						// The previous blank is solved; recursing with changed true keeps stepping
						// back from it.
						moveToPreviousBlank(nextET, true);

					}
				} else {
					// wrap around to the last blank
					focusedBlank = blankIndexMap.size() - 1;
					android.support.v7.widget.AppCompatEditText nextET = (android.support.v7.widget.AppCompatEditText) wordLayout
							.getChildAt(blankIndexMap.get(focusedBlank));
					if ((Integer) nextET.getTag() != -1) {

						nextET.requestFocus();
						String et2 = nextET.getText().toString();

						if (AppUtils.isNotBlank(et2)) {
							Selection.setSelection(nextET.getText(),
									et2.length());

						}

					} else {
						moveToPreviousBlank(nextET, true);

					}
				}
			} else {
				// A solved field with text counts as done, so focus steps one blank back, wrapping
				// from 0 to the last blank.
				if ((Integer) et.getTag() == -1) {
					if (focusedBlank >= 1) {

						focusedBlank = focusedBlank - 1;

						android.support.v7.widget.AppCompatEditText nextET = (android.support.v7.widget.AppCompatEditText) wordLayout
								.getChildAt(blankIndexMap.get(focusedBlank));
						moveToPreviousBlank(nextET, false);
					} else {
						focusedBlank = blankIndexMap.size() - 1;
						android.support.v7.widget.AppCompatEditText nextET = (android.support.v7.widget.AppCompatEditText) wordLayout
								.getChildAt(blankIndexMap.get(focusedBlank));
						moveToPreviousBlank(nextET, false);
					}
				} else {
					et.requestFocus();
				}

			}
		} catch (Throwable e) {
			Logger.reportCrash(e);
		}
		return false;
	}

	/**
	 * Moves focus to the next unsolved blank after et, skipping solved ones and wrapping to blank
	 * 0 past the end; reaching the end of a complete sentence calls finishIfAllFilled instead.
	 */
	private void moveToNextBlank(android.support.v7.widget.AppCompatEditText et, boolean changed) {
		try {
			// changed false means the target is computed from et's own tag, and et's text is
			// trimmed with inner spaces removed before leaving it.
			if (!changed) {
				focusedBlank = (Integer) et.getTag() + 1;

				et.setText(et.getText().toString().trim().replace(" ", ""));

			}

			// Acts only for a new target; each recursive step raises focusedBlank first, so it
			// always differs from the stored value.
			if (this.lastFocusedBlank != focusedBlank) {
				lastFocusedBlank = focusedBlank;
				if (focusedBlank < blankIndexMap.size()) {
					android.support.v7.widget.AppCompatEditText nextET = (android.support.v7.widget.AppCompatEditText) wordLayout
							.getChildAt(blankIndexMap.get(focusedBlank));
					if ((Integer) nextET.getTag() != -1) {
						focusedBlank = (Integer) nextET.getTag();
						nextET.requestFocus();
						String et2 = nextET.getText().toString();
						if (AppUtils.isNotBlank(et2)) {
							Selection.setSelection(nextET.getText(),
									et2.length());

						}
						// After a real focus move the guard is cleared, so the next request acts
						// even for the same blank.
						lastFocusedBlank = -1;

					} else {
						focusedBlank = focusedBlank + 1;

						moveToNextBlank(nextET, true);

					}
				} else {
					// Past the last blank, a complete sentence stops here; otherwise the search
					// restarts from blank 0.
					if (finishIfAllFilled(et, false)) {
						return;
					}

					// wrap around to the first blank
					focusedBlank = 0;
					android.support.v7.widget.AppCompatEditText nextET = (android.support.v7.widget.AppCompatEditText) wordLayout
							.getChildAt(blankIndexMap.get(focusedBlank));
					if ((Integer) nextET.getTag() != -1) {
						focusedBlank = (Integer) nextET.getTag();
						nextET.requestFocus();
						String et2 = nextET.getText().toString();

						if (AppUtils.isNotBlank(et2)) {
							Selection.setSelection(nextET.getText(),
									et2.length());

						}
						lastFocusedBlank = -1;

					} else {
						focusedBlank = focusedBlank + 1;

						moveToNextBlank(nextET, true);
					}
				}
				restartButton.setVisibility(View.VISIBLE);
				showButtonWords();
			}
		} catch (Throwable e) {
			Logger.reportCrash(e);
		}

	}

	/**
	 * Builds one chip for a word; AnswerClickListener gets both the word and the chip.
	 */
	private View createOptionView(String str) {

		TextView et = new TextView(this);
		et.setBackgroundResource(R.drawable.bg_write_dark);
		et.setTextColor(getResources().getColor(R.color.tc_19));

		et.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ResourceUtil.getDimensionValue(R.dimen.tip_sentence_words));
		et.setMinWidth(AppUtils.dpToPx(this, 28.0f));
		et.setPadding(paddingH, paddingV, paddingH, paddingV);

		et.setGravity(Gravity.CENTER);
		et.setText(str);
		et.setOnClickListener(new AnswerClickListener(this, str, et));

		return et;
	}

	/**
	 * Normalizes a word for comparison: after AppUtils.replaceChinesePunctuation it drops most
	 * punctuation and apostrophes, turns hyphens into spaces and trims, e.g. "Don't," gives "Dont"
	 * and "well-known." gives "well known". Blank input gives "".
	 */
	private String cleanWord(String str) {
		if (AppUtils.isNotBlank(str)) {
			try {
				str = AppUtils.replaceChinesePunctuation(str)
						.replace(";", "").replace(",", "").replace("\"", "")
						.replace("[", "").replace("]", "").replace("!", "")
						.replace(":", "").replace("?", "").replace("(", "")
						.replace(")", "").replace("#", "").replace("@", "")
						.replace("%", "").replace("~", "").replace("&", "")
						.replace("$", "").replace("*", "").replace(".", "")
						.replace("-", " ").replace("_", "").replace("}", "")
						.replace("{", "").replace(",", "").replace("'", "")
						.trim();
				return str;
			} catch (Exception e) {
				return str;
			}

		} else {
			return "";
		}
	}

	/**
	 * Reloads followTimes from "follow_times", defaulting to 0.
	 */
	public void isPlainPage() {
		followTimes = SettingsPrefs.getInt2("follow_times", 0);
	}

	int colorOf(int mode) {
		return getThemeColor(this, mode);
	}

	/**
	 * 提示：给出单词的首字母，其余字母以下划线代替
	 */
	String getHintText(String word) {
		// Builds the first letter then " _" per remaining character, e.g. "Hello!" cleans to
		// "Hello" and gives "H _ _ _ _"; a word that cleans to "" makes substring throw.
		String clean = cleanWord(word);
		StringBuilder hint = new StringBuilder(clean.substring(0, 1));
		for (int i = 1; i < clean.length(); i++) {
			hint.append(" _");
		}
		return hint.toString();
	}

	/**
	 * Clears the shared playbackActive flag that startPlayback sets before releasing the player.
	 */
	public void pausePlayback() {

		Mp3Player.playbackActive = false;
		releasePlayer();
	}

	/**
	 * The checked item is the stored "model_write" value, falling back to the current writeMode.
	 */
	public void showWriteModeDialog() {
		new android.support.v7.app.AlertDialog.Builder(this)
				.setTitle(R.string.action_model_select)
				.setSingleChoiceItems(
						modeNames,
						SettingsPrefs.getInt2("model_write",
								writeMode),
						new ModelChoiceListener(this)).create()
				.show();

	}

	@Override
	public void setCurrentLine(int line) {
	}

	/**
	 * Player progress callback: once isInLyricRange accepts the two player readings, one play of
	 * the line is used up and playback pauses.
	 */
	@Override
	public synchronized void onProgress(int timeDifference, int position) {
		try {
			// Progress arriving after playback stopped is ignored.
			if (!isPlaying()) {
				return;
			}
			currentPosition = lrcPlayer.getDuration();
			duration = lrcPlayer.getCurrentPosition();

			if (isInLyricRange(currentPosition, duration)) {

				handler13.removeMessages(108);

				// Rewinds the tracked position to the line's start time for the next repeat.
				currentPosition = (int) lrcList.get(currentLine).getTime();

				// Each pass through the line uses one play: with followTimes 2, the first pass
				// queues message 108 after "recite_gaps" seconds (0 means at once) and the second
				// sends message 89.
				followTimes = followTimes - 1;
				Logger.debug("playTimes--" + followTimes);
				if (followTimes <= 0) {

					lrcPlayer.pause();
					handler13.sendEmptyMessage(89);

				} else {
					lrcPlayer.pause();
					handler13.sendEmptyMessageDelayed(108,
							(SettingsPrefs.getInt2("recite_gaps", 0) * 1000L));

				}

			}

		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void scrollToLine(int line, boolean smooth) {
	}

	@Override
	public synchronized void onFinished(boolean playError) {
		// A play error restarts from the last line's time with a fresh looping player; a normal
		// finish releases the player and resets the position to 0.
		if (playError) {
			try {
				lineStartTime = lrcList.get(lrcList.size() - 1).getTime();
				lrcPlayer = Mp3Player.getInstance(0);
				lrcPlayer.setProgressListener(this);
				lrcPlayer.setLoopEnabled(true);
				lrcPlayer.playAtSpeed(audioPath, lineStartTime);
			} catch (Exception e) {

			}
		} else {
			try {
				releasePlayer();
				currentPosition = 0;
			} catch (Exception e) {
			}

		}

	}

	@Override
	public void highlightLine(int line) {
	}

	public void loadContent() {
	}

	/**
	 * Runs WordSetLoader on a new background thread; fromCreate comes from loadSentence as
	 * pendingTextMap == null.
	 */
	public void startLoading(boolean fromCreate) {

		new Thread(new WordSetLoader(this, fromCreate)).start();

	}

	/**
	 * Splits a title-style first line and builds the first sentence. Padding must be set before
	 * loadSentence, since the chips it creates use paddingH and paddingV.
	 */
	@Override
	public void initContent() {
		try {
			// Full-width ")" is normalized first, so text after the last ")" up to "第" becomes the
			// English and the rest the Chinese: "(VOA) Lesson Title 第1课" gives "Lesson Title" and
			// "第1课". An exception from substring leaves the line unchanged.
			String zh = lrcList.get(0).getEn().replace("）", ")");

			int zhIndex0 = zh.lastIndexOf(")");

			if (zhIndex0 != -1) {
				int zhIndex = zh.lastIndexOf("第");

				if (zhIndex != -1) {
					lrcList.get(0).setEn(
							zh.substring(zhIndex0 + 1, zhIndex).trim());
					lrcList.get(0).setZh(zh.substring(zhIndex, zh.length()).trim());

				} else {
					lrcList.get(0).setEn(
							zh.substring(zhIndex0 + 1, zh.length()).trim());

				}

			}

		} catch (Exception e) {

		}

		this.paddingH = AppUtils.dpToPx(this, 10.0f);
		this.paddingV = AppUtils.dpToPx(this, 3.0f);
		loadSentence();
		trackEvent("listen_play_write");

	}

	/**
	 * Jumps to a line: playing audio resumes at the line's start, otherwise seekPosition is set 30
	 * ms earlier and message 990 is sent.
	 */
	@Override
	public void playAtLine(int line) {
		try {
			handler13.removeMessages(108);
			computeLineRange(line);
			currentPosition = (int) lrcList.get(line).getTime();
			if (isPlaying()) {
				lrcPlayer.resumeAt((int) this.lineStartTime);
			} else {

				seekPosition = (int) (this.lineStartTime - 30.0f);
				handler13.sendEmptyMessage(990);

			}
		} catch (Exception e) {

		}

	}

	/**
	 * Reads the list, audio path and "artype" from the intent extras; the exercise needs more than
	 * one line and a non-blank path, otherwise it shows a toast and finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}

		setContentView(R.layout.activity_listen_model_write);
		setupTitleBarRes(R.string.title_model_write);
		Bundle extras = getIntent().getExtras();
		lrcList = (List<LrcBean>) extras

		.getSerializable("list");

		extras.getString("title");

		this.audioPath = extras.getString("mp3path");

		this.recordType = extras.getInt("artype", 0);

		if (lrcList != null && lrcList.size() > 1//
				&& AppUtils.isNotBlank(this.audioPath)) {
			SettingsPrefs.setInt("single_play", 3);

			this.gapOptions = ResourceUtil.getStringArray2(R.array.write_gap_options
			);
			this.followTimesOptions = ResourceUtil.getStringArray2(R.array.write_follow_times
			);

			this.oneLineGapOptions = ResourceUtil.getStringArray2(R.array.recite_gap_options_1_10
			);

			// Drops the last entry of the follow-times array, so both follow-times displays clamp
			// to one item fewer.
			this.followTimesOptions = Arrays.copyOf(followTimesOptions,
					followTimesOptions.length - 1);
			rightButton.setVisibility(View.VISIBLE);

			rightButton.setOnClickListener(new WriteRefreshClickListener(this));

			this.writeMode = SettingsPrefs.getInt2("model_write",
					0);
			// modeNames must be loaded before initViews, which indexes it with writeMode.
			this.modeNames = getResources().getStringArray(
					R.array.write_model_names);

			isPlainPage();
			this.initViews();
			this.initContent();

		} else {
			showTextToast("此文章无法进行临摹!");
			finish();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		cleanUp();

		if (handler13 != null) {
			// Clears every pending message so none runs against the destroyed activity.
			handler13.removeCallbacksAndMessages(null);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		pausePlayback();

	}

	/**
	 * Opens the per-line gap dialog: a stored 9 or more checks item 10, 1 to 8 check the same
	 * index, and 0 or less checks item 0.
	 */
	public void oneLineGap() {
		int index = 0;

		int gapIndex = SettingsPrefs.getInt2(
				"recite_gaps", 0);

		if (gapIndex >= 9) {
			index = 10;
		} else if (gapIndex > 0) {
			index = gapIndex;
		}
		new android.support.v7.app.AlertDialog.Builder(this)
				.setTitle(R.string.dialog_recite_content_gap_one_line)
				.setSingleChoiceItems(oneLineGapOptions, index,
						new WriteGapDialogListener(
								this)).create().show();
	}

	/**
	 * Handles the message codes used above: 100 and 990 are cleared for each new sentence, 108 is
	 * queued between repeats of a line and 89 follows its last repeat.
	 */
	Handler handler13 = new WriteReadHandler(this);

}
