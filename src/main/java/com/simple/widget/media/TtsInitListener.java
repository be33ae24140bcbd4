/*
 * Handles the synthesizer's start-up result: any status other than success drops the manager's
 * synthesizer, so speakWithTts then only shows its unsupported toast.
 */
package com.simple.widget.media;

import android.speech.tts.TextToSpeech;

class TtsInitListener implements TextToSpeech.OnInitListener {

	
	 final SpeechManager manager;

	 TtsInitListener(SpeechManager _manager)
	{
		manager=_manager;
	}

	@Override
	public void onInit(int status) {
		try
		{
			//如果语音合成器初始化失败，则丢弃
			if(!(status==TextToSpeech.SUCCESS) && manager.tts!=null)
			{
				manager.tts = null;				
			}
		}catch(Exception e)
		{
			
		}
			
	} 
    
  
	
	
}
