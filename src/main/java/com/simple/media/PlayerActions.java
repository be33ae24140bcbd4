/*
 * Static helpers that turn player commands into broadcasts for the app's own package, plus one
 * helper that starts MusicService directly with a playlist. Each command is an action string,
 * sometimes with one int extra under the key its receiver reads: position, pos, time or change.
 * seekTo sends its value under "position", and removeItem sends the id under "pos", not "id".
 * showDesk always sends change = 1. Every broadcast helper goes through sendActionWithExtras.
 */
package com.simple.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ixtenia.voaenglish.entity.RecordBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerActions {
    public static boolean active = false;

    public static void seekTo(Context context, int value) {
        Bundle b = new Bundle();
        b.putInt("position", value);
        PlayerActions.sendActionWithExtras(context, "example.ncenglish.action.SEEK_POSITION", b);
    }

    public static void removeItem(Context context, int id) {
        Bundle b = new Bundle();
        b.putInt("pos", id);
        PlayerActions.sendActionWithExtras(context, "example.ncenglish.action.REMOVE", b);
    }

    public static void checkTime(Context context, int value) {
        Bundle b = new Bundle();
        b.putInt("time", value);
        PlayerActions.sendActionWithExtras(context, "example.ncenglish.action.CHECK_TIME", b);
    }

    public static void transfer(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.TRANBR");
    }

    public static void sleepTimer(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.SLPPER");
    }

    public static void showDesk(Context context) {
        Bundle b = new Bundle();
        b.putInt("change", 1);
        PlayerActions.sendActionWithExtras(context, "example.ncenglish.action.DESK", b);
    }

    public static void previous(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.PREVIOUS");
    }

    public static void enter(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.ENTER");
    }

    public static void next(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.NEXT");
    }

    public static void pause(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.PAUSE");
    }

    public static void play(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.PLAY");
    }

    public static void stop(Context context) {
        PlayerActions.sendAction(context, "example.ncenglish.action.STOP");
    }

    /**
     * list must be an ArrayList of Parcelable items for the cast. A null or empty list starts the
     * service with the action but no extras, so position is not sent either.
     */
    public static void playList(Context context, List<RecordBean> list, int position) {
        Intent intent = new Intent(context, MusicService.class);
        if (null != list && list.size() >= 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("program_list", (ArrayList<? extends Parcelable>) list);
            bundle.putInt("program_position", position);
            intent.putExtras(bundle);
        }
        intent.setAction("example.ncenglish.action.PROGRAM_LIST");
        context.startService(intent);
    }

    /**
     * Shorthand for a broadcast with no extras.
     */
    public static void sendAction(Context context, String action) {
        sendActionWithExtras(context, action, null);
    }

    /**
     * setPackage limits delivery to receivers in this app. A null bundle sends the bare action.
     */
    public static void sendActionWithExtras(Context context, String action, Bundle extras) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
