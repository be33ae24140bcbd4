/*
 * Runs when one file finishes: while playback is live and replays remain, it queues a replay after
 * 333 ms, otherwise it gives up audio focus.
 */
package com.simple.widget.media;

class RetryCallback implements ActionCallback{
	final SpeechManager manager;
	RetryCallback(SpeechManager _manager) {
        super();
        manager=_manager;
	} 

	@Override
	public void execute() {
		
    	 if(!manager.stopped && manager.retryCount>=1){
    		//延迟发送重复播放音频消息
    		manager.handler.sendEmptyMessageDelayed(1,333); 
    		return;
    	 }  
        manager.onPlaybackDone(); 
	
		
	}
 
 
	 
}
