/*
 * Lists the distinct words of one lyric line passed as the "bean" extra so the user can look each
 * one up, hear it, and record it for evaluation. onCreate reads the line and sets up the list;
 * initContent splits the line into words and fills the adapter's data. Each row's listeners call
 * back into loadWordDefinition or playWordAudio with the row position, and SpeechEvaluatorManager
 * is created on first use and reused.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.widget.media.SpeechEvaluatorManager;
import com.simple.widget.media.SpeechManager;
import com.simple.widget.smartext.WordEntry;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.BackgroundDrawables;
import com.ixtenia.widget.CircleProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeakWordList extends ThemedActivity {
	private ListView listView = null;
	List<WordUserLearn> words;
	private WordListAdapter adapter;
	private DBOperate dbOperate;
	private LrcBean lrc;

	private SpeechEvaluatorManager audioPlayer;
	android.util.LruCache<String, WordEntry> definitionCache;
	SpeechManager wordPlayer;

	/**
	 * The progress view is tagged with the requested word before the lookup starts, so the tag
	 * always shows the word last asked for on that view.
	 */
	public void loadWordDefinition(TextView progressView, TextView ukPlayView, TextView usPlayView, String word) {
		progressView.setTag(word);
		new WordDefinitionTask(this, progressView, ukPlayView, usPlayView).execute(new String[] { word, "-1" });
	}

	public void bindWordItem(WordViewHolder holder, final int position) {
		holder.iconView.setOnClickListener(new AddWordClickListener(this,position));
		holder.progressView.setOnClickListener(new WordDetailClickListener(this, holder, position));
		holder.ukPlayLayout.setOnClickListener(new WordSpeakClickListener(this, position));
		holder.usPlayLayout.setOnClickListener(new WordSpeakButtonListener(this, position));
	}

	/**
	 * Records to AppConstants.M plus the word plus ".wav"; for "cat" the file is that prefix
	 * followed by "cat.wav".
	 */
	public void playWordAudio(CircleProgress progress, TextView hintView, final int position) {
		String outFilepath = AppConstants.M + words.get(position).getWord() + ".wav";
		if (audioPlayer == null) {
			audioPlayer = new SpeechEvaluatorManager(this);
		}
		boolean bStart = true;
		// A second tap while the same path is recording resets the evaluator and does not start
		// again, so the row acts as a start/stop toggle.
		if (audioPlayer.getLanguage().equals(outFilepath) && audioPlayer.isRecording()) {
			audioPlayer.reset(0, false);
			bStart = false;
		}
		// The listener is replaced on every call, so only the last tapped row gets progress
		// events.
		audioPlayer.setListener(new SpeechProgressListener(this, progress, hintView, position));
		progress.setActive(true);
		if (bStart) {
			audioPlayer.startEvaluation(words.get(position).getWord(), outFilepath);
		}
	}

	public void initList() {
		listView = (ListView) findViewById(R.id.listen_recod_list);
		listView.setDivider(BackgroundDrawables.createBackground());
		listView.setDividerHeight(1);
		// 禁用表头 Divider,只保留条目之间 1 像素的分隔线
		listView.setHeaderDividersEnabled(false);// 禁用第一个位置的Divider
		adapter = new WordListAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initContent() {
		try {
			words = new ArrayList<WordUserLearn>();
			// Strips punctuation, then splits on single spaces; for "the cat the", "the" is kept
			// once because the map tracks words already seen.
			String en = AppUtils.stripPunctuation(lrc.getEn());
			String[] array = en.split("\\ ");
			Map<String, String> temp = new HashMap<String, String>(100);
			for (String string : array) {
				if (!temp.containsKey(string)) {
					temp.put(string, "");
					// A word is added only if isValidText passes it with 2; kept words are trimmed
					// and have spaces removed.
					if (AppUtils.isValidText((Object) string, 2)) {
						words.add(new WordUserLearn(string.trim().replace(" ", "")));
					}
				}
			}
			// Any failure here, including a missing "bean" extra, is swallowed and leaves the list
			// as built so far.
			adapter.notifyDataSetChanged();
			wordPlayer = new SpeechManager();
			dbOperate = new DBOperate();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listener_list);
		setupTitleBarRes(R.string.listen_study_word_learn);
		lrc = (LrcBean) getIntent().getSerializableExtra("bean");
		initList();
	}
}
