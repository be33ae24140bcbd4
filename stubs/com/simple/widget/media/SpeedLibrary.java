// Stands in for the native library libSpeed that SpeedJNI loads (not on this host). Each handle is
// a Java stream of 16-bit PCM: speed changes the tempo without the pitch (overlap-add of Hann
// windowed frames), rate resamples (tempo and pitch together). The key source getChinaKey has no
// key here: TextDecoder then decodes nothing.
package com.simple.widget.media;

import java.util.HashMap;
import java.util.Map;

final class SpeedLibrary {

    private static final Map<Long, SpeedLibrary> streams = new HashMap<Long, SpeedLibrary>();
    private static long nextHandle = 1;

    final int channels;
    final int frame;        // samples per channel in one window
    float speed = 1f;
    float rate = 1f;
    float pitch = 1f;
    private short[] input = new short[0];
    private int inputCount;     // interleaved samples held
    private double inputPos;    // next window start, in frames
    private float[] overlap;    // tail still to be added to, interleaved
    private short[] output = new short[0];
    private int outputCount;

    private SpeedLibrary(int sampleRate, int channels) {
        this.channels = Math.max(1, channels);
        this.frame = Math.max(64, sampleRate / 25) & ~1;
        this.overlap = new float[frame * this.channels];
    }

    static String getChinaKey() {
        return "";
    }

    static synchronized long init(int sampleRate, int channels) {
        long handle = nextHandle++;
        streams.put(handle, new SpeedLibrary(sampleRate, channels));
        return handle;
    }

    static synchronized SpeedLibrary get(long handle) {
        SpeedLibrary stream = streams.get(handle);
        if (stream == null) {
            throw new IllegalStateException("no speed stream " + handle);
        }
        return stream;
    }

    static synchronized void close(long handle) {
        streams.remove(handle);
    }

    synchronized boolean putBytes(byte[] buff, int numBytes) {
        int samples = numBytes / 2;
        input = grow(input, inputCount + samples);
        for (int i = 0; i < samples; i++) {
            input[inputCount++] = (short) ((buff[2 * i] & 0xff) | (buff[2 * i + 1] << 8));
        }
        process(false);
        return true;
    }

    synchronized int receiveBytes(byte[] buff, int maxBytes) {
        int samples = Math.min(outputCount, maxBytes / 2);
        for (int i = 0; i < samples; i++) {
            buff[2 * i] = (byte) output[i];
            buff[2 * i + 1] = (byte) (output[i] >> 8);
        }
        System.arraycopy(output, samples, output, 0, outputCount - samples);
        outputCount -= samples;
        return samples * 2;
    }

    synchronized int availableBytes() {
        return outputCount * 2;
    }

    synchronized void flush() {
        process(true);
    }

    private void process(boolean flush) {
        float tempo = speed * rate;
        if (Math.abs(tempo - 1f) < 0.001f) {
            // Unchanged tempo: samples pass straight through after any overlap left over.
            emitOverlap(flush || inputCount > 0);
            append(input, 0, inputCount);
            inputCount = 0;
            inputPos = 0;
            return;
        }
        int hop = frame / 2;
        int frames = inputCount / channels;
        while (flush ? inputPos < frames : inputPos + frame * Math.max(rate, 1f) <= frames) {
            int start = (int) inputPos;
            for (int i = 0; i < frame; i++) {
                double w = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / frame);
                int src = start + (int) (i * rate);
                for (int c = 0; c < channels; c++) {
                    float s = src < frames ? input[src * channels + c] : 0;
                    overlap[i * channels + c] += (float) (s * w);
                }
            }
            // The first half of the window gets no more additions: it is ready.
            short[] ready = new short[hop * channels];
            for (int i = 0; i < ready.length; i++) {
                ready[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, overlap[i]));
            }
            append(ready, 0, ready.length);
            System.arraycopy(overlap, ready.length, overlap, 0, overlap.length - ready.length);
            java.util.Arrays.fill(overlap, overlap.length - ready.length, overlap.length, 0f);
            inputPos += hop * tempo;
        }
        // Frames before the next window are no longer needed.
        int drop = Math.min(frames, (int) inputPos);
        System.arraycopy(input, drop * channels, input, 0, inputCount - drop * channels);
        inputCount -= drop * channels;
        inputPos -= drop;
        if (flush) {
            emitOverlap(true);
            inputCount = 0;
            inputPos = 0;
        }
    }

    private void emitOverlap(boolean emit) {
        if (!emit) {
            return;
        }
        int half = (frame / 2) * channels;
        for (int i = 0; i < half; i++) {
            if (overlap[i] != 0f) {
                short[] rest = new short[half];
                for (int j = 0; j < half; j++) {
                    rest[j] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, overlap[j]));
                }
                append(rest, 0, half);
                break;
            }
        }
        java.util.Arrays.fill(overlap, 0f);
    }

    private void append(short[] samples, int from, int count) {
        output = grow(output, outputCount + count);
        System.arraycopy(samples, from, output, outputCount, count);
        outputCount += count;
    }

    private static short[] grow(short[] array, int size) {
        if (array.length >= size) {
            return array;
        }
        short[] bigger = new short[Math.max(size, array.length * 2)];
        System.arraycopy(array, 0, bigger, 0, array.length);
        return bigger;
    }
}
