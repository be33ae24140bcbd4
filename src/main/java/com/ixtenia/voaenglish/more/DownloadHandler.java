/*
 * Runs ApkDownloader's UI work on the handler's thread, selected by message.what from download,
 * DownloadCallback and ApkExtractTask. 1 updates the progress views, 2 dismisses the dialog and
 * installs, and 3 switches the dialog to its status text and starts extraction. 5 reports a
 * successful extraction to statusListener. 0, 4, 5, 6, 7 and 8 dismiss the dialog and show a
 * toast, while 61 shows a toast and leaves the dialog open.
 */
package com.ixtenia.voaenglish.more;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.ToastWithSound;

class DownloadHandler extends Handler
{
  final ApkDownloader downloader;

  DownloadHandler(ApkDownloader downloader)
  {
    this.downloader = downloader;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      try
      {
        this.downloader.dismissDialog();
        // Sent by download when FileUtils reports no SD card.
        ToastWithSound.createToast(this.downloader.context, ResourceUtil.getString(2131427841)).show();
      }
      catch (Exception e)
      {
      }
      break;
    case 1:
      try
      {
        // Reads the values DownloadCallback wrote just before sending 1; the catch covers views
        // that were never inflated.
        this.downloader.progressBar.setProgress(this.downloader.progress);
        this.downloader.progressText.setText(this.downloader.downloadedSizeText + "/" + this.downloader.totalSizeText);
      }
      catch (Exception e)
      {
      }
      break;
    case 2:
      try
      {
        this.downloader.dismissDialog();
        this.downloader.install();
      }
      catch (Exception e)
      {
        // Unlike the other cases, a failure here is shown to the user as the exception text.
        ToastWithSound.createToast(this.downloader.context, e.toString()).show();
      }
      break;
    case 3:
      try
      {
        this.downloader.statusText.setVisibility(0);
        this.downloader.progressLayout.setVisibility(8);
      }
      catch (Exception e)
      {
      }
      // Extraction starts even if the views could not be switched.
      this.downloader.startExtract();
      break;
    case 4:
      try
      {
        this.downloader.dismissDialog();
        ToastWithSound.createToast(this.downloader.context, ResourceUtil.getString(2131427540)).show();
      }
      catch (Exception e)
      {
      }
      break;
    case 5:
      this.downloader.dismissDialog();
      // Status 2 is the only value sent to statusListener here, after a successful unzip.
      if (this.downloader.statusListener != null)
        this.downloader.statusListener.onStatus(2);
      ToastWithSound.createToast(this.downloader.context, ResourceUtil.getString(2131427536)).show();
      break;
    case 6:
      this.downloader.dismissDialog();
      ToastWithSound.createToast(this.downloader.context, ResourceUtil.getString(2131427539)).show();
      break;
    case 7:
      this.downloader.dismissDialog();
      ToastWithSound.createToast(this.downloader.context, ResourceUtil.getString(2131427538)).show();
      break;
    case 8:
      try
      {
        this.downloader.dismissDialog();
        ToastWithSound.createToast(this.downloader.context, ResourceUtil.getString(2131427385)).show();
      }
      catch (Exception e)
      {
      }
      break;
    case 61:
      ToastWithSound.createToast(this.downloader.context, "没有找到文件,重新下载试试!").show();
      break;
    default:
      break;
    }
  }
}
