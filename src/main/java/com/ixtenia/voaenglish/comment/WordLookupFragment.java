/*
 * Looks up an English word and shows its meaning, phonetics, example sentences, phrases and
 * synonyms. A search runs WordLookupTask on a new thread, which fills currentWord and posts a
 * message to handler; WordLookupHandler then calls showWord on the thread that created it. onInit
 * prepares the speech player and sentence store, and onViewReady finds the views and attaches the
 * search and phonetic listeners. onDestroy releases the player and drops pending handler messages.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.simple.widget.smartext.SmartTextView;
import com.simple.widget.smartext.WordLookup;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.daily.DictionaryManager;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.player.BaseFragment;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.CommonSearch;
import com.ixtenia.widget.ExplainGroup;
import com.ixtenia.widget.SmartRoundImageView;

import java.util.List;

public class WordLookupFragment extends BaseFragment {
    /**
     * Read by WordLookupHandler's message 0, which puts its trimmed value into the search box.
     */
    String searchText;
    /**
     * Written by the lookup thread before it posts a message and read on the handler's thread and
     * by the phonetic click listeners; null until the first successful lookup.
     */
    WordUserLearn currentWord;
    /**
     * Shared with the phonetic listeners and the sentence groups; the listeners recreate it if it
     * is null.
     */
    SpeechManager player;
    Handler handler = new WordLookupHandler(this);
    private DictionaryManager sentenceRepo;
    private SmartRoundImageView wordImage;
    private TextView wordText, usPhoneticText, ukPhoneticText;
    private SmartTextView explainText;
    private ExplainGroup exampleGroup, phraseGroup, synonymGroup;
    CommonSearch searchView;

    public static WordLookupFragment newInstance() {
        WordLookupFragment wf = new WordLookupFragment();
        return wf;
    }

    /**
     * Must run on the UI thread after initViews. The phonetics and trimmed word are used without
     * null checks, so a missing field throws to the caller, which WordLookupHandler catches.
     */
    public void showWord(WordUserLearn word) {
        wordText.setText(word.getWord());
        StringBuilder sb = new StringBuilder();
        // The explanation is the translated wordZh, a blank line, then adon; adon is empty for
        // words found online.
        sb.append(translate(word.getWordZh()));
        sb.append("\n\n");
        sb.append(word.getAdon());
        explainText.setText(sb.toString());
        wordImage.setImageUrl("http://www.youdict.com/images/words/" + word.getWord() + "1.jpg");
        // Brackets are stripped and added back so input with or without them ends up the same:
        // "[ˈwɜːd]" becomes "英 [ ˈwɜːd ]".
        ukPhoneticText.setText("英 [ " + word.getYbEn().replace("[", "").replace("]", "") + " ]");
        usPhoneticText.setText("美 [ " + word.getYb().replace("[", "").replace("]", "") + " ]");
        // Only the example lookup is guarded; a failure there hides the group and still lets the
        // phrase and synonym groups load.
        try {
            List<SentenceBean> mList = WordLookup
                    .querySentences(word.getWord().trim(), 3);

            if (mList != null && mList.size() >= 1) {
                exampleGroup.showSentences("单词例句", mList, word.getWord(), this.player, true);
                exampleGroup.setVisibility(View.VISIBLE);
            } else {
                exampleGroup.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            exampleGroup.setVisibility(View.GONE);
        }
        // Phrases and synonyms come from the same search, differing only in its second and third
        // arguments; each group is hidden when it returns null or nothing.
        List<SentenceBean> mList = sentenceRepo.searchSentences(
                word.getWord().trim(), 1, 5);
        if (mList != null && mList.size() >= 1) {
            phraseGroup.showSentences("常用短语", mList, word.getWord(), this.player, true);
            phraseGroup.setVisibility(View.VISIBLE);
        } else {
            phraseGroup.setVisibility(View.GONE);
        }
        List<SentenceBean> mList2 = sentenceRepo.searchSentences(
                word.getWord().trim(), 2, 2);
        if (mList2 != null && mList2.size() >= 1) {
            // Unlike the example and phrase groups, this group is shown with false as the last
            // argument.
            synonymGroup.showSentences("同反义词", mList2, word.getWord(), this.player, false);
            synonymGroup.setVisibility(View.VISIBLE);
        } else {
            synonymGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInit() {
        this.showSnackbar("search_word");
        player = SpeechManager.getInstance();
        // Initialized here so the first phonetic click or sentence group does not have to create
        // the player.
        this.player.initTts(getActivity(), "");
        sentenceRepo = new DictionaryManager();
    }

    /**
     * Returns at once; the result arrives later through handler messages 1 or 2.
     */
    public void searchWord(String word) {
        AppUtils.toggleSoftInput(getActivity(), false);
        new Thread(new WordLookupTask(this, word)).start();
    }


    @Override
    protected void onViewReady() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_lookup;
    }

    /**
     * Needs getView() to be non-null, which holds when onViewReady calls it.
     */
    public void initViews() {
        searchView = (CommonSearch) this.getView().findViewById(R.id.custom_search);
        wordImage = (SmartRoundImageView) getView().findViewById(R.id.image_word);
        wordText = (TextView) getView().findViewById(R.id.text_word);
        usPhoneticText = (TextView) getView().findViewById(R.id.phonetic_us);
        ukPhoneticText = (TextView) getView().findViewById(R.id.phonetic_uk);
        explainText = (SmartTextView) getView().findViewById(R.id.text_explain);
        exampleGroup = (ExplainGroup) getView().findViewById(R.id.group_example);
        phraseGroup = (ExplainGroup) getView().findViewById(R.id.group_phrase);
        synonymGroup = (ExplainGroup) getView().findViewById(R.id.group_synonym);
        searchView.setOnSearchListener(new WordSearchListener(this));
        // The US label speaks through PlayWordFirstListener and the UK label through
        // PlayWordSecondListener.
        usPhoneticText.setOnClickListener(new PlayWordFirstListener(this));
        ukPhoneticText.setOnClickListener(new PlayWordSecondListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after release keeps later code from using a released player; the
        // phonetic listeners would create a new one.
        if (player != null) {
            player.release();
            player = null;
        }
        if (handler != null) {
            // Clears queued messages so none reaches the views after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
