/*
 * Runnable that records one error code in DowngradeCounter when run, so HttpDns.recordError can do
 * it on a separate thread.
 */
package com.sdk.android.net.httpdns.resolver;

final class ErrorCountTask implements Runnable{
	private final int errorCode;

	ErrorCountTask(HttpDns httpDns, int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public final void run() {
		DowngradeCounter.recordError(errorCode);
	}
}
