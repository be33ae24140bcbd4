/*
 * Shows a word book as a list grouped into sections, with a side letter bar and tabs that change
 * sorting and display. Words are loaded off the main thread by WordLoadRunnable, and WordHandler
 * receives this activity for handing work back. buildSections sorts wordList and fills
 * letterCounts per section: in sortMode 0 the sections are the 26 letters, in sortMode 1 they are
 * the distinct sort keys stored in sectionKeys. readWordsFromAssets parses a bundled UTF-8 asset
 * of "word - meaning" lines, and a text-to-speech manager is started in onCreate and released in
 * onDestroy.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@SuppressLint("HandlerLeak")
public class VoaWord extends ThemedActivity {
    /**
     * Its character positions index letterCounts in sortMode 0 and match the 26 entries of
     * sectionTitles.
     */
    private final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private FrameLayout adContainer;
    WordListAdapter adapter = null;

    String[] sectionTitles = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    String[] sectionKeys = null;
    /**
     * Per-section word counts, parallel to sectionTitles in sortMode 0 or to sectionKeys in
     * sortMode 1.
     */
    int[] letterCounts;
    AlphabetIndexer sectionIndexer;
    int sortMode = 0;
    boolean ascending = true;

    // 列表数据
    List<WordUserLearn> wordList = null;
    DBOperate database = null;
    PinnedHeaderListView wordListView = null;
    SpeechManager mediaHelper;
    BladeView bladeView;
    TextDialog dialog = null;
    Typeface typeface;
    TextView timeTab;
    private TextView allTab;
    TextView alphaTab;
    private float fontSize2 = 0F;
    EmptyLayout emptyLayout;
    Handler handler = new WordHandler(this);

    /**
     * Returns the iteration position of the first key the word contains, or 0 when the set is
     * null, the word is blank or nothing matches, so "no match" and "first key" look the same.
     * Matching uses contains, so with iteration order {"x","ab"} the word "ab" gives 1, and a
     * short key can match a longer word before its exact key.
     */
    public int findSectionIndex(Set<String> sectionIndices, String word) {
        int index = 0;
        if (sectionIndices != null && AppUtils.isNotBlank(word)) {
            Iterator<String> iterator = sectionIndices.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                String indexString = iterator.next();
                if (word.contains(indexString)) {
                    index = count;
                    break;
                }
                count += 1;
            }
        }
        return index;
    }

    /**
     * Ids 1, 2 and 3 pick the button, title and message texts; any other id reuses the previous
     * dialog field, which is null before the first call. The primary button gets both ids so
     * WordMenuClickListener can act on the chosen word.
     */
    public void showConfirmDialog(int dialogId, int wordId) {
        if (dialogId == 1) {
            dialog = new TextDialog(this, ResourceUtil.getString3(R.string.alert_clear_ok), ResourceUtil.getString3(R.string.dialog_cancel), ResourceUtil.getString3(R.string.alert_clear_read_title), ResourceUtil.getString3(R.string.alert_clear_read_msg));
        }
        else if (dialogId == 2) {
            dialog = new TextDialog(this, ResourceUtil.getString3(R.string.alert_clear_mark_ok), ResourceUtil.getString3(R.string.dialog_cancel), ResourceUtil.getString3(R.string.alert_clear_read_title), ResourceUtil.getString3(R.string.alert_clear_read_msg));
        }
        else if (dialogId == 3) {
            dialog = new TextDialog(this, ResourceUtil.getString3(R.string.u_deletemark_ok), ResourceUtil.getString3(R.string.dialog_cancel), ResourceUtil.getString3(R.string.u_deletemark), ResourceUtil.getString3(R.string.u_deletemark_msg));
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getSecondaryButton().setOnClickListener(new DismissClickListener(this));
        dialog.getPrimaryButton().setOnClickListener(new WordMenuClickListener(this, dialogId, wordId));
    }

    public void applyTabIcons() {
        Drawable timeDrawable = getResources().getDrawable(R.drawable.word_tab_time);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size; the text is cleared so only the icon shows.
        timeDrawable.setBounds(0, 0, timeDrawable.getMinimumWidth(), timeDrawable.getMinimumHeight());
        timeTab.setCompoundDrawables(timeDrawable, null, null, null);
        timeTab.setText("");

        Drawable alphaDrawable = getResources().getDrawable(R.drawable.word_tab_date);
        alphaDrawable.setBounds(0, 0, alphaDrawable.getMinimumWidth(), alphaDrawable.getMinimumHeight());
        alphaTab.setCompoundDrawables(alphaDrawable, null, null, null);
        alphaTab.setText("");
    }

    @Override
    protected void initContent() {
        // Shows the loading state before the background load starts, so the list is never seen
        // empty while words are read.
        emptyLayout.showLoadingView();
        loadWords();
    }

    public void bindListeners() {
        alphaTab.setOnClickListener(new SortToggleListener(this));
        timeTab.setOnClickListener(new ExplainToggleListener(this));
        allTab.setOnClickListener(new ReciteClickListener(this));
        wordListView.setOnItemClickListener(new WordItemClickListener(this));
        wordListView.setOnItemLongClickListener(new WordItemLongClickListener(this));
        bladeView.setOnBladeClickListener(new LetterSectionListener(this));
    }

    public void loadWords() {
        // Each call starts a new thread, so repeated calls run loads concurrently.
        Thread thread = new Thread(new WordLoadRunnable(this));
        thread.start();
    }

    /**
     * wordList must be non-null. Positions in sectionKeys match findSectionIndex results because
     * both come from iterating the same unmodified HashSet.
     */
    public void buildSections() {
        Collections.sort(wordList, new WordComparator(this));
        Set<String> sets = new HashSet<String>();
        if (sortMode == 1) {
            Iterator<WordUserLearn> iterator = wordList.iterator();
            while (iterator.hasNext()) {
                WordUserLearn del = iterator.next();
                sets.add(del.getSortKey(sortMode));
            }
            sectionKeys = new String[sets.size()];
            sectionKeys = sets.toArray(sectionKeys);
            letterCounts = new int[sets.size()];
        }
        else {
            letterCounts = new int[sectionTitles.length];
        }

        for (WordUserLearn word : wordList) {
            String sortKey = word.getSortKey(sortMode);
            if (sortMode == 1) {
                int index = findSectionIndex(sets, sortKey);
                letterCounts[index] += 1;
            }
            else {
                // 统计数据
                int index = letters.indexOf(sortKey.toUpperCase(Locale.US));
                letterCounts[index] += 1;
            }
        }
    }

    public List<WordUserLearn> readWordsFromAssets() {
        List<WordUserLearn> list = new ArrayList<WordUserLearn>();
        BufferedReader br = null;
        try {
            AssetManager assetManager = getAssets();
            br = new BufferedReader(new InputStreamReader(assetManager.open("shanxueword.pfx"), "UTF-8"));
            String line = "";
            // Reads until the reader reports no more buffered input; a failure mid-file is printed
            // and the words read so far are returned.
            while (line != null && br.ready()) {
                line = br.readLine();
                WordUserLearn word = new WordUserLearn();
                // Splits on space-dash-space, e.g. "apple - 苹果" sets word "apple" and meaning
                // "苹果"; lines without the separator are skipped, and parts after the second are
                // dropped.
                String[] txt = line.trim().split("\\ - ");
                if (txt != null && txt.length >= 2) {
                    word.setWord(txt[0]);
                    word.setWordZh(txt[1]);
                    list.add(word);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        setupTitleBarRes(R.string.word_book);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
        // Defaults to 19.5 when no "fontsize" preference has been saved.
        fontSize2 = SettingsPrefs.getFloat2("fontsize", 19.5f);
        wordListView = (PinnedHeaderListView) findViewById(R.id.word_listview);
        emptyLayout = (EmptyLayout) findViewById(R.id.word_empty);
        emptyLayout.setInfoView(wordListView);
        bladeView = (BladeView) findViewById(R.id.word_bladeview);
        alphaTab = (TextView) findViewById(R.id.word_alpha);
        allTab = (TextView) findViewById(R.id.word_all);
        timeTab = (TextView) findViewById(R.id.word_time);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        // The ad container stays hidden on this screen.
        adContainer.setVisibility(View.GONE);

        mediaHelper = SpeechManager.getInstance();
        mediaHelper.initTts(this, "");

        // Icons and listeners are set only after every view has been looked up above.
        applyTabIcons();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine and drops the reference so a repeated destroy does not
        // release it twice.
        if (mediaHelper != null) {
            mediaHelper.release();
            mediaHelper = null;
        }
        super.onDestroy();
    }

}
