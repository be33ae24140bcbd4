/*
 * Sends the position and duration captured at construction to each callback on the service's
 * callback list when run.
 */
package com.simple.media;

import android.os.RemoteException;

class BroadcastTask implements Runnable {
    private final int position;
    private final int duration;
    final MusicService service;

    BroadcastTask(MusicService musicService, int position, int duration) {
        service = musicService;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        final int N = service.callbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                // A RemoteException from one callback is printed and the loop goes on, so one
                // failed client does not stop the rest or skip finishBroadcast below.
                service.callbacks.getBroadcastItem(i).onUpdate(
                        position, duration
                );
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        service.callbacks.finishBroadcast();
    }
}
