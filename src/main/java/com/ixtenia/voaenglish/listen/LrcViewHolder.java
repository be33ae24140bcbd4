/*
 * Caches the child views of one line row so LrcAdapter.getView can rebind a recycled row without
 * repeated lookups. LrcAdapter fills every view field when it inflates a row. Listeners built per
 * row, such as FollowReadPlayListener, then read the circles and labels from it.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.framework.widget.SelectableRoundedImageView;
import com.ixtenia.widget.CircleButton;
import com.ixtenia.widget.CircleProgress;

public class LrcViewHolder {
    final LrcAdapter adapter;
  SelectableRoundedImageView avatar;
  SmartTextView zhText;
  SmartTextView enText;
  TextView scoreLabel;
  TextView extraLabel;
  TextView numberLabel;
  LinearLayout highlightBar;
  CircleProgress playProgress;
  CircleProgress recordProgress;
  CircleProgress replayProgress;
  CircleButton actionButton;
  ProgressBar loadingBar;

  public LrcViewHolder(LrcAdapter adapter) {
    this.adapter = adapter;
  }
}
