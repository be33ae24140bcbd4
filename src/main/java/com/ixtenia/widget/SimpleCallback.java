/*
 * A single notification that some work has finished.
 */
package com.ixtenia.widget;

public interface SimpleCallback
{
	public void onFinished();
}
