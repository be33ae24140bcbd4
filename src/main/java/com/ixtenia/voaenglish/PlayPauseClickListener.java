/*
 * Switches the play screen between playing and paused and updates the circle button's icon and
 * text. Resuming also starts the timed word loop in handler6.
 */
package com.ixtenia.voaenglish;

import android.graphics.drawable.Drawable;
import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    PlayPauseClickListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            if (activity.playing) {
                // Pausing only clears the flag; messages already queued still arrive, but
                // WordPlayHandler ignores them while playing is false.
                activity.playing = false;
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_action_reload);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.circleView.setCompoundDrawables(drawable, null, null, null);
                activity.circleView.setText(R.string.word_start);
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_action_pause);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.circleView.setCompoundDrawables(drawable, null, null, null);
                activity.circleView.setText(R.string.word_pause);
                activity.playing = true;
                // Message 1 arrives delayMillis later, and WordPlayHandler then alternates
                // messages 1 and 2 for as long as playing stays true.
                activity.handler6.sendEmptyMessageDelayed(1, activity.delayMillis);//延时
            }
        } catch (Exception e) {
        }
    }

}
