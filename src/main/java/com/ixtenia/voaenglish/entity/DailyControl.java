/*
 * Static helpers that fetch daily-reading, menu, search and configuration data over HTTP, keep
 * some replies as cache files, and turn JSON and timed-lyric text into beans. Most network calls
 * go through getUrlDataPost. It posts form text via getOkPost and, when the reply is too short or
 * contains "timeout", retries as a signed request whose host and mode come from the '@'-separated
 * "bs" config that getServerType reads. getDiscoverData and getMenuData either read a cache file
 * or fetch and overwrite it, so a cached read only finds data after an earlier successful fetch.
 * Lyric loading starts at readTEDInfo, which picks a parser by URL and decoded file content.
 * timeStr and timeStr1 turn time tags into milliseconds, and the only shared state is one date
 * format.
 */
package com.ixtenia.voaenglish.entity;

import android.os.Build;
import android.text.TextUtils;

import com.c.a.a_2;
import com.c.a.g.b_2;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.daily.DailyWord;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import q.ah;
import q.ar;
import q.as;
import q.at;
import q.aw;
import q.x;
import q.y;

public class DailyControl {
    /**
     * Formats a Date as year-month-day text for the enddate query field built by makeUrlList; it
     * is shared by every caller of the list fetchers.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


    /**
     * Posts the key and pi as form fields; the leading '&' yields an empty first piece, which
     * getOkPost skips, so only the two pairs are sent. The reply is discarded.
     */
    public static void addMoney(int pi, String key) {
        StringBuffer sb = new StringBuffer();
        sb.append("&key=").append(key);
        sb.append("&pi=").append(pi);
        getUrlDataPost("http://cloud.bmob.cn/YOUR_BMOB_KEY_1/MoneyAdd", sb.toString());
    }

    /**
     * Shifts the date by d calendar days; a negative d moves backwards, and month and year
     * boundaries are handled by the calendar, so the first of a month with -1 gives the last day
     * of the month before.
     */
    public static Date addOrMinusDay(Date date, int d) {
        GregorianCalendar dd = new GregorianCalendar();
        dd.setTime(date);
        dd.add(Calendar.DATE, d);
        return dd.getTime();
    }

    /**
     * Returns null when the fetch yields empty text, which covers no connection, a bad URL and any
     * I/O error inside getUrlData. Otherwise it returns whatever list parseInfoListData builds,
     * which may be empty.
     */
    public static List<DailyBean> getDailyInfoList(String style, Date date) {
        String url = makeUrlList(style, df.format(date));
        String result = getUrlData(url);
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            return parseInfoListData(result, date);
        }
    }

    /**
     * Same request as getDailyInfoList, but the reply is mapped to DailyWord items by
     * parseDailyInfo, which also drops entries whose type contains the promotion marker.
     */
    public static List<DailyWord> getDailyWordList(String style, Date date) {
        String url = makeUrlList(style, df.format(date));
        String result = getUrlData(url);
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            return parseDailyInfo(result, date);
        }
    }

    /**
     * With autocache true nothing is fetched: the cache file, named by hashing a fixed key, is
     * read, and a missing file gives "" and so null. Otherwise the reply is posted for, and an
     * empty reply returns null without touching the cache.
     */
    public static DiscoverMainBean getDiscoverData(boolean autocache) {
        String result = "";
        if (autocache == true) {//使用缓存
            result = readDataFromSD(AppConstants.DATA_CACHE + AppUtils.hash("daily_discov"));
        } else {
            // The same endpoint serves discover and menu data; the pt field (1 here, 2 in
            // getMenuData) and the app version code choose the payload.
            result = getUrlDataPost("http://cloud.bmob.cn/YOUR_BMOB_KEY_2/RadioMain",
                    "ver=" + AppUtils.getVersionCode(VOAEnglishApp.getInstance()) + "&pt=1");
            if (TextUtils.isEmpty(result)) return null;

            // Overwrites the cache only after a non-empty reply, so a later autocache read sees
            // the last good response.
            saveToSdcard(AppConstants.DATA_CACHE + AppUtils.hash("daily_discov"), result);
        }
        if (AppUtils.isNotEmpty((Object) result)) {
            return DailyDataFetcher.parseDiscoverMain(result);
        }
        return null;
    }

    /**
     * Tries the GBK source first and takes its first space-separated token of the trimmed text.
     * Only if that reply is empty does it fall back to the second source, which is read as UTF-8.
     * Returns "" when neither yields anything.
     */
    public static String getIPChina() {
        String result = getUrlDataGBK("http://whois.pconline.com.cn/ip.jsp");
        String ip = "";
        if (AppUtils.isNotEmpty((Object) result)) {
            try {
                // Splitting on a space means a reply such as "A B C" gives "A"; the catch only
                // guards against a failure in this step, and ip then stays "".
                ip = result.trim().split("\\ ")[0];
            } catch (Exception w) {
                w.printStackTrace();
            }

        } else {
            result = getUrlData("http://pv.sohu.com/cityjson?ie=utf-8");
            // Keeps the text from the first "cname" onwards, or "" when it is absent. The next two
            // lines strip colons, quotes, the word itself, the closing "};" and spaces, so a tail
            // like cname: "X"}; becomes X.
            ip = result.indexOf("cname") == -1 ? "" : result.substring(result.indexOf("cname"));
            ip = ip.replace(":", "").replace("\"", "").replace("cname", "").replace("};", "").trim();
            ip = ip.replace(" ", "");
        }
        return ip;
    }

    /**
     * Mirrors getDiscoverData with a different cache key and pt=2, parsed by parseMenuMains; an
     * empty fetched reply returns null and leaves the old cache in place.
     */
    public static List<MenuBeanMain> getMenuData(boolean autocache) {
        String result = "";
        if (autocache == true) {//使用缓存
            result = readDataFromSD(AppConstants.DATA_CACHE + AppUtils.hash("daily_menu"));
        } else {
            result = getUrlDataPost("http://cloud.bmob.cn/YOUR_BMOB_KEY_2/RadioMain",
                    "ver=" + AppUtils.getVersionCode(VOAEnglishApp.getInstance()) + "&pt=2");
            if (TextUtils.isEmpty(result)) return null;
            saveToSdcard(AppConstants.DATA_CACHE + AppUtils.hash("daily_menu"), result);
        }
        if (AppUtils.isNotEmpty((Object) result)) {
            return DailyDataFetcher.parseMenuMains(result);
        }
        return null;
    }

    /**
     * Builds a request for the URL through the short-named builder and executes it through the
     * shared client from a_2. The body text is taken only when reponse.c() is true. Any Throwable,
     * including a bad URL, yields "".
     */
    public static String getOkGet(String url) {
        String ss = "";
        try {
            ar aget = new as().a(url).c();
            aw reponse = a_2.a().d().a(aget).b();
            if (reponse.c()) {
                ss = reponse.f().e();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ss;
    }


    /**
     * Converts "k1=v1&k2=v2" text into form pairs before posting. Pieces that are empty or have no
     * '=' are dropped, and only the text between the first and second '=' is kept as the value. So
     * "pt=8&&pi=3" sends (pt,8) and (pi,3), and "a=b=c" sends (a,b). No URL-decoding is applied to
     * keys or values.
     */
    public static String getOkPost(String url, String parm) {
        String ss = "";
        try {
            String sp[] = parm.split("\\&");
            y fb = new y();
            for (String ip : sp) {
                if (AppUtils.hasMinLength((Object) ip, 1)) {
                    String p[] = ip.split("\\=");
                    if (p.length >= 2) {
                        fb.a(p[0], p[1]);
                    }
                }
            }
            x fbb = fb.a();
            ar aget = new as().a(url).a(fbb).c();
            aw reponse = a_2.a().d().a(aget).b();
            if (reponse.c()) {
                ss = reponse.f().e();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ss;
    }

    /**
     * Posts a prebuilt body such as JSON; failures and replies where reponse.c() is false both
     * give "".
     */
    public static String getOkPost(String url, okhttp3.RequestBody fbb) {
        String ss = "";
        try {
            ar aget = new as().a(url).a(fbb).c();
            aw reponse = a_2.a().d().a(aget).b();
            if (reponse.c()) {
                ss = reponse.f().e();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ss;
    }

    /**
     * Returns null when both sources fail the 666-character check. A reply that passes is stored
     * under "soft_param_info" before parsing, so the stored copy exists even if parsing yields an
     * empty map.
     */
    public static android.support.v4.util.ArrayMap<String, String> getParamInfo() {
        android.support.v4.util.ArrayMap<String, String> params = null;
        JSONObject ob = new JSONObject();
        try {
            ob.put("appkey", AppUtils.getUmengAppKey());
            ob.put("version_code", AppUtils.getVersionCode(VOAEnglishApp.getInstance()) + "");
        } catch (Throwable w) {
            w.printStackTrace();
        }
        String reuslt = "";
        // The body is the JSON object above posted as UTF-8 JSON text; if building that object
        // failed, whatever keys were set are still sent.
        reuslt = getOkPost("http://oc.umeng.com/v2/check_config_update", at.a(ah.a("application/json; charset=utf-8"), ob.toString()));
        if (AppUtils.hasMinLength((Object) reuslt, 666)) {
            SettingsPrefs.putString("soft_param_info", reuslt);
            params = parseParamData(reuslt, null);
        } else {
            // The fallback request sends pt=8 with the product id and version code through
            // getUrlDataPost, so it can also go through that method's signed retry.
            StringBuffer sb = new StringBuffer();
            sb.append("pt=").append("8");
            sb.append("&pi=").append(AppConstants.PRODUCT_ID);
            sb.append("&v=").append(AppUtils.getVersionCode(VOAEnglishApp.getInstance()));
            reuslt = getUrlDataPost("http://cloud.bmob.cn/YOUR_BMOB_KEY_3/NOperate", sb.toString());
            if (AppUtils.hasMinLength((Object) reuslt, 666)) {
                SettingsPrefs.putString("soft_param_info", reuslt);
                params = parseParamData(reuslt, null);
            }
        }
        return params;
    }

    /**
     * Null is returned for an empty reply or one failing the 50-character check. For ap 3 or 6, a
     * reply that mentions "RadioIndex" is read as a catalog under that key; every other case is
     * read as a "results" list by parseMusicInfo.
     */
    public static List<RecordBean> getSearchListen(String key, int ap) {
        List<RecordBean> list = null;
        String result = getUrlDataPost("http://cloud.bmob.cn/YOUR_BMOB_KEY_2/SearchData", "pt=" + ap + "&key=" + key + "&cn=" + AppUtils.getUmengChannel());
        if (TextUtils.isEmpty(result) || !AppUtils.hasMinLength((Object) result, 50)) return null;
        if (ap == 3 || ap == 6) {
            if (result.indexOf("RadioIndex") != -1) {
                list = parseCatalogListJson("RadioIndex", result, "");
            } else {
                list = parseMusicInfo(result, null, "");
            }
        } else {
            list = parseMusicInfo(result, null, "");
        }
        return list;
    }

    /**
     * Reads the "bs" config, an '@'-separated list, and returns the field at the 1-based index.
     * With the default "0@0@0@10@0@0@0", index 1 gives "0" and index 4 gives "10". Config text
     * under 5 characters, or an index beyond the fields, leaves env unchanged, because the
     * out-of-range access is swallowed.
     */
    public static String getServerType(int index, String env) {
        try {
            String type = AppImageUtils.getConfigParam("bs", "0@0@0@10@0@0@0");
            if (AppUtils.isNotEmpty((Object) type) && type.length() >= 5) {
                env = type.split("\\@")[index - 1];
            }
        } catch (Throwable e) {
        }
        return env;
    }

    /**
     * Returns the configured "ser" base URL, or the built-in default, with any "http:" turned into
     * "https:".
     */
    public static String getServerUrl() {
        String url = AppImageUtils.getConfigParam("ser", "https://lesson-server.example");
        url = url.replace("http:", "https:");
        return url;
    }

    /**
     * GETs the URL as UTF-8 with a 5-second read timeout. Each line is trimmed and joined with
     * newlines, and the whole result is trimmed. A malformed URL leaves url null, so the open step
     * fails into the catch and "" is returned. A failure mid-read returns the lines read so far.
     */
    public static String getUrlData(String httpUrl) {
        String result = "";
        URL url = null;
        try {
            url = new URL(httpUrl);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        HttpURLConnection conn = null;
        InputStreamReader isr = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            isr = new InputStreamReader(conn.getInputStream(),
                    "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line.trim() + "\n";
            }
            // These early close and disconnect calls are repeated in finally, which is what
            // releases the stream and connection on the error path.
            isr.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) isr.close();
            } catch (Exception e2) {
            }
            if (conn != null) conn.disconnect();
        }

        return result.trim();
    }


    /**
     * Same idea as getUrlData, but spaces in the URL become %20, the body is decoded as GBK, and
     * lines are not trimmed individually. Timeouts are 10 seconds for reading and 5 for
     * connecting. The stream is closed only on success.
     */
    public static String getUrlDataGBK(String httpUrl) {
        String result = "";
        URL url = null;
        try {
            url = new URL(httpUrl.replace(" ", "%20").trim());
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Below API 19 the request asks for the connection to be closed rather than reused.
            if (Build.VERSION.SDK_INT < 19) {
                conn.setRequestProperty("Connection", "close");
            }
            conn.setRequestProperty("Charset", "GBK");
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(5 * 1000);
            conn.setInstanceFollowRedirects(true);
            InputStreamReader isr = new InputStreamReader(conn.getInputStream(),
                    "GBK");
            BufferedReader reader = new BufferedReader(isr);
            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line + "\n";
            }
            reader.close();
            isr.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.trim();
    }


    /**
     * Derives the mode from "bs" field 1: any value containing "1" gives 1, otherwise 0. Only mode
     * 3 is treated differently in the three-argument overload, so 0 and 1 take the same path
     * there.
     */
    public static String getUrlDataPost(String url, String param) {
        return getUrlDataPost(url, param, getServerType(1, "0").contains("1") ? 1 : 0);
    }


    /**
     * Returns "" at once when there is no network. Mode 3 retries the plain post once on a short
     * reply and never signs. Any other mode switches to a signed request when the reply fails the
     * 5-character check or contains "timeout".
     */
    public static String getUrlDataPost(String url, String param, int ap) {
        String result = "";
        if (!NetworkUtil.isConnected(VOAEnglishApp.getInstance())) return result;
        result = getOkPost(url, param);
        if (!AppUtils.hasMinLength((Object) result, 5) && ap == 3) {
            result = getOkPost(url, param);
        }
        // fall back to the signed API on the configured server
        if (ap != 3 && (!AppUtils.hasMinLength((Object) result, 5) || (AppUtils.isNotEmpty((Object) result) && result.trim().contains("timeout")))) {
            // The signature hashes the prefix, "/api/", the last URL path segment, the raw param
            // text, the salt and the timestamp t. The server needs the same t, sent below, to
            // check it.
            long t = System.currentTimeMillis();
            String sss[] = url.split("\\/");
            String app = "SIGN_PREFIX_" + "/api/" + sss[sss.length - 1] + param + "&SIGN_SALT" + t;
            String sign = AppUtils.hash(app);
            // When "bs" field 7 is "0" the request goes to the configured server under /api/ plus
            // the last path segment, otherwise to the original URL. With the default config field
            // 7 is "0", so the configured server is used.
            url = getServerType(7, "1").equals("0") == true ? getServerUrl() + "/api/" + sss[sss.length - 1] : url;
            result = getOkPost(url, param + "&t=" + t + "&sign=" + sign + "&ap=1");
        }
        return result;
    }

    /**
     * Maps the flag onto modes: true gives mode 1, which may fall back to the signed request, and
     * false gives mode 3, which only retries the plain post.
     */
    public static String getUrlDataPost(String url, String param, boolean imei) {
        if (imei) {
            return getUrlDataPost(url, param, 1);
        } else {
            return getUrlDataPost(url, param, 3);
        }
    }


    /**
     * Builds the index query with the given date and a fixed set of client fields appended in this
     * order.
     */
    public static String makeUrlIndex(String style, String date) {
        StringBuffer sb = new StringBuffer("");
        sb.append("http://dict.youdao.com/infoline?mode=publish&client=mobile");
        sb.append("&date=").append(date);
        sb.append("&keyfrom=").append("mdict.4.3.3.android");
        sb.append("&model=").append("U8860");
        sb.append("&mid=").append("2.3.6");
        sb.append("&imei=").append("868943005570278");
        sb.append("&vendor=").append("baidu");
        sb.append("&screen=").append("480x854");
        sb.append("&auto=").append("false");
        sb.append("&apiversion=").append("2");
        return sb.toString();
    }

    /**
     * Any date not starting with a year from 2014 to 2018 is replaced by "2015-01-01" before it
     * becomes enddate, so requests for other years all ask for the same list.
     */
    public static String makeUrlList(String style, String date) {
        if (!date.startsWith("2014") && !date.startsWith("2015") && !date.startsWith("2016") && !date.startsWith("2017") && !date.startsWith("2018")) {
            date = "2015-01-01";
        }
        StringBuffer sb = new StringBuffer("");
        sb.append("http://dict.youdao.com/infoline?mode=publish&client=mobile");
        sb.append("&style=").append(style);
        sb.append("&enddate=").append(date);

        sb.append("&keyfrom=").append("mdict.5.1.0.android");
        sb.append("&model=").append("M3");
        sb.append("&mid=").append("4.4.3");
        sb.append("&client=").append("mobile");
        sb.append("&imei=").append("868943005570789");
        sb.append("&vendor=").append("baidu");
        sb.append("&screen=").append("720x1280");
        sb.append("&auto=").append("false");
        return sb.toString();
    }

    /**
     * Computes the same signature as the signed fallback in getUrlDataPost. Here the parameter
     * text is param.toString() with square brackets removed. The timestamp, signature and ap=1 are
     * then passed to param.a, and the possibly redirected URL is returned, so callers must send to
     * the returned URL with the updated param.
     */
    public static String nceChinaUrl(String url, b_2 param) {
        long t = System.currentTimeMillis();
        String sss[] = url.split("\\/");
        String app = "SIGN_PREFIX_" + "/api/" + sss[sss.length - 1] + param.toString().replace("[", "").replace("]", "") + "&SIGN_SALT" + t;
        String sign = AppUtils.hash(app);
        url = getServerType(7, "1").equals("0") == true ? getServerUrl().replace("http:", "https:") + "/api/" + sss[sss.length - 1] : url;
        param.a("t", t);
        param.a("sign", sign);
        param.a("ap", 1);
        return url;
    }

    /**
     * Parses bracket-timed text where each timed line carries the English and an optional
     * following plain line carries the Chinese. ry is true while the current bean has not yet been
     * added. A timed line first adds the pending bean, and a Chinese line adds it immediately and
     * clears ry. For example, "[00:01.00]Hi", then a Chinese line, then "[00:02.00]Bye" gives two
     * beans, the second added after the loop.
     */
    public static List<LrcBean> parseCNceLrc(String hotconfig) {
        List<LrcBean> lyrics = new ArrayList<LrcBean>();
        LrcBean lrcBean = null;
        boolean ry = true;
        try {
            String[] sss = hotconfig.split("\\n");
            for (int i = 0; i < sss.length; i++) {
                String line = sss[i].trim();
                // Removes '<' and maps full-width square brackets to ASCII ones so the timed-line
                // check below also matches them.
                line = line.replace("<", "").replace("【", "[").replace("】", "]");
                if (i == 0) {
                    // The first character of the first line is replaced with '[', so the first
                    // line is always treated as timed even if it began with some other character.
                    line = "[" + line.substring(1, line.length());
                }
                if (line.startsWith("[")) {
                    if (ry == true) {
                        if (lrcBean != null) {
                            lyrics.add(lrcBean);
                        }
                    }
                    ry = true;
                    lrcBean = new LrcBean();
                    // The time tag is everything up to the first ']', and the English is the rest
                    // of the line; the tag is kept as text and also converted to a time value.
                    int i1 = line.indexOf("]");
                    String ts = line.substring(0, i1 + 1);
                    lrcBean.setTimeSrc(ts);
                    lrcBean.setTime(AppUtils.parseLrcTime(ts));
                    lrcBean.setEn(line.substring(i1 + 1, line.length()));
                } else {
                    if (lrcBean != null) {
                        line = AppUtils.localizeChinese(line);
                        lrcBean.setZh(line);//zh
                        lyrics.add(lrcBean);
                        ry = false;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adds the last bean when it was never followed by a Chinese line; an exception mid-loop
        // still reaches this step.
        if (ry == true) {
            if (lrcBean != null) {
                lyrics.add(lrcBean);
            }
        }
        return lyrics;
    }

    /**
     * Builds records from the optional "groupInfo" array, parsed by parseMusicInfo, followed by
     * the entries of the array named by hotconfig, so group items come first. If that named array
     * is missing, the exception is caught and only the group items are returned.
     */
    public static List<RecordBean> parseCatalogListJson(String hotconfig, String jsons, String pp) {
        List<RecordBean> files = new ArrayList<RecordBean>();
        RecordBean file = new RecordBean();
        try {
            JSONObject object = new JSONObject(jsons);
            JSONArray groupInfo = object.optJSONArray("groupInfo");
            if (groupInfo != null) {
                files = parseMusicInfo("", groupInfo, pp);
            }
            JSONArray jsonArr = object.getJSONArray(hotconfig);
            for (int i = 0; i < jsonArr.length(); i++) {
                file = new RecordBean();
                JSONObject catalogObject = jsonArr.getJSONObject(i);
                String lrc = AppUtils.optString(catalogObject, "lrc", "");
                // Lyric and audio paths are kept as-is when absolute, get the fixed host prefixed
                // when they have at least 5 characters, and are otherwise set to "".
                if (lrc.trim().startsWith("http")) {
                    file.setNetLrcurl(lrc);
                } else {
                    if (lrc.length() >= 5) {
                        file.setNetLrcurl("http://lrcmp.kekenet.com/" + lrc);
                    } else {
                        file.setNetLrcurl("");
                    }
                }

                String mp3 = AppUtils.optString(catalogObject, "mp3", "");
                if (mp3.trim().startsWith("http")) {
                    file.setNetMp3Url(mp3);
                } else if (mp3.length() >= 5) {
                    file.setNetMp3Url("http://mp.kekenet.com/" + mp3);
                } else {
                    file.setNetMp3Url("");
                }

                file.setPid(pp);
                file.setRecrdType(2);
                file.setTitleZh(AppUtils.optString(catalogObject, "title", ""));
                file.setBookId(AppUtils.optString(catalogObject, "id", ""));
                file.setCoverPic(AppUtils.optString(catalogObject, "pic", ""));
                file.setReadCount(AppUtils.optString(catalogObject, "see", ""));
                // The update time is parsed from "updatedAt" using only the date pattern; the
                // parse itself is done by AppUtils.dateToTimestamp.
                file.setUpdateTime(AppUtils.dateToTimestamp(AppUtils.optString(catalogObject, "updatedAt", ""), "yyyy-MM-dd"));
                file.setCoverPic1(AppUtils.optString(catalogObject, "nextPic", ""));
                file.setNetLrcurl1(AppUtils.optString(catalogObject, "nextLrc", ""));
                file.setNetMp3Url1(AppUtils.optString(catalogObject, "nextMp3", ""));
                file.setTitleZh(file.getTitleZh());
                files.add(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return files;
    }

    /**
     * Reads the array under the fixed key "2014-01-01", whatever date was requested. Because
     * getString throws on a missing key, one entry lacking any of these fields ends the loop, and
     * the items parsed so far are returned. Note the mapping: title goes to English, summary to
     * Chinese, the mobile image to category and id to title.
     */
    public static List<DailyWord> parseDailyInfo(String hotconfig, Date date) {
        List<DailyWord> list = new ArrayList<DailyWord>();
        try {
            JSONObject jsonObj = new JSONObject(hotconfig);
            JSONArray jsonArr = jsonObj.getJSONArray("2014-01-01");
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject dailyinfo = (JSONObject) jsonArr.opt(i);
                if (dailyinfo == null) continue;
                if (dailyinfo.getString("title") == null) continue;

                DailyWord dailyWord = new DailyWord();
                dailyWord.setEnglish(dailyinfo.getString("title"));
                dailyWord.setChinese(dailyinfo.getString("summary"));
                dailyWord.setCategory(dailyinfo.getString("image-mobile"));
                dailyWord.setDate(dailyinfo.getString("time"));
                dailyWord.setTitle(dailyinfo.getString("id"));
                // The audio URL and its size are read only when "voice" is present and not JSON
                // null.
                if (!dailyinfo.isNull("voice")) {
                    dailyWord.setAudioUrl(dailyinfo.getString("voice"));
                    dailyWord.setNotes(dailyinfo.getString("voice_size"));
                }
                dailyWord.setSubtitle(dailyinfo.getString("style"));
                // Entries whose type contains the promotion marker are skipped; all others get the
                // type, or "" when absent, as author and are kept.
                if (!dailyinfo.isNull("type") && dailyinfo.getString("type").contains("推广")) {

                } else {
                    dailyWord.setAuthor(dailyinfo.isNull("type") ? "" : dailyinfo.getString("type"));
                    list.add(dailyWord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Two-pass-in-one parser: "pretext" lines map a time tag (spaces removed) to a translation,
     * and timed lines look up their Chinese by their own tag. A translation is therefore found
     * only when its pretext line comes before the timed line with the identical tag; otherwise zh
     * is null. Only the left full-width bracket is normalised here.
     */
    public static List<LrcBean> parseEarLrc(String hotconfig) {
        List<LrcBean> lyrics = new ArrayList<LrcBean>();
        HashMap<String, String> lys = new HashMap<String, String>(20);
        LrcBean lrcBean = new LrcBean();
        try {
            String[] sss = hotconfig.split("\\n");
            for (String lyric : sss) {
                lyric = lyric.trim();
                lyric = lyric.replace("<", "").replace("【", "[");
                if (lyric.startsWith("pretext")) {
                    String sub = lyric.substring(lyric.indexOf("["), lyric.indexOf("]") + 1).trim().replace(" ", "");
                    String xy = lyric.substring(lyric.indexOf("]") + 1, lyric.length());
                    lys.put(sub, xy);
                } else {
                    if (lyric.startsWith("[")) {
                        lrcBean = new LrcBean();
                        int i = lyric.indexOf("]");
                        String ts = lyric.substring(0, i + 1);
                        lrcBean.setTimeSrc(ts);
                        lrcBean.setTime(AppUtils.parseLrcTime(ts));
                        lrcBean.setEn(lyric.substring(i + 1, lyric.length()));
                        lrcBean.setZh(lys.get(ts));
                        lyrics.add(lrcBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lyrics;
    }

    /**
     * Reads the same fixed-key array as parseDailyInfo into DailyBean items without filtering.
     * Missing required keys end the loop with the items parsed so far; "url" is optional.
     */
    public static List<DailyBean> parseInfoListData(String hotconfig, Date date) {
        List<DailyBean> list = new ArrayList<DailyBean>();
        try {
            JSONObject jsonObj = new JSONObject(hotconfig);
            JSONArray jsonArr = jsonObj.getJSONArray("2014-01-01");
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject dailyinfo = (JSONObject) jsonArr.opt(i);
                if (dailyinfo == null) continue;
                if (dailyinfo.getString("title") == null) continue;
                DailyBean dailyWord = new DailyBean();
                dailyWord.setTitle(dailyinfo.getString("title"));
                dailyWord.setSummary(dailyinfo.getString("summary"));
                dailyWord.setImageUrl(dailyinfo.getString("image-mobile"));
                dailyWord.setTime(dailyinfo.getString("time"));
                dailyWord.setImageLarge(dailyinfo.getString("image-desk"));
                dailyWord.setId(dailyinfo.getString("id"));
                if (!dailyinfo.isNull("url")) {
                    dailyWord.setArticalUrl(dailyinfo.getString("url"));
                }
                dailyWord.setType(dailyinfo.getString("type"));
                dailyWord.setStyle(dailyinfo.getString("style"));
                list.add(dailyWord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Reads the given array, or the "results" array of hotconfig when jsons is null. The read
     * count is a random number from 0 to 999999, not a value from the data. Missing "updatedAt" or
     * a non-numeric "type" throws to the outer catch, which stops the loop and returns the records
     * built so far.
     */
    public static List<RecordBean> parseMusicInfo(String hotconfig, JSONArray jsons, String cpids) {
        List<RecordBean> ps = new ArrayList<RecordBean>();
        RecordBean aboutBean = null;
        try {
            if (jsons == null) {
                JSONObject jsonObject = new JSONObject(hotconfig);
                jsons = jsonObject.getJSONArray("results");
            }
            Random r = new Random();
            for (int i = 0; i < jsons.length(); i++) {
                JSONObject object = (JSONObject) jsons.opt(i);
                aboutBean = new RecordBean();
                aboutBean.setRecrdType(5);
                aboutBean.setTitleEn(AppUtils.optString(object, "titleEn", ""));
                aboutBean.setTitleZh(AppUtils.optString(object, "title", ""));
                long us = AppUtils.dateToTimestamp(object.getString("updatedAt"), "yyyy-MM-dd HH:mm:ss");
                aboutBean.setUpdateTime(us);
                aboutBean.setReadCount(String.valueOf(r.nextInt(1000000)));
                aboutBean.setParam(AppUtils.optString(object, "param", ""));
                aboutBean.setMp3L(AppUtils.optString(object, "mp3L", ""));
                aboutBean.setCoverPic1(AppUtils.optString(object, "nextPic", ""));
                aboutBean.setNetLrcurl1(AppUtils.optString(object, "nextLrc", ""));
                aboutBean.setNetMp3Url1(AppUtils.optString(object, "nextMp3", ""));
                try {
                    aboutBean.setTotal(Integer.parseInt(AppUtils.optString(object, "total", "0")));
                } catch (Exception e) {

                }
                try {
                    // Each media field is a nested object with a "url". Relative values get the
                    // file host prefixed, and a missing object is silently skipped, leaving that
                    // URL unset.
                    JSONObject mp3 = object.getJSONObject("audioUrl");//mp3 link
                    if (mp3 != null) {
                        String mk = mp3.getString("url");
                        if (!mk.startsWith("http")) mk = "http://file.bmob.cn/" + mk;
                        aboutBean.setNetMp3Url(mk);
                    }
                } catch (Exception e) {

                }
                try {
                    JSONObject picUrl = object.getJSONObject("pic");//pic link
                    if (picUrl != null) {
                        String pic = picUrl.getString("url");
                        if (!pic.startsWith("http")) pic = "http://file.bmob.cn/" + pic;
                        aboutBean.setCoverPic(pic);
                    }
                } catch (Exception e) {

                }
                try {
                    JSONObject lrcUrl = object.getJSONObject("lrcUrl");//lrc link
                    if (lrcUrl != null) {
                        String mk = lrcUrl.getString("url");
                        if (!mk.startsWith("http")) mk = "http://file.bmob.cn/" + mk;
                        aboutBean.setNetLrcurl(mk);
                    }
                } catch (Exception e) {

                }
                // Type defaults to 1. Types 3, 4 and 5 take their book id from "id", and only type
                // 5 also receives the parent id. Every other type is attached to the parent id and
                // uses objectId as its book id, with "emp" when absent.
                String ft = AppUtils.optString(object, "type", "1");
                int type = Integer.parseInt(ft.trim());
                aboutBean.setType(type);
                if (type == 3 || type == 4 || type == 5) {
                    if (type == 5) aboutBean.setPid(cpids);
                    aboutBean.setBookId(AppUtils.optString(object, "id", "emp"));

                } else {
                    aboutBean.setPid(cpids);//father dir
                    aboutBean.setBookId(AppUtils.optString(object, "objectId", "emp"));
                }
                aboutBean.setOnd(AppUtils.optString(object, "objectId", "emp"));
                aboutBean.setLevel(object.optInt("level", 0));
                ps.add(aboutBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ps;
    }

    /**
     * When values is given, its text replaces response and is stored under "soft_param_info",
     * unless it fails the 100-character check. The map is filled from the "online_params" object
     * when that word appears anywhere in the text, and from "results" otherwise. Non-string values
     * fail the cast and are skipped one by one, and any parse failure returns the map as filled so
     * far.
     */
    public static android.support.v4.util.ArrayMap<String, String> parseParamData(String response, JSONObject values) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<String, String>(20);
        try {
            if (values != null) {
                response = values.toString();
                if (!AppUtils.hasMinLength((Object) response, 100)) return params;
                SettingsPrefs.putString("soft_param_info", response);
            }
            if (AppUtils.hasMinLength((Object) response, 100)) {
                String pp = "results";
                if (response.indexOf("online_params") != -1) {
                    pp = "online_params";
                }
                JSONObject config = new JSONObject(response).getJSONObject(pp);
                Iterator<String> itrr = config.keys();
                while (itrr.hasNext()) {
                    try {
                        String key = String.valueOf(itrr.next());
                        String value = (String) config.get(key);
                        params.put(key, value);
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Returns null only when the text is not a JSON object; missing fields become "" in the bean.
     */
    public static PatchBean parsePatchBean(String hotconfig) {
        PatchBean patchBean = null;
        try {
            JSONObject jsonObj = new JSONObject(hotconfig);
            patchBean = new PatchBean();
            patchBean.setApp_v(AppUtils.optString(jsonObj, "av", ""));
            patchBean.setPath_v(AppUtils.optString(jsonObj, "pv", ""));
            patchBean.setUrl(AppUtils.optString(jsonObj, "d", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return patchBean;
    }

    /**
     * Maps each "results" entry into a record, with catid as book id and views as read count. A
     * malformed entry stops the loop and keeps earlier records.
     */
    public static List<RecordBean> parseProfessionJson(String hotconfig) {

        List<RecordBean> lm = new ArrayList<RecordBean>();
        RecordBean record = new RecordBean();
        try {
            JSONObject jsonObj = new JSONObject(hotconfig);
            JSONArray jsonArr = jsonObj.getJSONArray("results");
            for (int i = 0; i < jsonArr.length(); i++) {
                record = new RecordBean();
                JSONObject jsonobject = jsonArr.getJSONObject(i);
                String title = AppUtils.optString(jsonobject, "title", "");
                String image = AppUtils.optString(jsonobject, "pic", "");
                String views = AppUtils.optString(jsonobject, "views", "");
                String catid = AppUtils.optString(jsonobject, "catid", "");
                String updatedAt = AppUtils.optString(jsonobject, "updatedAt", "");
                long updateTime = AppUtils.dateToTimestamp(updatedAt, "yyyy-MM-dd");
                record.setTitleZh(title);
                record.setCoverPic(image);
                record.setReadCount(views);
                record.setBookId(catid);
                record.setUpdateTime(updateTime);
                lm.add(record);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return lm;
    }

    /**
     * The lines sit in the "content" string of the first "results" element, which is itself parsed
     * as a JSON array. Missing results or content makes parsing fail and returns an empty list.
     */
    public static List<LrcBean> parseRadioLrc(String hotconfig) {
        List<LrcBean> lyrics = new ArrayList<LrcBean>();
        try {
            JSONObject jsonObj = new JSONObject(hotconfig);
            JSONArray array = jsonObj.optJSONArray("results");
            JSONObject obj = (JSONObject) array.opt(0);
            JSONArray resultss = new JSONArray(obj.optString("content"));
            for (int i = 0; i < resultss.length(); i++) {
                JSONObject j = (JSONObject) resultss.opt(i);
                LrcBean lrcBean = new LrcBean();
                float s = (float) j.optDouble("millisecond", 0);
                lrcBean.setTime(s);
                // A millisecond value of 0.2 or less is treated as absent: the time is then parsed
                // from the "time" tag with timeStr, and both half-width and full-width '#' in the
                // text become the ✌ character. Otherwise the value is used as is and the text is
                // left unchanged.
                if (lrcBean.getTime() <= 0.2f) {
                    lrcBean.setTime(timeStr(j.optString("time", "")));
                    lrcBean.setEn(j.optString("en", "").replace("#", "✌").replace("＃", "✌"));
                    lrcBean.setZh(j.optString("cn", "").replace("#", "✌").replace("＃", "✌"));
                } else {
                    lrcBean.setEn(j.optString("en", ""));
                    lrcBean.setZh(j.optString("cn", ""));
                }
                lrcBean.setTimeSrc(j.optString("time", ""));
                if (j.optJSONObject("img") != null) {
                    lrcBean.setImg(j.optJSONObject("img").toString());
                }
                if (j.optJSONArray("des") != null) {
                    lrcBean.setDes(j.optJSONArray("des").toString());
                }
                lyrics.add(lrcBean);
            }
            // Marks the first line for highlighting when the only line, or both of the last two
            // lines, have time 0.
            if (lyrics != null && lyrics.size() >= 1) {
                int size = lyrics.size();
                if (size == 1) {
                    if (lyrics.get(size - 1).getTime() == 0) {
                        lyrics.get(0).setNeedLight(1);
                    }
                } else {
                    if (lyrics.get(size - 1).getTime() == 0) {
                        if (lyrics.get(size - 2).getTime() == 0) {
                            lyrics.get(0).setNeedLight(1);
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return lyrics;
    }

    /**
     * Reads the whole file in one call sized by available() and decodes it as UTF-8; a missing
     * file gives "". Any exception switches to the line-by-line reader, which also appends a
     * newline after every line.
     */
    public static String readDataFromSD(String filepath) {
        String datas = "";
        try {
            File file = new File(filepath);
            if (!file.exists()) {
                return "";
            }
            FileInputStream fis = new FileInputStream(file);
            int length = fis.available();
            byte[] buffer = new byte[length];
            fis.read(buffer);
            fis.close();
            datas = new String(buffer, "UTF-8");
        } catch (Exception e) {
            datas = readFileSdcardOne(filepath);
        }
        return datas;
    }

    /**
     * Joins lines with "\n", including after the last one. A missing file or a read error gives
     * whatever was read so far, possibly "".
     */
    public static String readFileSdcardOne(String filepath) {
        String result = "";
        try {
            File file = new File(filepath);
            if (file.exists()) {
                FileInputStream fis;
                fis = new FileInputStream(filepath);
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BufferedReader reader = new BufferedReader(isr);
                String line = "";
                while ((line = reader.readLine()) != null) {
                    result += line + "\n";
                }
                reader.close();
                isr.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads LRC lines in the given charset; a null return means the caller should retry with
     * another charset. If a garbled line appears while at most 2 entries are stored and xstr is
     * true, reading stops and null is returned; with xstr false such lines are kept. Each stored
     * line's end time is the start of the line stored after it.
     */
    public static List<LrcBean> readMyLrc(String pathName, String charSetName, boolean xstr) {
        List<LrcBean> lyrics = new ArrayList<LrcBean>(10);
        BufferedReader reader = null;
        boolean mk = true;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(pathName), charSetName));
            String line = null;
            LrcBean lrcBean = null;
            while ((line = reader.readLine()) != null) {
                // a line that fails to parse is skipped
                try {
                    line = line.trim();//需要显示的歌词
                    if (lyrics.size() <= 2 && AppUtils.isGarbled(line)) {
                        mk = xstr == true ? false : true;
                        if (!mk) break;
                    }

                    if (!AppUtils.isNotEmpty((Object) line)) continue;
                    if (line.startsWith("[") && !line.contains("www.")) {//添加歌词时间
                        if (lrcBean != null && AppUtils.isNotEmpty((Object) lrcBean.getEn()))
                            if (lyrics.size() >= 1) {
                                lyrics.get(lyrics.size() - 1).setEndTime(lrcBean.getTime());
                                lyrics.add(lrcBean);
                            } else {
                                lyrics.add(lrcBean);//lrc
                            }
                        lrcBean = new LrcBean();//刷新最新的lrc

                        int i = line.indexOf("]");
                        String ts = line.substring(0, i + 1);
                        lrcBean.setTime(timeStr(ts));
                        // A backslash in the English text becomes a line break.
                        lrcBean.setEn(line.substring(i + 1, line.length()).replace("\\", "\n"));//en
                    } else {
                        if (!line.startsWith("[") && lrcBean != null) {
                            // A later plain line overwrites an earlier one, so only the last
                            // Chinese line before the next timed line is kept.
                            lrcBean.setZh(line);//zh
                        }
                    }
                } catch (Throwable e) {
                }
            }
            // Stores the final pending bean, which has no following line and so keeps its default
            // end time.
            if (lrcBean != null && lrcBean.getEn() != null && lrcBean.getEn().trim().length() >= 1)
                if (lyrics.size() >= 1) {
                    lyrics.get(lyrics.size() - 1).setEndTime(lrcBean.getTime());
                    lyrics.add(lrcBean);
                } else {
                    lyrics.add(lrcBean);//lrc
                }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (Throwable e1) {
            }
        }

        return mk == false ? null : lyrics;
    }

    /**
     * Returns null when a non-empty path does not exist. With a URL that fails the 3-character
     * check, a decoded file whose first 50 characters contain "results" at index 8 or less is
     * parsed as radio JSON. Local or updated files, and URLs outside the three host markers, are
     * read as LRC text. Other files are parsed as JSON lyrics or bracket pairs, with any failure
     * falling back to plain UTF-8 LRC.
     */
    public static List<LrcBean> readTEDInfo(boolean update, String url, String path) {
        if (AppUtils.isNotEmpty((Object) path)) {
            File fi = new File(path);
            if (fi == null || !fi.exists()) return null;
        }
        List<LrcBean> list = new ArrayList<LrcBean>(10);
        if (!AppUtils.hasMinLength((Object) url, 3)) {
            String hotconfig = TextDecoder.decode(readDataFromSD(path));
            int lx = hotconfig.substring(0, Math.min(50, hotconfig.length())).indexOf("results");
            if (lx != -1 && lx <= 8) {
                list = parseRadioLrc(hotconfig);
                return list;
            }
        }
        if (update == true || (!url.contains("bmob.cn") && !url.contains("bmob-cdn") && !url.contains("alimmdn"))) {
            // UTF-8 is tried first with the garble check active; a null result means garbled text
            // was seen, so the file is reread as GBK with the check disabled.
            list = readMyLrc(path, "UTF-8", true);
            if (list == null) {
                list = readMyLrc(path, "GBK", false);
            }
            if (list != null && list.size() >= 1) {
                // Drops the first entry when its English is shorter than 3 characters after
                // trimming, which removes a leading header-like line.
                if (list.get(0).getEn().trim().length() < 3) {
                    list.remove(0);
                }
            }
        } else {
            try {
                String hotconfig = TextDecoder.decode(readDataFromSD(path));
                if (AppUtils.isJson(hotconfig)) {
                    // Text containing both "pretext" and '<' uses the pretext format; any other
                    // JSON must hold a "list" array whose "ts" and "te" fields are parsed with
                    // timeStr1.
                    if (hotconfig.contains("pretext") && hotconfig.contains("<")) {
                        list = parseEarLrc(hotconfig);
                    } else {
                        JSONObject json = new JSONObject(hotconfig);
                        JSONArray arr = json.getJSONArray("list");
                        list = new ArrayList<LrcBean>(10);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject date = arr.getJSONObject(i);
                            LrcBean lrcBean = new LrcBean();
                            lrcBean.setEn(date.getString("en"));
                            lrcBean.setZh(date.getString("zh"));
                            lrcBean.setTime(timeStr1(date.getString("ts")));
                            lrcBean.setEndTime(timeStr1(date.getString("te")));
                            list.add(lrcBean);
                        }
                    }

                } else {
                    list = parseCNceLrc(hotconfig);
                }
            } catch (Throwable e3) {
                list = readMyLrc(path, "UTF-8", false);
            }
        }
        return list;
    }

    /**
     * Creates missing parent folders and overwrites the file with the string as UTF-8. Errors are
     * only printed, so callers cannot tell whether the cache was written.
     */
    public static void saveToSdcard(String file, String str) {
        try {
            File fi = new File(file);
            File fl = fi.getParentFile();
            if (!fl.exists() || !fl.isDirectory()) fl.mkdirs();
            if (!fi.exists()) fi.createNewFile();
            FileOutputStream fos = new FileOutputStream(fi);
            OutputStreamWriter osr = new OutputStreamWriter(fos, "UTF-8");
            try {
                osr.write(str);
                osr.flush();
                fos.flush();
            } finally {
                osr.close();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Converts a tag such as "[01:02.50]" to milliseconds. The brackets are stripped, ':' and '.'
     * both become '@', and the text splits into minutes, seconds and hundredths, so 1, 2 and 50
     * give 60000 + 2000 + 500 = 62500. Empty input or a tag without exactly three parts gives 0,
     * and an unparsable part counts as 0.
     */
    public static int timeStr(String timeStr) {
        int res = 0;
        if (!TextUtils.isEmpty(timeStr)) {
            timeStr = timeStr.replace("[", "").replace("]", "");
            // A zero tag preceded by a byte-order mark is turned into "00:00.01", giving 10 ms
            // instead of 0.
            if (timeStr.trim().equals("\uFEFF00:00.00")) {
                timeStr = "00:00.01";
            }
            timeStr = timeStr.replace(":", ".").replace(".", "@");
            String sss[] = timeStr.split("@");
            if (sss.length == 3) {//标准时间
                int m = 0;
                try {
                    m = Integer.parseInt(sss[0].replace(" ", "").trim().replace("00", "0"));
                } catch (Exception e) {

                }
                int s = 0;
                try {
                    s = Integer.parseInt(sss[1].replace(" ", "").trim().replace("00", "0"));
                } catch (Exception e) {

                }
                int ms = 0;
                try {
                    ms = Integer.parseInt(sss[2].replace(" ", "").trim().replace("00", "0"));
                } catch (Exception e) {

                }
                res = s * 1000 + ms * 10 + m * 1000 * 60;
            }
        }
        return res;
    }

    /**
     * Parses "hh:mm:ss,cc" style text. After ',' becomes ':' there must be exactly four parts, and
     * the first part is not used. "00:01:02,50" gives 60000 + 2000 + 500 = 62500. Any other part
     * count returns 1, and an unparsable part counts as 0.
     */
    public static int timeStr1(String timeStr) {
        int res = 0;
        timeStr = timeStr.trim().replace(" ", "");
        timeStr = timeStr.replace(",", ":");
        String sss[] = timeStr.split("\\:");
        if (sss.length == 4) {//标准时间
            int m = 0;
            try {
                m = Integer.parseInt(sss[1].replace(" ", "").trim().replace("00", "0"));
            } catch (Exception e) {

            }
            int s = 0;
            try {
                s = Integer.parseInt(sss[2].replace(" ", "").trim().replace("00", "0"));
            } catch (Exception e) {

            }
            int ms = 0;
            try {
                ms = Integer.parseInt(sss[3].replace(" ", "").trim().replace("00", "0"));
            } catch (Exception e) {

            }
            res = m * 1000 * 60 + s * 1000 + ms * 10;
        } else {
            res = 1;
        }
        return res;
    }
}
