/*
 * No-argument action callback; Mp3Player implements it and the locking wrappers forward to it.
 */
package com.simple.widget.media;

public interface ActionCallback {

	public void execute();
}
