/*
 * On click, shows the overlay and opens the playback options popup at the model's anchor view;
 * ExportCallback hides the overlay again once options change.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.util.PlaybackOptionsPopup;

class ExportClickListener implements View.OnClickListener {
    final ModelFollowRead model;

    ExportClickListener(ModelFollowRead model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            model.overlay.setVisibility(View.VISIBLE);
            PlaybackOptionsPopup options = new PlaybackOptionsPopup(
                    model);
            options.setOptionsListener(new ExportCallback(this));
            options.showAtAnchor(model.anchorView);
        } catch (Exception e) {
            model.overlay.setVisibility(View.GONE);
        }
    }

}
