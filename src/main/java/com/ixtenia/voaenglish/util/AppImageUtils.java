/*
 * Static helpers for bitmaps and app state. The bitmap path decodes a file, retrying at a larger
 * sample size after each out-of-memory error. It can then read the EXIF rotation, rotate or scale
 * the image, bound its size, and save it as JPEG or PNG. It also holds a lazily filled parameter
 * map, which ParamLoader, started by startParamLoad, may replace from a background thread. It
 * rebuilds the current user from preferences, using the object id that warmUp stores. The resize
 * bounds and the decode sample size are static fields shared by every call.
 */
package com.ixtenia.voaenglish.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.ixtenia.framework.download.FileUtils;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.MyUser;

import cn.bmob.v3.listener.SaveListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class AppImageUtils {


    /**
     * Bounds read only by resizeBitmap, which rewrites both before using them, so they carry
     * nothing from one call to the next.
     */
    private static int maxWidth = 480, maxHeight = 854;

    /**
     * Sample size for the next decode attempt; decodeBitmapFile raises it after each out-of-memory
     * error and sets it back to 1 once a decode returns.
     */
    private static int sampleSize = 1;

    /**
     * Map read by getConfigParam; it stays null until parsed from the stored soft_param_info text
     * or assigned by ParamLoader, which may replace it later.
     */
    static android.support.v4.util.ArrayMap<String, String> paramCache = null;

    static Bitmap cachedBitmap = null;

    /**
     * User kept by getCurrentUser and reused while its object id is nonblank.
     */
    private static MyUser currentUser;


    /**
     * Returns a new filtered bitmap rotated by degrees, such as the value from readExifRotation,
     * and leaves the source as is; at 90 or 270 the sides swap, so 640x480 becomes 480x640.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix mat = new Matrix();
        mat.postRotate(degrees);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                mat, true);
    }

    /**
     * Returns null when the file is missing or BitmapFactory cannot decode it.
     */
    public static Bitmap decodeBitmapFile(Context context, String imagePath) {
        Bitmap bitmap = null;
        File file = new File(imagePath);

        if (file.exists()) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving the
            // memory a decode needs.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // retry with a larger sample size while decoding runs out of memory
            boolean flag = true;
            do {
                try {
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                    // Reset after a decode returns so the next file starts at full size, since the
                    // static field is shared by every call.
                    sampleSize = 1;
                    flag = false;
                } catch (OutOfMemoryError e) {
                    // Each failure retries at the next size, so a file that runs out of memory at
                    // 1 and 2 is decoded with inSampleSize 3.
                    sampleSize++;
                }

            } while (flag);


        }


        return bitmap;
    }

    /**
     * Scales both axes by one factor into a new bitmap, keeping the source; 0.5 turns 800x600 into
     * 400x300.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float scaleFactor) {

        Matrix m = new Matrix();
        m.postScale(scaleFactor, scaleFactor);

        Bitmap newp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m,
                true);

        return newp;
    }

    /**
     * Shrinks a bitmap to fit a bound while keeping its aspect ratio, and never enlarges it. Type
     * 0 picks 854x480 for landscape and 480x854 otherwise, squares included. Any other type is a
     * square bound, so 300 on 600x400 gives 300x200. A null input gives null, and an input that
     * already fits is returned itself.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int type) {

        if (bitmap == null) {
            return null;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Bitmap resizedBitmap;
        if (type == 0) {
            if (bw > bh) {
                maxWidth = 854;
                maxHeight = 480;
            } else {
                maxWidth = 480;
                maxHeight = 854;
            }
        } else {
            maxWidth = type;
            maxHeight = type;
        }
        // Width is checked first, unless the height would still pass its bound. Division
        // truncates: 1000x500 with type 0 becomes 854x427, since 500*854/1000 = 427; 1000x600 is
        // bounded by its height and becomes 800x480.
        if (bw > maxWidth && bh * maxWidth / bw <= maxHeight) {
            int newh = bh * maxWidth / bw;
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, newh, false);


            // The source is recycled once a scaled copy exists, so callers must use only the
            // returned bitmap afterwards.
            bitmap.recycle();
            bitmap = resizedBitmap;
        } else if (bh > maxHeight) {

            int neww = bw * maxHeight / bh;
            int newh = maxHeight;
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, neww, newh, false);

            bitmap.recycle();
            bitmap = resizedBitmap;
        }
        return bitmap;
    }


    /**
     * Returns null without an SD card, otherwise a File under IMAGE_PATH. With clear 1, any
     * existing file is deleted and an empty one created. Other values return the File without
     * touching disk. A failed create is only printed, and the File is still returned.
     */
    public static File getOrCreateFile(String fileName, int clear) {
        File f = null;
        if (FileUtils.isSdcardAvailable()) {
            AppConstants.initPaths();
            String path = AppConstants.IMAGE_PATH;
            File localFile = new File(path);
            if (!localFile.exists()) {
                localFile.mkdirs();
            }

            f = new File(path, fileName);


            if (clear == 1) {
                if (f.exists()) {
                    f.delete();
                }

                try {
                    f.createNewFile();
                } catch (IOException e) {

                    e.printStackTrace();
                }


            }

        }


        return f;
    }

    public static String getConfigParam(final String key) {

        return getConfigParam(key, "");
    }

    /**
     * Looks up the trimmed key, filling paramCache once from the stored text. If that text fails
     * isValidText with 666, the default is returned and the cache stays null, so the next call
     * tries again. Any Throwable, such as a null key failing at trim, also yields the default.
     */
    public static String getConfigParam(final String key, String emptyResult) {

        String value = emptyResult;
        try {
            if (paramCache == null) {
                Logger.debug("getConfigParams");
                String paramText = SettingsPrefs.getString2("soft_param_info",
                        "");
                if (AppUtils.isValidText(paramText, 666)) {
                    paramCache = DailyControl.parseParamData(paramText, null);
                } else {
                    return value;
                }
            }
            // Keys are trimmed on lookup, so " title " finds the entry stored under "title".
            if (paramCache.containsKey(key.trim())) {
                value = paramCache.get(key.trim());
            }
        } catch (Throwable e) {

        }
        return value;
    }

    /**
     * Returns at once while ParamLoader runs on its own thread, so getConfigParam calls made just
     * after may still see an older or missing map.
     */
    public static void startParamLoad() {

        ParamLoader runner = new ParamLoader();
        Thread thread = new Thread(runner);
        thread.start();
    }

    /**
     * Registers this device as a user on the cloud store. Once it is saved, its object id and the
     * session time are kept where getCurrentUser reads them, so the next send has a user.
     */
    public static void warmUp(Activity activity) {
        // The user is built from AppUtils.getUniqueDeviceId, and the outcome of the save arrives
        // later through the listener.
        final MyUser user = new MyUser(AppUtils.getUniqueDeviceId(activity));
        user.save(activity, new SaveListener() {
            @Override
            public void onSuccess() {
                // Storing the time here starts the 15-day window that getCurrentUser checks before
                // copying stored fields.
                SettingsPrefs.setLong("session_user_time", System.currentTimeMillis());
                SettingsPrefs.setString("user_objId", user.getObjectId());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 保存文件到本地
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        // JPEG at quality 81 with maxSize 0, so resizeBitmap applies the 854x480 or 480x854 bound
        // before writing.
        return saveBitmapToFile(bitmap, filePath, 81, 0, 0);
    }

    /**
     * Resizes with maxSize as the resizeBitmap type, then writes to filePath as JPEG when format
     * is 0 and PNG otherwise, PNG ignoring quality. Returns false on any exception, including a
     * null bitmap, whose null resize result fails at compress. Scaling recycles the passed bitmap.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath, int quality,
                                           int maxSize, int format) {
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        try {
            // Only IMAGE_PATH is created; if filePath lies in another directory that does not
            // exist, opening the stream throws and false is returned.
            File imgFile = new File(AppConstants.IMAGE_PATH);
            if (!imgFile.exists()) {
                imgFile.mkdirs();
            }

            fileOutputStream = new FileOutputStream(filePath);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);

            Bitmap.CompressFormat imageFormat = format == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;

            Bitmap scaledBitmap = resizeBitmap(bitmap, maxSize);
            scaledBitmap.compress(imageFormat, quality, bos);
            bos.flush();
            bos.close();
            result = true;
        } catch (Exception e) {
            result = false;
        } finally {
            // Normally the buffered stream already closed this; closing again covers an exception
            // thrown before that close ran.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * Returns 90, 180 or 270 for the matching EXIF orientation and 0 for every other value,
     * including a missing tag; an unreadable file is printed and also gives 0.
     */
    public static int readExifRotation(String path) {

        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // We only recognize a subset of orientation tag values.
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

                default:
                    degree = 0;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return degree;
    }

    /**
     * Returns null unless the stored user_objId passes isValidText with 3. A kept user with a
     * nonblank object id is returned as is. Otherwise a new MyUser is filled from preferences if
     * the session time is at most 15 days old. A zero session time is first set to now, so it
     * counts as fresh.
     */
    public static MyUser getCurrentUser() {

        // 读取本地用户信息
        {

            String userObjectId = SettingsPrefs.getString2("user_objId", "");
            if (!AppUtils.isValidText(userObjectId, 3)) {
                return null;
            } else {
                if (currentUser != null && AppUtils.isNotBlank(currentUser.getObjectId())) {

                } else {

                    // 判断用户session是否过期
                    long userTimestamp = SettingsPrefs.getLong("session_user_time", 0L);
                    if (userTimestamp == 0) {
                        userTimestamp = System.currentTimeMillis();
                        SettingsPrefs.setLong("session_user_time", userTimestamp);
                    }


                    // The field is replaced before the age check, so an expired session leaves an
                    // unfilled user in place of any earlier one.
                    currentUser = new MyUser();

                    Date curDate = new Date();
                    Date fileDate = new Date(userTimestamp);
                    // A session saved 16 days ago gives 16, which is over 15, so no stored field
                    // is copied, the object id included.
                    long diff = AppUtils.daysBetween(fileDate, curDate);
                    if (diff <= 15) {
                        currentUser.setObjectId(userObjectId);


                        // 用户ID
                        String username = SettingsPrefs.getString2("user_userId", "");
                        currentUser.setUserId(username);

                        // 用户名
                        username = SettingsPrefs.getString2("user_username", "");
                        currentUser.setUsername(username);


                        // 密码
                        username = SettingsPrefs.getString2("user_password", "");
                        currentUser.setMyword(username);

                        // 手机号码
                        String mobile = SettingsPrefs.getString2("user_mobilePhone", "");
                        currentUser.setMobilePhone(mobile);

                        // email
                        String email = SettingsPrefs.getString2("user_email", "");
                        currentUser.setEmail(email);
                        currentUser.setSex(SettingsPrefs.getInt2("user_sex", 0));
                        String avatar = SettingsPrefs.getString2("user_avatar", "");
                        currentUser.setAvatar(avatar);

                        //昵称
                        String nick = SettingsPrefs.getString2("user_nick", "");
                        currentUser.setNick(nick);

                        // 等级

                        currentUser.setLevel(SettingsPrefs.getInt2("user_level", 0));

                        // userNo

                        String userNo = SettingsPrefs.getString2("user_no", "");
                        currentUser.setUserNo(userNo);

                        // 年龄

                        String age = SettingsPrefs.getString2("user_age", "");
                        currentUser.setAge(age);
                        //年级
                        String grade = SettingsPrefs.getString2("user_grade", "");
                        currentUser.setGrade(grade);

                        currentUser.setBlock(SettingsPrefs.getInt2("user_block", 0));

                        currentUser.setLearnLevel(SettingsPrefs.getInt2("user_learnlevel", 0));

                        String qm = SettingsPrefs.getString2("user_qm", "");
                        currentUser.setQm(qm);
                        //openid
                        String openid = SettingsPrefs.getString2("user_openid", "");
                        currentUser.setOpenid(openid);
                        //emailCheck

                        currentUser.setEmailCheck(SettingsPrefs.getBoolean2("user_emailCheck", false));

                        //mobileCheck
                        currentUser.setMobileCheck(SettingsPrefs.getBoolean2("user_mobileCheck", false));

                        // Each rebuild also sets the app-wide userBlocked flag: true for block 5,
                        // false for any other value.
                        AppConstants.userBlocked = currentUser.getBlock() == 5;

                    }
                }

                // Only a user with a nonblank object id is returned; in every other case the
                // method ends with null.
                if (AppUtils.isNotBlank(currentUser.getObjectId())) {
                    return currentUser;
                }


            }
        }


        return null;
    }

    /**
     * Like getOrCreateFile with clear 1, but returns the absolute path, or an empty string without
     * an SD card, and does not call AppConstants.initPaths.
     */
    public static String getFilePath(String fileName) {
        String filePath = "";
        if (FileUtils.isSdcardAvailable()) {
            String path = AppConstants.IMAGE_PATH;
            File localFile = new File(path);
            if (!localFile.exists()) {
                // mkdir creates only the last level; when a parent is missing, the directory is
                // not made, and the later createNewFile failure is only printed.
                localFile.mkdir();
            }
            // 文件
            File file = new File(localFile, fileName);

            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            filePath = file.getAbsolutePath();
        }
        return filePath;
    }

    /**
     * True only when wordinfo.eng under DATA_PATH exists and holds at least 1888888 bytes; a
     * shorter file or any Throwable gives false.
     */
    public static boolean isWordDataReady() {
        boolean ready = false;
        try {
            File localFile = new File(AppConstants.DATA_PATH + "wordinfo.eng");
            if (localFile.exists() && localFile.length() >= 1888888) {
                ready = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ready;
    }

    /**
     * Same size rule as isWordDataReady, applied to sentence.eng.
     */
    public static boolean isSentenceDataReady() {
        boolean ready = false;
        try {
            File localFile = new File(AppConstants.DATA_PATH + "sentence.eng");
            if (localFile.exists() && localFile.length() >= 1888888) {
                ready = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ready;
    }
}
