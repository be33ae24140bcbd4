/*
 * Receives progress, completion and errors for one download started by ApkDownloader.download and
 * turns them into handler messages, first writing the progress text into the downloader's fields.
 * type decides what happens on finish, and url is the address used for retries. On an error it
 * chooses between a no-space message, a forced restart, one switch to the backup URL, or a failure
 * message.
 */
package com.ixtenia.voaenglish.more;

import java.io.File;
import java.text.DecimalFormat;

import com.ixtenia.framework.download.DownloadListener2;
import com.ixtenia.framework.download.FileUtils;
import com.ixtenia.voaenglish.util.AppUtils;

class DownloadCallback extends DownloadListener2
{
  final ApkDownloader downloader;
  private final DecimalFormat format;
  private final int type;
  private final String url;

  DownloadCallback(ApkDownloader downloader, DecimalFormat format, int type, String url)
  {
    this.downloader = downloader;
    this.format = format;
    this.type = type;
    this.url = url;
  }

  @Override
  public void onProgress(long current, long total)
  {
    try
    {
      if (total > 0L)
      {
        // Example: total 5242880 and current 2621440 give "5.00MB", "2.50MB" and a progress of 50.
        this.downloader.totalSizeText = (this.format.format(total / 1024.0F / 1024.0F) + "MB");
      }
      else
      {
        // When the server reports no size, defaultSize is used as the total.
        total = this.downloader.defaultSize;
        this.downloader.totalSizeText = (this.downloader.defaultSizeText.replace("MB", "") + "MB");
      }
      this.downloader.progress = ((int) ((float) current / total * 100.0F));
      this.downloader.downloadedSizeText = (this.format.format(current / 1024.0F / 1024.0F) + "MB");
      this.downloader.handler.sendEmptyMessage(1);
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public void onFinish(File file)
  {
    // Type 1, which showDialog uses, goes straight to install; any other type is unzipped first.
    if (this.type == 1)
    {
      this.downloader.handler.sendEmptyMessage(2);
    }
    else
    {
      this.downloader.handler.sendEmptyMessage(3);
    }
  }

  @Override
  public void onError(Throwable throwable, int code, String message)
  {
    try
    {
      this.downloader.logError(throwable, this.url, 5);
      if ((message != null) && (message.toString().contains("ENOSPC")))
      {
        this.downloader.handler.sendEmptyMessage(7);
      }
      else if (code == 416)
      {
        // For HTTP 416, the target file and its .tmp file are removed and the same URL is fetched
        // again with force set.
        FileUtils.deleteFile(this.downloader.filePath);
        FileUtils.deleteFile(this.downloader.filePath + ".tmp");
        this.downloader.download(this.url, this.type, true);
      }
      else if ((AppUtils.isNotBlank((Object) this.downloader.backupUrl)) && (!this.downloader.triedBackupUrl))
      {
        // Falls back to the backup URL once; the flag stops a later error from taking this branch
        // again.
        this.downloader.toggleUrlIndex();
        this.downloader.download(this.downloader.backupUrl, this.type, false);
        this.downloader.triedBackupUrl = true;
      }
      else
      {
        this.downloader.toggleUrlIndex();
        this.downloader.handler.sendEmptyMessage(4);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception while handling the error still ends with the failure message.
      this.downloader.handler.sendEmptyMessage(4);
    }
  }
}
