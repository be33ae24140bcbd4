/*
 * Runs one spoken-sentence evaluation at a time. startEvaluation stores the text and output path
 * and posts message 2 to its EvaluatorHandler. That handler configures the evaluator through
 * prepareParameters and starts it with EvaluatorResultListener as its callback. Both helpers read
 * and write this class's package-private fields directly, so score, wordResults, timing, recording
 * and errorStreak are shared across the three classes. reset and showErrorAndStop cancel the
 * evaluator and delete the audio and cache files.
 */
package com.simple.widget.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.SpeechEvaluator;
import com.ixtenia.voaenglish.model.WordResult;
import com.ixtenia.voaenglish.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class SpeechEvaluatorManager{
	SpeechEvaluator evaluator;
	Context context;
	String audioPath;
	ArrayList<WordResult> wordResults;
	/**
	 * Scaled result, 20 times the parsed score. It is zeroed when a running evaluation is stopped.
	 */
	int score;
	EvaluatorResultCallback listener;
	int state = 0;
	int stateStarted = 1;
	int stateStopped = 2;
	volatile long startTime =0;
	volatile long endTime = 0;
	/**
	 * startEvaluation sets this to -1, which is passed unchanged as speech_timeout.
	 */
	volatile long timeoutMillis;
	String sentence;
	volatile boolean recording = false;
	/**
	 * Consecutive failures. canRetry allows values up to maxErrors (3), and any result resets it
	 * to 0.
	 */
	volatile int errorStreak =0;
	private final int maxErrors =3;
	private ConvertJNI convertJni = null;
	private int mode = 0;
	private String cachePath;
	@SuppressLint("HandlerLeak")
	Handler handler = new EvaluatorHandler(this);
	
	EvaluatorListener evaluatorListener = new EvaluatorResultListener(this);
	
	public SpeechEvaluatorManager(Context context) {
		this.context = context;
		errorStreak =0;
	}
	void prepareParameters(long timeoutMillis) {
		// Deletes stale audio from an earlier run. audioPath must be non-null, which
		// startEvaluation guarantees.
		File file = new File(audioPath);
		if (file != null && file.exists()) {
			file.delete();
		}
		evaluator.setParameter("language", "en_us");
		// 设置评测题型
		evaluator.setParameter("category", "read_sentence");
		evaluator.setParameter("text_encoding", "utf-8");
		// 设置静音超时时间，单位：ms
		// vad_bos：前端点超时
		// vad_eos：后端点超时
		evaluator.setParameter("vad_bos", "5000");
		evaluator.setParameter("vad_eos", "1500");
		// With the -1 set by startEvaluation, this sends "-1".
		evaluator.setParameter("speech_timeout",String.valueOf(timeoutMillis));
		// 设置评测结果显示等级
		evaluator.setParameter("result_level", "complete");
		// 设置音频保存格式和路径
		evaluator.setParameter("audio_format", "wav");
		evaluator.setParameter("ise_audio_path", audioPath);
	}
	public void notifyStatus(int status){
		if(listener!=null)
			listener.onError(status);
	}
	/**
	 * Flag 2 also cancels the evaluator. Files are deleted only when cleanFile is true and
	 * audioPath is non-blank.
	 */
	public void reset(int flag,boolean cleanFile){
		updateEvaluator(flag);
		//状态复位
		state  = stateStopped;
		recording = false;
		if(cleanFile&&AppUtils.isNotBlank(audioPath)){
			File audio = new File(audioPath);
			if(audio.exists())
				audio.delete();
			if(AppUtils.isNotBlank(cachePath)){				
				File temp = new File(cachePath);
				if(temp.exists())
					temp.delete();
			}
		}
	}
	public void setListener(EvaluatorResultCallback listener){
		this.listener = listener;
	}
	
	public void showErrorAndStop(String error){
		// Duration 0 is Toast.LENGTH_SHORT. The reset cancels the evaluator and deletes the
		// recorded files.
		Toast.makeText(context, error, 0).show();
		this.reset(2,true);
	}
	public void startEvaluation(String sentence,String audioPath){
		this.audioPath = audioPath;
		this.timeoutMillis = -1L;
		// The sentence is normalized before message 2 trims and truncates it.
		this.sentence  = AppUtils.normalizeEnglishPunctuation(sentence);
		this.handler.sendEmptyMessage(2);
	}
	public boolean canRetry(){
		return this.errorStreak<=this.maxErrors;
	}
	public void showPermissionDenied(){
		try{			
			AppUtils.showPermissionGuide(context,"录音权限被禁止","录音");
		}catch (WindowManager.BadTokenException e) {
			
		}catch (Exception e) {}
		this.reset(2,true);		
	}
    public void updateEvaluator(int state) {
        try {
            if (evaluator != null) {
            	// Stopping a running evaluation discards its partial words and score and records
            	// endTime.
            	if(evaluator.isEvaluating()){
            		evaluator.stopEvaluating();
            		wordResults = null;
            		score = 0;
                	endTime = System.currentTimeMillis();
            	}
                // State 1 obtains an evaluator only when none exists yet; with an existing
                // evaluator it just stops any running evaluation.
                if (state == 2) {                   
                	evaluator.cancel();
                }                
            } else if (state == 1) {
            	evaluator  = ConvertJNI.getEvaluator();
            }
        } catch (NullPointerException error) {
            error.printStackTrace();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }   
	public String getLanguage(){
		// Returns audioPath when it is non-blank, else "he".
		return AppUtils.isNotBlank(audioPath)?audioPath:"he";
	}
	public boolean isRecording(){
		return this.recording;
	}
}
