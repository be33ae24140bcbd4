/*
 * Unzips the downloaded archive at the downloader's filePath into its downloadDir on a background
 * thread, deletes the archive and reports the outcome to the downloader's handler. It makes two
 * attempts, and success on either sends 5. If the second attempt finds no file it sends 61. If the
 * second attempt throws, it logs the exception, deletes the archive and sends 6 and then 61. An
 * exception outside both attempts sends 6.
 */
package com.ixtenia.voaenglish.more;

import java.io.File;

import com.ixtenia.framework.download.FileUtils;

class ApkExtractTask
  implements Runnable
{
  final ApkDownloader downloader;

  ApkExtractTask(ApkDownloader downloader)
  {
    this.downloader = downloader;
  }

  @Override
  public void run()
  {
    try
    {
      int result;
      try
      {
        File file = new File(this.downloader.filePath);
        if (file.exists())
        {
          FileUtils.unzip(file, this.downloader.downloadDir);
          FileUtils.deleteFile(this.downloader.filePath);
          result = 1;
        }
        else
        {
          result = 0;
        }
      }
      catch (Exception e)
      {
        // Stage 1 marks the first attempt; the retry logs stage 2 and the outer catch logs stage
        // 4.
        this.downloader.logError(e, this.downloader.filePath, 1);
        e.printStackTrace();
        result = 0;
      }
      if (result == 0)
      {
        // Second attempt after the first one failed
        int retryResult;
        try
        {
          File file = new File(this.downloader.filePath);
          if (file.exists())
          {
            FileUtils.unzip(file, this.downloader.downloadDir);
            FileUtils.deleteFile(this.downloader.filePath);
            retryResult = 1;
          }
          else
          {
            retryResult = 0;
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          this.downloader.logError(e, this.downloader.filePath, 2);
          // Removing the archive means a later download call won't find it and reuse it, so the
          // file is fetched again.
          FileUtils.deleteFile(this.downloader.filePath);
          // Both branches send 6, whether or not the exception text mentions ENOSPC.
          if (e.toString().contains("ENOSPC"))
          {
            this.downloader.handler.sendEmptyMessage(6);
            retryResult = 0;
          }
          else
          {
            this.downloader.handler.sendEmptyMessage(6);
            retryResult = 0;
          }
        }
        if (retryResult == 0)
        {
          this.downloader.handler.sendEmptyMessage(61);
          return;
        }
      }
      this.downloader.handler.sendEmptyMessage(5);
    }
    catch (Exception e)
    {
      this.downloader.logError(e, this.downloader.filePath, 4);
      this.downloader.handler.sendEmptyMessage(6);
    }
  }
}
