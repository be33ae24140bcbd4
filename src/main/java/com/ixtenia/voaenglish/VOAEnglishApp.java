/*
 * Sets up app-wide services at process start and offers static helpers that other screens call
 * without an instance: cancelling a notification, daily reminder scheduling, audio focus, SDK
 * setup and fetching a server token. Two system-service handles are cached in static fields and
 * filled on first use, so the helpers also work if called before onCreate has assigned them.
 * Reminder scheduling and cancellation share the request id 33, and fetchToken persists the token
 * and its end time to SettingsPrefs for later reads.
 */
package com.ixtenia.voaenglish;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import com.tencent.bugly.crashreport.CrashReport;
import com.ixtenia.framework.BaseApplication;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.reminder.AlarmScheduler;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 应用程序
 */
public class VOAEnglishApp extends BaseApplication {

    private static NotificationManager notificationManager;
    private static AudioManager audioManager;
    public static com.zallario.sdk.core.internal.transfer.UploadManager sdkClient;

    public static String currentUrl = "";
    public static int playCount = 0;
    public static int playIndex = 0;
    public static AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener();

    public static void initImageLoader(Context context) {
        com.d.a.b.h_2 config = new com.d.a.b.h_2(context);
        config.a(3);
        config.a();
        config.a(720, 1280);
        config.a(new com.d.a.a.a.b.c_2());
        config.b(50 * 1024 * 1024);
        config.a(com.d.a.b.a.h_2.LIFO);
        com.d.a.b.f_2.a().a(config.b());
    }

    /**
     * Fetches the notification service lazily if onCreate has not set it, then cancels
     * notification id 8; any failure is printed and swallowed so callers never see an exception.
     */
    public static void cancelNotification(String title) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationManager.cancel(8);
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Delegates the time arithmetic to computeReminderTime and schedules under id 33, the same id
     * cancelReminder passes, so the two must stay in sync for cancellation to find the alarm.
     */
    public static void scheduleReminder(String hourStr, String minStr) {
        AlarmScheduler scheduler = new AlarmScheduler(getAppContext());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        long runTime = computeReminderTime(hourStr, minStr);
        scheduler.schedule(33, ResourceUtil.getString3(R.string.alert_title), runTime);
    }

    /**
     * Returns the next moment at hour:minute:00 strictly after now; non-numeric strings make
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static long computeReminderTime(String hourStr, String minStr) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = Integer.parseInt(hourStr);
        int minute = Integer.parseInt(minStr);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // If today's slot has already passed it moves to tomorrow, e.g. at 21:00 the inputs
        // "20","30" give today 20:30, which is not in the future, so the result is tomorrow 20:30;
        // a lenient Calendar rolls day 32 into the next month.
        if (startTime <= System.currentTimeMillis()) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        startTime = calendar.getTimeInMillis();
        return startTime;
    }

    public static void initSdk() {
        sdkClient = com.zallario.sdk.core.internal.transfer.UploadManager.getInstance();
        sdkClient.init(getAppContext(), new TokenProvider());
    }

    public static void cancelReminder() {
        AlarmScheduler scheduler = new AlarmScheduler(getAppContext());
        scheduler.cancel(33);
    }

    /**
     * Acts only when requestAudioFocus has created the AudioManager, and must pass the same
     * listener instance used for the request for the release to match it.
     */
    public static void abandonAudioFocus() {
        try {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
        catch (Exception e1) {
        }
    }

    public static void requestAudioFocus() {
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
            }
            // Requests transient focus on the music stream, so other players are expected to pause
            // only briefly; errors are silently ignored.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        catch (Exception e1) {
        }
    }

    /**
     * Returns the token from the server's JSON body on HTTP 200, otherwise an empty string; on
     * success the token and its endTime are saved under "mtoken" and "mtoken_end".
     */
    static String fetchToken() {
        String token = "";
        try {
            String sign = AppUtils.md5("YOUR_SIGN_KEY");
            String tokenUrl = DailyControl.getServerUrl() + "/api/token?sign=" + sign;
            com.sdk.core.common.base.util.HttpResponse2 response = com.sdk.core.common.base.util.HttpClient.get(tokenUrl);
            int statusCode = response.statusCode;
            if (200 == statusCode) {
                String result = response.getBodyText();
                JSONObject jsonObject = new JSONObject(result);
                token = jsonObject.getString("token");
                // If "token" parses but "endTime" is missing, getLong throws and the catch returns
                // the already-set token without saving either pref.
                long endTime = jsonObject.getLong("endTime");

                SettingsPrefs.setString("mtoken", token);
                SettingsPrefs.setLong("mtoken_end", endTime);
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
        return token;
    }

    int activityCount = 0;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleTracker(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned eagerly here so cancelNotification normally skips its lazy lookup.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        initImageLoader(getApplicationContext());

        // Callback registration and crash-report setup sit inside a Throwable catch so a failure
        // in either cannot abort application startup.
        try {
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
            CrashReport.initCrashReport(getApplicationContext(), "", AppUtils.isDebuggable(getAppContext()));
        }
        catch (Throwable e1) {
        }
    }

    @Override
    public void onTerminate() {
        //在程序终止时,解绑
        try {
            // Unregisters only on API 14 and above, where the lifecycle-callback methods exist.
            if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
                unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
            System.gc();
        }
        catch (Throwable ie) {
        }
        super.onTerminate();
    }

}
