/*
 * Holds a handle to a sample-processing stream and forwards byte and parameter calls to it.
 * Loading of the native "Speed" library is attempted when the class loads, and a failure is
 * ignored. Most private *Native methods delegate to SpeedLibrary, either looking up the stream for
 * the handle or setting its pitch, rate or speed fields. The remaining ones are declared native. A
 * handle of 0 means none is held, and releaseHandle closes a held handle once.
 */
package com.simple.widget.media;

public class SpeedJNI {
	
	static {
		try {
			Runtime.getRuntime().loadLibrary("Speed"); //$NON-NLS-1$
		} catch (Throwable e) {
		}
	}

	public static String getChinaKey() { return SpeedLibrary.getChinaKey(); }

	private long initNative(int sampleRate, int channels) { return SpeedLibrary.init(sampleRate, channels); }

	/**
	 * Fills buff with up to maxelem processed bytes and returns the count the stream reports.
	 */
	private int receiveBytesNative(long handle, byte[] buff, int maxelem) { return SpeedLibrary.get(handle).receiveBytes(buff, maxelem); }

	private boolean putBytesNative(long handle, byte[] buff, int numelem) { return SpeedLibrary.get(handle).putBytes(buff, numelem); }

	private int availableBytesNative(long handle) { return SpeedLibrary.get(handle).availableBytes(); }

	private void flushNative(long handle) { SpeedLibrary.get(handle).flush(); }

	private void closeNative(long handle) { SpeedLibrary.close(handle); }

	private void setPitchNative(long handle, float pitch) { SpeedLibrary.get(handle).pitch = pitch; }

	private native float getPitchNative(long handle);

	private void setRateNative(long handle, float rate) { SpeedLibrary.get(handle).rate = rate; }

	private native float getRateNative(long handle);

	private void setSpeedNative(long handle, float speed) { SpeedLibrary.get(handle).speed = speed; }

	private native float getSpeedNative(long handle);

	private native int getNumChannelsNative(long handle);

	private native void setNumChannelsNative(long handle, int channels);

	private native int getSampleRateNative(long handle);

	private native void setSampleRateNative(long handle, int sampleRate);

	private native boolean getChordPitchNative(long handle);

	private native void setChordPitchNative(long handle, boolean useChordPitch);

	private native float getVolumeNative(long handle);

	private native void setVolumeNative(long handle, float volume);

	/**
	 * Zero until the constructor obtains a handle. It stays zero if initNative throws.
	 */
	private long nativeHandle = 0;

	public SpeedJNI(int sampleRate, int channels) {

		try {
			releaseHandle();
			// Any Exception from init is swallowed and leaves nativeHandle at 0. The releaseHandle
			// call before it finds 0 on a new object and does nothing.
			nativeHandle = initNative(sampleRate, channels);
		} catch (Exception e) {

		}
	}
	
	void releaseHandle() {
		try {
			// Zeroing the handle after close makes a second call, such as the one from finalize
			// after an explicit release, do nothing.
			if (nativeHandle != 0) {
				closeNative(nativeHandle);
				nativeHandle = 0;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setPitch(float pitch) {
		setPitchNative(nativeHandle, pitch);
	}
	
	/**
	 * Every Throwable is turned into a false return, so a failed put looks the same as the stream
	 * refusing the bytes.
	 */
	public boolean putBytes(byte[] buff, int numelem) {
		try {
			return putBytesNative(nativeHandle, buff, numelem);
		} catch (RuntimeException e) {

		} catch (Throwable e) {

		}
		return false;
	}
	
	public int receiveBytes(byte[] tmp, int maxlen) {
		return receiveBytesNative(nativeHandle, tmp, maxlen);
	}
	
	public void flush() {		
		flushNative(nativeHandle);
	}

	public void setSpeed(float speed) {
		setSpeedNative(nativeHandle, speed);
	}

	public int availableBytes() {
		return availableBytesNative(nativeHandle);
	}

	public void setRate(float rate) {
		setRateNative(nativeHandle, rate);
	}

	/**
	 * Frees the handle when the object is collected if it was not released earlier.
	 */
	@Override
	protected void finalize() {
		releaseHandle();
	}

}
