/*
 * Plays an audio source by reading samples with a MediaExtractor, decoding them with a MediaCodec
 * and writing 16-bit PCM to a streaming AudioTrack. A PlayerState field drives the lifecycle:
 * setDataSource moves IDLE to INITIALIZED, prepare opens the extractor and builds codec and track,
 * and start launches a daemon DecodeRunnable thread that is handed this player. Pause and resume
 * toggle the track and notify syncLock, seeks run on separate SeekTask threads, and reset or
 * release free everything. Setup, release and seeking share playerLock, and an optional wake lock
 * follows the play state.
 */
package com.simple.widget.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Audio player built on MediaExtractor, MediaCodec and AudioTrack,
 * with adjustable playback speed.
 *
 * <p>ps:This player supported for api>= 16.
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AudioPlayer {
    /**
     * Package-private so that SeekTask, which is handed this player, can flush the track and seek
     * the extractor directly.
     */
    MediaExtractor extractor;
    MediaCodec codec;
    AudioTrack audioTrack;
    /**
     * Rebuilt on every setupAudioTrack call for the current sample rate and channel count, with
     * pitch and rate reset to 1.0.
     */
    SpeedJNI speedJni;

    /**
     * Picks the saved speed preference loaded in setupAudioTrack: 1 reads "speed_short", 2 forces
     * 1.0, 3 reads "speed_oral", and any other value reads "play_speed".
     */
    int speedMode;
    /**
     * Holds a position in milliseconds, stored by SeekTask after playback completed;
     * configureDecoder multiplies it by 1000 for the extractor's microsecond seek and then clears
     * it.
     */
    int seekSeconds;

    private Thread playThread;
    private PowerManager.WakeLock wakeLock;

    ActionCallback completionListener;
    private ReadyCallback preparedListener;
    private MediaPlayer.OnErrorListener errorListener;

    /**
     * Read from the track format in configureDecoder; getDuration2 divides it by 1000 to report
     * milliseconds.
     */
    private long durationUs;
    private final int reserved = 0;

    /**
     * Guards creation and release of the extractor, codec and track, and is also held by SeekTask.
     * It must be reentrant because configureDecoder holds it while calling setupAudioTrack, which
     * locks it again, and SeekTask holds it while calling start.
     */
    final ReentrantLock playerLock = new ReentrantLock();
    PlayerState playState;
    /**
     * Overwritten from preferences each time setupAudioTrack runs, so a value from setSpeed set
     * before prepare or a restart is replaced.
     */
    float playSpeed;
    /**
     * Set by start and cleared by stop and reset.
     */
    boolean playRequested;
    /**
     * While true, reset keeps notifying syncLock and waiting on it before tearing the decoder
     * down.
     */
    boolean waiting;
    /**
     * True when the source track has one channel; the decoder is then configured for two channels
     * and toStereo can double 16-bit mono samples.
     */
    boolean mono;

    private String dataPath;
    private Uri dataUri;
    /**
     * Monitor that start notifies when resuming from PAUSED and that reset uses to hand off with a
     * waiting thread.
     */
    Object syncLock;

    /**
     * Creates a player in the {@link PlayerState#IDLE} state.
     * <p>When done with the player, you should call {@link #release()}, to
     * free the resources.</p>
     */
    public AudioPlayer(Context context) {
        try {
            // Starts at normal speed with speed mode 0, so the "play_speed" preference applies
            // unless setSpeedMode changes it.
            playSpeed = 1.0f;
            speedMode = 0;
            playState = PlayerState.IDLE;
            playRequested = false;
            waiting = false;
            syncLock = new Object();
            this.dataPath = null;
            this.dataUri = null;
        } catch (UnsatisfiedLinkError e) {
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        }
    }

    private void reportInvalidState(String method, PlayerState state) {
        // Calls made in an invalid state are ignored.
    }

    /**
     * Copies each two-byte 16-bit sample into both the left and right slot, so the output is twice
     * as long: bytes [a,b,c,d] become [a,b,a,b,c,d,c,d]. The input length must be even, since each
     * step reads index i+1.
     */
    byte[] toStereo(byte[] monoSamples) {
        byte[] stereoSamples = new byte[monoSamples.length * 2];
        int j = 0;
        for (int i = 0; i < monoSamples.length; i += 2) {
            stereoSamples[j++] = monoSamples[i];
            stereoSamples[j++] = monoSamples[i + 1];
            stereoSamples[j++] = monoSamples[i];
            stereoSamples[j++] = monoSamples[i + 1];
        }
        return stereoSamples;
    }

    final void setupAudioTrack(int sampleRate, int channels) {
        // Any error while building the track is reported through Logger and swallowed, which can
        // leave audioTrack null; callers such as start and stop check for null before using it.
        playerLock.lock();
        try {
            if (mono) {
                // Matches configureDecoder, which already asks the decoder for two channels when
                // the source is mono.
                channels = 2; // 单声道音频按双声道输出
            }
            int channelConfig = channelConfig(channels);
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            // The buffer is four times the platform minimum for this rate and channel layout, in
            // stream mode so decoded PCM is written in chunks.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize * 4, AudioTrack.MODE_STREAM);
            speedJni = new SpeedJNI(sampleRate, channels);
            speedJni.setPitch(1.0f);
            speedJni.setRate(1.0f);
            // The speed is re-read here, so each new track (prepare, or a restart after
            // completion) picks up the current preference for the mode.
            if (speedMode == 1) {
                playSpeed = SettingsPrefs.getFloat2("speed_short", 1.0f);
            } else if (speedMode == 2) {
                playSpeed = 1.0f;
            } else if (speedMode == 3) {
                playSpeed = SettingsPrefs.getFloat2("speed_oral", 1.0f);
            } else {
                playSpeed = SettingsPrefs.getFloat2("play_speed", 1.0f);
            }
        } catch (ExceptionInInitializerError e) {
            Logger.reportCrash(e);
        } catch (UnsatisfiedLinkError e) {
            Logger.reportCrash(e);
        } catch (RuntimeException e) {
            Logger.reportCrash(e);
        } catch (NoClassDefFoundError e) {
            Logger.reportCrash(e);
        } catch (NoSuchMethodError e) {
            Logger.reportCrash(e);
        } catch (Throwable e) {
            Logger.reportCrash(e);
        } finally {
            playerLock.unlock();
        }
    }

    /**
     * Maps 1 to mono and 2 to stereo output; any other count yields -1, which setupAudioTrack
     * passes to AudioTrack unchanged.
     */
    private int channelConfig(int channels) {
        int channelConfig = -1;
        switch (channels) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
        }
        return channelConfig;
    }

    /**
     * 准备MediaCodec硬解码器
     */
    private void configureDecoder() {
        try {
            // On a restart after completion the extractor is moved to the position SeekTask
            // stored: 5000 ms becomes 5,000,000 µs at the nearest sync sample.
            if (playState == PlayerState.PLAYBACK_COMPLETED) {
                extractor.seekTo(seekSeconds * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                seekSeconds = 0;
            }
            playerLock.lock();
            // Track 0 is always the one decoded and selected; other tracks are ignored.
            MediaFormat format = extractor.getTrackFormat(0);
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            String mime = format.getString(MediaFormat.KEY_MIME);
            mono = channels == 1;
            if (channels == 1) {
                // Forcing two channels in the format keeps decoder output, AudioTrack layout and
                // the SpeedJNI channel count consistent.
                format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2);
                channels = 2;
            }
            // A format reporting "audio/ffmpeg" is relabelled MPEG so a platform decoder can be
            // found; the later check also catches any MIME containing "ffmpeg" in any case.
            if ("audio/ffmpeg".equals(mime)) {
                format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
                mime = MediaFormat.MIMETYPE_AUDIO_MPEG;
            }
            durationUs = format.getLong(MediaFormat.KEY_DURATION);
            // Built after the channel rewrite, so a mono source gets a stereo AudioTrack.
            setupAudioTrack(sampleRate, channels);
            extractor.selectTrack(0);
            if (mime != null && mime.toLowerCase(Locale.getDefault()).contains("ffmpeg")) {
                format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
                codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_MPEG);
            } else {
                codec = MediaCodec.createDecoderByType(mime);
            }
            // Configured as a plain decoder: no output surface, no crypto and flag 0.
            codec.configure(format, null, null, 0);
        } catch (NoSuchMethodError e) {
            throw new IllegalStateException(e);
        } catch (IllegalStateException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        } finally {
            playerLock.unlock();
        }
    }

    /**
     * 启动数据解码线程
     */
    private void startPlaybackThread() {
        // A new thread is created on every call; daemon status means it does not keep the process
        // alive on its own.
        playThread = new Thread(new DecodeRunnable(this));
        playThread.setDaemon(true);
        playThread.start();
    }

    /**
     * Gets the current playback position.
     *
     * @return the current position in milliseconds
     */
    public int getCurrentPosition() {
        try {
            // In ERROR the error listener is called with a null player and zero codes, and 0 is
            // returned.
            switch (playState) {
                case ERROR:
                    reportInvalidState("getcurrentposition", playState);
                    if (errorListener != null) {
                        errorListener.onError(null, 0, 0);
                    }
                    break;
                default:
                    // Reports the extractor's current sample time in milliseconds, e.g. 12,345,678
                    // µs gives 12345; with no extractor yet it is 0.
                    return extractor != null ? (int) (extractor.getSampleTime() / 1000) : 0;
            }
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Sets playback speed for sound after decode.
     *
     * @param speed playback speed multiplier
     */
    public void setSpeed(float speed) {
        // Only stored here; setupAudioTrack replaces it with the saved preference when the track
        // is next built.
        playSpeed = speed;
    }

    /**
     * Seeks to specified time position.
     *
     * @param posMs the offset in milliseconds from the start to seek to
     */
    public void seekTo(int posMs) {
        // tryLock keeps the caller from blocking; the actual seek runs on a daemon SeekTask thread
        // that takes the lock itself, so this returns before the seek finishes.
        boolean locked = playerLock.tryLock();
        try {
            switch (playState) {
                case STARTED:
                case PAUSED:
                case PREPARED:
                case PLAYBACK_COMPLETED:
                    Thread seekThread = new Thread(new SeekTask(this, posMs));
                    seekThread.setDaemon(true);
                    seekThread.start();
                    break;
                default:
                    reportInvalidState("seekTo", playState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The wake lock is dropped on every call, whatever the state.
            updateWakeLock(false);
            if (locked) playerLock.unlock();
        }
    }

    public void handleError(int extra, int msg) {
        // Once in ERROR, most calls are ignored until reset moves the player back to IDLE.
        playState = PlayerState.ERROR;
        updateWakeLock(false);
    }

    public void initWakeLock(Context context, int levelAndFlags) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(levelAndFlags, AudioPlayer.class.getName());
        // Not reference-counted, so one release frees it however many acquires came before;
        // updateWakeLock also checks isHeld before each change.
        wakeLock.setReferenceCounted(false);
    }

    /**
     * 更新唤醒锁
     */
    void updateWakeLock(boolean stayAwake) {
        try {
            // Without a prior initWakeLock call the wake lock is simply not managed.
            if (wakeLock == null) return;
            // 如果需要保持唤醒并且未锁定
            if (stayAwake && !wakeLock.isHeld()) {
                wakeLock.acquire();
            } else if (!stayAwake && wakeLock.isHeld()) { // 如果需要取消唤醒锁定并且已锁定
                wakeLock.release();
            }
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        }
    }

    /**
     * Register a callback to be invoked when playback of a media
     * source has completed.
     *
     * @param listener the callback that will be run
     */
    public void setCompletionListener(ActionCallback listener) {
        completionListener = listener;
    }

    /**
     * Register a callback to be invoked when the player is ready
     * for playback.
     *
     * @param listener the callback that will be run
     */
    public void setPreparedListener(ReadyCallback listener) {
        preparedListener = listener;
    }

    /**
     * Sets the data source to use for playing.
     *
     * <p>This takes effect only when the player is in
     * the {@link PlayerState#IDLE} state.
     *
     * @param path the path of the file, or the http/rtsp URL of the stream you want to play
     */
    public void setDataSource(final String path) {
        // Only accepted in IDLE; the path wins over a Uri in openDataSource as long as it is
        // non-empty.
        boolean locked = playerLock.tryLock();
        try {
            switch (playState) {
                case IDLE:
                    dataPath = path;
                    playState = PlayerState.INITIALIZED;
                    break;
                default:
                    reportInvalidState("setDataSource", playState);
            }
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        } finally {
            if (locked) playerLock.unlock();
        }
    }

    /**
     * Gets the duration of the file.
     *
     * @return the duration in milliseconds
     */
    public int getDuration2() {
        try {
            // Before prepare the duration is unknown and 0 is returned; afterwards, 90,500,000 µs
            // reports 90500.
            switch (playState) {
                case IDLE:
                case ERROR:
                case INITIALIZED:
                    reportInvalidState("getDuration()", PlayerState.ERROR);
                    break;
                default:
                    return (int) (durationUs / 1000);
            }
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Selects which saved speed setting is applied when the audio track is set up.
     */
    public void setSpeedMode(int speedMode) {
        this.speedMode = speedMode;
    }

    /**
     * Pauses playback. Call start() to resume.
     */
    public void pause() {
        // Pausing only pauses the AudioTrack and changes state; the decoder and extractor stay as
        // they are, so start resumes from the same place.
        try {
            switch (playState) {
                case STARTED:
                case PAUSED:
                    try {
                        if (audioTrack != null) {
                            audioTrack.pause();
                        }
                    } catch (Exception e) {
                    }
                    playState = PlayerState.PAUSED;
                    updateWakeLock(false);
                    break;
                // From PLAYBACK_COMPLETED the state stays, so a later start() rebuilds the
                // decoder and starts a new decode thread.
                case PLAYBACK_COMPLETED:
                    updateWakeLock(false);
                    break;
                default:
                    reportInvalidState("pause", playState);
            }
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        }
    }

    /**
     * Checks whether the player is playing.
     *
     * @return true if currently playing, false otherwise
     */
    public boolean isPlaying() {
        try {
            // Only STARTED counts as playing; PAUSED, PREPARED and the rest return false.
            switch (playState) {
                case ERROR:
                    reportInvalidState("isPlaying", playState);
                    return false;
                default:
                    if (playState == PlayerState.STARTED)
                        return true;
                    break;
            }
        } catch (NoSuchMethodError e) {
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Prepares the player for playback, synchronously.
     *
     * @throws IOException           if prepare failed.
     */
    public void prepare() throws IOException {
        // Only INITIALIZED or STOPPED can be prepared; any failure moves the player to ERROR
        // before the exception is rethrown to the caller.
        switch (playState) {
            case INITIALIZED:
            case STOPPED:
                try {
                    openDataSource();
                } catch (IOException e) {
                    // 该异常表示没有设置资源或给定的资源无效
                    e.printStackTrace();
                    handleError(-1004, -2);
                    throw e;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    handleError(-1010, -2);
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                    handleError(-1010, -2);
                    throw e;
                }
                playState = PlayerState.PREPARED;
                // The prepared listener runs synchronously on the thread that called prepare.
                if (preparedListener != null) {
                    preparedListener.execute();
                }
                break;
            default:
                reportInvalidState("prepare", playState);
        }
    }

    /**
     * Stops playback.
     */
    public void stop() {
        // Flushing drops audio already queued in the track, but the extractor and codec are kept;
        // a later prepare from STOPPED reopens them through openDataSource.
        switch (playState) {
            case STARTED:
            case PAUSED:
            case PREPARED:
            case STOPPED:
            case PLAYBACK_COMPLETED:
                playState = PlayerState.STOPPED;
                playRequested = false;
                if (audioTrack != null) {
                    audioTrack.pause();
                    audioTrack.flush();
                }
                updateWakeLock(false);
                break;
            default:
                reportInvalidState("stop", playState);
        }
    }

    /**
     * Starts or resumes playback. If playback had previously been paused,
     * playback will continue from where it was paused.
     */
    public void start() {
        // PREPARED and PLAYBACK_COMPLETED fall through to start a new decode thread, PAUSED
        // resumes without one, STARTED does nothing, and any other state becomes ERROR.
        switch (playState) {
            case PREPARED:
                break;
            case PAUSED:
                playState = PlayerState.STARTED;
                // Resuming only notifies syncLock and restarts the track; no new decode thread is
                // created.
                synchronized (syncLock) {
                    syncLock.notify();
                }
                if (audioTrack != null) {
                    audioTrack.play();
                }
                updateWakeLock(true);
                return;
            case PLAYBACK_COMPLETED:
                try {
                    // Builds a fresh codec and AudioTrack, first seeking to any position stored in
                    // seekSeconds.
                    configureDecoder();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    handleError(-1010, -2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    handleError(-1010, -2);
                    return;
                }
                break;
            case STARTED:
                return;
            default:
                playState = PlayerState.ERROR;
                if (audioTrack != null) {
                    reportInvalidState("start", playState);
                }
                return;
        }
        // The state is set to STARTED before the thread is created, so the new thread sees it from
        // its first step.
        playRequested = true;
        playState = PlayerState.STARTED;
        if (audioTrack != null) {
            audioTrack.play();
        }
        try {
            startPlaybackThread();
        } catch (Exception e) {
        }
        // 更新Wake锁设置
        updateWakeLock(true);
    }

    /**
     * Releases resources associated with this player object.
     */
    public void release() {
        // After release the state is END, which every other method treats as invalid until reset
        // is called again.
        reset();
        completionListener = null;
        preparedListener = null;
        playState = PlayerState.END;
    }

    /**
     * Resets the player to its uninitialized state. After calling
     * this method, you will have to initialize it again by setting the
     * data source and calling prepare().
     */
    public void reset() {
        boolean locked = playerLock.tryLock();
        try {
            playRequested = false;
            updateWakeLock(false);
            // Each loop round wakes a thread waiting on syncLock and then waits to be notified
            // back, repeating until waiting turns false; this is skipped once playback has
            // completed.
            if (playThread != null && playState != PlayerState.PLAYBACK_COMPLETED) {
                try {
                    while (waiting) {
                        synchronized (syncLock) {
                            syncLock.notify();
                            syncLock.wait();
                        }
                    }
                } catch (Throwable e) {
                }
            }
            try {
                playRequested = false;
                waiting = false;
                dataPath = null;
                playState = PlayerState.IDLE;
                // The state is set to IDLE before releasing, so setDataSource is accepted again
                // afterwards.
                releaseDecoder();
            } catch (NoSuchMethodError e) {
            } catch (IllegalStateException e) {
            } catch (RuntimeException e) {
            }
        } catch (Throwable e) {
        } finally {
            if (locked) playerLock.unlock();
        }
    }

    /**
     * The codec is released before the extractor and the track. Each field is nulled so that a
     * repeated release skips it.
     */
    private void releaseDecoder() {
        if (codec != null) {
            try {
                codec.release();
                codec = null;
            } catch (Throwable ex) {
            }
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }

    /**
     * 打开资源文件通道
     */
    public void openDataSource() throws IOException {
        playerLock.lock();
        try {
            // Anything left from an earlier prepare is released first, so preparing again from
            // STOPPED replaces rather than leaks the old objects.
            releaseDecoder();
            extractor = new MediaExtractor();
            if (!TextUtils.isEmpty(dataPath)) {
                extractor.setDataSource(dataPath);
            } else if (dataUri != null) {
                extractor.setDataSource(VOAEnglishApp.getAppContext(), dataUri, null);
            } else {
                // With neither path nor Uri there is nothing to open; prepare maps this
                // IOException to ERROR.
                throw new IOException();
            }
        } catch (Exception e) {
            throw e;
        } finally {
            playerLock.unlock();
        }
        // Called after the lock is released; configureDecoder takes playerLock itself.
        configureDecoder();
    }

}
