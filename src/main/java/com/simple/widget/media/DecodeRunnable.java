/*
 * Runs the decode loop for an AudioPlayer on its own thread. It pulls samples from the player's
 * extractor into the codec, drains the decoded bytes, can pass them through speedJni, and writes
 * them to the player's audioTrack. All of its state lives on the shared player object: clearing
 * playRequested stops the loop, a playState of PAUSED makes it wait on syncLock, and playerLock is
 * held while the track is rebuilt after a format change. On exit it releases the codec and track,
 * clears waiting and wakes syncLock waiters. If an end of stream was seen while play was still
 * requested, it also marks playback completed and starts PlaybackEndRunnable.
 */
package com.simple.widget.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class DecodeRunnable implements Runnable {
	final AudioPlayer player;

	DecodeRunnable(AudioPlayer audioPlayer) {
		player = audioPlayer;
	}

	@Override
	public void run() {
		ByteBuffer[] inputBuffers;
		ByteBuffer[] outputBuffers;
		boolean sawInputEOS = false;
		boolean sawOutputEOS = false;

		try {
			// waiting stays true for the whole loop and is cleared only in the final block, just
			// before syncLock waiters are notified.
			player.waiting = true;
		} catch (MediaCodec.CryptoException e) {
			Logger.reportCrash(e);
			return;

		} catch (IllegalStateException stateState) {
			Logger.reportCrash(stateState);
			return;

		} catch (RuntimeException e) {
			Logger.reportCrash(e);
			return;

		} catch (Throwable t) {
			Logger.reportCrash(t);
			t.printStackTrace();
			return;

		}

		// The source is opened only when no codec exists, and failures are only printed. A codec
		// that is still null makes start() below throw a NullPointerException, which the
		// RuntimeException handler reports before returning.
		if (player.codec == null) {
			try {
				player.openDataSource();

			} catch (Throwable e) {
				e.printStackTrace();

			}
		}

		try {
			player.codec.start();
			// These are the buffer arrays, so the indices returned by the dequeue calls below
			// index them directly.
			inputBuffers = player.codec.getInputBuffers();
			outputBuffers = player.codec.getOutputBuffers();
		} catch (MediaCodec.CryptoException e) {
			Logger.reportCrash(e);
			return;

		} catch (IllegalStateException stateState) {
			Logger.reportCrash(stateState);
			return;

		} catch (RuntimeException e) {
			Logger.reportCrash(e);
			return;

		} catch (Throwable t) {
			Logger.reportCrash(t);
			t.printStackTrace();
			return;

		}

		// Decoding continues until end of stream has been seen on the output side
		decode:
		while (!sawOutputEOS && player.playRequested) {
			try {

				// While paused, the thread blocks on syncLock until another thread notifies it;
				// the loop condition then re-checks playRequested before any more decoding.
				if (player.playState == PlayerState.PAUSED) {
					try {
						synchronized (player.syncLock) {
							player.syncLock.wait();
						}
					} catch (Throwable t) {
					}

				} else {

					// Speed is read from settings on every pass, so a change takes effect
					// mid-track. Mode 1 reads speed_short, 2 forces 1.0, 3 reads speed_oral and
					// any other mode reads play_speed, each defaulting to 1.
					if (player.speedJni != null) {
						if (player.speedMode == 1) {
							player.playSpeed = SettingsPrefs.getFloat2("speed_short",1);
						} else {
							if (player.speedMode == 2) {
								player.playSpeed = 1.0f;
							} else {
								if (player.speedMode == 3) {
									player.playSpeed = SettingsPrefs.getFloat2("speed_oral",1);
								} else {
									player.playSpeed = SettingsPrefs.getFloat2("play_speed",1);
								}
							}
						}

						player.speedJni.setSpeed(player.playSpeed);
					}

					// After input EOS no input buffer is requested, and -1 skips the feeding block
					// while output keeps draining. The timeout is 200 microseconds, so the loop
					// never blocks long.
					int inputBufIndex = sawInputEOS ? -1 : player.codec
							.dequeueInputBuffer(200L);

					if (inputBufIndex >= 0) {
						ByteBuffer dstBuf = inputBuffers[inputBufIndex];
						int sampleSize = player.extractor.readSampleData(
								dstBuf, 0);
						long presentationTimeUs = 0;

						// A negative size means the extractor is out of samples. An empty buffer
						// flagged END_OF_STREAM is then queued so the codec can finish its output.
						if (sampleSize < 0) {
							sawInputEOS = true;
							sampleSize = 0;
						} else {
							presentationTimeUs = player.extractor
									.getSampleTime();
						}

						player.codec.queueInputBuffer(
								inputBufIndex,
								0,
								sampleSize,
								presentationTimeUs,
								sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM
										: 0);

						// The extractor advances only after a real sample was queued, which keeps
						// its position in step with the codec input.
						if (!sawInputEOS) {
							player.extractor.advance();
						}
					}

					MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
					// A new BufferInfo has size 0, so this array starts empty. It is enlarged
					// below the first time speedJni has bytes, and later passes of the drain loop
					// reuse it.
					byte[] modifiedSamples = new byte[info.size];
					// If dequeueOutputBuffer throws, the error is passed on and ends the decode
					// loop.
					int res = MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED;

					// Keeps draining only while the codec reports buffer or format changes
					do {
						try {
							res = player.codec.dequeueOutputBuffer(info, 200L);
						} catch (Throwable t) {
							throw t;
						}

						try {

							if (res >= 0) {

								// Copies exactly info.size bytes out of the codec's buffer, and
								// clear() resets that buffer's position before it is given back.
								byte[] decodedSamples = new byte[info.size];
								outputBuffers[res].get(decodedSamples);
								((Buffer) outputBuffers[res]).clear();

								if (decodedSamples.length > 0) {

									if (player.speedJni != null) {
										player.speedJni.putBytes(decodedSamples,
												decodedSamples.length);
									}

								} else {

									if (player.speedJni != null) {
										player.speedJni.flush();
									}
								}

								if (player.speedJni != null) {
									// Only as many bytes as speedJni reports are pulled and
									// written. For example, if availableBytes returns 4096 while
									// the array holds 0, the array is resized to 4096 and filled.
									int count = player.speedJni.availableBytes();

									if (count > 0) {
										if (modifiedSamples.length < count) {
											modifiedSamples = new byte[count];
										}

										player.speedJni.receiveBytes(modifiedSamples, count);

										// toStereo returns a new array, so count follows its
										// length.
										if (player.mono) {
											modifiedSamples = player.toStereo(modifiedSamples);
											count = modifiedSamples.length;
										}

										player.audioTrack.write(modifiedSamples, 0,
												count);
									}
								} else if (decodedSamples.length > 0) {
									if (player.mono) {
										decodedSamples = player.toStereo(decodedSamples);
									}
									player.audioTrack.write(decodedSamples, 0,
											decodedSamples.length);
								}

								// Each dequeued index is handed back to the codec after its bytes
								// are copied. The end-of-stream flag is then checked on that same
								// buffer's info.
								player.codec.releaseOutputBuffer(res, false);

								if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
									sawOutputEOS = true;
								}

							} else if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

								try {
									outputBuffers = player.codec.getOutputBuffers();
								} catch (Exception ex) {
								}

							} else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

								// On a format change the track is stopped, then released and
								// rebuilt while playerLock is held, using the codec's new
								// sample-rate and channel-count. A failure during the rebuild is
								// only printed, and draining continues.
								player.audioTrack.stop();
								player.playerLock.lock();

								try {
									player.audioTrack.release();
									MediaFormat format = player.codec.getOutputFormat();

									player.setupAudioTrack(
											format.getInteger("sample-rate"),
											format.getInteger("channel-count")
									);

									outputBuffers = player.codec.getOutputBuffers();
									player.audioTrack.play();

								} catch (Exception e) {
									e.printStackTrace();

								} finally {
									player.playerLock.unlock();
								}
							}

						} catch (MediaCodec.CryptoException e) {
							// Any error while handling an output buffer ends decoding through
							// break decode, which jumps straight to the cleanup after the loop.
							Logger.reportCrash(e);
							break decode;

						} catch (IllegalStateException stateState) {
							Logger.reportCrash(stateState);
							break decode;

						} catch (RuntimeException e) {
							Logger.reportCrash(e);
							break decode;

						} catch (Throwable t) {
							Logger.reportCrash(t);
							t.printStackTrace();
							break decode;

						}
					} while (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED
							|| res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
				}

			} catch (MediaCodec.CryptoException e) {
				Logger.reportCrash(e);
				break decode;

			} catch (IllegalStateException stateState) {
				Logger.reportCrash(stateState);
				break decode;

			} catch (RuntimeException e) {
				Logger.reportCrash(e);
				break decode;

			} catch (Throwable t) {
				Logger.reportCrash(t);
				t.printStackTrace();
				break decode;

			}
		}

		// Cleanup runs on every exit from the loop. Nulling the codec makes the next run reopen
		// the source through openDataSource.
		try {
			player.codec.stop();
			player.codec.release();
			player.codec = null;
		} catch (Throwable t) {
		}

		try {
			if (player.audioTrack != null) {
				player.audioTrack.release();
				player.audioTrack = null;
			}
		} catch (Throwable t) {
		}

		try {
			player.waiting = false;

			// A loop ended by clearing playRequested never completes. A break caused by an error
			// does complete if input EOS had already been seen.
			if (player.playRequested && (sawInputEOS || sawOutputEOS)) {
				player.playState = PlayerState.PLAYBACK_COMPLETED;
				// The listener and the wake-lock release run on their own daemon thread, off this decoding
				// thread.
				Thread completionThread = new Thread(new PlaybackEndRunnable(this));
				completionThread.setDaemon(true);
				completionThread.start();
			}

			// Wakes every thread waiting on syncLock, after waiting has been set to false.
			synchronized (player.syncLock) {
				player.syncLock.notifyAll();
			}

		} catch (MediaCodec.CryptoException e) {
			Logger.reportCrash(e);

		} catch (IllegalStateException stateState) {
			Logger.reportCrash(stateState);

		} catch (RuntimeException e) {
			Logger.reportCrash(e);

		} catch (Throwable t) {
			Logger.reportCrash(t);
			t.printStackTrace();

		}
	}
}
