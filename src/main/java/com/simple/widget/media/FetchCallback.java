/*
 * Turns download events into messages on the manager's handler, so follow-up work runs on the
 * handler's thread. Success posts the saved file path (153) for playback, failure posts the
 * original word (154) for speech synthesis, and both are skipped once the manager is stopped. When
 * showLoading is true, start-up posts 18 for a fetching notice.
 */
package com.simple.widget.media;

import android.os.Message;

import com.ixtenia.framework.download.DownloadListener2;

import java.io.File;

class FetchCallback extends DownloadListener2{
	private final boolean showLoading;
	private final String filePath;
	final SpeechManager manager;
	private final String word;
	
	FetchCallback( SpeechManager _manager, boolean _showLoading, String filePath, String word){
		super();
		this.manager=_manager;
		this.showLoading=_showLoading;
		this.filePath=filePath;
		this.word=word;
	}

	
	@Override
	public void onPrepare() {
		if (showLoading) {  
			//提示正在获取发音
		  this.manager.handler.sendEmptyMessage(18);
	    } 
	
	}
	
	@Override
	public void onFinish(File file) {
		// Dropping the finished task first means a later playOrFetch has nothing stale to cancel.
		this.manager.cancelRequest();
		this.manager.currentText="";
		if(!this.manager.stopped){
			Message msgMessage= this.manager.handler.obtainMessage();
			msgMessage.what= 153;
			msgMessage.obj= this.filePath; 
			msgMessage.sendToTarget();  
		} 
	}

	@Override
	public void onError(Throwable e, int errorNo, String strMsg) {
		this.manager.cancelRequest(); 
		if(!this.manager.stopped){
			Message msgMessage=this.manager. handler.obtainMessage();
			msgMessage.what= 154;
			msgMessage.obj= this.word; 
			msgMessage.sendToTarget();
		}
	} 
	
}
