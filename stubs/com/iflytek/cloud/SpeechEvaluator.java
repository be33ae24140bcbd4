// Stands in for the iFlytek speech SDK's SpeechEvaluator (com.iflytek.cloud; not served). There is
// no evaluation engine on this device: a start records from the microphone (16 kHz mono PCM) until
// the end-of-speech silence (vad_eos), the no-speech time (vad_bos) or speech_timeout, saves the WAV
// at ise_audio_path and answers through onResult with a result XML of the engine's shape whose word
// scores come from the loudness and length of the recording. With no audio at all it answers
// ERROR_COMPONENT_NOT_INSTALLED through onError.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SpeechEvaluator {

    static final int RATE = 16000;
    /** 100 ms of samples: levels are kept per chunk */
    static final int CHUNK = 1600;
    /** RMS from which a chunk counts as voiced, and from which it counts as fully loud */
    static final int VOICED = 500, LOUD = 3000;

    final HashMap<String, String> params = new HashMap<String, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean evaluating, recording;
    private volatile int session;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            listener.onInit(0);
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /**
     * extraParams is ignored in this stub, so only values given earlier through setParameter shape
     * the recording, unlike the SDK, which applies the parameters passed with the start.
     */
    public int startEvaluating(final String text, String extraParams, final EvaluatorListener listener) {
        evaluating = true;
        recording = true;
        final int started = ++session;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(started, text, listener);
            }
        }, "ise").start();
        return 0;
    }

    private int param(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    void record(final int started, String text, final EvaluatorListener listener) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        final List<Integer> levels = new ArrayList<Integer>();
        AudioRecord rec = null;
        try {
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, CHUNK * 4);
            rec.startRecording();
            int bos = param("vad_bos", 5000) / 100, eos = param("vad_eos", 1800) / 100;
            int max = param("speech_timeout", -1) > 0 ? param("speech_timeout", -1) / 100 : 600;
            short[] buf = new short[CHUNK];
            int last = -1;
            while (recording && started == session && levels.size() < max) {
                int n = rec.read(buf, 0, CHUNK);
                if (n <= 0) {
                    break;
                }
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += (double) buf[i] * buf[i];
                    pcm.write(buf[i] & 0xff);
                    pcm.write((buf[i] >> 8) & 0xff);
                }
                final int level = (int) Math.sqrt(sum / n);
                levels.add(level);
                if (level >= VOICED) {
                    if (last < 0) {
                        post(started, new Runnable() {
                            public void run() {
                                listener.onBeginOfSpeech();
                            }
                        });
                    }
                    last = levels.size();
                }
                post(started, new Runnable() {
                    public void run() {
                        // The data argument is always null in this stub, while the SDK hands the
                        // recorded audio bytes along with each volume update.
                        listener.onVolumeChanged(Math.min(30, level * 30 / LOUD), null);
                    }
                });
                if (last < 0 ? levels.size() >= bos : levels.size() - last >= eos) {
                    break;
                }
            }
        } catch (Throwable e) {
        } finally {
            try {
                rec.stop();
                rec.release();
            } catch (Throwable e) {
            }
        }
        if (pcm.size() == 0) {
            evaluating = false;
            post(started, new Runnable() {
                public void run() {
                    listener.onError(new SpeechError(SpeechError.ERROR_COMPONENT_NOT_INSTALLED, "未安装语音组件"));
                }
            });
            return;
        }
        writeWav(params.get("ise_audio_path"), pcm.toByteArray());
        final String xml = resultXml(text, levels);
        evaluating = false;
        post(started, new Runnable() {
            public void run() {
                listener.onEndOfSpeech();
                listener.onResult(new EvaluatorResult(xml), true);
            }
        });
    }

    /** A cancel since the start drops what the session would still report. */
    private void post(final int started, final Runnable r) {
        handler.post(new Runnable() {
            public void run() {
                if (started == session) {
                    r.run();
                }
            }
        });
    }

    static void writeWav(String path, byte[] data) {
        if (path == null) {
            return;
        }
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(path));
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data.length));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data.length));
            out.write(data);
            out.close();
        } catch (Exception e) {
        }
    }

    /**
     * The voiced part of the recording is shared among the words by their length; a word scores
     * (0-5) by the loudness and voiced share of its part, times how well the whole length fits
     * the text read at ~75 ms a letter. A word whose part is silent counts as left out (dp_message 16).
     */
    static String resultXml(String text, List<Integer> levels) {
        List<String> words = new ArrayList<String>();
        int letters = 0;
        for (String w : text.split("\\s+")) {
            w = w.replaceAll("[^A-Za-z0-9']", "");
            if (w.length() > 0) {
                words.add(w);
                letters += w.length() + 1;
            }
        }
        int first = -1, last = -1;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i) >= VOICED) {
                last = i;
                if (first < 0) first = i;
            }
        }
        int span = first < 0 ? 0 : last - first + 1;
        double expected = Math.max(1, letters * 0.75);
        double fit = span == 0 ? 0 : Math.min(span, expected) / Math.max(span, expected);
        StringBuilder body = new StringBuilder("<word content=\"sil\" total_score=\"0\" dp_message=\"0\"/>");
        double total = 0;
        int pos = 0;
        for (String w : words) {
            int from = first + (int) ((long) span * pos / Math.max(1, letters));
            pos += w.length() + 1;
            int to = first + (int) ((long) span * pos / Math.max(1, letters));
            double loud = 0;
            int voiced = 0, n = 0;
            for (int i = from; span > 0 && i < Math.max(to, from + 1); i++, n++) {
                loud += Math.min(1.0, levels.get(i) / (double) LOUD);
                if (levels.get(i) >= VOICED) voiced++;
            }
            double score = n == 0 ? 0 : 5 * (0.5 * loud / n + 0.5 * voiced / (double) n) * (0.5 + 0.5 * fit);
            total += score;
            body.append(String.format(Locale.US, "<word content=\"%s\" total_score=\"%.1f\" dp_message=\"%d\"/>",
                    w, score, voiced == 0 ? 16 : 0));
        }
        String all = String.format(Locale.US, "%.1f", words.isEmpty() ? 0 : total / words.size());
        String content = text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
        // The XML holds only sentence and word elements with total_score and dp_message, without
        // the syllable and phone detail or the separate fluency and accuracy scores of the cloud
        // engine's result.
        return "<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"en\" type=\"study\"><rec_paper>"
                + "<read_chapter content=\"" + content + "\" total_score=\"" + all + "\" word_count=\"" + words.size()
                + "\"><sentence content=\"" + content + "\" total_score=\"" + all + "\" word_count=\"" + words.size()
                + "\">" + body + "</sentence></read_chapter></rec_paper></read_sentence></xml_result>";
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    /** Stops recording; what was recorded is still evaluated. */
    public void stopEvaluating() {
        recording = false;
    }

    public void cancel() {
        evaluating = false;
        recording = false;
        session++;
    }
}
