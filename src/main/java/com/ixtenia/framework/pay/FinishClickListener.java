/*
 * Dialog button handler that finishes the PayView it was built with, whichever button was pressed.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
  final PayView payView;

  FinishClickListener(PayView payView) {
    this.payView = payView;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.payView.finish();
  }
}
