package com.ixtenia.voaenglish.listen;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.framework.download.DownloadManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.player.BasePlayerActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.widget.ArcLoadProgress;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.widget.HintSeekBar;
import com.ixtenia.widget.ImageTextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 课文播放页：通过 MusicService 播放课文音频，显示 LRC 字幕并随播放滚动到当前句，点句子跳到该句，
 * 底部按钮进入跟读、听写和背诵。
 * Extras: "data" (ArrayList of RecordBean), "position", "parentName" (title bar text).
 */
public class TEDSturyContent extends BasePlayerActivity {

	/** Download progress of the lyric file in percent, shown by message 52. */
	public int lrcState = 0;
	/** The lyric lines shown in listView; the same list as lrcList. */
	List<LrcBean> lines = null;
	/** The record whose lyrics are shown; notes are keyed "ted_<bookId>_<line>". */
	RecordBean bookBean;
	int lastScroll = 0;
	ListView listView;
	LrcAdapter2 serviceConnection;
	boolean firstLoad = true;
	/** A lyric file is being fetched for bookBean. */
	private boolean lrcLoading = false;

	/**
	 * 52 lyric download progress, 1 lyric file downloaded, 2 audio downloaded, 62 download failed
	 * (obj is the type), 19 scroll again once the list has its size.
	 */
	final Handler handler16 = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 52:
				if (loadingView != null)
					loadingView.setProgress(lrcState);
				break;
			case 1:
				lrcLoading = false;
				loadLyrics(false);
				break;
			case 2:
				showLoading(false);
				break;
			case 62:
				lrcLoading = false;
				if (Integer.valueOf(1).equals(msg.obj)) {
					emptyLayout.showErrorView();
					emptyLayout.setErrorText("字幕文件加载失败");
				} else {
					showColoredToastRes(2130838254, R.string.net_error_try_again);
				}
				break;
			case 19:
				new ScrollToPositionTask(TEDSturyContent.this, lastScroll).run();
				break;
			}
		}
	};

	/** Colour of a lyric row: 8 the current line, 5 English, 3 Chinese, 0 plain. */
	static int lineColor(TEDSturyContent content, int mode) {
		return getThemeColor(content, mode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mp3lrc);
		String parentName = getIntent().getStringExtra("parentName");
		if (!AppUtils.isNotBlank(parentName) && currentRecord != null)
			parentName = currentRecord.getTitleZh();
		setupTitleBar(parentName == null ? "" : parentName);

		titleView2 = (TextView) findViewById(R.id.ted_title);
		listView = (ListView) findViewById(R.id.ted_lrc_list);
		lrcListView = listView;
		lrcStub = (ViewStub) findViewById(R.id.ted_lrc_stub);
		discStub = (ViewStub) findViewById(R.id.ted_disc_stub);
		controlStub = (ViewStub) findViewById(R.id.ted_control_stub);
		emptyLayout = (EmptyLayout) findViewById(R.id.ted_empty);
		bottomBar = (LinearLayout) findViewById(R.id.ted_bottom_bar);
		replayButton = (ImageTextButton) findViewById(R.id.ted_follow);
		shareButton = (ImageTextButton) findViewById(R.id.ted_write);
		forwardButton = (ImageTextButton) findViewById(R.id.ted_recite);
		speedButton = (ImageTextButton) findViewById(R.id.ted_speed);
		loopTextButton = (ImageTextButton) findViewById(R.id.ted_loop);
		langButton = (ImageTextButton) findViewById(R.id.ted_lang);
		currentTimeView = (TextView) findViewById(R.id.ted_current_time);
		totalTimeView = (TextView) findViewById(R.id.ted_total_time);
		progressBar = (HintSeekBar) findViewById(R.id.ted_progress);
		backButton = (ImageButton) findViewById(R.id.ted_volume);
		repeatButton = (ImageButton) findViewById(R.id.ted_repeat);
		prevButton = (ImageButton) findViewById(R.id.ted_prev);
		playButton = (ImageButton) findViewById(R.id.ted_play);
		loadingView = (ArcLoadProgress) findViewById(R.id.ted_loading);
		nextTrackButton = (ImageButton) findViewById(R.id.ted_next);
		nextButton = (ImageButton) findViewById(R.id.ted_more);
		modeButton = (ImageButton) findViewById(R.id.ted_mode);
		bindListeners();
		initContent();
	}

	/**
	 * Shows the current record and its lyrics and, once the service is bound, plays it. Before
	 * the service has told which record plays, currentRecord may be null and nothing happens;
	 * playRecord calls this again.
	 */
	@Override
	public void initContent() {
		if (currentRecord == null)
			return;
		if (currentRecord != bookBean) {
			bookBean = currentRecord;
			recordType = currentRecord.getRecrdType();
			audioPath = currentRecord.getLocalPath();
			audioName = currentRecord.getTitleZh();
			titleView2.setText(localize(currentRecord.getTitleZh()));
			saveRecord();
			lines = null;
			lrcLoading = false;
		}
		if ((lines == null || lines.size() < 1) && !lrcLoading)
			loadLyrics(true);
		if (musicPlayer != null)
			resumeOnConnect();
	}

	/**
	 * Reads the lyric file of bookBean. Without one it is fetched: an lrc URL is downloaded here
	 * (message 1 when done), otherwise the service asks for the listen info (callback code 1).
	 */
	void loadLyrics(boolean fetch) {
		if (bookBean == null)
			return;
		List<LrcBean> list = DailyControl.readTEDInfo(false, bookBean.getLrc(),
				bookBean.getLocalLrc());
		if (list != null && list.size() >= 1) {
			lines = list;
			lrcList = list;
			emptyLayout.showContentView();
			updateViewMode(-1);
			return;
		}
		lines = new ArrayList<LrcBean>();
		lrcList = lines;
		if (serviceConnection != null)
			serviceConnection.notifyDataSetChanged();
		if (!fetch)
			return;
		emptyLayout.showLoadingView();
		try {
			if (AppUtils.isNotBlank(bookBean.getLrc())
					&& NetworkUtil.isNetworkAvailable(this)) {
				lrcLoading = true;
				new DownloadManager().download(bookBean.getLrc(), bookBean.getLocalLrc(), true,
						false, new TedDownloadListener(this, 1));
			} else if (musicPlayer != null) {
				lrcLoading = true;
				musicPlayer.downloadLrc(bookBean.getLrc(), bookBean.getBookId(),
						bookBean.getLocalLrc(), 8);
			}
		} catch (Throwable e) {
			lrcLoading = false;
			emptyLayout.showErrorView();
		}
	}

	/** Plays from the start of the tapped line. */
	public void seekToLine(int position) {
		playAtLine(position);
	}

	@Override
	public void handlePlayerMessage(Message message) {
		// 1: the service has the lyric file now; 61: it could not get it.
		if (message.what == 1 || message.what == 61)
			lrcLoading = false;
		if (message.what == 1) {
			if (lines == null || lines.size() < 1)
				loadLyrics(false);
		} else {
			super.handlePlayerMessage(message);
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		super.onServiceConnected(name, service);
		if (currentRecord != null)
			resumeOnConnect();
	}

	@Override
	public void setCurrentLine(int line) {
		currentLine = line;
		if (serviceConnection != null)
			serviceConnection.notifyDataSetChanged();
	}

	@Override
	public void scrollToLine(int line, boolean isPrev) {
		runOnUiThread(new ScrollToPositionTask(this, line));
	}

	@Override
	public void highlightLine(int index) {
		setCurrentLine(index);
	}
}
