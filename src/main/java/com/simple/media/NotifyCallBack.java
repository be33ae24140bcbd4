/*
 * Binder callback contract that passes a column and a page count to a listener.
 */
package com.simple.media;

import android.os.IInterface;
import android.os.RemoteException;

public interface NotifyCallBack extends IInterface {
	void onUpdate(int column, int pageCount) throws RemoteException;
}
