/*
 * Image-load callback that, for each load with a non-null bitmap, passes the image view and 500 to
 * b_2.a only the first time its URI is seen, then records that URI.
 */
package com.ixtenia.voaenglish.player;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends com.d.a.b.f.c_2 {

	/**
	 * Static, so the record is shared by every instance in the process; contains is a linear scan
	 * of the list.
	 */
	static final List<String> shownImageUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// The view is cast without a check, so it must be an ImageView.
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !shownImageUris.contains(imageUri);
			if (firstDisplay) {
				com.d.a.b.c.b_2.a(imageView, 500);
				shownImageUris.add(imageUri);
			}
		}
	}
}
