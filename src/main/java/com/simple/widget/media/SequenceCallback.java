/*
 * Plays a spelling list entry by entry: each completion advances the shared spellIndex and plays
 * the next path, until stopped or the index equals the list size.
 */
package com.simple.widget.media;

import java.util.List;

class SequenceCallback implements ActionCallback{

	final SpeechManager manager;
	private final List list;

	SequenceCallback(SpeechManager manager, List list) {
		super();
		this.manager = manager;
		this.list = list;
	}


	@Override
	public void execute() {
		if(manager.stopped || manager.spellIndex==list.size()){
			manager.onPlaybackDone();
		} else{
			manager.spellIndex++;
			manager.playSequence(list, 
					manager.spellIndex,false);
		}
		
	}

}
