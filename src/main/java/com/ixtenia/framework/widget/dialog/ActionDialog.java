package com.ixtenia.framework.widget.dialog;

/**
 * A dialog its button listeners can close.
 */
public interface ActionDialog {
	public void dismiss();
}
