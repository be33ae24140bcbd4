/*
 * Click handler for the merged recording: it plays the file or creates it.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import java.io.File;

class PlayRecordClickListener implements View.OnClickListener {
    final ModelFollowRead model;

    PlayRecordClickListener(ModelFollowRead model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // plays the merged recording if it exists, otherwise creates it
        File file = new File(model.recordDir + model.fileName + ".mp3");
        // A missing file reports length 0, so both a missing file and one of 200 bytes or less
        // trigger a new merge.
        if (file == null || file.length() <= 200) {
            model.mergeRecordings();
        } else {
            model.playRecording(file.getAbsolutePath());
        }
    }

}
