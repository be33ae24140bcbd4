package com.simple.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Local-side binder of MusicService; callers live in the same process. */
public abstract class MusicServiceStub extends Binder implements IMusicService {
	/**
	 * Attaching the descriptor lets queryLocalInterface return this object to callers in the
	 * same process.
	 */
	public MusicServiceStub() {
		this.attachInterface(this, "com.simple.media.IMusicService");
	}

	/**
	 * Cast an IBinder object into an com.simple.media.IMusicService interface. Only the
	 * same-process object is known; any other binder gives null.
	 */
	public static IMusicService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface("com.simple.media.IMusicService");
		if (iin instanceof IMusicService) {
			return (IMusicService) iin;
		}
		return null;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
