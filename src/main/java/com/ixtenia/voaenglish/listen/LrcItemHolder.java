/*
 * Caches the four child views of one lyric row, so LrcListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;

public class LrcItemHolder {
  final LrcListAdapter owner;
  public LrcItemHolder(final LrcListAdapter page){
    this.owner=page;
  }
  TextView zhText;
  SmartTextView enText;
  ImageView indicator;
  TextView indicatorWord;
}
