/*
 * Handles the download dialog's primary button by closing the dialog only; the download keeps
 * running and its messages still reach the handler.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final ApkDownloader downloader;

  DismissClickListener(ApkDownloader downloader)
  {
    this.downloader = downloader;
  }

  @Override
  public void onClick(View view)
  {
    if (this.downloader.dialog != null)
      this.downloader.dialog.dismiss();
  }
}
