/*
 * Caches the views of one translation row so TranslateHistoryAdapter finds them only when the row
 * is inflated. The adapter fills them on each bind and then passes the holder to the fragment's
 * bindItem. The fields are package-private so classes in this package can set and read them
 * directly.
 */
package com.ixtenia.voaenglish.comment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 历史翻译记录Holder
 */
public class TranslateHistoryHolder {
    final TranslateHistoryAdapter adapter;

    public TranslateHistoryHolder(TranslateHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView sourceIcon;
    ImageView targetIcon;
    TextView timeText;
    TextView sourceText;
    ImageView sourceSpeaker;
    TextView retryText;
    ImageView targetSpeaker;
    TextView resultText;
    LinearLayout resultLayout;
    RelativeLayout sourceLayout;
    ProgressBar loadingBar;
}
