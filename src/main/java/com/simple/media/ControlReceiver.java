/*
 * Turns broadcast actions into work on the music service. Custom transport actions drive its
 * player. Other custom actions toggle the floating lyric, open the current record, remove a record
 * or seek. System broadcasts for noisy audio, headset plug, screen on/off and volume change adjust
 * playback. Some state on the service links several cases: ducking joins the noisy and plug cases,
 * and autoPlayEnabled and pendingIndex, set on screen on/off, gate the volume-key skip.
 * AppConstants.headsetClickCount counts headset presses across broadcasts. Missing extras fall
 * back to defaults.
 */
package com.simple.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ControlReceiver extends BroadcastReceiver {

    final MusicService service;

    ControlReceiver(final MusicService musicService) {
        super();
        this.service = musicService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        switch (action) {
            case "example.ncenglish.action.NEXT":
                service.player.playNext(true);
                break;
            case "example.ncenglish.action.PREVIOUS":
                service.player.playPrevious(true);
                break;
            case "example.ncenglish.action.PAUSE":
                service.player.pause();
                break;
            case "example.ncenglish.action.PLAY":
                service.player.play();
                break;
            case "example.ncenglish.action.STOP":
                service.player.stop();
                break;
            case "example.ncenglish.action.PLAY_PAUSE":
                // Toggles on the player's current state, so this one action both starts and pauses
                // playback.
                if (service.player.isPlaying())
                    service.player.pause();
                else
                    service.player.play();
                break;
            case "example.ncenglish.action.SLPPER":
                service.startSleepTimer();
                break;

            case "example.ncenglish.action.ENTER":
                try {
                    // A null current record does nothing, and failures while building or starting
                    // its activity are swallowed.
                    final RecordBean record = service.player.getCurrentRecord();
                    if (null != record) {
                        final Intent intent2 = record.enterIntent(service, record);
                        service.startActivity(intent2);
                    }
                } catch (Throwable e) {
                }
                break;
            case "example.ncenglish.action.DESK":
                // change defaults to 0, which flips the stored desk-lyric flag; a non-zero change
                // leaves the flag as is and only refreshes the floating lyric and notification.
                int change = 0;
                try {
                    final Bundle bundle = intent.getExtras();
                    if (null != bundle)
                        change = bundle.getInt("change", 0);
                } catch (Exception ignored) {
                }
                if (change == 0) {
                    if (SettingsPrefs.getBoolean2(AppConstants.KEY_DESK_LYRIC, false)) {
                        SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LYRIC, false);
                    } else {
                        SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LYRIC, true);
                    }
                }
                service.showFloatingLyric();
                service.updateNotification();
                break;
            case "example.ncenglish.action.HEADSET":
                try {
                    final Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        final KeyEvent keyEvent;
                            keyEvent = bundle
                                    .getParcelable(Intent.EXTRA_KEY_EVENT);
                            // With head_set on (default true), each press bumps the shared counter
                            // and restarts a 1100 ms delayed message 1. A third press before that
                            // message fires resets the counter and sends the previous action.
                            // Example: two presses leave count 2 and one pending message; a third
                            // gives count 3, which sends previous.
                            if (SettingsPrefs.getBoolean2(
                                    "head_set", true)) {
                                AppConstants.headsetClickCount++;

                                Logger.warn("ACTION_HEADSET-->"
                                        + AppConstants.headsetClickCount);
                                service.handler.removeMessages(1);
                                if (AppConstants.headsetClickCount >= 3) {
                                    AppConstants.headsetClickCount = 0;
                                    PlayerActions.sendAction(
                                            service,
                                            "example.ncenglish.action.PREVIOUS"
                                    );
                                } else {
                                    service.handler.sendEmptyMessageDelayed(1, 1100);
                                }
                            } else {
                                // With head_set off, the key code goes straight to the service's
                                // media-key handling.
                                service.handleMediaKey(keyEvent.getKeyCode());
                            }

                    }
                } catch (final Throwable e) {
                    // Any failure resets the press counter so a half-counted sequence does not
                    // carry into later presses.
                    AppConstants.headsetClickCount = 0;
                }
                break;
            case "example.ncenglish.action.TRANBR":
                service.updateNotification();
                break;
            case "example.ncenglish.action.REMOVE":
                try {
                    final Bundle bundle = intent.getExtras();
                    // pos defaults to -1 when there is no bundle, and removeRecord is still called
                    // with it.
                    int position = -1;
                    if (null != bundle)
                        position = bundle.getInt("pos", -1);
                    service.player.removeRecord(position);
                } catch (Exception ignored) {
                }
                break;
            case "example.ncenglish.action.SEEK_POSITION":
                // A missing position extra reads as 0, so the seek goes to the start.
                int position = intent.getIntExtra("position", 0);
                service.player.seekTo(position);
                break;
            case "android.media.AUDIO_BECOMING_NOISY": {
                // Clearing ducking means a later headset plug-in will not resume after this pause.
                service.ducking = false;
                Logger.error("MusicService NOISY");
                service.player.pause();
                break;
            }
            case "android.intent.action.HEADSET_PLUG": {
                // Unplugging (state 0) pauses and sets ducking; plugging in (state 1) resumes only
                // when ducking is set, so a pause made some other way is not undone. A missing
                // state extra reads as 0 and counts as an unplug.
                if (intent.getIntExtra("state", 0) == 1) {
                    if (service.ducking) {
                        service.player.play();
                        service.ducking = false;
                    }
                } else if (intent.getIntExtra("state", 0) == 0) {
                    service.player.pause();
                    service.ducking = true;
                }
                break;
            }
            case "example.ncenglish.action.CHECK_TIME": {
                try {
                    final Bundle bundle = intent.getExtras();
                    // No bundle leaves timeOffset unchanged; a bundle without time sets it to 0.
                    if (null != bundle)
                        service.timeOffset = bundle.getInt("time", 0);
                } catch (final Exception e) {
                    service.timeOffset = 0;
                }
                break;
            }

            case Intent.ACTION_SCREEN_ON: {
                // Setting autoPlayEnabled disables the volume-key skip below, and the player's
                // timer restarts only while playing.
                service.autoPlayEnabled = true;
                if (service.player.playing) {
                    service.player.startTimer();
                }
                break;
            }
            case Intent.ACTION_SCREEN_OFF: {
                service.autoPlayEnabled = false;
                // Stores the current music volume as the baseline that the volume-change case
                // compares against and restores.
                service.pendingIndex = service.audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                service.player.stopTimer();
                break;
            }
            case "android.media.VOLUME_CHANGED_ACTION": {
                // Acts only with the screen off, autoNextEnabled set and volume_next on.
                // autoNextEnabled is cleared at once, so later volume broadcasts, including any
                // raised by the reset below, are ignored until it is set again.
                if (!service.autoPlayEnabled && service.autoNextEnabled
                        && SettingsPrefs.getBoolean2(
                        "volume_next", false)) {
                    service.autoNextEnabled = false;
                    final int newVolume = service.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // A volume above the baseline goes back; an equal or lower one goes forward.
                    // Example: with baseline 7, a volume of 8 goes previous, and 6 or 7 goes next.
                    if (newVolume > service.pendingIndex) {
                        // prev voice or prev article
                        if (service.player != null) {
                            Logger.debug("上一句或者上一篇");
                            int mode = SettingsPrefs.getInt2("single_play", 0);
                            // In single_play modes 1 and 2 the step goes to the service handler as
                            // message 110 here or 109 below, instead of playPrevious or playNext.
                            if (mode == 2
                                    || mode == 1) {
                                service.handler.sendEmptyMessage(110);
                            } else {
                                service.player.playPrevious(true);
                            }
                        }
                    } else {
                        // next voice or next article
                        if (service.player != null) {
                            Logger.debug("下一句和下一篇");
                            int mode = SettingsPrefs.getInt2("single_play", 0);
                            if (mode == 2
                                    || mode == 1) {
                                service.handler.sendEmptyMessage(109);
                            } else {
                                service.player.playNext(true);
                            }
                        }
                    }
                    // Puts the volume back to the baseline with no UI flags, so the key press only
                    // skips, then posts message 15 after 666 ms.
                    service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            service.pendingIndex, 0);
                    service.handler.sendEmptyMessageDelayed(15, 666);
                }
                break;
            }
        }
    }

}
