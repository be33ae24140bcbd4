package com.simple.media;

import android.os.IInterface;
import android.os.RemoteException;

import com.ixtenia.voaenglish.entity.RecordBean;

import java.util.List;

/**
 * Binder interface of MusicService: playback commands, the playing record and its position.
 */
public interface IMusicService extends IInterface {
	void play() throws RemoteException;

	void stop() throws RemoteException;

	void pause() throws RemoteException;

	/** Restarts the progress timers, so a changed play mode takes effect. */
	void reset() throws RemoteException;

	/** Re-arms the sleep timer from the saved settings. */
	void applySettings() throws RemoteException;

	void next() throws RemoteException;

	void previous() throws RemoteException;

	void setPlaybackRate(float playbackRate, int dstPosition) throws RemoteException;

	void setPlaybackOptions(int startSegment, int endSegment, int target, boolean seek)
			throws RemoteException;

	int getCurrentPosition() throws RemoteException;

	int getPlayMode() throws RemoteException;

	int getDuration() throws RemoteException;

	boolean isPlaying() throws RemoteException;

	void seekTo(int position) throws RemoteException;

	/** Plays the record at index of the playlist from position ms. */
	void playAt(int index, int position) throws RemoteException;

	/** Fetches the lyric of bookId from url into dest; type 8 asks for the listen info instead. */
	void downloadLrc(String url, String bookId, String dest, int type) throws RemoteException;

	void registerCallback(NotifyCallBack callback) throws RemoteException;

	void unregisterCallback(NotifyCallBack callback) throws RemoteException;

	int getPlaylistIndex() throws RemoteException;

	List<RecordBean> getRecordList() throws RemoteException;

	RecordBean getCurrentRecord() throws RemoteException;
}
