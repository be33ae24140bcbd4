/*
 * Callback that receives one boolean telling whether an operation succeeded.
 */
package com.simple.widget.smartext;

public interface ResultCallback {
	void onResult(boolean success);
}
