/*
 * Handles the download dialog's secondary button: it flags the running task as cancelled and then
 * closes the dialog if there is one.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class CancelClickListener
  implements View.OnClickListener
{
  final ApkDownloader downloader;

  CancelClickListener(ApkDownloader downloader)
  {
    this.downloader = downloader;
  }

  @Override
  public void onClick(View view)
  {
    this.downloader.cancelDownload();
    if (this.downloader.dialog != null)
      this.downloader.dialog.dismiss();
  }
}
