/*
 * Caches the views of one EnglishRadioAdapter row; iconView stays null on group header rows, which
 * have no icon.
 */
package com.ixtenia.voaenglish;

import android.widget.ImageView;
import android.widget.TextView;

class EnglishRadioViewHolder
{
  final EnglishRadioAdapter adapter;
  ImageView iconView;
  TextView titleView;

  EnglishRadioViewHolder(EnglishRadioAdapter adapter)
  {
    this.adapter = adapter;
  }
}
