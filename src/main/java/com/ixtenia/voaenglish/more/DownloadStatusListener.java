/*
 * Callback that DownloadHandler calls with status 2 after an archive is extracted.
 */
package com.ixtenia.voaenglish.more;

public interface DownloadStatusListener
{
  void onStatus(int status);
}
