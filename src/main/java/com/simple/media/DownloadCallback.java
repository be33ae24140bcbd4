/*
 * Handles a download's progress, finish and error for the music service, and type chooses how
 * completion is announced. Progress feeds lyric updates and, for type 2, can set loading early.
 * Finish and error both clear currentAudioUrl and release the download.
 */
package com.simple.media;

import com.ixtenia.framework.download.DownloadListener2;

import java.io.File;

class DownloadCallback extends DownloadListener2 {

    private final int type;

    final MusicService service;

    DownloadCallback(final MusicService musicService, final int type) {
        super();
        this.service = musicService;
        this.type = type;
    }

    @Override
    public void onProgressWithSpeed(long done, long total, long speed) {
        // Percent done as an int; for example, 1,200,000 of 3,000,000 gives 40.
        final int progress = (int) ((float) done / (float) total * 100);

        // For type 2, once progress reaches 20 and loading is not yet set: a fast small download
        // (speed over 60000, total under 3,500,000) is left to finish. Otherwise loading is set
        // and message 37 with arg1 1 is posted, and the flag stops this from repeating.
        if (!service.loading && type == 2 && progress >= 20) {
            if (speed > 60000 && total < 3500000) {
                // wait for the download to finish
            } else {
                service.loading = true;
                service.handler.obtainMessage(37, 1, 0).sendToTarget();
            }
        }

        service.updateLyricAsync(5, progress);
    }

    @Override
    public void onStart(String url, String filePath, long startPosition) {
        super.onStart(url, filePath, startPosition);
    }

    @Override
    public void onFinish(File file) {
        // Type 2 posts message 37 with arg1 0, and type 1 posts message 36; other types post
        // nothing.
        service.scheduleLyricUpdate(type);
        if (type == 2) {
            service.handler.obtainMessage(37, 0, 0).sendToTarget();
        } else if (type == 1) {
            service.handler.sendEmptyMessage(36);
        }
        service.currentAudioUrl = "";
        service.releaseDownload();
    }

    @Override
    public void onError(Throwable exception, int status, String reason) {
        if (null != exception) {
            try {
                exception.printStackTrace();
            } catch (Exception e) {
            }
        }
        service.currentAudioUrl = "";
        service.scheduleLyricUpdate(4);
        service.releaseDownload();
    }
}
