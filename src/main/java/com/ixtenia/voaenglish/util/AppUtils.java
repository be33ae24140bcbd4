/*
 * Static helpers for the app's screens, text, dates, device identity and vendor-specific window
 * tweaks; every member is static and no instance state exists. State is shared only through static
 * caches: per-thread date formats, the screen size and the loaded recognition script, each filled
 * on first use and reused afterwards. Most methods catch their own exceptions and return a
 * fallback (0, -1, "", null, the current time or true/false), so callers seldom see a throw. Later
 * methods are alternate names that delegate to earlier ones, so changing an earlier helper also
 * changes its aliases.
 */
package com.ixtenia.voaenglish.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixtenia.framework.CommonUtils;
import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.entity.WealthAdBean;
import com.ixtenia.voaenglish.more.ApkDownloader;
import com.ixtenia.voaenglish.more.GameData;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.player.ThemedActivity;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import chinese.convert.core.ChineseConverter;

/**
 * 必须为静态方法
 */
public class AppUtils extends CommonUtils {

    /**
     * Parser used by parseDate, and so by formatFriendlyTime. Each thread gets its own
     * SimpleDateFormat because that class keeps mutable state between calls.
     */
    private static final ThreadLocal<SimpleDateFormat> parseFormat = new DateParseFormatFactory();

    /**
     * Per-thread display format; formatFriendlyTime compares two dates formatted with it to decide
     * whether they fall in the same period, and uses it as the fallback output for old dates.
     */
    private static final ThreadLocal<SimpleDateFormat> displayFormat = new DateFormatThreadLocal();

    /**
     * Width and height in pixels, filled on the first getScreenSize call and never refreshed after
     * that.
     */
    private static int[] screenSize;

    /**
     * Script text read once from assets by injectRecogniseScript; while it holds fewer than 50
     * non-space characters, the asset is read again.
     */
    private static String recogniseScript = "";

    private static String extraValue = "";

    /**
     * Delegates with 12 hours, so the same-calendar-day rule of isWithinHours also applies here.
     */
    public static boolean isWithinTwelveHours(long mills) {
        return isWithinHours(mills, 12);
    }

    /**
     * 判断一个时间是否在{n}小时内
     *
     * @return 当n >=24时则表示n*60*60*1000毫秒，其他表示：当天n小时内
     */
    public static boolean isWithinHours(long mills, int hours) {
        // The distance is absolute, so future times count as well. For 24 hours or more, only the
        // distance matters. Below 24, the time must also fall on today's local calendar date.
        // Example with 12: a time three hours ago that is still today gives true, but 23:00
        // yesterday checked at 01:00 gives false even though only two hours have passed.
        long diff = Math.abs(System.currentTimeMillis() - mills);
        if (diff < 0) {
            diff = -diff;
        }
        if (hours >= 24) {
            return diff < hours * 60 * 60 * 1000L;
        } else {
            boolean isSameDay = false;
            try {
                isSameDay = isSameDay(new Date(), new Date(mills));
            } catch (Exception e) {
                return false;
            }

            if (isSameDay) {
                return diff < hours * 60 * 60 * 1000L;
            } else {
                return false;
            }
        }
    }

    /**
     * The added 0.5 makes a later int cast round to the nearest pixel: a density of 2.0 and 10 dp
     * give 20.5, which casts to 20, while 10.3 dp gives 21.1, which casts to 21.
     */
    public static float dpToPxFloat(Resources res, float dp) {
        return res.getDisplayMetrics().density * dp + 0.5f;
    }

    /**
     * A plain cast that truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
     */
    public static int doubleToInt(float density, double number) {
        return (int) number;
    }

    /**
     * 版本号
     */
    public static int getVersionCode(Context context) {
        // Returns -1 when the package lookup fails for any reason; the throwable is only printed.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 字符串转整型
     */
    public static int parseIntSafe(String value) {
        // Any unparsable input, including null, "12.5" or text out of int range, yields 0, so a
        // real 0 can't be told apart from a failure.
        int num = 0;
        try {
            num = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * 两个日期相隔天数
     */
    public static int daysBetween(Date startDate, Date endDate) {
        // Integer division truncates, so 36 hours apart gives 1 and an end before the start gives
        // a negative count. The long is turned back into an int through its decimal text.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        long startTime = calendar.getTimeInMillis();

        calendar.setTime(endDate);

        long endTime = calendar.getTimeInMillis();

        long between_days = (endTime - startTime) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 解析JSON
     *
     * @return int
     */
    public static int optIntOrDefault(JSONObject json, String key, int defaultVal) {
        // org.json's optInt already falls back to defaultVal for a missing key or a value it can't
        // convert; the catch also covers a null json, which returns defaultVal.
        int value = defaultVal;
        try {
            value = json.optInt(key, defaultVal);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * RGB_565 has no alpha channel, so transparent parts of the drawable are not kept. The float
     * sizes are truncated to int, and Bitmap.createBitmap throws for a size of zero.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, float width, float height) {

        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        drawable.draw(canvas);

        return bitmap;

    }

    /**
     * Returns an empty SpannableString, never null, when content is null or empty; keyword must be
     * non-null whenever content is not empty.
     */
    public static SpannableString highlightKeyword(String content, String keyword,
                                                   int openHighlight) {

        SpannableString highlightedText = null;

        if (!TextUtils.isEmpty(content)) {

            highlightedText = new SpannableString(content);

            // A keyword shorter than openHighlight leaves the text unstyled. The keyword is
            // matched as literal text, case-insensitively.
            if (keyword.length() >= openHighlight) {

                Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);

                Matcher matcher = pattern.matcher(content);

                int nextStart = 0;

                while (matcher.find()) {

                    // The matcher finds matches case-insensitively, but the exact matched text is
                    // then searched for again from nextStart, which lands on the same spot, so
                    // each span covers just that occurrence. Blank matches are skipped.
                    String keywordVal = matcher.group();

                    if (isNotBlank(keywordVal)) {

                        int start = content.indexOf(keywordVal, nextStart);

                        nextStart = start + keywordVal.length();

                        if (start >= 0) {
                            // Colour comes from the app's theme colour at index 1, read through
                            // the application context, so every match gets the same colour.
                            highlightedText.setSpan(
                                    new ForegroundColorSpan(ThemedActivity.getThemeColor(VOAEnglishApp.getAppContext(),
                                            1)), start,
                                    nextStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                    }

                }

            }

        } else {
            highlightedText = new SpannableString("");
        }

        return highlightedText;
    }

    /**
     * Reads the channel meta-data key through getMetaData, so a missing, non-string or
     * one-character entry gives "".
     */
    public static String getUmengChannel() {
        return getMetaData("UMENG_CHANNEL");
    }

    /**
     * 解析时间戳
     *
     * @return String
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        // A new SimpleDateFormat is built on each call, so this is usable from any thread. If
        // formatting throws, the current time is formatted with the same pattern instead. An
        // invalid pattern throws from the constructor, outside the try.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String date = null;
        try {
            date = sdf.format(new Date(timestamp));
        } catch (Exception e) {
            date = sdf.format(new Date());
        }
        return date;
    }

    /**
     * 按字符解析
     */
    public static String optStringOrEmpty(JSONObject json, String key) {
        // A missing key gives "" by org.json rules; a null json is caught and also gives "".
        String value = "";
        try {
            value = json.optString(key);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 解析JSON
     *
     * @return String
     */
    public static String optStringOrDefault(JSONObject json, String key, String defaultVal) {
        // A null json is caught and returns defaultVal; otherwise org.json's optString applies the
        // fallback.
        String value = defaultVal;
        try {
            value = json.optString(key, defaultVal);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Moves the instant by the difference of the two zone offsets at that instant, so the same
     * wall-clock reading is kept in the target zone. Example: origin GMT+8 (offset 28,800,000) and
     * target GMT+0 give an offset of 28,800,000, and the result is eight hours earlier. A null
     * date returns null.
     */
    public static Date convertTimeZone(Date dateTime, TimeZone origin, TimeZone target) {
        Date res = null;
        if (dateTime != null) {
            long timeOffset = origin.getOffset(dateTime.getTime()) - target.getOffset(dateTime
                    .getTime());
            res = new Date(dateTime.getTime() - timeOffset);
        }
        return res;
    }

    /**
     * 根据手机品牌（小米、魅族）切换状态栏深浅模式
     *
     * @param darkmode 状态栏深色浅色切换
     */
    public static void setStatusBarDarkMode(Activity activity, int darkmode) {
        // Acts only on API 19 and above and only for two brands matched case-insensitively on
        // Build.BRAND; the first gets the int mode and the second gets true only when darkmode is
        // exactly 1. Every exception is swallowed.
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                //仅对部分手机进行处理
                String brand = android.os.Build.BRAND;
                if (isNotBlank(brand)) {
                    // 小米
                    if (brand.equalsIgnoreCase("Xiaomi")) {
                        setMiuiStatusBar(activity, darkmode);
                    } else {
                        //魅族
                        if (brand.equalsIgnoreCase("Meizu")) {
                            setMeizuStatusBarDarkIcon(activity, darkmode == 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置小米状态栏
     *
     * @param mode 为0时清除深色模式
     */
    public static void setMiuiStatusBar(Activity activity, int mode) {
        // Looks up vendor window flags by reflection. The first setExtraFlags call sets both the
        // dark and transparent bits under the same mask; for mode 0 a second call writes 0 under
        // the dark-only mask, which clears dark mode while keeping transparency. Where the class
        // or method is missing, the exception is printed and nothing changes.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0x0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
            int STATUS_BAR_TRANSPARENT = field.getInt(layoutParams);
            int DARK_MODE_FLAG = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt
                    (layoutParams);

            Method exprt = clazz.getMethod("setExtraFlags", int.class, int.class);

            exprt.invoke(activity.getWindow(), DARK_MODE_FLAG | STATUS_BAR_TRANSPARENT,
                    DARK_MODE_FLAG | STATUS_BAR_TRANSPARENT);

            if (mode == 0) {
                exprt.invoke(activity.getWindow(), darkModeFlag, DARK_MODE_FLAG);
            }

        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        } catch (NoSuchFieldException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (InvocationTargetException e) {

            e.printStackTrace();
        }
    }

    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                // The flag bit is a static field, read with null, while meizuFlags is per-instance
                // on these params. The edited params take effect only through setAttributes.
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 添加内容到剪贴板
     */
    @SuppressLint("NewApi")
    public static void copyToClipboard(Context ctx, String content) {
        // Both branches call setText, one on each clipboard class; the toast runs only when
        // copying did not throw, since it sits inside the try.
        try {
            if (isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context
                        .CLIPBOARD_SERVICE);
                clipboard.setText(content);
            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ctx
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
            }
            ToastHelper.showToast(ctx, R.string.word_copied);
        } catch (Exception e) {
        }
    }

    // 判断是否为中文字符
    private static boolean isCjkChar(char strChar) {
        // Besides the three ideograph blocks, this also accepts general punctuation, CJK symbols
        // and punctuation, and half-width and full-width forms, so it is broader than ideographs.
        if ((Character.UnicodeBlock.of(strChar)
                == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || (Character.UnicodeBlock
                .of(strChar) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) || (Character
                .UnicodeBlock.of(strChar) == Character.UnicodeBlock
                .CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || (Character
                .UnicodeBlock.of(strChar) == Character.UnicodeBlock.GENERAL_PUNCTUATION) || (Character
                .UnicodeBlock.of(strChar) == Character.UnicodeBlock
                .CJK_SYMBOLS_AND_PUNCTUATION) || (Character.UnicodeBlock
                .of(strChar) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
            return true;
        }
        return false;
    }

    /**
     * Compares year, month and day of month in the default calendar and time zone, so the answer
     * depends on the device zone.
     */
    private static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean isSameYear = calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendar.get(Calendar.MONTH) == calendar2.get
                (Calendar.MONTH);
        boolean isSameDate = isSameMonth && calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get
                (Calendar.DAY_OF_MONTH);
        return isSameDate;
    }


    /**
     * 显示确认对话框
     */
    public static TextDialog showConfirmDialog(Context context, int message) {
        // The dialog is built from four string resources, shown first, and only then given its
        // listeners: the secondary button cancels and the primary button starts the download
        // listener with the given context. Any failure, a bad window token included, is printed
        // and returns null, so callers must check the result.
        try {
            final TextDialog customBuilder = new TextDialog(context,
                    ResourceUtil.getString(R.string.text_dialog_confirm),
                    ResourceUtil.getString(android.R.string.cancel),
                    ResourceUtil.getString(message),
                    ResourceUtil.getString(R.string.word_confirm));
            customBuilder.setCanceledOnTouchOutside(true);
            customBuilder.show();
            customBuilder.getSecondaryButton().setOnClickListener(new CancelClickListener(customBuilder));
            customBuilder.getPrimaryButton().setOnClickListener(new DownloadClickListener(customBuilder, context));
            return customBuilder;
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * android.os.Build.MODEL 机型
     *
     * @return String
     */
    public static String getDeviceModel() {
        // Falls back to getDeviceId only if reading Build.MODEL throws.
        String model = "";
        try {
            model = android.os.Build.MODEL;
        } catch (Exception e) {
            model = getDeviceId();
        }
        return model;
    }

    /**
     * 格式化毫秒值
     */
    public static String formatDuration(int duration) {
        // Input is milliseconds; both parts are zero-padded to two digits, and minutes are not
        // limited to 59. Example: 125000 ms gives "02:05" and 6,000,000 ms gives "100:00".
        int mm = (duration / 1000) / 60;
        int ss = (duration / 1000) % 60;
        String strMinutes = mm < 10 ? "0" + mm : new StringBuilder(String.valueOf(mm)).toString();
        String strSeconds = ss < 10 ? "0" + ss : "" + ss;
        return new StringBuilder(String.valueOf(strMinutes)).append(":").append(strSeconds)
                .toString();
    }

    /**
     * 去除标点符号
     */
    public static String stripPunctuation(String content) {
        // Normalizes first, so spaces after punctuation are already gone, then turns each listed
        // ASCII mark into a space. Example: "Hi, there!" becomes "Hi,there!" and then "Hi there ".
        // The final replace is a single pass, so three spaces in a row shrink to two, not one.
        String res = normalizeEnglishPunctuation(content);
        res = res.replace("?", " ");
        res = res.replace(",", " ");
        res = res.replace(".", " ");
        res = res.replace("-", " ");
        res = res.replace("_", " ");
        res = res.replace("!", " ");
        res = res.replace(";", " ");
        res = res.replace(":", " ");
        res = res.replace("\"", " ");
        res = res.replace("'", " ");
        res = res.replace("  ", " ");
        return res;
    }

    /**
     * Reads the app-key meta-data entry through getMetaData, with the same "" fallback as the
     * channel lookup.
     */
    public static String getUmengAppKey() {
        return getMetaData("UMENG_APPKEY");
    }

    /**
     * 如果时间戳解析错误，取当前时间
     */
    public static String formatTimestampOrNow(long timestamp, String pattern) {
        // Behaves exactly like formatTimestamp: a new format per call, with the current time
        // formatted if formatting throws.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String date = null;
        try {
            date = sdf.format(new Date(timestamp));
        } catch (Exception e) {
            date = sdf.format(new Date());
        }
        return date;
    }

    /**
     * 截取字符串前length个字符，空白内容返回null
     */
    public static String truncate(String content, int length) {
        // A blank or null input gives null. The length test uses the trimmed text, but the
        // substring comes from the untrimmed content. Example: "hello world" with 5 gives "hello",
        // and "hi" with 5 is returned unchanged.
        String truncated = null;
        if (isNotBlank(content)) {
            if (content.trim().length() >= length) {
                truncated = content.substring(0, length);
            } else {
                truncated = content;
            }
        }
        return truncated;
    }

    /**
     * Returns "" when the package is not found; other exceptions are not caught.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo
                    (context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 中文字符转英文字符
     */
    public static String normalizeEnglishPunctuation(String inputTxt) {
        // After converting Chinese marks, one pass collapses double spaces, then the space after ,
        // . ? ! ; and : is removed and _ and - become spaces. Example: "Yes. No" becomes "Yes.No".
        // stripPunctuation depends on this running first.
        String res = replaceChinesePunctuation(inputTxt);
        res = res.replace("  ", " ");
        res = res.replace(", ", ",");
        res = res.replace(". ", ".");
        res = res.replace("? ", "?");
        res = res.replace("! ", "!");
        res = res.replace("; ", ";");
        res = res.replace("_", " ");
        res = res.replace("-", " ");
        res = res.replace(": ", ":");
        return res;
    }

    /**
     * A colour with fewer than seven non-space characters, or the text "null", is replaced by a
     * fixed default. Example: "OK" with "#FF0000" gives <font color="#FF0000">OK</font>. The
     * colour is pasted into the format string itself, and only text fills the %s.
     */
    public static String wrapWithColor(String text, String color) {
        if (!isValidText(color, 7)) {
            color = "#08CF4E";
        }
        return String.format("<font color=\"" + color + "\">%s</font>", text);
    }

    /**
     * 根据手机品牌显示权限设置引导
     */
    public static void showPermissionGuide(Context context, String title,
                                           String app_name) {
        // Five message templates, each with the placeholder sx for the app name. Build.BRAND is
        // matched case-insensitively against four brands; a blank brand or any other brand uses
        // the last, generic template.
        String msg = "";
        String[] msgs = new String[]{
                "华为手机，请打开“手机管家”App，点击“权限管理－sx”，勾选省心英语;",
                "OPPO手机，请打开“手机管家”App，点击“权限隐私－sx”，勾选省心英语；",
                "vivo手机，请打开“i管家”App，点击“权限设置－sx”，勾选省心英语。",
                "小米手机，请打开“安全中心-授权管理-应用权限管理-省心英语-sx",
                "无自带管家App的，请在系统设置中更改。以魅族为例，请点击“设置-其他应用管理-已下载-省心英语-权限管理-sx",
        };
        String phoneModel = Build.BRAND;
        if (isNotBlank(phoneModel)) {
            if (phoneModel.equalsIgnoreCase("Xiaomi")) {
                msg = msgs[3];
            } else {
                if (phoneModel.equalsIgnoreCase("huawei")) {
                    msg = msgs[0];
                } else if (phoneModel.equalsIgnoreCase("OPPO")) {
                    msg = msgs[1];
                } else if (phoneModel.equalsIgnoreCase("vivo")) {
                    msg = msgs[2];
                } else {
                    msg = msgs[4];
                }
            }
        } else {
            msg = msgs[4];
        }

        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog
                .Builder(context).setTitle(title)
                .setMessage(msg.replace("sx", app_name));
        // The positive button's listener gets the context, which it needs to open the settings
        // screen; the negative button has no listener and only dismisses.
        AppSettingsClickListener appSettingsClickListener = new AppSettingsClickListener(context);
        dialog.setPositiveButton("打开权限", appSettingsClickListener);
        dialog.setNegativeButton("关闭", null).create().show();
    }

    /**
     * The category argument is not read. ApkDownloader is a shared instance, so setSystemWindow
     * must be called before initDownload for the system-window choice to apply to this download.
     */
    public static void openGame(Context context, String gameUrl, String gameName, String category,
                                boolean isSysModlal) {

        try {
            GameData game = new GameData();
            game.setUrl(gameUrl);
            game.setName(gameName);
            ApkDownloader loader = ApkDownloader.getInstance();
            if (isSysModlal) {
                loader.setSystemWindow();
            }
            loader.initDownload(context, game);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示或隐藏键盘
     *
     * @param openFlag true显示，false隐藏
     */
    public static void toggleSoftInput(Context context, boolean openFlag) {
        // The context must be an Activity; any other context throws a ClassCastException that is
        // swallowed, so nothing happens. Nothing happens either when no view has focus, since both
        // show and hide act on the focused view.
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentView = ((Activity) context).getCurrentFocus();
            if (currentView != null) {
                if (openFlag) {
                    imm.showSoftInput(currentView, 0);
                } else {
                    imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                }
            }
        } catch (Exception exception) {
        }
    }


    /**
     * 根据是否显示StatusBar，重新定义RelativeLayout的高度
     */
    public static void adjustRelativeStatusBar(View view) {
        // The view's layout params must be RelativeLayout params, which means its parent must be a
        // RelativeLayout. With the tran_bar setting on, the view becomes visible with its height
        // set to the status bar height; with the setting off, it is hidden with GONE.
        boolean isTranBar = SettingsPrefs.getBoolean("tran_bar", false);
        if (isTranBar) {
            view.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.height = getStatusBarHeight(VOAEnglishApp.getAppContext());
            view.setLayoutParams(lp);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * 注入语音识别脚本
     */
    @SuppressLint("NewApi")
    public static void injectRecogniseScript(WebView view) {
        // The whole available() count is read in one read call, and the text is decoded as UTF-8.
        // API 19 and above evaluate the script with a callback; older versions run it as a
        // javascript: URL. Any throwable is swallowed, so a failed read simply injects nothing.
        try {
            // 首次使用时从assets读取脚本
            if (!isValidText(recogniseScript, 50)) {
                InputStream inputStream = view.getContext().getAssets().open("iflytek/recognise.xml");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                recogniseScript = new String(buffer, "utf-8");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript(recogniseScript, new StringValueCallback());
            } else {
                view.loadUrl("javascript:" + recogniseScript);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 广告变现
     */
    public static void insertWealthAds(List<RecordBean> mLessonList) {

        // Ads are copied into a new list and shuffled, so AppConstants.wealthAds keeps its order;
        // the initial capacity of 4 is not a limit.
        List<WealthAdBean> localAds = AppConstants.wealthAds;

        int adSize = localAds.size();

        List<WealthAdBean> adsList = new ArrayList<>(4);

        for (WealthAdBean bean : localAds) {
            adsList.add(bean);
        }

        Collections.shuffle(adsList);

        Random ran = new Random();

        // Default positions are written back into AppConstants, so later calls and other readers
        // see them.
        if (AppConstants.adPositions == null) {
            AppConstants.adPositions = new int[]{3, 8, 11, 13, 18, 25};
        }

        int size = AppConstants.adPositions.length;

        // Runs over the smaller of the ad count and the position count. Positions are indexes in
        // the list as it grows, since each insert shifts later items. Example: with 10 lessons and
        // enough ads, items go in at 3, 8 and 11, and 13 is skipped because only 13 items exist.
        for (int i = 0; i < adSize && i < size; i++) {
            int pos = AppConstants.adPositions[i];

            RecordBean r = new RecordBean();

            r.setTitleZh(adsList.get(i).getTitle());

            long dateTime = dateToTimestamp(adsList.get(i).getUpdatedAt(), "yyyy-MM-dd");

            r.setUpdateTime(dateTime);

            r.setCoverPic(adsList.get(i).getImagePath());

            // The shown read count is random: (i + 1) times a value in 0..9999.
            String readCount = String.valueOf((i + 1) * ran.nextInt(10000));

            r.setReadCount(readCount);

            // Type 2 is how these inserted records are marked, and the original ad bean is
            // attached to each one.
            r.setType(2);

            r.setAdeBean(adsList.get(i));

            // An ad is inserted only when the list already has more than pos items, so a short
            // list gets fewer ads or none.
            if (mLessonList.size() - 1 >= pos) {
                mLessonList.add(pos, r);
            }

        }

    }

    /**
     * 检查操作权限，低版本根据应用标志判断
     */
    public static boolean isOpAllowed(Context context, int op) {
        // On API 19 and above the answer comes entirely from checkAppOp. Below that, only op 24 is
        // checked, against one application flag bit; every other op is allowed. Any throwable
        // gives false.
        try {
            boolean allowed = true;
            if (Build.VERSION.SDK_INT >= 19) {
                return checkAppOp(context, op);
            }
            if (op == 24 && (context.getApplicationInfo().flags & 0x8000000) != 0x8000000) {
                allowed = false;
            }
            return allowed;
        } catch (SecurityException e) {
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 判断对象去掉空格后长度不小于minLength且不为"null"
     */
    public static boolean isValidText(Object content, int minLength) {
        // Spaces are removed before the length test, and an object equal to the string "null" is
        // rejected. Example: "  ab c " with 3 becomes "abc", so the result is true.
        return content != null && content.toString().replace(" ", "").trim().length() >= minLength
                && !content.equals("null");
    }

    /**
     * 判断字符串非空且长度不超过maxLength
     */
    public static boolean isWithinLength(String content, int maxLength) {
        // Trimmed length is compared, so surrounding spaces don't count; null or blank gives
        // false.
        return isNotBlank(content) && content.trim().length() <= maxLength;
    }

    /**
     * 打开应用市场，魅族手机使用魅族应用商店
     */
    public static void openMarket(Context context, String marketUri) {
        // When the device has the vendor SmartBar method, the vendor store URI is tried first, and
        // if no activity handles it, marketUri is used. Only ActivityNotFoundException triggers
        // that retry; the toast appears when the retry also fails.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (hasSmartBar()) {
                intent.setData(Uri.parse("mstore:http://app.meizu.com/phone/apps/YOUR_APP_ID"));
            } else {
                intent.setData(Uri.parse(marketUri));
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(marketUri));
                context.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(context, "without market app!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 根据是否显示StatusBar，重新定义LinearLayout的高度
     */
    public static void adjustLinearStatusBar(View view) {
        // Same as adjustRelativeStatusBar, but the view's parent must be a LinearLayout, because
        // of the layout params cast.
        boolean isTranBar = SettingsPrefs.getBoolean("tran_bar", false);
        if (isTranBar) {
            view.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.height = getStatusBarHeight(VOAEnglishApp.getAppContext());
            view.setLayoutParams(lp);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 通过反射调用AppOpsManager.checkOp检查权限
     */
    public static boolean checkAppOp(Context context, int op) {
        // Calls checkOp by reflection with the op, Binder.getCallingUid() and this package. Mode 0
        // or 4 counts as allowed. A failed reflection call, or an API level below 19, falls
        // through to true.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = (Integer) manager.getClass()
                        .getDeclaredMethod("checkOp", int.class, int.class, String.class)
                        .invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return mode == 0 || mode == 4;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 判断字符串非空且长度不小于minLength
     */
    public static boolean hasMinLength(Object content, int minLength) {
        // Unlike isValidText, inner spaces count toward the length and "null" is not rejected.
        return isNotBlank(content) && content.toString().trim().length() >= minLength;
    }

    /**
     * When reading the telephony id throws, a random id is built from three random numbers, so it
     * differs on each call and is not stable across calls.
     */
    public static String getDeviceId() {
        String deviceId;
        try {
            deviceId = ((TelephonyManager) VOAEnglishApp.getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            Random random = new Random();
            deviceId = "ran_" + random.nextInt(10) + random.nextInt(100) + random.nextInt(1000);
        }
        return deviceId;
    }

    /**
     * 用浏览器打开链接
     */
    public static void openUrl(Context context, String url) {
        // No activity flag is added; any failure, such as no handler for the URL, is only printed.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 媒体音量是否为0
     */
    public static boolean isVolumeMuted(Context context) {
        // Only the music stream is checked; a failure to read it reports not muted.
        boolean muted = false;
        try {
            muted = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                    .getStreamVolume(AudioManager.STREAM_MUSIC) <= 0;
        } catch (Exception e) {
        }
        return muted;
    }

    /**
     * 系统版本号
     */
    public static String getOsVersion() {
        // Keeps its initial text if reading Build.VERSION.RELEASE throws.
        String version = "examplename";
        try {
            version = String.valueOf(Build.VERSION.RELEASE);
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * 根据分数返回颜色
     */
    public static String getScoreColor(int score) {
        // Bands are 90+, 80-89, 70-79, 60-69 and below 60. Example: 85 gives "#2aa7e7".
        return score >= 90 ? "#64c05b" : score >= 80 ? "#2aa7e7" : score >= 70 ? "#AE77E5"
                : score >= 60 ? "#D9B500" : "#D93448";
    }

    /**
     * 生成随机文件名
     */
    public static String generateFileName(String extension) {
        // The name is the digits of a random 0..499, the current millis and three more random
        // numbers joined with no separators; the dot and extension are added only for a non-blank
        // extension. Collisions are not checked.
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        buffer.append(random.nextInt(500));
        buffer.append(System.currentTimeMillis());
        buffer.append(random.nextInt(100));
        buffer.append(random.nextInt(888));
        buffer.append(random.nextInt(888));
        if (isNotBlank(extension)) {
            buffer.append(".").append(extension);
        }
        return buffer.toString();
    }

    /**
     * 屏幕尺寸是否为large及以上
     */
    public static boolean isTablet(Context context) {
        // The low four bits of screenLayout are Android's screen-size field, and 3 or more means
        // large or extra large.
        return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
    }

    /**
     * 状态栏高度，获取失败时返回75
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the internal status_bar_height dimension id by reflection and converts it to
        // pixels for this context. Any failure returns a fixed 75 pixels whatever the density.
        int height;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            height = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
            height = 75;
        }
        return height;
    }

    /**
     * 读取Manifest中的meta-data
     */
    public static String getMetaData(String key) {
        // The result is never null: a missing entry, no meta-data, a one-character value or a
        // non-string value (Bundle.getString gives null for another type) all end as "". Reads
        // through the application context, so it works before any activity exists.
        String value = null;
        try {
            ApplicationInfo applicationInfo = VOAEnglishApp.getAppContext().getPackageManager()
                    .getApplicationInfo(VOAEnglishApp.getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData;
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            } else {
                metaData = null;
            }
            if (metaData != null) {
                value = metaData.getString(key);
                if (value == null || value.length() <= 1) {
                    value = "";
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return !isNotBlank(value) ? "" : value;
    }

    /**
     * 是否为带SmartBar的魅族手机
     */
    public static boolean hasSmartBar() {
        // Only checks that Build declares a public hasSmartBar method; the method is never called,
        // so its return value is ignored.
        boolean hasSmartBar = false;
        try {
            if (Build.class.getMethod("hasSmartBar") != null) {
                hasSmartBar = true;
            }
        } catch (Exception e) {
        }
        return hasSmartBar;
    }

    /**
     * 判断是否为乱码
     */
    public static boolean isGarbled(String content) {
        // After symbols, whitespace and punctuation are removed, only characters that are neither
        // letters nor digits are counted, and those outside the CJK blocks of isCjkChar are
        // counted as garbled. Example: five such characters with three outside the blocks give
        // 0.6, so true. With none, 0/0 is NaN and the comparison gives false.
        String cleaned = removeSymbols(content);
        char[] chars = Pattern.compile("\\s*|\t*|\r*|\n*").matcher(cleaned).replaceAll("")
                .replaceAll("\\p{P}", "").trim().toCharArray();
        float garbledCount = 0.0f;
        float otherCount = 0.0f;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (!Character.isLetterOrDigit(c)) {
                if (!isCjkChar(c)) {
                    garbledCount += 1.0f;
                }
                otherCount += 1.0f;
            }
        }
        return garbledCount / otherCount > 0.4;
    }

    /**
     * 屏幕宽高，首次获取后缓存
     */
    public static int[] getScreenSize(Context context) {
        // The first caller's context decides the cached value for the life of the process; later
        // changes such as rotation are not picked up.
        if (screenSize == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenSize = new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
        }
        return screenSize;
    }

    /**
     * Reads the default display's width in pixels on every call, unlike the cached getScreenSize.
     */
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * 提取数字和单词
     */
    public static String extractWords(String content) {
        // Matches are joined with no separator. The dot in the first alternative is unescaped and
        // matches any character. Example: "Hi, you 3.5" gives "Hiyou3.5", while "12 34" stays one
        // match, space included.
        Matcher matcher = Pattern.compile("\\d+.\\d+|\\w+").matcher(content);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            buffer.append(matcher.group());
        }
        return buffer.toString();
    }

    /**
     * True only when the default zone has the same rules as a fixed GMT+08, so a +8 zone that uses
     * daylight saving does not match.
     */
    public static boolean isChinaTimeZone() {
        return TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08"));
    }

    /**
     * Reads the default display's height in pixels on every call.
     */
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * 去除特殊符号
     */
    public static String removeSymbols(String content) {
        // Deletes every character in the class and trims both ends. Letters, digits and inner
        // whitespace are kept. On a pattern or matcher error, the input is returned as it came.
        try {
            content = Pattern.compile("[`~!@#$%^&*()+=|{}':;',//[//].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f\u25cf\u25c6\u2160\u2162\u2163\u2161\u2164\u25ce\u00a4\u2639]")
                    .matcher(content).replaceAll("").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * API 19 or above.
     */
    public static boolean isKitKatOrAbove() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * 根据设备信息生成伪设备号
     */
    public static String getPseudoDeviceId() {
        // "35" followed by thirteen digits, each the length of one Build field modulo 10, so the
        // result is always 15 characters. Example: a board name of seven characters contributes 7.
        // The value is the same on devices with the same field lengths.
        return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
    }

    /**
     * 语言设置为繁体时转换文字，出错返回空字符串
     */
    public static String localizeChinese(String content) {
        // Converts only when the language setting is "tw"; any other value returns content
        // unchanged. The converter is fetched before the check, so an error there also gives "",
        // as does any error in the conversion.
        try {
            String language = SettingsPrefs.getString("language", "cn");
            ChineseConverter converter = ChineseConverter.getInstance();
            if (language.equals("tw")) {
                content = converter.toTraditional(content);
            }
        } catch (NullPointerException e) {
            content = "";
        } catch (Throwable e) {
            content = "";
        }
        return content;
    }

    /**
     * 打开帮助页面
     */
    public static void openHelpPage(Context context) {
        // Opens the in-app web screen on the bundled help page, with title, download and feedback
        // flags passed as extras.
        Intent intent = new Intent();
        intent.setClass(context, CommonWeb.class);
        intent.putExtra("canDown", true);
        intent.putExtra("showFeed", true);
        intent.putExtra("title", ResourceUtil.getString(R.string.help_title));
        intent.putExtra("url", "file:///android_asset/shengxinhelp.html");
        context.startActivity(intent);
    }

    /**
     * 当前时间戳加设备号
     */
    public static String generateRequestId() {
        // Millis since the epoch, a hyphen, then getDeviceId, so the second part may be random
        // when the telephony id can't be read.
        return System.currentTimeMillis() + "-" + getDeviceId();
    }

    /**
     * 根据设备信息和ANDROID_ID生成唯一标识（MD5大写）
     */
    public static String getUniqueDeviceId(Context context) {
        // Concatenating with "" turns a null ANDROID_ID into the text "null". The pseudo id and
        // the ANDROID_ID are hashed with MD5, and each byte becomes two hex digits, with a 0 added
        // for values up to 15, giving 32 upper-case characters.
        String androidId = "" + Settings.Secure.getString(VOAEnglishApp.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String source = getPseudoDeviceId() + androidId;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        digest.update(source.getBytes(), 0, source.length());
        byte[] bytes = digest.digest();
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            if (value <= 15) {
                result = result + "0";
            }
            result = result + Integer.toHexString(value);
        }
        return result.toUpperCase(Locale.CHINA);
    }

    /**
     * 中文标点替换为英文标点
     */
    public static String replaceChinesePunctuation(String content) {
        // The array is two halves of ten: the mark at index i is replaced by the one at i + 10, so
        // marks[0] becomes "!". replaceAll treats each first-half entry as a regular expression.
        String[] marks = {"\uff01", "\uff0c", "\u3002", "\uff1b", "\u201c", "\u201d", "\u3010", "\u3011", "\uff08",
                "\uff09", "!", ",", ".", ";", "\"", "\"", "[", "]", "(", ")"};
        for (int i = 0; i < marks.length / 2; i++) {
            content = content.replaceAll(marks[i], marks[marks.length / 2 + i]);
        }
        return content;
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of this app's ApplicationInfo; any error reports false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Throwable e) {
        }
        return debuggable;
    }

    /**
     * The * allows zero digits, so an empty string counts as numeric, while "12a" or "-1" does
     * not.
     */
    public static boolean isNumeric(String content) {
        return Pattern.compile("[0-9]*").matcher(content).matches();
    }

    /**
     * Uses find, so a single character in the escaped range anywhere in the text is enough.
     */
    public static boolean containsChinese(String content) {
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(content).find();
    }

    /**
     * 将时间转换为“几分钟前”“昨天”等友好格式
     */
    public static String formatFriendlyTime(String time) {
        // Stored times are read as GMT+8 wall-clock times, and outside such zones they are moved
        // to the device zone first. parseDate falls back to now, so an unparsable time ends in the
        // minutes branch with its floor of 1.
        Date date;
        if (isChinaTimeZone()) {
            date = parseDate(time);
        } else {
            date = convertTimeZone(parseDate(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        String result;
        if (date == null) {
            result = "Unknown";
        } else {
            Calendar now = Calendar.getInstance();
            // Two dates that format the same under displayFormat count as the same period; the
            // elapsed time is shown in whole hours, or in minutes when under an hour.
            if (displayFormat.get().format(now.getTime()).equals(displayFormat.get().format(date))) {
                int hours = (int) ((now.getTimeInMillis() - date.getTime()) / 3600000L);
                result = hours == 0
                        ? Math.max((now.getTimeInMillis() - date.getTime()) / 60000L, 1L) + "分钟前"
                        : hours + "小时前";
            } else {
                // Day counts use whole days since the epoch shifted by the device zone offset, so
                // the day boundary falls at local midnight.
                long lastDay = (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / 86400000L;
                int days = (int) ((now.getTimeInMillis()
                        + TimeZone.getDefault().getOffset(now.getTimeInMillis())) / 86400000L - lastDay);
                // Buckets by local day count: 1 and 2 get fixed words, 3 to 30 give the day count,
                // 31-62, 63-93 and 94-124 give one, two and three months, and anything else,
                // future dates included, is shown with displayFormat. Example: five days earlier
                // gives "5天前".
                if (days == 0) {
                    int hours = (int) ((now.getTimeInMillis() - date.getTime()) / 3600000L);
                    result = hours == 0
                            ? Math.max((now.getTimeInMillis() - date.getTime()) / 60000L, 1L) + "分钟前"
                            : hours + "小时前";
                } else if (days == 1) {
                    result = "昨天";
                } else if (days == 2) {
                    result = "前天 ";
                } else if (days > 2 && days < 31) {
                    result = days + "天前";
                } else if (days >= 31 && days <= 62) {
                    result = "一个月前";
                } else if (days > 62 && days <= 93) {
                    result = "2个月前";
                } else if (days > 93 && days <= 124) {
                    result = "3个月前";
                } else {
                    result = displayFormat.get().format(date);
                }
            }
        }
        return result;
    }

    /**
     * 解析时间，失败时返回当前时间
     */
    public static Date parseDate(String time) {
        // Any parse failure, null included, returns the current time instead of null, so callers
        // can't tell a bad input from "now".
        Date date;
        try {
            date = parseFormat.get().parse(time);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lower-case hex characters, padding single digits with
     * 0. If MD5 is unavailable, the process exits with -1.
     */
    public static String md5(String content) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] bytes = digest.digest();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(bytes[i] & 0xff).length() == 1) {
                buffer.append("0").append(Integer.toHexString(bytes[i] & 0xff));
            } else {
                buffer.append(Integer.toHexString(bytes[i] & 0xff));
            }
        }
        return buffer.toString();
    }

    /**
     * Only a JSON object passes; an array such as "[1]" or a bare value gives false.
     */
    public static boolean isJson(String content) {
        boolean isJson = true;
        try {
            new JSONObject(content);
        } catch (Exception e) {
            isJson = false;
        }
        return isJson;
    }

    /**
     * 解析歌词时间标签[mm:ss.xx]为毫秒，格式不对时返回1
     */
    public static int parseLrcTime(String timeTag) {
        // Brackets are removed, and : and . both become split points. Example: "[01:02.50]" gives
        // 1, 2 and 50, so 50 × 10 + 60,000 + 2,000 = 62,500 ms. A tag that isn't three parts, such
        // as "[ti:Title]" or "[00:12]", returns 1.
        String time = timeTag.replace("[", "").replace("]", "");
        // A zero tag starting with a byte-order mark is rewritten to 00:00.01, so it parses to 10
        // ms.
        String[] parts = (time.trim().equals("\ufeff00:00.00") ? "00:00.01" : time).replace(":", ".")
                .replace(".", "@").split("@");
        int millis;
        if (parts.length == 3) {
            int minutes = 0;
            try {
                // A part that fails to parse counts as 0 rather than rejecting the whole tag.
                minutes = Integer.parseInt(parts[0].replace(" ", "").trim().replace("00", "0"));
            } catch (Exception e) {
            }
            int seconds = 0;
            try {
                seconds = Integer.parseInt(parts[1].replace(" ", "").trim().replace("00", "0"));
            } catch (Exception e) {
            }
            int hundredths = 0;
            try {
                hundredths = Integer.parseInt(parts[2].replace(" ", "").trim().replace("00", "0"));
            } catch (Exception e) {
            }
            millis = hundredths * 10 + (minutes * 60 * 1000 + seconds * 1000);
        } else {
            millis = 1;
        }
        return millis;
    }

    // 旧调用名
    public static String md5Hex(String content) {
        // Same result as md5: lower-case hex.
        return md5(content);
    }

    /**
     * Same result as md5.
     */
    public static String hash(String content) {
        return md5(content);
    }

    /**
     * Same as optStringOrDefault, including the null-json fallback.
     */
    public static String optString(JSONObject json, String key, String defaultVal) {
        return optStringOrDefault(json, key, defaultVal);
    }

    /**
     * Same as localizeChinese, so errors give "".
     */
    public static String toTraditionalIfNeeded(String content) {
        return localizeChinese(content);
    }

    /**
     * Same as getScreenWidth: uncached, read on each call.
     */
    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Same as getScreenHeight: uncached, read on each call.
     */
    public static int getDisplayHeight(Context context) {
        return getScreenHeight(context);
    }

    /**
     * Despite the name, a length equal to minLength also passes, as in hasMinLength.
     */
    public static boolean isLengthAbove(Object content, int minLength) {
        return hasMinLength(content, minLength);
    }

    /**
     * Also inclusive: a trimmed length of exactly minLength returns true.
     */
    public static boolean isTextLongerThan(Object content, int minLength) {
        return hasMinLength(content, minLength);
    }

    /**
     * Same as isOpAllowed, including the API-level split and the false on error.
     */
    public static boolean checkAppFlag(Context context, int op) {
        return isOpAllowed(context, op);
    }

    /**
     * Same as isVolumeMuted: music stream only.
     */
    public static boolean isMuted(Context context) {
        return isVolumeMuted(context);
    }

    /**
     * Opens the same help page as openHelpPage.
     */
    public static void openAbout(Context context) {
        openHelpPage(context);
    }
}
