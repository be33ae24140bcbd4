/*
 * Starts the manager's player once it reports prepared; startPlayback registers it before each
 * prepare.
 */
package com.simple.widget.media;

class PlaybackReadyListener  implements ReadyCallback{

	@Override
	public void execute() {
		manager.player.start();
	} 
	
	final SpeechManager manager;
	PlaybackReadyListener(SpeechManager _manager) {  
	        super();
		 this.manager=_manager;
	    }

}
