package com.ixtenia.voaenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

/**
 * Holds the five child views of one game row, looked up once per inflated row by GameListAdapter.
 * The adapter reference is not read here.
 */
public class GameViewHolder {
	SmartRoundImageView iconView;
	ImageView dotView;
	ImageView badgeView;
	TextView nameView;
	TextView descView;
	final GameListAdapter adapter;

	public GameViewHolder(GameListAdapter adapter) {
		this.adapter = adapter;
	}
}
