/*
 * A View touch listener that also reports whether items are currently dismissible.
 */
package com.ixtenia.framework.animation;

import android.view.View;

public interface DismissTouchListener extends View.OnTouchListener {
	// 列表是否可拖拽
	public boolean isDismissible();
}
