/*
 * Answers the long-press dialog. Cancel does nothing; confirm deletes the file at recordPath if it
 * exists and resets the record label.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.widget.DialogCallback;

import java.io.File;

class RerecordConfirmListener implements DialogCallback {
    final RecordLongClickListener owner;

    RerecordConfirmListener(RecordLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String data) {
        File file = new File(owner.model.recordPath);
        if (file != null && file.exists()) {
            file.delete();
            owner.model.recordText.setText("合成录音");
        }
    }

}
