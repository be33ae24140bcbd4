/*
 * Takes the result of a radio lyric request for the service. Usable text is parsed into lyrics,
 * announced and saved to path. Short or missing text, or a failed request, leads to another
 * postListenInfo with attempt plus one. lastListenId is cleared on every path.
 */
package com.simple.media;

import com.c.a.c.c_2;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppUtils;

import q.aw;
import q.g_2;

class RadioLrcCallback extends c_2 {

    private final String path;
    private final boolean retry;
    private final int attempt;
    private final String url;

    final MusicService service;

    RadioLrcCallback(final MusicService musicService, final boolean retried, final int retryTimes,
                     final String listenUrl, final String savePath) {
        super();
        this.service = musicService;
        this.retry = retried;
        this.attempt = retryTimes;
        this.url = listenUrl;
        this.path = savePath;
    }

    @Override
    public void a(String content, g_2 call,
                  aw response) {
        try {
            service.lastListenId = "";
            // Text that fails isValidText with 20 is requested again with the same retry flag.
            if (!AppUtils.isValidText((Object) content, 20)) {
                service.postListenInfo(retry, attempt + 1, url, path);
            } else {
                service.lyrics = DailyControl.parseRadioLrc(content);
                // An empty parse changes nothing; at least one line computes the sentence range,
                // posts 36, schedules update 1 and then saves the raw text.
                if (null != service.lyrics && service.lyrics.size() >= 1) {
                    service.computeSentenceRange(2, 0);
                    service.handler.sendEmptyMessage(36);
                    service.scheduleLyricUpdate(1);
                    DailyControl.saveToSdcard(path, content);
                }
            }
        } catch (Exception ignored2) {
            service.lastListenId = "";
            service.handler.sendEmptyMessage(88);
        }
    }

    @Override
    public void a(g_2 call, aw response,
                  Exception error) {
        service.lastListenId = "";
        // A first failure requests again with retry true, and a failure of that request ends here.
        if (!retry) {
            service.postListenInfo(true, attempt + 1, url, path);
        }
    }

}
