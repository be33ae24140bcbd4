/*
 * Extends the older base page with state for playing audio against a lyric list: a player, the
 * lyric lines with current and previous indexes, a single-line loop window and the progress
 * controls. resetState clears that state between articles. downloadFile writes into a ".temp" file
 * and renames it only on success, and cleanup deletes any ".temp" files left in the app directory.
 */
package com.ixtenia.voaenglish.base;

import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.framework.download.DownloadTask;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.util.AppConfig;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.AudioPlayer;
import com.ixtenia.voaenglish.util.CustomToast;
import com.ixtenia.voaenglish.util.SettingsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 旧版播放页面的基类：播放器、歌词列表、进度控件与设置弹窗的位置。
 */
public class BaseActivity2 extends BaseActivity {

	public AudioPlayer audioPlayer;
	public List<LrcBean> lrcList = new ArrayList<LrcBean>();
	public ListView lrcListView;
	public int position = 0;
	// 开始播放的位置（毫秒）
	public int startPosition = 0;
	// 单句循环的起止时间（毫秒），loopEnd 为 0 表示到结尾
	public float loopStart, loopEnd;
	public int currentLrcIndex = 0, lastLrcIndex = 0;
	public RelativeLayout playerLayout;
	public ImageButton playButton, retryButton, prevButton, nextButton;
	public SeekBar progressSeek;
	public TextView currentTimeText, totalTimeText;
	// 设置弹窗相对窗口右上角的偏移
	public int xOffset, yOffset;

	public void initPlayer() {
		// Volume keys now change the music stream, and the screen stays on while this page is
		// shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * 弹窗放在标题栏下方
	 */
	public void initPopupData() {
		View anchor = findViewById(R.id.menu_anchor);
		int[] location = new int[2];
		// location receives x then y. Only y plus the anchor height is used, e.g. an anchor at
		// y=120 with height 48 gives yOffset 168.
		anchor.getLocationInWindow(location);
		xOffset = 0;
		yOffset = location[1] + anchor.getHeight();
	}

	/**
	 * 换篇之前：释放播放器，清空歌词与循环
	 */
	public void resetState() {
		if (audioPlayer != null) {
			audioPlayer.release();
			audioPlayer = null;
		}
		// The list object is replaced rather than cleared, so anything still holding the old list
		// keeps its contents.
		lrcList = new ArrayList<LrcBean>();
		currentLrcIndex = 0;
		lastLrcIndex = 0;
		loopStart = 0;
		loopEnd = 0;
		// playButton must already be bound, because it is used without a null check.
		playButton.setImageResource(R.drawable.btn_play_beta);
	}

	/**
	 * 删除未下载完的临时文件
	 */
	public void cleanup() {
		File[] files = new File(AppConfig.appDir).listFiles();
		// listFiles returns null when appDir does not exist or is not a directory.
		if (files == null)
			return;
		for (File file : files) {
			if (file.getName().endsWith(".temp"))
				file.delete();
		}
	}

	public int parseTime(String timeTag) {
		return AppUtils.parseLrcTime(timeTag);
	}

	/**
	 * 带图标的提示，设置中关闭“提示”后不显示
	 */
	public void showNotice(int icon, int msgRes) {
		if (!SettingsStore.getBoolean("notice", true))
			return;
		CustomToast toast = CustomToast.createToast(this, msgRes, Toast.LENGTH_SHORT);
		toast.setIconResource(icon);
		toast.show();
	}

	/**
	 * 下载到 path + ".temp"，完成后改名为 path；失败抛出异常
	 */
	public void downloadFile(String url, String path) throws Exception {
		File temp = new File(path + ".temp");
		// The result of mkdirs is ignored; if the directory is missing, opening the
		// FileOutputStream fails instead.
		temp.getParentFile().mkdirs();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = null;
		FileOutputStream out = null;
		boolean ok = false;
		try {
			conn.setReadTimeout(10000);
			// Only status 200 is accepted. Any other code throws, and the finally block then
			// deletes the temp file.
			if (conn.getResponseCode() != 200)
				throw new Exception("HTTP " + conn.getResponseCode() + " " + url);
			in = conn.getInputStream();
			out = new FileOutputStream(temp);
			byte[] buf = new byte[8192];
			// read returns -1 at the end of the stream, and the loop stops on any count of zero or
			// less.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			out.close();
			// ok becomes true only after the output has closed without error, so a failed write or
			// close leaves ok false and the temp file is deleted.
			ok = true;
		} finally {
			DownloadTask.closeQuietly(out);
			DownloadTask.closeQuietly(in);
			conn.disconnect();
			if (!ok)
				temp.delete();
		}
		// The rename happens after the streams are closed, so the final path appears only for a
		// complete file. If the rename fails, the temp file stays behind for cleanup.
		if (!temp.renameTo(new File(path)))
			throw new Exception("rename " + temp);
	}
}
