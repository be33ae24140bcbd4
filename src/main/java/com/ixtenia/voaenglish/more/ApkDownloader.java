/*
 * Downloads an app package for a GameData entry, shows progress in a dialog, and then either opens
 * the system installer or unzips the archive. initDownload sets the URLs and paths, cancels any
 * earlier task and calls showDialog, which builds the dialog and calls download. DownloadCallback
 * turns progress and results into numbered messages for DownloadHandler, which updates the views
 * on the handler's thread and calls install or startExtract. ApkExtractTask unzips on a background
 * thread and reports through the same handler. State lives in package-visible fields of one shared
 * instance, and the callbacks and listeners read and write those fields directly.
 */
package com.ixtenia.voaenglish.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtenia.framework.download.DownloadManager;
import com.ixtenia.framework.download.DownloadTask;
import com.ixtenia.framework.download.FileUtils;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

@SuppressLint({"HandlerLeak"})
public class ApkDownloader
{
  // Created lazily by getInstance and reused across downloads, so each new download overwrites the
  // fields of the previous one.
  private static ApkDownloader instance;
  // Called with status 2 by DownloadHandler after an archive is extracted; it may stay null.
  DownloadStatusListener statusListener;
  Context context;
  TextDialog dialog;
  ProgressBar progressBar;
  TextView progressText;
  LinearLayout progressLayout;
  TextView statusText;
  // Percentage written by DownloadCallback.onProgress and pushed into progressBar when message 1
  // is handled.
  int progress;
  private DownloadTask task;
  String totalSizeText;
  String downloadedSizeText;
  private String fileName;
  String defaultSizeText;
  String backupUrl;
  private GameData game;
  public LoadingDialog noticeDialog = null;
  private boolean useSystemAlert = false;
  // Set once backupUrl has been tried, so onError falls back at most once; showDialog clears it
  // for each new dialog.
  boolean triedBackupUrl = false;
  private int urlIndex = 0;
  private String downloadUrl = "";
  String downloadDir = "";
  String filePath = "";
  // Byte threshold that download compares with an existing file's length, and the total that
  // onProgress uses when the server gives none; download raises it to at least 100.
  long defaultSize = 10L;
  private String gameName = "";
  // Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
  // constructs the instance. That thread must have a Looper, and all message handling runs on it.
  Handler handler = new DownloadHandler(this);

  // Runs a command and returns its error output followed by its standard output
  public static String execCommand(String[] command)
  {
    // Reads stderr to its end, then writes a newline, then reads stdout, so the result is stderr,
    // a newline and stdout. The result is only assigned after both streams are read, so an
    // exception returns the initial value.
    ProcessBuilder builder = new ProcessBuilder(command);
    InputStream errorStream = null;
    InputStream inputStream = null;
    Process process = null;
    String result = "";
    try
    {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      process = builder.start();
      errorStream = process.getErrorStream();
      int read;
      while ((read = errorStream.read()) != -1)
      {
        output.write(read);
      }
      output.write('\n');
      inputStream = process.getInputStream();
      while ((read = inputStream.read()) != -1)
      {
        output.write(read);
      }
      result = new String(output.toByteArray());
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (errorStream != null)
          errorStream.close();
        if (inputStream != null)
          inputStream.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      // The streams are closed before the process is destroyed, whether or not reading failed.
      if (process != null)
        process.destroy();
    }
    return result;
  }

  // Synchronized so that two threads calling it for the first time at once can't create two
  // instances.
  public static synchronized ApkDownloader getInstance()
  {
    if (instance == null)
      instance = new ApkDownloader();
    return instance;
  }

  // Starts the package installer for filePath if the file exists. Any exception, including no
  // activity being found, is swallowed, so a failure is silent.
  final void install()
  {
    try
    {
      // Files in the internal shanxue_app directory, which prepareFilePath chooses when there is
      // no SD card, get mode 604 so that another process can read them.
      if (this.filePath.contains("shanxue_app"))
        execCommand(new String[] { "chmod", "604", this.filePath });
      File file = new File(this.filePath);
      if (file.exists())
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= 24)
        {
          // android 7.0以上系统需要使用content的方式
          intent.setDataAndType(FileProvider.getUriForFile(this.context, this.context.getPackageName(), file), "application/vnd.android.package-archive");
          // The FileProvider authority is the package name, so a provider must be declared with
          // that authority. The read grant lets the receiving app open the content URI, and
          // NEW_TASK allows starting the activity from a context that is not an Activity.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else if (this.filePath.contains("shanxue_app"))
        {
          intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        else
        {
          intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }
        this.context.startActivity(intent);
      }
    }
    catch (Exception e)
    {
    }
  }

  // Swallows every exception from dismiss, for example when the dialog's window is no longer
  // attached, so handler cases can call it unconditionally.
  public void dismissDialog()
  {
    try
    {
      if (this.dialog != null)
        this.dialog.dismiss();
    }
    catch (IllegalArgumentException e)
    {
    }
    catch (Exception e)
    {
    }
  }

  // Must run before showDialog or download so that context, game and the URLs are set. With an apk
  // URL object, its file URL is tried first and the game URL becomes the backup. Without one, the
  // game URL is used and the backup is empty, so onError has no second source to try.
  public void initDownload(Context context, GameData game)
  {
    this.context = context;
    this.game = game;
    this.defaultSize = 500L;
    this.defaultSizeText = "5.0m";
    this.downloadDir = (AppConstants.ROOT_PATH + "appdown/");
    this.fileName = this.game.getName();
    if (this.game.getApkUrl() != null)
    {
      this.downloadUrl = this.game.getApkUrl().getFileUrl(context);
      this.backupUrl = this.game.getUrl();
    }
    else
    {
      this.downloadUrl = this.game.getUrl();
      this.backupUrl = "";
    }
    this.gameName = this.game.getName();
    // Stops any earlier task before the new dialog starts another download, possibly into the same
    // file.
    cancelDownload();
    AppConstants.refresh();
    showDialog();
  }

  // Checks storage, then the network, then whether a finished file already exists. For example,
  // with defaultSize 500 a 600-byte file skips the download and sends 2 (install) for type 1,
  // while a 400-byte file is downloaded again. A non-apk URL with a type other than 1 sends 3
  // (extract) instead. force deletes the existing file and downloads anyway.
  public void download(String url, int type, boolean force)
  {
    if (!FileUtils.isSdCardAvailable())
    {
      this.handler.sendEmptyMessage(0);
    }
    else if (!NetworkUtil.isNetworkConnected(this.context))
    {
      this.handler.sendEmptyMessage(8);
    }
    else
    {
      DecimalFormat format = new DecimalFormat("0.00");
      prepareFilePath();
      if (this.defaultSize <= 100L)
        this.defaultSize = 100L;
      File file = new File(this.filePath);
      if (file.exists() && file.length() >= this.defaultSize)
      {
        if (!force)
        {
          if (!url.endsWith(".apk") && type != 1)
          {
            this.handler.sendEmptyMessage(3);
            return;
          }
          this.handler.sendEmptyMessage(2);
          return;
        }
        try
        {
          file.delete();
        }
        catch (Exception e)
        {
        }
      }
      // Runs asynchronously and reports through DownloadCallback; the task is kept so that
      // cancelDownload can flag it.
      this.task = new DownloadManager().download(url, this.filePath, true, new DownloadCallback(this, format, type, url));
    }
  }

  // Reports the throwable through Logger and swallows any failure of the report itself.
  public void logError(Throwable throwable, String path, int stage)
  {
    try
    {
      Logger.reportCrash(throwable);
    }
    catch (Exception e)
    {
    }
  }

  public void toggleUrlIndex()
  {
    if (this.urlIndex == 0)
    {
      this.urlIndex = 1;
    }
    else
    {
      this.urlIndex = 0;
    }
  }

  // Unzips on a new thread, and ApkExtractTask reports back only through handler messages.
  public void startExtract()
  {
    new Thread(new ApkExtractTask(this)).start();
  }

  // Takes effect only if called before showDialog. The flag is never cleared in this class, so
  // later dialogs also use the overlay window type.
  public void setSystemWindow()
  {
    this.useSystemAlert = true;
  }

  // Builds a non-cancellable dialog, replaces its body with the inflated progress layout, then
  // starts the primary download with type 1 and no force. The download starts even if building the
  // dialog threw, because those exceptions are only printed. The secondary button is hidden, so
  // only the primary button, which just dismisses, can be pressed; the download keeps running
  // afterwards.
  public void showDialog()
  {
    try
    {
      String message = String.format(ResourceUtil.getString(2131427838), this.game.getName());
      this.dialog = new TextDialog(this.context, ResourceUtil.getString(2131427839), ResourceUtil.getString(2131427840), message);
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.setCancelable(false);
      if (this.useSystemAlert)
        this.dialog.getWindow().setType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2003);
      this.dialog.show();
      View view = LayoutInflater.from(this.context).inflate(2130903282, null);
      this.progressBar = ((ProgressBar) view.findViewById(2131362864));
      this.progressText = ((TextView) view.findViewById(2131362865));
      this.statusText = ((TextView) view.findViewById(2131362866));
      this.progressLayout = ((LinearLayout) view.findViewById(2131362863));
      this.dialog.getDialogContainer().setPadding(0, 0, 0, 0);
      this.dialog.getDialogContainer().removeAllViews();
      this.dialog.getDialogContainer().setPadding(1, 15, 1, 15);
      this.dialog.getDialogContainer().addView(view);
      this.statusText.setVisibility(8);
      this.progressLayout.setVisibility(0);
      this.dialog.getSecondaryButton().setVisibility(8);
      this.dialog.getPrimaryButton().setOnClickListener(new DismissClickListener(this));
      this.dialog.getSecondaryButton().setOnClickListener(new CancelClickListener(this));
    }
    catch (WindowManager.BadTokenException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Each new dialog may fall back to backupUrl once again.
    this.triedBackupUrl = false;
    download(this.downloadUrl, 1, false);
  }

  // Only flags the current task as cancelled; the dialog and any file are left as they are.
  public void cancelDownload()
  {
    try
    {
      if (this.task != null)
        this.task.setCancelled(true);
    }
    catch (Exception e)
    {
    }
  }

  // Names the file gameName plus .apk or .zip, depending on how the primary downloadUrl ends. It
  // goes in the SD-card download directory, or without an SD card in the app's internal
  // shanxue_app directory that install checks for.
  public void prepareFilePath()
  {
    try
    {
      if (this.downloadUrl.endsWith(".apk"))
      {
        this.fileName = (this.gameName + ".apk");
      }
      else
      {
        this.fileName = (this.gameName + ".zip");
      }
      if (FileUtils.isSdCardAvailable())
      {
        File dir = new File(this.downloadDir);
        if (!dir.exists())
          dir.mkdirs();
        this.filePath = (this.downloadDir + this.fileName);
      }
      else
      {
        // This overwrites downloadDir, which ApkExtractTask later uses as its unzip target.
        this.downloadDir = ("/data/data/" + this.context.getPackageName() + "/shanxue_app/");
        File dir = new File(this.downloadDir);
        if (!dir.exists())
          dir.mkdirs();
        this.filePath = (this.downloadDir + this.fileName);
      }
      AppConstants.refresh();
    }
    catch (Exception e)
    {
    }
  }
}
