/*
 * Receives the result of the playback options popup that ExportClickListener opens. It always
 * hides the overlay shown when the popup opened, then reacts to whichever options changed.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.simple.widget.media.Mp3Player;
import com.ixtenia.voaenglish.util.OnOptionsChangedListener;

class ExportCallback implements OnOptionsChangedListener {
    final ExportClickListener owner;

    ExportCallback(ExportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsChanged(boolean showChanged, boolean speedChanged) {
        owner.model.overlay.setVisibility(View.GONE);
        // A speed change releases the shared MP3 player and pauses every row's progress; any
        // exception here is ignored.
        if (speedChanged) {
            try {
                Mp3Player.getExistingInstance().release(true);
                owner.model.pauseAllProgress();
            } catch (Exception e) {
            }
        }
        // A display change only needs the rows rebound, because LrcAdapter.getView rereads the
        // show_zhen setting on every bind.
        if (showChanged) {
            if (owner.model.adapter != null) {
                owner.model.adapter.notifyDataSetChanged();
            }
        }
    }

}
