/*
 * Speaks the current word on the play screen, creating and initialising the speech manager on
 * first use.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.entity.WordUserLearn;

class SpeakClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    SpeakClickListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            if (activity.mediaPlayer == null) {
                activity.mediaPlayer = SpeechManager.getInstance();
                // The manager is kept on the activity, so later clicks skip creating and
                // initialising it again.
                activity.mediaPlayer.initTts(activity, "");
            }
            
            // The second argument to speakByMediaType is false during timed playback and true when
            // paused. Any failure, such as an empty word list, is ignored.
            if (activity.playing) {
                activity.mediaPlayer.speakByMediaType(((WordUserLearn) activity.words.get(activity.currentIndex)).getWord(), false);
            }else{
                activity.mediaPlayer.speakByMediaType(((WordUserLearn) activity.words.get(activity.currentIndex)).getWord(), true);
            }
            
        } catch (Exception e) {
        }
    }

}
