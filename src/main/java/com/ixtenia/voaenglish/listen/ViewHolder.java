/*
 * Holds the title, cover and date views of one RecordAdapter row, stored as the row's tag so that
 * a recycled row skips findViewById.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class ViewHolder
{

	TextView titleView;
	SmartRoundImageView coverView;
	TextView dateView;
    final RecordAdapter adapter;

    public ViewHolder(RecordAdapter recordAdapter)
    {
        adapter = recordAdapter;
    }
}
