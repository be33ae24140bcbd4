/*
 * Shows one news item's sentence list and plays its audio, using a list of RecordBean and a start
 * index passed in the launching Intent. onCreate checks that list, wires views and listeners, then
 * calls loadNews, which derives per-item cache paths, saves a history entry and either posts
 * message 0 or downloads the sentence data on a background thread. Playback uses a cached local
 * file when one is large enough and otherwise follows the stored play_model setting. lrcList maps
 * player time to a sentence index for scrolling, seeking and sentence looping. onStop and
 * onDestroy pass through releasePlayer, which may leave a playing track running in the background.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.voaenglish.base.BaseActivity2;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppConfig;
import com.ixtenia.voaenglish.util.AudioPlayer;
import com.ixtenia.voaenglish.util.DateUtils;
import com.ixtenia.voaenglish.util.NetworkUtils;
import com.ixtenia.voaenglish.util.ResourceUtils;
import com.ixtenia.voaenglish.util.SettingsStore;
import com.ixtenia.widget.ArcLoadProgress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class NewsContent extends BaseActivity2 
{
	/**
	 * The list from the Intent; position indexes into it, and every load and history entry reads
	 * the current item from it.
	 */
	List<RecordBean> records;
	LinearLayout networkErrorLayout;
	NewsAdapter adapter;
	RelativeLayout contentLayout;
	/**
	 * Filled in onCreate from a string array and indexed by the stored play_model value, so that
	 * value must stay within the array's bounds.
	 */
	String[] playModeNames = null;
	TextView playModeText ;
	private RecordBean currentRecord = null;
	private DBOperate dbOperate = null;
	private TextView titleView;
	private String newsId;
	private SeekBar volumeBar;
	LinearLayout repeatPanel;
	ArcLoadProgress loadProgress;
	LinearLayout shufflePanel;
	ProgressBar loadingBar ;
	Dialog progressDialog;
	ImageView coverImage;
	TextView statusText ;
	
	private Thread playThread;
	
	PopupWindow popupWindow;
	private RelativeLayout anchorLayout;
	private ImageView backButton ;
	private ImageView forwardButton ;
	private ImageView repeatButton ;
	private ImageView shareButton ;
	private ImageView transcriptButton ;
	private ImageView lyricButton ;
	
	Button downloadButton ;

	LinearLayout audioLayout ;
	boolean paused;
	
	int pendingSeek;
	
	boolean ready=false;
	/**
	 * playOnPrepare and isStopped are reset to true and false before each new AudioPlayer is
	 * created in downloadAndPlay and playLocalFile.
	 */
	boolean playOnPrepare = true;
	boolean useLocalFile = false;
	boolean isStopped = false;
	
	/**
	 * Read from the music stream in bindListeners and used as the volume bar's maximum and
	 * starting progress.
	 */
	private int maxVolume = 0;
	private int currentVolume = 0;
	AudioManager audioManager = null;
	
	/**
	 * Builds the popup only on the first call and reuses it afterwards, so the switch images are
	 * set from SettingsStore only at that first build. It is shown at the top right of
	 * anchorLayout, which initTitleBar must have set beforehand.
	 */
	final void showSettingsPopup()
	{
		if(popupWindow==null){
			
			initPopupData();
			View menuView = this.getLayoutInflater().inflate(R.layout.popup_menu_layout, null);
			RelativeLayout noticeLayout = (RelativeLayout)menuView.findViewById(R.id.menu_notice_layout);
			RelativeLayout contentLayout = (RelativeLayout)menuView.findViewById(R.id.content);
			RelativeLayout modelLayout = (RelativeLayout)menuView.findViewById(R.id.menu_pattern_layout);
			RelativeLayout speedLayout = (RelativeLayout)menuView.findViewById(R.id.menu_speed_layout);
			RelativeLayout loopLayout = (RelativeLayout)menuView.findViewById(R.id.menu_loop_layout);
			RelativeLayout closeLayout = (RelativeLayout)menuView.findViewById(R.id.menu_dismiss_layout);
			
			ImageView noticeSwitch = (ImageView)menuView.findViewById(R.id.notice_switch);
			RelativeLayout chineseLayout = (RelativeLayout)menuView.findViewById(R.id.display_layout);
			ImageView cnSwitch = (ImageView)menuView.findViewById(R.id.show_cn_switch);
			RelativeLayout backLayout = (RelativeLayout)menuView.findViewById(R.id.background_layout);
			ImageView backSwitch = (ImageView)menuView.findViewById(R.id.background_switch);
			playModeText  = (TextView)menuView.findViewById(R.id.loop_text);
			
			
			
			// Each switch shows as on when its key has never been stored.
			if(SettingsStore.getBoolean("notice", true)){
				noticeSwitch.setImageResource(R.drawable.switch_on);
			}else{
				noticeSwitch.setImageResource(R.drawable.switch_off);
			}
			
			if(SettingsStore.getBoolean("show_chinese", true)){
				cnSwitch.setImageResource(R.drawable.switch_on);
			}else{
				cnSwitch.setImageResource(R.drawable.switch_off);
			}
			
			if(SettingsStore.getBoolean("background", true)){
				backSwitch.setImageResource(R.drawable.switch_on);
			}else{
				backSwitch.setImageResource(R.drawable.switch_off);
			}
			
			// Defaults to 1 when unset; the value indexes playModeNames.
			int playModel = SettingsStore.getInt("play_model", 1);
			playModeText.setText(playModeNames[playModel]);
			
			noticeLayout.setOnClickListener(new NoticeClickListener(this,noticeSwitch));
			chineseLayout.setOnClickListener(new ChineseClickListener(this,cnSwitch));
			backLayout.setOnClickListener(new BackgroundClickListener(this,backSwitch));
			modelLayout.setOnClickListener(new DisplayModeClickListener(this));
			speedLayout.setOnClickListener(new SpeedClickListener(this));
			loopLayout.setOnClickListener(new LoopClickListener(this));
			closeLayout.setOnClickListener(new CloseMenuClickListener(this));
			contentLayout.setOnTouchListener(new PopupTouchListener(this));
			
			// Created non-focusable, then made focusable and outside-touchable; a background
			// drawable is set so touches outside the popup can dismiss it.
			popupWindow = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			
			popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}
		
		popupWindow.showAtLocation(anchorLayout, Gravity.RIGHT|Gravity.TOP, xOffset,yOffset);
	}
	

	// Finds the lyric line that belongs to the given progress percentage
	public int getLrcIndexByProgress(int progress){
		int lastIndex = 0;
		try {
			// With a player error or no underlying player, the first line is assumed.
			if(audioPlayer.hasError) return 0;
			if(audioPlayer.player==null) return 0;
			// Converts the percentage to a time on the track: a duration of 200000 with progress
			// 30 gives 200000 * 0.30 = 60000.
			int totalTime = (int)(audioPlayer.player.getDuration()*(progress*0.01));
			// Returns the line whose start is at or before totalTime and whose next line starts
			// after it, or 0 when totalTime is before the first line. The last line is chosen only
			// when totalTime is strictly past its start. With line times 0, 5000, 9000: totalTime
			// 7000 returns 1, 9500 returns 2, and exactly 9000 returns 1. An empty list returns 0.
			for (int i = 0; i < lrcList.size(); i++) {
				if(i<lrcList.size()-1){
					if(totalTime>=lrcList.get(i).getTime() && totalTime <lrcList.get(i+1).getTime()){
						return i;
					}
					if(totalTime<lrcList.get(i).getTime() && i==0){
						return i;
					}
					lastIndex = i;
					continue;
				}
				
				if(i==lrcList.size()-1){
					if(totalTime>lrcList.get(i).getTime()){
						lastIndex = i;
						continue;
					}
					break;
				}
				
			}
			
		} catch (Exception e) {
	
		}

		return lastIndex;
	}
	
	String elyPath = "";
	String engTextPath = "";
	String mp3Url = "";
	String tempPath = "";

	/**
	 * Posts 799 before loadNews so the handler receives it ahead of anything loadNews posts, then
	 * reloads the current item and simulates a tap on the play button.
	 */
	public void replay(){
		try {
			handler.sendEmptyMessage(799);
			loadNews();
			playButton.performClick();
		} catch (Exception e) {

		}
	}
	
	/**
	 * Caches anchorLayout for showSettingsPopup, so this must run before the menu can open. The
	 * status-bar spacer is shown only when miui_ver or tran_bar is true.
	 */
	@Override
	public void initTitleBar(String title){

		
		anchorLayout = (RelativeLayout)findViewById(R.id.menu_anchor);
		
		ImageButton backBtn = (ImageButton)findViewById(R.id.title_back_btn);
		titleView = (TextView)findViewById(R.id.title_lable);
		ImageButton moreBtn = (ImageButton)findViewById(R.id.title_more_btn);
		moreBtn.setVisibility(View.VISIBLE);
		
		TextView statusBar = (TextView)findViewById(R.id.status_bar);
		boolean hasStatusBar = SettingsStore.getBoolean("miui_ver",false) || SettingsStore.getBoolean("tran_bar",false);
		if(!hasStatusBar){
			statusBar.setVisibility(View.GONE);
		}else{
			statusBar.setVisibility(View.VISIBLE);
		}
		backBtn.setOnClickListener(new TitleBackListener(this));
		moreBtn.setOnClickListener(new TitleMoreListener(this));
		titleView.setText(title);
		
	}
	
	/**
	 * The started thread is kept in playThread.
	 */
	public void loadInBackground(final String path,final int startPos){
		playThread = new Thread(new AudioLoadRunnable(this,startPos,path));
		playThread.start();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_content);
		Intent extIntent = getIntent() ;
		Bundle bundle = extIntent.getExtras();
		// A missing or empty list finishes the activity before any view is set up; an out-of-range
		// position falls back to 0.
		records  = (List<RecordBean>) bundle.getSerializable("data");
		position = bundle.getInt("position",0);
		
		try {
			if(records==null || records.size()<1){
				finish();
				return;
			}else{
				if(position>=records.size()){
					position = 0;
				}
			}
		} catch (Exception e) {
			
		}
		// Resets read_loop to 1 each time the screen opens; seekToLine sets loop bounds only when
		// it is 2.
		SettingsStore.setInt("read_loop",1);
		initTitleBar(records.get(position).getTitle());
		playModeNames = ResourceUtils.getStringArray(R.array.play_model_names);
		contentLayout = (RelativeLayout)findViewById(R.id.content_layout);
		lrcListView = (ListView) findViewById(R.id.newscontent_listview);
		networkErrorLayout  = (LinearLayout)findViewById(R.id.netword_error_layout);
		statusText = (TextView)findViewById(R.id.textstatus);
		adapter = new NewsAdapter(this);
		lrcListView.setAdapter(adapter);
		dbOperate = new DBOperate();
		// initPlayer, bindViews and bindListeners must run before loadNews, which writes to the
		// time texts, seek bar and audio layout that they look up.
		initPlayer();
		bindViews();
		bindListeners();
		loadNews();
		
	}
	
	public void bindViews() {
		
		coverImage = (ImageView)findViewById(R.id.imageview_cover);
		audioLayout = (LinearLayout)findViewById(R.id.audio_layout);
		playerLayout = (RelativeLayout)findViewById(R.id.play_audio_layout);
		progressSeek = (SeekBar)findViewById(R.id.play_progress);
		playButton = (ImageButton)findViewById(R.id.play_button);
		currentTimeText = (TextView)findViewById(R.id.play_current_time);
		totalTimeText = (TextView)findViewById(R.id.play_total_time);
		retryButton = (ImageButton)findViewById(R.id.replay_button);
		prevButton = (ImageButton)findViewById(R.id.prev_button);
		downloadButton = (Button)findViewById(R.id.button_download);
		nextButton = (ImageButton)findViewById(R.id.next_button);
		shufflePanel = (LinearLayout)findViewById(R.id.play_shuffle_layout);
		repeatPanel = (LinearLayout)findViewById(R.id.play_repeat_layout);
		loadingBar = (ProgressBar)findViewById(R.id.player_progressbar);
		backButton = (ImageView)findViewById(R.id.shuffle_button);
		forwardButton = (ImageView)findViewById(R.id.repeat_button);
		repeatButton = (ImageView)findViewById(R.id.speed_button);
		lyricButton = (ImageView)findViewById(R.id.lrc_button);
		shareButton = (ImageView)findViewById(R.id.play_mode_button);
		nextButton = (ImageButton)findViewById(R.id.next_button);
		prevButton = (ImageButton)findViewById(R.id.prev_button);
		volumeBar = (SeekBar)findViewById(R.id.progresse_alpha);
		transcriptButton = (ImageView)findViewById(R.id.lrc_on_button);
		
		// Starts with the play icon and the cover hidden; downloadAndPlay and playLocalFile switch
		// to the pause icon.
		playButton.setImageResource(R.drawable.btn_play_beta);
		coverImage.setVisibility(View.GONE);
	
	}
	
	/**
	 * Must run after bindViews, because every listener is attached to a view that bindViews looked
	 * up.
	 */
	public void bindListeners(){
		
		backButton.setOnClickListener(new PrevClickListener(this));
		transcriptButton.setOnClickListener(new NextClickListener(this));
		lyricButton.setOnClickListener(new RewindClickListener(this));
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		repeatButton.setOnClickListener(new LrcClickListener(this));
		shareButton.setOnClickListener(new ModeClickListener(this));
		progressSeek.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));
		lrcListView.setOnItemClickListener(new SentenceItemClickListener(this));
		retryButton.setOnClickListener(new RetryClickListener(this));
		downloadButton.setOnClickListener(new ActionClickListener(this));
		prevButton.setOnClickListener(new PrevButtonListener(this));
		nextButton.setOnClickListener(new NextButtonListener(this));
		
		// The volume bar is scaled to the music stream's own maximum, so with a maximum of 15 and
		// a current volume of 7 it shows 7 of 15.
		audioManager  = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		volumeBar.setMax(maxVolume);
		volumeBar.setProgress(currentVolume);
		volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
	
	}
	
	/**
	 * Built with this activity and passed to each AudioPlayer; the numbered messages sent in this
	 * class go to it.
	 */
	Handler handler = new NewsContentHandler(this);
	
		

	/**
	 * Jumps to a sentence. When read_loop is 2 it also sets loopStart to this line's start and
	 * loopEnd to the next line's start, or 0 for the last line: with lines at 0, 5000, 9000,
	 * position 1 gives 5000 and 9000. A playing player seeks directly; otherwise the time goes
	 * into startPosition and message 990 is posted.
	 */
	public void seekToLine(int position){
		try {
			int startTime = (int) lrcList.get(position).getTime();
			if(SettingsStore.getInt("read_loop",1)==2){
				try {
					
					if(position==(lrcList.size()-1)){
						loopStart = lrcList.get(position).getTime();
						loopEnd = 0;
					}else{
						loopStart = lrcList.get(position).getTime();
						loopEnd = lrcList.get(position+1).getTime();
					}
					
				} catch (Exception e) {
					
				}
			}

			 scrollToLine(position);
			
			if (audioPlayer != null && audioPlayer.player != null && audioPlayer.player.isPlaying()) {
				audioPlayer.player.seekTo(startTime);
				adapter.notifyDataSetChanged();
			} else {
				
				startPosition = (int) lrcList.get(position).getTime();
				handler.sendEmptyMessage(990);
			}

		}catch (Exception e) {
			
		}
	}
	
	
	/**
	 * Smooth-scrolls to the line and refreshes the adapter so the visible rows are rebound.
	 */
	public void scrollToLine(final int currentLrcIndex){
		try {
			lrcListView.smoothScrollToPosition(currentLrcIndex);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}

	}

	/**
	 * Saves the previous index in lastLrcIndex first. Returns 0 with no player and the cached
	 * index while paused. Otherwise it looks for a line whose start is strictly below the position
	 * and whose next start is strictly above it: with lines at 0, 5000, 9000, position 6000 gives
	 * 1. A position exactly on a line start, or past the last start, finds no match and keeps the
	 * cached index.
	 */
	public int getCurrentLrcIndex() {
		lastLrcIndex = currentLrcIndex;
		try {
			if (audioPlayer == null || audioPlayer.player == null) {
				return 0;
			}

			if (false == audioPlayer.player.isPlaying()) {
				return currentLrcIndex;
			}
			int current = audioPlayer.player.getCurrentPosition();
			int dur = audioPlayer.player.getDuration();
			// The search is skipped once the position reaches the duration.
			if (current < dur) {
				for (int i = 0; i < lrcList.size() - 1; i++) {
					if (current > lrcList.get(i).getTime()
							&& current < lrcList.get(i + 1).getTime()) {
						currentLrcIndex = i;
						break;
					}
				}
			}

		} catch (Exception e) {
			return currentLrcIndex;
		}

		return currentLrcIndex;
	}

	/**
	 * Creates a new AudioPlayer, shows the pause icon and loading bar, and runs DownloadRunnable
	 * on a new thread when the network is available. When offline it shows the retry button and a
	 * failure notice instead.
	 */
	public void downloadAndPlay(String mp3Url) {	

		try {
			audioPlayer = new AudioPlayer(this, handler);

			playOnPrepare = true;
			isStopped = false;
			playButton.setImageResource(R.drawable.btn_pause_beta);
			progressSeek.setProgress(0);
			loadingBar.setVisibility(View.VISIBLE);
			retryButton.setVisibility(View.GONE);
			// A start position of 0 is replaced with 880, the same default that playLocalFile
			// uses.
			if (startPosition == 0) {
				startPosition = 880;
			}
			
			if(NetworkUtils.isNetworkAvailable(this)){
				
				new Thread(new DownloadRunnable(this,mp3Url)).start();
			}else{
				loadingBar.setVisibility(View.GONE);
				retryButton.setVisibility(View.VISIBLE);
				showNotice(R.drawable.yxj_showtip_loadding_failure, R.string.load_failed_text);
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds all state for the item at position. A failure at any step skips the remaining
	 * steps, including the history entry.
	 */
	public void loadNews() {

		try {
			resetState();
			newsId = records.get(position).getNewsId();
			// The three cache paths share appDir + "bbc_" + newsId and differ only in extension,
			// so newsId 123 gives bbc_123.ely, bbc_123.eng and bbc_123.temp.
			elyPath = AppConfig.appDir + "bbc_"
					+ newsId + ".ely";
			engTextPath = AppConfig.appDir + "bbc_"
					+ newsId + ".eng";
			tempPath = AppConfig.appDir + "bbc_"
					+ newsId + ".temp";
			if (DateUtils.isNotEmpty(records.get(position).getMp3Path())) {
				audioLayout.setVisibility(View.VISIBLE);
				mp3Url = "http://mp.kekenet.com/" + records.get(position).getMp3Path();
			} else {
				audioLayout.setVisibility(View.GONE);
			}
			
			contentLayout.setVisibility(View.VISIBLE);		
			lrcListView.setVisibility(View.GONE);
			String lrcUrl  = records.get(position).getMp3Lrc();
			startPosition = 0;
			currentLrcIndex = 0;
			currentTimeText.setText("--:--");
			totalTimeText.setText("--:--");
			progressSeek.setProgress(0);
			
			String title = records.get(position).getTitle();
			try {
				// Keeps the text between the first and second colon, so "News: Topic" becomes "
				// Topic" with its leading space. A title without a colon throws on index 1, and
				// the catch restores the full title.
				title = title.split("\\:")[1];
			} catch (Exception e) {
				title = records.get(position).getTitle();
			}
		
			title = translate(title);
			titleView.setText(title);
			// A lyric value of at least 5 characters after trimming counts as present, and message
			// 0 is posted. Otherwise the sentence data is downloaded when online, or the error
			// layout and notice are shown.
			if (lrcUrl != null && lrcUrl.trim().length()>=5){
				handler.sendEmptyMessage(0);
			} else {
				if(NetworkUtils.isNetworkAvailable(this)){
					downloadNews();
				}else{
					networkErrorLayout.setVisibility(View.VISIBLE);
					lrcListView.setVisibility(View.GONE);
					statusText.setText(R.string.load_failed_text);
					showNotice(R.drawable.yxj_showtip_network_error, R.string.load_failed_text);
				}
				
			}
			
			// Every load stores a history entry of type 1.
			saveRecord(1);
		} catch (Exception e) {

		}

	}

	public void downloadNews() {
		new Thread(new LrcLoadRunnable(this)).start();
	}
	
	/**
	 * Plays engTextPath only when it exists and holds at least 1000 bytes. Otherwise play_model
	 * decides: 1 downloads from mp3Url, 0 and 2 post message 3, and any other value does nothing.
	 * useLocalFile is set to true on both paths.
	 */
	public void startPlayback() {
		isStopped = false;
		useLocalFile = true;
		File file = new File(engTextPath);
		boolean exists = file.exists();
		boolean playable = exists && file.length() >= 1000;
		if (playable) {
			playLocalFile(engTextPath);
		} else {
			int playMode = SettingsStore.getInt("play_model", 1);
			if (playMode == 0) {
				handler.sendEmptyMessage(3);
			} else if (playMode == 1) {
				downloadAndPlay(mp3Url);
			} else if (playMode == 2) {
				handler.sendEmptyMessage(3);
			}
		}
	}
	
	public void playLocalFile(String filePath){
		try {
		
			playOnPrepare = true;
			isStopped = false;
			if (startPosition == 0) {
				startPosition = 880;
			}
			audioPlayer = new AudioPlayer(this,handler);
			audioPlayer.play(filePath, startPosition);
			playButton.setImageResource(R.drawable.btn_pause_beta);
			progressSeek.setProgress(0);
			
		} catch (Exception e) {
			e.printStackTrace();
			// When starting the local file fails, message 0 is posted after the stack trace is
			// printed.
			handler.sendEmptyMessage(0);
		}

	}
	
	public File cacheFile = null;

	public boolean isDownloading = false;

	
	/**
	 * Replaces lrcList and reads the file as GBK. A line starting with "[" opens a new entry: the
	 * part up to the first "]" goes to parseTime, and the rest becomes the English text. Any other
	 * non-blank line is set as that entry's Chinese text, so a later one replaces an earlier one.
	 * Text before the first bracketed line throws and ends parsing, keeping the entries already
	 * added.
	 */
	public void parseLrcFile(String filePath) {
		lrcList = new ArrayList<LrcBean>(10);
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(new FileInputStream(filePath), "GBK"));
			LrcBean bean = null;
			String temp = "";

			while (true) {
				temp = reader.readLine();
				if (temp == null)
					break;
				else if ("".equals(temp.trim())) {

					continue;
				} else if (temp.trim().startsWith("[")) {
					// An entry is added only when the next bracketed line arrives or the file
					// ends, and only when its English text is not empty.
					if (bean != null && DateUtils.isNotEmpty(bean.getEn())) {
						lrcList.add(bean);
					}
					bean = new LrcBean();
					int col = temp.trim().indexOf("]");
					bean.setTime(parseTime(temp.trim().substring(0, col + 1)));
					bean.setEn(temp.trim().substring(col + 1,
							temp.trim().length()));
				} else {
					bean.setZh(temp.trim());
				}
			}

			if (bean != null) {
				if (bean.getEn() != null &&bean.getEn().trim().length()>=1) {
					lrcList.add(bean);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the current item into a new RecordBean, using the description for both description
	 * and mp3Text, and inserts it with the given type before closing the database.
	 */
	public void saveRecord(int type) {
		try {
			currentRecord = new RecordBean();
			currentRecord.setTitle(records.get(position).getTitle());
			currentRecord.setMp3Path(records.get(position).getMp3Path());
			currentRecord.setNewsId(records.get(position).getNewsId());
			currentRecord.setUpdatetime(records.get(position).getUpdatetime());
			currentRecord.setNewType(records.get(position).getNewType());
			currentRecord.setFeedBack(records.get(position).getFeedBack());
			currentRecord.setLove(records.get(position).getLove());
			currentRecord.setSee(records.get(position).getSee());
			currentRecord.setThumb(records.get(position).getThumb());
			currentRecord.setDescription(records.get(position).getDescription());
			currentRecord.setMp3Lrc(records.get(position).getMp3Lrc());
			currentRecord.setMp3Text(records.get(position).getDescription());
			dbOperate.insertRecordData(currentRecord, "", type);
			dbOperate.closeDb();
		} catch (Exception e) {

		}

	}
	
	/**
	 * Builds a new cancelable dialog on every call, keeping it and its arc in fields, with the arc
	 * starting at 1.
	 */
	public void showLoadingDialog(){
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater.inflate(R.layout.custom_progress,null);
			progressDialog = new Dialog(this, R.style.dialog);
			progressDialog.setCancelable(true);
			progressDialog.setContentView(dialogView);
			loadProgress = (ArcLoadProgress)dialogView.findViewById(R.id.arc_loadprogress);
			loadProgress.setProgress(1);
			progressDialog.show();
		} catch (Exception e) {
			
		}
		
		
	}
	
	/**
	 * ModeSelectListener receives the index that the user picks from playModeNames.
	 */
	public void showPlayModeDialog(){
	
		new AlertDialog.Builder(this)
		.setTitle(R.string.select_play_mode)
		.setItems(playModeNames, new ModeSelectListener(this))
		.create()
		.show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			
			// Releases the player, calls cleanup and then clears the keep-screen-on flag.
			releasePlayer();
			cleanup();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {

		}
	}
	
	@Override
	protected void onResume() {
		try {
			// Marks AudioPlayer.active before checking the player; if it is playing,
			// togglePlayback is called on it.
			AudioPlayer.active  =true;
			if(audioPlayer!=null&& audioPlayer.player!=null){
				if(audioPlayer.player.isPlaying()){
					audioPlayer.togglePlayback();
				}
			} 
		} catch (Exception e) {
			
		}
		super.onResume();
	}

	/**
	 * Clears AudioPlayer.active, then releases the player and sets it to null when background play
	 * is off or nothing is playing, so with background enabled a playing track outlives onStop.
	 * When audioPlayer exists without an underlying player, togglePlayback is called instead.
	 */
	public void releasePlayer(){
		try {
			AudioPlayer.active  =false;
			boolean remains  = SettingsStore.getBoolean("background", true);
			
			if(audioPlayer!=null&& audioPlayer.player!=null){
				if(!remains || !audioPlayer.player.isPlaying()){
					audioPlayer.release();
					audioPlayer =null;
				}
			}else{
				if(audioPlayer!=null){
					audioPlayer.togglePlayback();
				}
			}
		} catch (Exception e) {
	
		}
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		try {
			// Runs on every stop, so leaving the screen follows the background setting; onDestroy
			// runs releasePlayer again.
			releasePlayer();
		} catch (Exception e) {
			
		}
	}
}
