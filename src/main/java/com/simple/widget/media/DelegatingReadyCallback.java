/*
 * Forwards execute() straight to the wrapped ReadyCallback, adding no locking or other work around
 * the call.
 */
package com.simple.widget.media;

class DelegatingReadyCallback implements ReadyCallback {
	private final ReadyCallback callback;
	final PlayerWrapper player;

	DelegatingReadyCallback(PlayerWrapper playerWrapper, ReadyCallback onReadyCallback) {
		player = playerWrapper;
		callback = onReadyCallback;
	}

	@Override
	public void execute() {
		callback.execute();
	}
}
