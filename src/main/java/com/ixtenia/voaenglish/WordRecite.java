/*
 * Lists the user's learned words in a pinned-header list with a letter index bar. onCreate finds
 * the views, sets the bottom-bar labels and attaches the listeners. initContent then shows the
 * loading view, prepares text-to-speech and starts WordLoadTask on a new thread. The static
 * wordList is the shared data: sortAndCountLetters sorts it and fills letterCounts, plus
 * sectionTitles in mode 1, for the section headers. showSortDialog confirms an action and passes
 * the choice and the row to WordReciteMenuClickListener.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.adapter.WordListAdapter;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.AlphabetIndexer;
import com.ixtenia.widget.BladeView;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.widget.PinnedHeaderListView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 背单词
 */
@SuppressLint("HandlerLeak")
public class WordRecite extends ThemedActivity {

	/**
	 * The list is static, so it outlives one activity instance; onCreate empties any list left
	 * over and onDestroy drops the reference.
	 */
	public static List<WordUserLearn> wordList = null;

	PinnedHeaderListView wordListView = null;

	private float fontSize3 = 0f;

	Typeface numberTypeface;

	EmptyLayout emptyLayout;

	BladeView bladeView;

	AlphabetIndexer indexBar;

	private final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Kept in the same order as alphabet, so letterCounts[i] counts the words whose key is
	 * letters[i].
	 */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
			"X", "Y", "Z" };

	int[] letterCounts;

	String[] sectionTitles = null;

	TextView dateSortView;

	private TextView sortView;

	TextView hideMeaningView;

	/**
	 * A value of 1 groups words by the distinct sort keys found in wordList; any other value
	 * groups them by the letters A to Z.
	 */
	int sortMode = 0;

	boolean sortAscending = true;

	TextDialog choiceDialog = null;

	WordListAdapter wordAdapter = null;

	DBOperate dbOperate = null;

	SpeechManager mediaPlayer;

	Handler handler5 = new WordReciteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_word);

		setupTitleBarRes(R.string.daily_menu1);

		try {
			if (wordList != null) {
				// clear() empties the list object itself, so any other holder of the same list
				// also sees it empty.
				wordList.clear();
				wordList = null;
			}
		} catch (Exception e) {
		}

		numberTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/number.ttf");

		fontSize3 = SettingsPrefs.getFloat2("fontsize", 19.5f);

		wordListView = (PinnedHeaderListView) findViewById(R.id.fragment_word_wordlist);

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

		emptyLayout.setInfoView(wordListView);

		bladeView = (BladeView) findViewById(R.id.fragment_word_bladview);

		dateSortView = (TextView) findViewById(R.id.word_bottombar_datetextview);
		sortView = (TextView) findViewById(R.id.word_bottombar_sorttextview);
		hideMeaningView = (TextView) findViewById(R.id.word_bottombar_meanigtextview);

		// These calls run after the findViewById calls above, because both methods use those
		// views.
		initSortButtons();

		bindListeners();
	}

	@Override
	protected void initContent() {
		// The loading view stays up while WordLoadTask runs.
		emptyLayout.showLoadingView();

		mediaPlayer = SpeechManager.getInstance();
		mediaPlayer.initTts(this, "");

		loadWords();
	}

	public void loadWords() {
		// Loading runs on a new thread, so it does not block the main thread.
		new Thread(new WordLoadTask(this))
				.start();
	}

	public void bindListeners() {
		dateSortView.setOnClickListener(new SortToggleClickListener(this));

		hideMeaningView.setOnClickListener(new ExplainToggleClickListener(this));

		sortView.setOnClickListener(new OpenPlayClickListener(this));

		wordListView.setOnItemClickListener(new WordItemClickListener2(this));

		wordListView
				.setOnItemLongClickListener(new WordItemLongClickListener2(this));

		bladeView.setOnBladeClickListener(new SectionLetterSelectListener(this));
	}

	public void sortAndCountLetters() {
		Collections.sort(wordList, new SortKeyComparator(this));

		Set<String> tempSet = new HashSet<String>();

		if (sortMode == 1) {
			for (WordUserLearn wordUserLearn : wordList) {
				tempSet.add(wordUserLearn.getSortKey(sortMode));
			}

			// The titles follow HashSet iteration order, not sorted order. findSectionIndex walks
			// the same unchanged set, so its indexes still line up with sectionTitles.
			sectionTitles = new String[tempSet.size()];
			sectionTitles = tempSet.toArray(sectionTitles);

			// 标题字母的统计。用以计算各个标题应占几个位置
			letterCounts = new int[tempSet.size()];
		} else {
			// 26 slots, one per letter.
			letterCounts = new int[letters.length];
		}

		for (WordUserLearn learn : wordList) {
			String sortkey = learn.getSortKey(sortMode);

			if (sortMode == 1) {
				// A key that matches no title gets index 0 and is counted in the first section.
				int sectionIndex = findSectionIndex(tempSet, sortkey);

				letterCounts[sectionIndex]++;
			} else {
				// In this mode getSortKey must return a single letter: "b" becomes "B" at index 1.
				// Anything outside A to Z yields -1, and the array access then throws.
				int sectionIndex = alphabet.indexOf(sortkey.toUpperCase(Locale.US));

				letterCounts[sectionIndex]++;
			}
		}
	}

	/**
	 * Returns the position, in the set's iteration order, of the first title the key contains as a
	 * substring. If the set iterates "x" then "y", the key "zy" gives 1. A null set, a blank key
	 * or no match all give 0.
	 */
	public int findSectionIndex(Set<String> tempSet, String key) {
		int index = 0;

		if (tempSet == null || !AppUtils.isNotBlank(key))
			return index;

		for (String string : tempSet) {
			if (key.contains(string)) {
				return index;
			}

			index++;
		}

		return 0;
	}

	/**
	 * which picks the texts: 1 and 2 use the move prompts and 3 the delete prompt. Any other value
	 * leaves choiceDialog as it was, which is null before the first call.
	 */
	public void showSortDialog(int which, int position) {
		if (which == 1) {
			choiceDialog = new TextDialog(
					this,
					ResourceUtil.getString3(R.string.rencent_words_move_three),
					ResourceUtil.getString3(R.string.cancel),
					ResourceUtil.getString3(R.string.tip),
					ResourceUtil.getString3(R.string.rencent_words_make));
		} else if (which == 2) {
			choiceDialog = new TextDialog(
					this,
					ResourceUtil.getString3(R.string.rencent_words_move_six),
					ResourceUtil.getString3(R.string.cancel),
					ResourceUtil.getString3(R.string.tip),
					ResourceUtil.getString3(R.string.rencent_words_make));
		}else if (which == 3) {
			choiceDialog = new TextDialog(
					this,
					ResourceUtil.getString3(R.string.ok),
					ResourceUtil.getString3(R.string.cancel),
					ResourceUtil.getString3(R.string.word_delete),
					ResourceUtil.getString3(R.string.word_delete_info));
		}

		choiceDialog.show();
		choiceDialog.setCanceledOnTouchOutside(true);

		choiceDialog.getSecondaryButton().setOnClickListener(new CancelPopupClickListener(this));
		// The chosen action and the list row are passed to the confirm listener together.
		choiceDialog.getPrimaryButton().setOnClickListener(
				new WordReciteMenuClickListener(this, which, position));
	}

	public void initSortButtons() {
		Drawable drawable = getResources().getDrawable(R.drawable.menu_show);

		// setCompoundDrawables draws nothing without bounds, so each drawable is first given its
		// minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());

		hideMeaningView.setCompoundDrawables(drawable, null, null, null);
		hideMeaningView.setText("\u9690\u85cf\u91ca\u4e49");

		Drawable drawable2 = getResources().getDrawable(R.drawable.ic_word_datesort);
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
				drawable2.getMinimumHeight());

		dateSortView.setCompoundDrawables(drawable2, null, null, null);
		dateSortView.setText("\u65e5\u671f\u6392\u5e8f");
	}

	@Override
	public void onDestroy() {
		// Releases the SpeechManager that initContent prepared.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// Drops the static list so it does not stay in memory after this screen closes.
		if (wordList != null) {
			wordList = null;
		}

		super.onDestroy();
	}
}
