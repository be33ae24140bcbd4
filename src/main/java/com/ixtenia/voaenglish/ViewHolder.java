/*
 * Holds one row's icon and label views for RadioAdapter, stored as that row's tag.
 */
package com.ixtenia.voaenglish;

import android.widget.ImageButton;
import android.widget.TextView;

public class ViewHolder {
    ImageButton icon;
    TextView label;
    final RadioAdapter adapter;

    public ViewHolder(RadioAdapter radioAdapter) {
        this.adapter = radioAdapter;
    }
}
