/*
 * Cancel handler for the donate ActionDialog: it dismisses the dialog, then calls isFromAd on
 * AppConstants.currentAd only when an ad is set.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.framework.widget.dialog.ActionDialog;
import com.ixtenia.framework.widget.dialog.OnCancelClickListener;
import com.ixtenia.voaenglish.util.AppConstants;

class EnglishRadioDonateDismissListener implements OnCancelClickListener {
  final EnglishRadio radio;

  EnglishRadioDonateDismissListener(EnglishRadio radio) {
    this.radio = radio;
  }

  @Override
  public void onClick(ActionDialog dialog) {
    dialog.dismiss();
    if (AppConstants.currentAd != null)
      AppConstants.currentAd.isFromAd();
  }
}
