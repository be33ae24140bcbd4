/*
 * Long-pressing offers to discard the merged recording at model.recordPath. With no file, or one
 * of 200 bytes or less, the press is not consumed and no dialog appears; otherwise
 * RerecordConfirmListener handles the answer.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.widget.DialogUtil;

import java.io.File;

class RecordLongClickListener implements View.OnLongClickListener {
    final ModelFollowRead model;

    RecordLongClickListener(ModelFollowRead model) {
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        File file = new File(model.recordPath);
        if (file == null || file.length() <= 200) {
            return false;
        } else {
            DialogUtil.showMessage(model, "是否要重新合成录音",
                    new RerecordConfirmListener(this));
            return true;
        }
    }

}
