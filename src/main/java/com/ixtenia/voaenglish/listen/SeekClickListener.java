package com.ixtenia.voaenglish.listen;

import com.simple.widget.smartext.ResultCallback;

/**
 * When the text widget reports a result, plays the line at the stored index; the success flag is
 * not read.
 */
class SeekClickListener implements ResultCallback {

    final ModelFollowRead model;
    private final int index;

    SeekClickListener(ModelFollowRead model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public void onResult(boolean success) {
        model.playAtLine(index);
    }

}
