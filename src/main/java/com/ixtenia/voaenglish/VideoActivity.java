/*
 * Plays the video named by the "url" extra in a VideoView with its own play/pause button, seek
 * bar, time label and fullscreen toggle. screenMode (1 portrait, 0 landscape) is the shared state
 * that toggleOrientation, onCompletion and the back key read to decide whether to restore portrait
 * or leave. Startup order matters: views are looked up, listeners bound, any running audio player
 * released, the container sized, and only then is message 1 sent to VideoHandler. onPause records
 * the playback position when playing, and onResume seeks back to it and schedules message 881 one
 * second later.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;

import com.simple.widget.media.Mp3Player;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import android.widget.VideoView;

@SuppressLint("HandlerLeak")
public class VideoActivity extends ThemedActivity implements OnCompletionListener, OnErrorListener {
    VideoView videoView;
    ImageButton playButton;
    private ImageButton fullscreenButton;
    TextView timeText;
    RelativeLayout overlayLayout;
    ProgressBar loadingBar;
    SeekBar progressSeekBar;
    private RelativeLayout videoPanel;
    private RelativeLayout videoContainer;

    /**
     * Playback position in milliseconds saved by onPause; -1 means there is nothing to resume.
     */
    private int savedPosition = -1;
    boolean wasPlaying = false;
    String videoUrl = "";
    // 屏幕模式, 竖屏 1, 横屏 0
    private int screenMode = 1;

    /**
     * Receives this activity at construction and drives loading and periodic work through messages
     * 1 and 881.
     */
    Handler handler3 = new VideoHandler(VideoActivity.this);

    /**
     * Returns a pixel height for the video area: with 1 it keeps a 640:460 aspect from the screen
     * width, e.g. width 1080 gives 1080/640*460 = 776; any other value gives 80% of the width,
     * e.g. 1080 gives 864.
     */
    public int computeVideoHeight(int orientation) {
        int videoHeight = 0;
        if (orientation == 1) {
            videoHeight = (int) ((AppUtils.getScreenWidth(this) / 640.0f) * 460);
        }
        else {
            AppUtils.getScreenHeight(this);
            videoHeight = (int) (AppUtils.getScreenWidth(this) * 0.8f);
        }
        return videoHeight;
    }

    /**
     * Formats a millisecond position as zero-padded minutes and seconds, e.g. 125000 gives
     * "02:05"; minutes are not wrapped into hours, so 3725000 gives "62:05".
     */
    public String formatTime(int pos) {
        int minutes = ((pos / 1000) / 60);
        int second = ((pos / 1000) % 60);
        String minuteString = "";
        String secondString = "";
        if (minutes < 10) {
            minuteString = "0" + minutes;
        }
        else {
            minuteString = minutes + "";
        }

        if (second < 10) {
            secondString = "0" + second;
        }
        else {
            secondString = second + "";
        }
        return minuteString + ":" + secondString;
    }

    @Override
    protected void initContent() {
    }

    /**
     * Must run after the views are looked up in onCreate, since each call dereferences a view
     * field.
     */
    public void bindListeners() {
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        playButton.setOnClickListener(new PlayPauseListener(this));
        fullscreenButton.setOnClickListener(new VideoBackClickListener(this));
        videoView.setOnTouchListener(new VideoTouchListener(this));
        videoView.setOnClickListener(new ControlShowClickListener(this));
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
    }

    /**
     * Flips screenMode and rebuilds the layout for the new mode; each branch resets container
     * size, panel height, the fullscreen window flag and the sentence view together, so they stay
     * consistent.
     */
    public void toggleOrientation() {
        if (screenMode == 1) {
            screenMode = 0;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LayoutParams layoutParams = (LayoutParams) videoContainer.getLayoutParams();
            layoutParams.width = AppUtils.getScreenWidth(this);
            layoutParams.height = computeVideoHeight(2);
            videoContainer.setLayoutParams(layoutParams);

            LayoutParams videoPanelParams = (LayoutParams) videoPanel.getLayoutParams();
            videoPanelParams.height = LayoutParams.MATCH_PARENT;
            videoPanel.setLayoutParams(videoPanelParams);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            TextView textView = (TextView) findViewById(R.id.tagger_sentence);
            textView.setVisibility(View.GONE);
        }
        else {
            screenMode = 1;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LayoutParams layoutParams = (LayoutParams) videoContainer.getLayoutParams();
            layoutParams.width = AppUtils.getScreenWidth(this);
            layoutParams.height = computeVideoHeight(1);
            videoContainer.setLayoutParams(layoutParams);

            LayoutParams videoPanelParams = (LayoutParams) videoPanel.getLayoutParams();
            videoPanelParams.height = LayoutParams.WRAP_CONTENT;
            videoPanel.setLayoutParams(videoPanelParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            TextView textView = (TextView) findViewById(R.id.tagger_sentence);
            // The sentence view returns in portrait only when the "tran_bar" preference is true.
            if (SettingsPrefs.getBoolean2("tran_bar", false)) {
                textView.setVisibility(View.VISIBLE);
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When playback ends in landscape, returns to portrait so the controls and title area come
     * back.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (screenMode == 0) {
            toggleOrientation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        setupTitleBar(title);
        playButton = (ImageButton) findViewById(R.id.video_play);
        fullscreenButton = (ImageButton) findViewById(R.id.video_fullscreen);
        progressSeekBar = (SeekBar) findViewById(R.id.video_progress);
        timeText = (TextView) findViewById(R.id.video_time);
        videoView = (VideoView) findViewById(R.id.video_view);
        loadingBar = (ProgressBar) findViewById(R.id.video_loading);
        videoPanel = (RelativeLayout) findViewById(R.id.video_panel);
        videoContainer = (RelativeLayout) findViewById(R.id.video_container);
        overlayLayout = (RelativeLayout) findViewById(R.id.overlay_layout);
        bindListeners();

        // 加载视频之前, 需要把声音播放关闭掉
        try {
            // Failures while releasing the audio player are ignored so the video screen still
            // opens.
            Mp3Player mp3Player = Mp3Player.getInstance(0);
            if (mp3Player != null) {
                mp3Player.release(false);
            }
        }
        catch (Exception e2) {
        }

        // Initial sizing uses the 80%-of-width height and a panel that fills its parent;
        // toggleOrientation overwrites these values on each switch.
        LayoutParams layoutParams = (LayoutParams) videoContainer.getLayoutParams();
        layoutParams.width = AppUtils.getScreenWidth(this);
        layoutParams.height = computeVideoHeight(2);
        videoContainer.setLayoutParams(layoutParams);

        LayoutParams videoPanelParams = (LayoutParams) videoPanel.getLayoutParams();
        videoPanelParams.height = LayoutParams.MATCH_PARENT;
        videoPanel.setLayoutParams(videoPanelParams);

        // Sent last so VideoHandler finds the views, listeners and layout already in place.
        handler3.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        // stopPlayback is wrapped so an error during teardown cannot skip super.onDestroy.
        try {
            videoView.stopPlayback();
        }
        catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error to VideoView's default handling.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key only restores portrait; a second press from portrait finishes
        // the activity, and the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (screenMode == 0) {
                toggleOrientation();
            }
            else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Reset first so a pause while not playing leaves nothing for onResume to restore.
            savedPosition = -1;
            if (videoView != null && videoView.isPlaying()) {
                playButton.setImageResource(R.drawable.ic_player_play);
                savedPosition = videoView.getCurrentPosition();
                videoView.pause();
            }
            wasPlaying = false;
        }
        catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes only when a position was saved and the video view is still visible, then
            // clears the position so a later resume does not seek again.
            if (savedPosition >= 0 && videoView.getVisibility() == View.VISIBLE) {
                playButton.setImageResource(R.drawable.ic_player_pause);
                videoView.seekTo(savedPosition);
                videoView.start();
                wasPlaying = true;
                handler3.sendEmptyMessageDelayed(881, 1000);
                savedPosition = -1;
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
