/*
 * Receives evaluation outcomes (audio path, score, elapsed millis, word results), status codes and
 * volume.
 */
package com.simple.widget.media;

import com.ixtenia.voaenglish.model.WordResult;

import java.util.ArrayList;

public interface EvaluatorResultCallback {
    void  onResult(String audioPath,int score,long timeMillis,ArrayList<WordResult> wordResults);	
    void  onError(int errorCode);
	void  onVolume(int volume);

}
