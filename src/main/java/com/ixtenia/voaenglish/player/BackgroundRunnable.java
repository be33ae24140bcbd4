/*
 * Wraps the owning activity's initContent call in a Runnable so another thread or queue can run it
 * later.
 */
package com.ixtenia.voaenglish.player;

class BackgroundRunnable implements Runnable {
	final ThemedActivity owner;

	BackgroundRunnable(ThemedActivity owner) {
		this.owner = owner;
	}

	public void run() {
		owner.initContent();
	}
}
