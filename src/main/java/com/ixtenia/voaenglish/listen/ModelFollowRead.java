/*
 * Runs a follow-read page over lyric lines passed in the extras. Each row can play its original
 * audio span, record and score the learner's reading, or replay that recording. Per-line
 * recordings are wav files in recordDir named from fileName and the line number. A merge task
 * combines them into recordPath, which sendRecording uploads; onUploaded then saves or updates an
 * OralFollow with the per-line scores. Auto play sets pendingPlay and rebinds the list, and
 * bindHolder starts the pending row once it is bound.
 */
package com.ixtenia.voaenglish.listen;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.simple.widget.media.ConvertJNI;
import com.simple.widget.media.Mp3Player;
import com.simple.widget.media.PlayerManager;
import com.simple.widget.media.SpeechEvaluatorManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.MyUser;
import com.ixtenia.voaenglish.entity.OralFollow;
import com.ixtenia.voaenglish.model.WordResult;
import com.ixtenia.voaenglish.player.BasePlayerActivity;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.CircleProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟读页面：逐句播放原音、录音并评分、回放录音，合成整篇录音后上传并保存到云端。
 */
public class ModelFollowRead extends BasePlayerActivity implements View.OnClickListener {
	/**
	 * Set in onCreate to the same list object as the inherited lrcList.
	 */
	List<LrcBean> lines;
	int scoreMode = 0;
	float lineStart, lineEnd;
	Mp3Player player, recordPlayer;
	String recordDir, fileName, recordPath;
	TextView recordText, modeText;
	/**
	 * sendRecording does nothing while sending or saving is true.
	 */
	boolean autoPlaying = false, loopAll = false, saving = false, sending = false;
	View overlay, anchorView;
	LrcAdapter adapter;
	private ListView listView;
	private String title, titleZh;
	/**
	 * -1 means no row is waiting to start playing.
	 */
	private int pendingPlay = -1;
	private SpeechEvaluatorManager evaluator;
	private OralFollow oralFollow;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 sets the label back to "play recording". what 2 restores the "merge
			// recording" label and shows obj as text when arg1 is 2, otherwise a merge-failure
			// toast.
			if (msg.what == 0) {
				recordText.setText("播放录音");
			} else if (msg.what == 2) {
				recordText.setText("合成录音");
				showToast(msg.arg1 == 2 ? (String) msg.obj : "合成录音失败!");
			}
		}
	};

	public static int getTextColor(ModelFollowRead model, int mode) {
		return ThemedActivity.getThemeColor(model, mode);
	}

	public int getRowColor(int type) {
		// Rows of type 1 get a faint black tint (alpha 0x11); every other type is transparent.
		return type == 1 ? 0x11000000 : Color.TRANSPARENT;
	}

	public void showToast(String msg) {
		showTextToast(msg);
	}

	public void bindHolder(LrcViewHolder holder, int position) {
		// playProgress carries the holder and loadingBar the row position; onClick reads both back
		// through these tags.
		holder.playProgress.setTag(holder);
		holder.loadingBar.setTag(position);
		holder.playProgress.setOnClickListener(this);
		holder.recordProgress.setOnClickListener(new FollowReadPlayListener(this, holder, position));
		holder.replayProgress.setOnClickListener(new FollowRecordClickListener(this, holder, position));
		holder.actionButton.setOnClickListener(new OpenWordListListener(this, position));
		holder.enText.setEventSend(new SeekClickListener(this, position));
		holder.zhText.setEventSend(new SeekTapListener(this, position));
		// 自动跟读时，轮到的这一行绑定后即播放原音
		if (pendingPlay == position) {
			// pendingPlay is cleared before posting, so binding the same row again does not start
			// it twice. Posting also delays playback until binding has finished.
			pendingPlay = -1;
			handler.post(new RecordButtonClickTask(this, holder));
		}
	}

	@Override
	public void onClick(View v) {
		// rightButton shares this listener, so it is checked first. Any other view arriving here
		// is a playProgress whose tag is its holder.
		if (v == rightButton) {
			sendRecording();
			return;
		}
		LrcViewHolder holder = (LrcViewHolder) v.getTag();
		// Both players stop first, so only the tapped row shows progress.
		pauseAllProgress();
		holder.playProgress.setState(true);
		startRecord(holder.playProgress, holder.loadingBar, (Integer) holder.loadingBar.getTag(), 0);
	}

	public void pauseAllProgress() {
		try {
			if (player != null) {
				// The listener is removed before pausing, so the previous row stops receiving
				// progress updates. notifyDataSetChanged then redraws every row, and the catch
				// ignores player errors so callers carry on.
				player.setProgressListener(null);
				player.pause();
			}
			if (recordPlayer != null) {
				recordPlayer.setProgressListener(null);
				recordPlayer.pause();
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
		}
	}

	String wavPath(int line) {
		return recordDir + fileName + "_" + (line + 1) + ".wav";
	}

	public void onRecordStart(CircleProgress circle, TextView scoreText, TextView enText, int line) {
		String wav = wavPath(line);
		if (evaluator == null) {
			evaluator = new SpeechEvaluatorManager(this);
		}
		// 正在录这一句时再点一次则停止录音
		if (evaluator.isRecording() && evaluator.getLanguage().equals(wav)) {
			evaluator.reset(0, false);
			circle.setState(false);
			return;
		}
		// currentLine changes only when a new recording starts, not on the stop branch above.
		currentLine = line;
		circle.setState(true);
		evaluator.setListener(new ScoreResultListener(this, circle, line, scoreText, enText));
		// The line's English text is what the reading is scored against, and wav is where the
		// recording goes. ScoreResultListener gets the row's views to show the result.
		evaluator.startEvaluation(lines.get(line).getEn(), wav);
	}

	/**
	 * kind 0 播放原音的这一句，其他值播放自己这一句的录音
	 */
	public void startRecord(CircleProgress circle, ProgressBar bar, int line, int kind) {
		try {
			currentLine = line;
			circle.setState(true);
			// The loading bar is shown only when scoreMode is above 0.
			if (scoreMode > 0) {
				bar.setVisibility(View.VISIBLE);
			}
			if (kind == 0) {
				// computeLineRange fills lineStartTime and lineEndTime for this line. They are
				// copied into lineStart and lineEnd, and playback starts at lineStart.
				computeLineRange(line);
				lineStart = lineStartTime;
				lineEnd = lineEndTime;
				Mp3Player.playbackActive = true;
				player = Mp3Player.getInstance(0);
				player.setProgressListener(new RecordProgressListener(this, bar, circle, kind));
				player.setLoopEnabled(true);
				player.playAtSpeedNoLoop(audioPath, lineStart);
			} else {
				File wav = new File(wavPath(line));
				// A line with no recording stops here with its circle reset, and no player is
				// started.
				if (!wav.exists()) {
					circle.setState(false);
					showToast("这一句还没有录音哦!");
					return;
				}
				recordPlayer = Mp3Player.getInstance(2);
				recordPlayer.setProgressListener(new RecordProgressListener(this, bar, circle, kind));
				recordPlayer.play(wav.getAbsolutePath());
			}
		} catch (Exception e) {
			// Any failure resets the circle, so the row does not stay in the playing state.
			circle.setState(false);
		}
	}

	public boolean isTimeToChangePage(int position, int max) {
		return isInLyricRange(position, max);
	}

	public void startAutoPlay(int line) {
		playAtLine(line);
	}

	@Override
	public void playAtLine(int line) {
		// Out-of-range lines are ignored, which also covers an empty list.
		if (line < 0 || line >= lines.size()) {
			return;
		}
		pauseAllProgress();
		currentLine = line;
		pendingPlay = line;
		// Selecting the line and refreshing the adapter binds the row again, and bindHolder then
		// starts it through pendingPlay.
		listView.setSelection(line);
		adapter.notifyDataSetChanged();
	}

	public void mergeRecordings() {
		recordText.setText("合成中...");
		// The merge runs on a new thread, so the UI keeps responding while the label shows
		// "merging...".
		new Thread(new Mp3MergeTask(this)).start();
	}

	public void playRecording(String path) {
		pauseAllProgress();
		PlayerManager.isPlaying = true;
		recordPlayer = Mp3Player.getInstance(2);
		recordPlayer.setProgressListener(new PlaybackResetListener(this));
		recordPlayer.play(path);
	}

	public void showWordResults(TextView enText, ArrayList<WordResult> results) {
		if (results == null) {
			return;
		}
		String text = enText.getText().toString();
		SpannableString span = new SpannableString(text);
		// from moves past each matched word, so repeated words map to successive occurrences. For
		// example, "the cat the" with results the, cat, the colours 0-3, 4-7 and 8-11. A word that
		// is not found is skipped and leaves from unchanged.
		int from = 0;
		for (WordResult word : results) {
			int start = text.indexOf(word.content, from);
			if (start < 0) {
				continue;
			}
			from = start + word.content.length();
			span.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtils.getScoreColor((int) word.score))),
					start, from, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		enText.setText(span);
	}

	/**
	 * 上传合成后的录音，成功后由MessageSendListener调用onUploaded
	 */
	void sendRecording() {
		if (sending || saving) {
			return;
		}
		// A file of 200 bytes or less, or a missing file (length 0), counts as not merged yet.
		// onCreate uses the same threshold to choose the label.
		if (new File(recordPath).length() <= 200) {
			showToast("请先合成录音!");
			return;
		}
		// With no signed-in user, the upload stops and warmUp is called instead.
		if (AppImageUtils.getCurrentUser() == null) {
			AppImageUtils.warmUp(this);
			return;
		}
		// sending is set before the upload starts, so repeated taps return early.
		sending = true;
		new ConvertJNI().uploadFile(recordPath, 5, null, new MessageSendListener(this));
	}

	public void onUploaded(String url) {
		MyUser user = AppImageUtils.getCurrentUser();
		List<String> scoreList = new ArrayList<String>();
		float total = 0;
		for (LrcBean line : lines) {
			scoreList.add(String.valueOf(line.getScore1()));
			// The saved score is the mean of getScore1 over all lines, e.g. 80, 60 and 70 give 70.
			// onCreate guarantees at least two lines, so the divisor is never zero.
			total += line.getScore1();
		}
		if (oralFollow == null) {
			oralFollow = new OralFollow();
		}
		oralFollow.setTitle(titleZh);
		oralFollow.setTitleEn(title);
		oralFollow.setScoreList(scoreList);
		oralFollow.setScore(total / lines.size());
		oralFollow.setAudio2(url);
		oralFollow.setUserInfo(user);
		saving = true;
		// A non-blank objectId selects update; otherwise a new record is saved. saving is set just
		// before either call.
		if (AppUtils.isNotBlank(oralFollow.getObjectId())) {
			oralFollow.update(this, new UpdateResultListener(this));
		} else {
			oralFollow.save(this, new SaveResultListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_follow_layout);
		setupTitleBarRes(R.string.title_model_follow);
		Bundle extras = getIntent().getExtras();
		// Unchecked cast, so the "list" extra must be a List of LrcBean.
		lines = (List<LrcBean>) extras.getSerializable("list");
		lrcList = lines;
		recordType = extras.getInt("artype", 0);
		title = extras.getString("title");
		titleZh = extras.getString("title_zh");
		audioPath = extras.getString("mp3path");
		// Fewer than two lines, or no audio path, closes the page before any view is set up.
		if (lines == null || lines.size() <= 1 || !AppUtils.isNotBlank(audioPath)) {
			showTextToast("此文章无法进行跟读!");
			finish();
			return;
		}
		for (LrcBean line : lines) {
			// Every line starts this page with a score of -1.
			line.setScore(-1);
		}
		recordDir = AppConstants.M;
		new File(recordDir).mkdirs();
		fileName = extras.getString("id");
		// The merged file uses the same id-based name as the per-line wavs, e.g. id "42" gives
		// recordDir + "42.mp3".
		recordPath = recordDir + fileName + ".mp3";

		listView = (ListView) findViewById(R.id.follow_list);
		modeText = (TextView) findViewById(R.id.follow_mode_text);
		recordText = (TextView) findViewById(R.id.follow_record_text);
		overlay = findViewById(R.id.follow_overlay);
		anchorView = rootLayout;
		adapter = new LrcAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LrcItemClickListener(this));
		modeText.setText(R.string.play);
		modeText.setOnClickListener(new ToggleRecordClickListener(this));
		recordText.setText(new File(recordPath).length() > 200 ? "播放录音" : "合成录音");
		recordText.setOnClickListener(new PlayRecordClickListener(this));
		recordText.setOnLongClickListener(new RecordLongClickListener(this));
		extraButton.setVisibility(View.VISIBLE);
		extraButton.setOnClickListener(new ExportClickListener(this));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.ic_action_accept);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void initContent() {
		trackEvent("listen_play_follow");
	}

	@Override
	public void onDestroy() {
		// After the base teardown, both players are paused, the evaluator is reset, and all
		// pending handler messages and runnables are dropped. This includes a posted
		// RecordButtonClickTask, so none of them run after destroy.
		super.onDestroy();
		pauseAllProgress();
		if (evaluator != null) {
			evaluator.reset(2, false);
		}
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * These three playback callbacks are left empty, so the list moves only through playAtLine.
	 */
	@Override
	public void setCurrentLine(int line) {
	}

	@Override
	public void scrollToLine(int line, boolean isPrev) {
	}

	@Override
	public void highlightLine(int index) {
	}

}
