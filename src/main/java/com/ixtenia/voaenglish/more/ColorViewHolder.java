/*
 * Caches a grid cell's check-mark view, so recycled cells skip another findViewById lookup.
 */
package com.ixtenia.voaenglish.more;

import android.widget.ImageView;

public class ColorViewHolder {
	public ImageView checkMark;

	final ColorAdapter owner;

	public ColorViewHolder(ColorAdapter owner) {
		this.owner = owner;
	}
}
