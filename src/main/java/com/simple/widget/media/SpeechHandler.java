/*
 * Runs the manager's queued work on the handler's thread, reading and changing the manager's
 * shared fields. Code 1 performs a delayed replay, 18 shows a fetching notice, 153 plays a
 * downloaded file, 154 falls back to speech synthesis for a word, and 201 plays a fixed temp file.
 * Each failure is caught inside its own case, so one bad message does not stop later ones.
 */
package com.simple.widget.media;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.ToastHelper;

class SpeechHandler extends Handler {
	
	final SpeechManager owner;
	
	
	 SpeechHandler(SpeechManager _owner) {
		
		super(); 
		this.owner=_owner;
	} 
      
    @Override
    public void handleMessage(final Message msg) {

        switch (msg.what) {   
                case 1: 
                	 try{
             			if(!owner.stopped){
                       	   // The count drops before the check. With retryCount 2, the first replay
                       	   // message lowers it to 1 and replays, and the next lowers it to 0 and
                       	   // finishes, so the file is heard twice in all.
                       	   this.owner.retryCount--;
                       	   if(this.owner.retryCount<1 || this.owner.player==null){
                       		   this.owner.onPlaybackDone();
                       	   } else{   
                       		   this.owner.player.seekTo(0);
                       		   this.owner.player.start();
                       	   } 
                          } else{
                          	  this.owner.onPlaybackDone();
                          } 
                       } catch (Exception e){
                    	   this.owner.onPlaybackDone();
                       	e.printStackTrace();
                       }   
                    break; 
                case 18 :
                	int netType = NetworkUtil.getNetworkType(VOAEnglishApp.getAppContext());
                	// The notice is skipped only when the reported network type is 1.
                	if(netType !=1){ 
                		ToastHelper.showToast(VOAEnglishApp.getAppContext(),"正在获取发音..");
                	} 
                	break;
                case 153:
                	try{
	                	// In spell mode the downloaded file is the spoken word at both ends of the
	                	// letter sequence built from pendingText.
	                	if(this.owner.spellMode){
	                		this.owner.spellWord((String)msg.obj, this.owner.pendingText);
	                	} else{
	                		this.owner.playFile((String)msg.obj);
	                	}
                	}catch(Exception e){
                	}
                	break;
                	
                case 154:
                	try{
                		String pendingText=(String) msg.obj;
                		this.owner.speakWithTts(pendingText);
                	}catch(Exception e){
                	}
                    break; 
                case 201:
                	try{
                		this.owner.playFile(AppConstants.DATA_PATH+"temp.test");
                	}catch(Exception e){
                	}
                	break;
                
        }

        super.handleMessage(msg);
    }
    
    
}
