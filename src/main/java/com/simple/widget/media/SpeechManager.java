/*
 * Plays a word's pronunciation from the first source found: a bundled local voice file, a cached
 * download, or a fresh download. It uses speech synthesis when offline or when the download fails.
 * One shared instance owns the player, the synthesizer and the handler. The callback classes and
 * SpeechHandler read and write its package-level fields, so the entry points call resetState first
 * to stop current audio and drop queued replays. Playback completion runs RetryCallback or
 * SequenceCallback, which end in onPlaybackDone.
 */
package com.simple.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.ixtenia.framework.download.DownloadManager;
import com.ixtenia.framework.download.DownloadTask;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.ToastHelper;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SpeechManager {
	
	private DownloadTask pendingRequest;
	private static SpeechManager instance;
	//声音播放器
	PlayerWrapper player = null;
	//语音合成器
	TextToSpeech tts = null;
	//语音参数
	 private HashMap<String, String> speechParams = null;
	 //语音播放事件处理器
	 Handler handler = null;
	 //语音播放重复次数
	 volatile int retryCount = 0;
	 //是否已经停止播放
	 boolean stopped=false;
	 String currentText="";
	 /**
	  * speakWithTts picks the language from this value: 1 gives UK English, any other value US
	  * English.
	  */
	 private int accent=0;
	 String pendingText="";
	 boolean spellMode=false;
	 int spellIndex=0;
	 public SpeechManager(){
		 retryCount=0; 
		 // The no-argument Handler binds to the constructing thread's Looper, so every message
		 // here runs on that thread.
		 handler=new SpeechHandler(this); 
		 
	 }

	 
	 public static SpeechManager getInstance(){
		if(instance==null){
			instance=new SpeechManager();
		}
		return instance;
	}
	 
	 
	 /**
	  * Turns a URL into a cache file name. Each of . : / , % ? & = becomes +, runs of + fold into
	  * one, and the result is MD5-hex hashed, so "a/b?c" is hashed as "a+b+c". Null gives an empty
	  * key.
	  */
	 private  String buildCacheKey(String text){
			String ret="";
			if(text!=null){
				ret=text.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+"); 
				ret= AppUtils.md5Hex(ret);
			}
			return ret;
		} 
    
	
     //初始化语音合成器 
    public void initTts(final Context mContext,String acc){
		try
		{
				this.speechParams=new HashMap<String, String>();
				this.speechParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
						String.valueOf(AudioManager.STREAM_MUSIC));				
				//如果语音合成器不存在
				if(tts==null)
				{
					//创建语音合成器
					tts=new TextToSpeech(mContext, 
						new TtsInitListener(this));				
					//设置语音合成器的语速及音调
					tts.setSpeechRate(1.0f);
					tts.setPitch(1.0f);
				}
				
				//如果语音合成器存在并且正在朗读，则停止朗读
				if(tts!=null && tts.isSpeaking())
				{
					//停止朗读
					tts.stop();
				}
			
		}catch (Exception e) { 
			//如果语音合成器不为null
			try
			{
				// If setup fails, the synthesizer is discarded, so speakWithTts shows its
				// unsupported toast instead.
				if(tts!=null)
				{
					tts = null;
				}
			}catch(Exception ex)
			{
			}
		} 
		
    }  

   

    /**
     * Loads the file into the player. Playback itself starts from the prepared listener set in
     * startPlayback, and RetryCallback handles replays on completion. A blank path does nothing,
     * and any failure gives up audio focus.
     */
    public void playFile(String _filePath){
    	
    	try{
    		if(AppUtils.isNotBlank(_filePath)){
    			this.startPlayback(false); 
    		    player.reset();
    		    player.setDataSource(_filePath);
    		    player.prepare(); 
    		    //播放完成后，执行操作
    		    player.setOnCompletionListener(new RetryCallback(this)); 
    		}
    		
    	}catch (Throwable e) {  
    		this.onPlaybackDone();
    	}  
    }
    
   
    public void speakWord(String text,int accent){
    	try{
    		this.accent=accent;
    		this.resetState();
    		this.retryCount=0;
    		if(AppUtils.isNotBlank(text)){ 
    			String filePath=this.findLocalFile(text, accent);
    			if(AppUtils.isNotBlank(filePath)){
    				this.playFile(filePath);
    			} else{  
    				String url="http://tts.yeshj.com/s/";
    				if(accent==1){
    					url="http://tts.yeshj.com/uk/s/";
    				}
    				url+=URLEncoder.encode(text, "UTF-8"); 
    				this.playOrFetch(url,text,true); 
    			} 
    		} 
    		 
    		
    	}catch (Exception e) { 
    	} 
    	
    }
    
    
    public void speakWithRetry(String text,int accent,boolean showLoading,int _retryCount){
    	
    	this.accent=accent;
    	this.resetState();
    	this.stopped=false;
    	this.retryCount=_retryCount;
    	try{
    		if(AppUtils.isNotBlank(text)){ 
    			String filePath=this.findLocalFile(text.trim(), accent);
    			if(AppUtils.isNotBlank(filePath)){
    				this.playFile(filePath);
    			} else{
    				String url="http://dict.youdao.com/dictvoice?audio="+URLEncoder.encode(text, "UTF-8").trim()+"&type="+accent;
    				this.playOrFetch(url,text,showLoading); 
    			} 
    		} 
	    } catch (Exception e){}  
    }
    
    /**
     * Builds the spelling list: the word file, one letter clip per character, then the word file
     * again. "Don't" becomes "dont", giving six entries: word, s_d, s_o, s_n, s_t, word.
     */
    public void spellWord(String spellName,String text){
    	try { 
    		   List<String> list=new ArrayList<String>();
    		   text=text.replace(" ", "");
    		   text=text.replace("-", "");
    		   text=text.replace("_", "");
    		   text=text.replace("'", "");   
    		   text=text.toLowerCase(Locale.US);
    		   
    		   char[] words=text.toCharArray();
    		   list.add(spellName);
    		   for(char w:words){
    			   list.add(AppConstants.DATA_PATH+"aud/s_"+w+".mp3");
    		   }
    		   list.add(spellName); 
    		   this.spellIndex=0;
    		   this.playSequence(list, 0, true);
    		   
		} catch (Exception e) {
		}
    }
    
    
    /**
     * Looks up a cache file named by the hashed URL and plays it at once if present. With no
     * network, the text goes to the synthesizer. Otherwise the earlier download is cancelled and a
     * new one starts, and its FetchCallback reports back through the handler.
     */
    public void playOrFetch(String url,String text,boolean showLoading){  
    	
    	try{
       		// Cleared here so this request's callbacks are not suppressed by an earlier
       		// resetState.
       		this.stopped=false;
    		String filePath = AppConstants.VOICE_CACHE_PATH + buildCacheKey(url);	 
    		if(this.isCached(filePath)){
    			if(this.spellMode){
    				this.spellWord(filePath , text);
    			}else{
    		        this.playFile(filePath); 
    			}
    		} else {
    			boolean netStatus=NetworkUtil.isNetworkAvailable(VOAEnglishApp.getAppContext());
    			if(!netStatus){ 
    				this.speakWithTts(text);
    			}else{
    				this.cancelRequest();
    				
    				if(AppUtils.isNotBlank(url) 
    						&& AppUtils.isNotBlank(this.currentText)
    						&& url.equals(this.currentText)){
    					//同一地址正在下载中
    				} else {
    					this.currentText=url;
    					this.pendingRequest=			
	    						new DownloadManager()
	    						.download(url, filePath, false,
	    									new FetchCallback(this,showLoading ,filePath,text));
    					
    				}
    				
    			}
    	
    		}
    	}  catch (Exception e) { 
    		
    	} 
    } 
    
    public void speakByMediaType(String text,boolean showLoading){ 
    	 
    	this.resetState(); 
    	this.retryCount=0;
    	// The stored type is shifted by one. A stored 0 becomes 1, which findLocalFile treats as
    	// the UK voice root, and the same number is sent as the service type.
    	int mediaType = SettingsPrefs.getInt2("media_type",0);
    	try{
    		mediaType+=1;
    		if(AppUtils.isNotBlank(text)){
    			String filePath= this.findLocalFile(text, mediaType);
    			if(AppUtils.isNotBlank(filePath)){
    				this.playFile(filePath);
    			} else{
	    			String url = "http://dict.youdao.com/dictvoice?audio=" 
	    						+ URLEncoder.encode(text, "UTF-8")
	    						+"&type="+mediaType; 
	    			this.playOrFetch(url, text, showLoading); 
    			}
    
    		} 
    	} catch (Exception e){ 
    	}  
   	}   
    
    /**
     * Plays one list entry. Only the first call resets the player through startPlayback, and later
     * calls from SequenceCallback reuse it. Any failure, including an index outside the list, ends
     * in onPlaybackDone.
     */
    public void playSequence(List<String> list,int start,boolean isFirstPlay){
    	try {
    		if(isFirstPlay){
    		    this.startPlayback(false);
    		}
    		player.reset();   
    		player.setDataSource(list.get(start)); 
    		player.prepare(); 
    		player.setOnCompletionListener(new SequenceCallback(this,list));
    	} catch (Throwable e) {
    		this.onPlaybackDone(); 
    	} 
    }
 
    /**
     * preparePlayer stops or creates the player, then stopped is cleared. A toast warns when the
     * device is muted, or announces playback when isSuccess is true. Audio focus is then requested
     * and the prepared listener installed, so the caller's next prepare starts playback.
     */
    public void startPlayback(boolean isSuccess){
    	 
    	this.preparePlayer();
    	this.stopped=false;
		try {
				boolean isMute = AppUtils.isMuted(VOAEnglishApp.getAppContext());
				if(isMute){ 
					ToastHelper.showToast(VOAEnglishApp.getAppContext(),
							R.string.tips_volume_zero);
				} else if(isSuccess){
					ToastHelper.showToast(VOAEnglishApp.getAppContext(),
							R.string.tips_on_play);
				}
				if(player==null){  
					player=new PlayerWrapper(false,
							SettingsPrefs.getFloat2("speed_short",1.0f),true);
					player.setVolume(1); 
				} 
				VOAEnglishApp.requestAudioFocus();
				//播放准备就绪后执行操作
				player.setOnPreparedListener(new PlaybackReadyListener(this));   
		} catch (Exception e) {
			e.printStackTrace();
		} 
    } 
    
    /**
     * Returns a bundled pronunciation path, or an empty string if none is found. Phrases with
     * spaces or hyphens, and words over 20 characters, are rejected. Candidates add simple stems:
     * "cats" tries cats then cat, and "making" tries making, mak, make. Each candidate is looked
     * for in a first-letter folder under the accent's root, then under its voice_uk or voice
     * subfolder.
     */
    public String findLocalFile(String text,int accent){
		try{
			String filePath="";
			String[] formatStrings=null; 
			
			if(text.trim().contains(" ") || text.contains("-") || text.length()>20){
				return "";
			}
			String first=text.trim().substring(0,1);
			first=first.toLowerCase(Locale.US);
			//如果以s结尾，则需要去掉"s"再进行匹配
			if(text.endsWith("s") && text.length()>=2){  
				formatStrings = new String[]{ 
						              text,
										text.substring(0, text.length()-1)};
				 
			} else if(text.endsWith("ing") && text.length()>=4){ 
				formatStrings = new String[]{ 
						text,
						text.substring(0, text.length()-3),
						text.substring(0, text.length()-3)+"e"
				};
			} else{
				formatStrings = new String[]{text};
			}
			 
			int i=0;
			for( i=0;i<formatStrings.length;i++){
				if(accent==1){
					filePath = AppConstants.UK_VOICE_ROOT+first+"/"+formatStrings[i].toLowerCase(Locale.US)+".voc"; 
				}else{
					filePath = AppConstants.US_VOICE_ROOT+first+"/"+formatStrings[i].toLowerCase(Locale.US)+".voc";
 				}
				try{
					File localFile = new File(filePath);
					if(localFile!=null && localFile.exists()){
						break;
					}
				} catch(Throwable e){ 
				}

				// Cleared after each miss so the loop leaves an empty path when no candidate
				// exists.
				filePath="";
			}   
			
		
			if(!AppUtils.isNotBlank(filePath)){
				for(i=0;i<formatStrings.length;i++){
					if(accent==1){
						filePath=	AppConstants.UK_VOICE_ROOT+"voice_uk/"+first+"/"+formatStrings[i].toLowerCase(Locale.US)+".voc";  
					}
					else{
						filePath = AppConstants.US_VOICE_ROOT+"voice/"+first+"/"+formatStrings[i].toLowerCase(Locale.US)+".voc"; 

					}
					try{
						File localFile = new File(filePath);
						if(localFile!=null && localFile.exists()){
							break;
						}
					} catch(Throwable e){
					} 
					
					filePath="";
				} 
				
			} 
			   
			 
			return filePath;
		}catch (Throwable e) { 
			return "";
		}
    
    }
    
    /**
     * Removing message 1 cancels any replay already queued by RetryCallback.
     */
    public void resetState() {
        try{
        	stopped=true;
    		this.pendingText="";
    		this.spellMode=false;
    		this.spellIndex=0; 
    		handler.removeMessages(1);
    		if(player!=null){
    			if(player.isPlaying()){
    				player.stop();
    			} 
    		}  
    		
    		if(tts!=null){
    			tts.stop();
    		} 
    	
        }catch (Exception e) {
		}
	} 
    
    
    /**
     * Speaks in the language chosen by accent, queued after any current speech. A language that
     * lacks data or support is silently skipped. A null synthesizer or null parameters, or any
     * exception, shows a toast instead.
     */
    public void speakWithTts(String text){
		
		try{
			if (this.speechParams != null && tts != null) {
				int result  ;
				if(accent==1){
					result=tts.setLanguage(Locale.UK);
				} else{
					result=tts.setLanguage(Locale.US);
				}
  			    if (result == TextToSpeech.LANG_MISSING_DATA
  					|| result == TextToSpeech.LANG_NOT_SUPPORTED) { 
  			    	//语言不可用，不朗读
  			    } else {  
  			    	 
  					tts.speak(text, TextToSpeech.QUEUE_ADD,this.speechParams);									
  				}
				
			} else {
				Toast.makeText(VOAEnglishApp.getAppContext(), R.string.tips_tts_not_support,
						Toast.LENGTH_SHORT).show();
			}
		}catch(Throwable ex){
			Toast.makeText(VOAEnglishApp.getAppContext(), R.string.tips_tts_not_support,
					Toast.LENGTH_SHORT).show();
		}
	
	} 
    
    
    /**
     * Even if shutdown fails part way, the player is still released and nulled, so the next
     * startPlayback builds a fresh one.
     */
    public void release(){ 
    	try{
    		stopped=true;
    		retryCount=0;    		
    		if(tts!=null){
    			tts.stop();
    			tts.shutdown();
    			tts=null;
    		} 
    		
    		if(handler!=null){
    			handler.removeMessages(1);
    		}
    		
    		if(player!=null){
    			if(player.isPlaying()){
    				player.stop();
    			} 
    			player.release();
    			player=null;
    		}  
    	} catch (RuntimeException e){
    		try{
    			if(player!=null){
    				player.release();
    			}
    			player=null;
    		}catch (Throwable ex) {
			}
    	}
    	catch (Throwable e) {
    		try{
    			if(player!=null){
    				player.release();
    			}
    			player=null;
    		}catch (Throwable ex) {
			}
		}
    }
    
    /**
     * A file under 500 bytes counts as missing and is fetched again.
     */
    public boolean isCached(String file_full_path) {
		boolean ret=false;
		try{
	    	File cacheFile = new File(file_full_path);
			if (cacheFile.exists() && cacheFile.length()>=500) {
				ret=true;
			}
		}catch (Throwable e) { 
		}
		
		return ret;
	}
    
    /**
     * Leaves the player stopped and reset, or creates it on first use with the stored short-speed
     * setting; the caller clears stopped afterwards.
     */
    public void preparePlayer(){
    	try {
    		stopped=true;
			if(player!=null){
			    if(player.isPlaying()){
			    	player.stop();
			    }
			    player.reset();
			}else{
				player=new PlayerWrapper(
			        false,
			        SettingsPrefs.getFloat2("speed_short",1.0f),
			        true);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} 
    }
    /**
     * Shared end point of the playback callbacks; it only gives audio focus back.
     */
    public void onPlaybackDone() {
    	VOAEnglishApp.abandonAudioFocus();
		}
    

	public void cancelRequest(){
		try{
			currentText="";
			if(pendingRequest!=null){
				pendingRequest.setCancelled(true); 
				pendingRequest=null;
			} 
		}catch(Exception e){
		}
	}

	
}
