/*
 * Runs the wrapped ActionCallback while holding the PlayerWrapper's lock if tryLock gets it at
 * once. If the lock is busy, the callback still runs, just without the lock, and the lock is
 * released only when it was acquired.
 */
package com.simple.widget.media;

class LockingActionCallback implements ActionCallback {
	private final ActionCallback callback;
	final PlayerWrapper player;

	LockingActionCallback(PlayerWrapper playerWrapper, ActionCallback completionCallback) {
		player = playerWrapper;
		callback = completionCallback;
	}

	@Override
	public void execute() {
		boolean didLock = player.lock.tryLock();

		try {
			callback.execute();
		} finally {

            if (didLock) {
                player.lock.unlock();
            }
		}
	}
}
