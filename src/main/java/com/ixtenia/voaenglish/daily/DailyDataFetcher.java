/*
 * Fetches listening-content lists from a remote cloud API with signed form POSTs, caches the raw
 * JSON replies in files, and turns that JSON into the app's entity beans. getListenGroups,
 * getListenInfos and getMenuRadios either read a cache file named by the MD5 of a key, or call
 * requestWithSign. requestWithSign adds a timestamp and an MD5 signature, may reroute to a
 * configured server, and sends the form through postForm. The reply text then goes to a parse
 * method; parseBmobRecords is shared by several callers. Every method is static, and the only
 * state is the cache files and the settings that are read. Most parse failures are caught and give
 * a partial list instead of an exception.
 */
package com.ixtenia.voaenglish.daily;

import android.text.TextUtils;

import com.ixtenia.voaenglish.entity.DiscoverBean;
import com.ixtenia.voaenglish.entity.DiscoverMainBean;
import com.ixtenia.voaenglish.entity.MenuBean;
import com.ixtenia.voaenglish.entity.MenuBeanMain;
import com.ixtenia.voaenglish.entity.MenuRadio;
import com.ixtenia.voaenglish.entity.RadioGroup;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import q.ar;
import q.as;
import q.aw;
import q.x;
import q.y;

public class DailyDataFetcher {

    public static DiscoverMainBean parseDiscoverMain(String raw) {
        // Short or invalid input gives null before any parsing starts.
        if (!AppUtils.isValidText(raw, 200)) {
            return null;
        }
        // An empty key is passed together with a non-null array, so parseBmobRecords never parses
        // the key as JSON.
        String EMPTY = "";
        List<DiscoverBean> list = new ArrayList<DiscoverBean>();
        List<MenuBean> menu = new ArrayList<MenuBean>();
        List<RecordBean> banner = new ArrayList<RecordBean>();
        DiscoverBean bean = null;
        DiscoverMainBean mainBean = null;
        try {
            JSONObject root = new JSONObject(raw);
            JSONArray data = root.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                bean = new DiscoverBean();
                JSONObject obj = data.getJSONObject(i);
                String title = obj.getString("title");
                bean.setTitle(title);
                // parseBmobRecords handles its own exceptions, so a bad item shortens that
                // section's list instead of failing the whole call.
                bean.setList(parseBmobRecords(EMPTY, obj.getJSONArray("list"), EMPTY));
                bean.setType(obj.getString("type"));
                list.add(bean);
            }
            JSONArray menuJa = root.getJSONArray("menu");
            for (int i = 0; i < menuJa.length(); i++) {
                MenuBean mb = new MenuBean();
                JSONObject obj = menuJa.getJSONObject(i);
                String title = obj.getString("title");
                mb.setZh(title);
                menu.add(mb);
            }
            banner = parseBmobRecords(EMPTY, root.getJSONArray("banner"), EMPTY);
            // mainBean is created only after data, menu and banner have all parsed. A missing
            // array or a bad field throws to the catch below, so the method returns null rather
            // than a half-filled bean.
            mainBean = new DiscoverMainBean();
            mainBean.setBanner(banner);
            mainBean.setData(list);
            mainBean.setMenu(menu);
        } catch (Exception e) {
        }
        return mainBean;

    }

    public static String getServerUrl() {
        // A stored "server_url" preference overrides the built-in default.
        String mServerUrl = SettingsPrefs.getString2("server_url",
                "http://server.example");
        return mServerUrl;
    }

    /**
     * index is 1-based into a '@'-separated setting. For example, "a@b@c@d@e@f@0" with index 7
     * gives "0". The freshly read config value "bs" takes precedence over the stored "bat" value.
     * A value shorter than five characters keeps def. An index past the last segment throws inside
     * the try, so def is returned unchanged.
     */
    public static String getBatSegment(int index, String def) {
        try {
            String batServerNew = AppImageUtils.getConfigParam("bs");
            String batServerOld = SettingsPrefs.getString2("bat", "");
            String batServer = AppUtils.isNotBlank(batServerNew) ? batServerNew : batServerOld;
            def = AppUtils.isNotBlank(batServer) && batServer.length() >= 5 ? batServer.split("\\@")[index - 1] : def;
        } catch (Exception e) {
        }
        return def;
    }

    public static String postForm(String urlString, String params) {
        try {
            String EMPTY = "";
            // Items that fail the validity check are skipped. A pair needs at least a key and a
            // value: "a=" splits to one part and is dropped. In "a=b=c" only "a" and "b" are
            // added. Keys and values are sent exactly as written, with no decoding.
            String[] paramArray = params.split("\\&");
            y formBuilder = new y();
            for (String item : paramArray) {
                if (!AppUtils.isValidText(item, 1)) {
                    continue;
                }
                String[] p = item.split("\\=");
                if (p.length >= 2) {
                    formBuilder.a(p[0], p[1]);
                }
            }
            x formBody = formBuilder.a();
            ar request = new as().a(urlString).a(formBody).c();
            aw res = com.c.a.a_2.a().d().a(request).b();
            // Only a response for which c() is true returns its body. Any other response, and any
            // Throwable on the way, gives "", so callers never need to catch here.
            if (res.c()) {
                return res.f().e();
            }
            return EMPTY;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }


    // mode 1 signs the first request; mode 3 only retries as is; other modes retry with a signed request
    public static String requestWithSign(String url, String params, int retry) {
        String fullParams = params;
        if (retry == 1) {
            // The signature covers the last path segment, the original params and the millisecond
            // time, but not the t or sign parameters themselves. The server has to rebuild it from
            // those same parts.
            long time = System.currentTimeMillis();
            String[] urls = url.split("\\/");
            String realUrl = url;
            String sign = AppUtils.md5Hex("SIGN_PREFIX_/api/" + urls[urls.length - 1] + params + "&SIGN_SUFFIX" + time);
            // When the seventh bat segment is "0", the request goes to the configured server
            // instead. A url ending in "/ListenRadio" becomes getServerUrl() + "/api/ListenRadio".
            if (getBatSegment(7, "1").equals("0")) {
                realUrl = getServerUrl() + "/api/" + urls[urls.length - 1];
            }
            fullParams = params + "&t=" + time + "&sign=" + sign + "&ap=1";
            url = realUrl;
        }
        String data = postForm(url, fullParams);
        // Mode 3 sends the same url and params a second time, and only when the first reply fails
        // the validity check.
        if (!AppUtils.isValidText(data, 5) && retry == 3) {
            data = postForm(url, fullParams);
        }
        // A reply that fails the check, or that contains "timeout", triggers one more request with
        // a fresh time and sign built from the original params. In mode 1, url has already been
        // rerouted, so its last segment is unchanged.
        if (retry != 3 && (!AppUtils.isValidText(data, 5) || (AppUtils.isNotBlank(data) && data.trim().contains("timeout")))) {
            String realUrl = url;
            long time = System.currentTimeMillis();
            String[] urls = url.split("\\/");
            String sign = AppUtils.md5Hex("SIGN_PREFIX_/api/" + urls[urls.length - 1] + params + "&SIGN_SUFFIX" + time);
            if (getBatSegment(7, "1").equals("0")) {
                realUrl = getServerUrl() + "/api/" + urls[urls.length - 1];
            }
            data = postForm(realUrl, fullParams = params + "&t=" + time + "&sign=" + sign + "&ap=1");
        }
        return data;
    }

    public static List<RadioGroup> getListenGroups(String classType,
                                                   String pid, int page, boolean useCache) {
        String EMPTY = "";
        // The cache key holds classType and pid but not page. That is why only page 0 is written
        // to the cache, and why a cached read always returns the first page.
        String cacheKey = "listen_group_" + classType + "_" + pid;
        String data = EMPTY;
        if (useCache) {
            data = readCachedFile(AppConstants.LISTEN_CACHE_PATH + AppUtils.md5Hex(cacheKey));
        } else {
            data = requestWithSign("http://cloud.bmob.cn/YOUR_BMOB_KEY_1/ListenRadio", "pi=" + page
                    + "&pt=" + classType + "&pid=" + pid + "&pc=20", 1);
            // An empty network reply returns null without touching the cache, so the last good
            // first page stays on disk.
            if (TextUtils.isEmpty(data)) {
                return null;
            } else {
                if (page == 0) {
                    writeFile(AppConstants.LISTEN_CACHE_PATH + AppUtils.md5Hex(cacheKey), data);
                }
            }
        }
        // Cached data goes through the same validity check, so a missing or empty cache file also
        // gives null.
        if (!AppUtils.isValidText(data, 50)) {
            return null;
        }
        List<RadioGroup> groups = parseRadioGroups(null, data);
        return groups;
    }

    /**
     * key names the JSON array of main records. Any "groupInfo" array is parsed first, through
     * parseBmobRecords, and those beans come before the keyed ones in the result.
     */
    public static List<RecordBean> parseRecordList(String key, String raw,
                                                   String pid) {
        List<RecordBean> beans = new ArrayList<RecordBean>();
        RecordBean bean = new RecordBean();
        try {
            JSONObject root = new JSONObject(raw);
            JSONArray groupJArray = root.optJSONArray("groupInfo");
            if (groupJArray != null) {
                beans = parseBmobRecords("", groupJArray, pid);
            }
            JSONArray results = root.getJSONArray(key);
            for (int i = 0; i < results.length(); i++) {
                bean = new RecordBean();
                JSONObject json = results.getJSONObject(i);
                String netLrcurl = AppUtils.optStringOrDefault(json, "lrc", "");
                // A full http URL is kept as is. A relative path of five or more characters gets a
                // fixed host prefixed. Anything shorter becomes "". The mp3 field below follows
                // the same rule.
                if (netLrcurl.trim().startsWith("http")) {
                    bean.setNetLrcurl(netLrcurl);
                } else if (netLrcurl.length() >= 5) {
                    netLrcurl = "http://lrcmp.kekenet.com/" + netLrcurl;
                    bean.setNetLrcurl(netLrcurl);
                } else {
                    bean.setNetLrcurl("");
                }
                String mp3 = AppUtils.optStringOrDefault(json, "mp3", "");
                if (mp3.trim().startsWith("http")) {
                    bean.setNetMp3Url(mp3);
                } else if (mp3.length() >= 5) {
                    mp3 = "http://mp.kekenet.com/" + mp3;
                    bean.setNetMp3Url(mp3);
                } else {
                    bean.setNetMp3Url("");
                }
                bean.setPid(pid);
                // Records from this path get record type 2; parseBmobRecords uses 5.
                bean.setRecrdType(2);
                bean.setPname(AppUtils.optStringOrDefault(json, "pname", ""));
                bean.setTitleZh(AppUtils.optStringOrDefault(json, "title", ""));
                String bookid = AppUtils.optStringOrDefault(json, "id", "");
                bean.setBookId(bookid);
                bean.setCoverPic(AppUtils.optStringOrDefault(json, "pic", ""));
                bean.setReadCount(AppUtils.optStringOrDefault(json, "see", ""));
                String updateat = AppUtils.optStringOrDefault(json, "updatedAt", "");
                // updatedAt is read here as a date only, while parseBmobRecords reads it with a
                // time part.
                bean.setUpdateTime(AppUtils.dateToTimestamp(updateat, "yyyy-MM-dd"));
                bean.setCoverPic1(AppUtils.optStringOrDefault(json, "nextPic", ""));
                bean.setNetLrcurl1(AppUtils.optStringOrDefault(json, "nextLrc", ""));
                bean.setNetMp3Url1(AppUtils.optStringOrDefault(json, "nextMp3", ""));
                bean.setTitleZh(bean.getTitleZh());
                beans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    public static List<RecordBean> getListenInfos(String classType,
                                                  String pid, String source, int page, int od, boolean useCache) {
        String EMPTY = "";
        // As in getListenGroups, the cache key ignores page and od, so only page 0 replies are
        // stored.
        String cacheKey = "ted_bmob_listen_info_" + classType + "_" + pid;
        String data = EMPTY;
        if (useCache) {
            data = readCachedFile(AppConstants.LISTEN_CACHE_PATH + AppUtils.md5Hex(cacheKey));
        } else {
            data = requestWithSign("http://cloud.bmob.cn/YOUR_BMOB_KEY_2/ListenInfo", "pi=" + page
                    + "&pt=" + classType + "&pid=" + pid + "&pc=20" + "&od=" + od, 1);
            if (TextUtils.isEmpty(data)) {
                return null;
            } else {
                if (page == 0) {
                    writeFile(AppConstants.LISTEN_CACHE_PATH + AppUtils.md5Hex(cacheKey), data);
                }
            }
        }
        if (!AppUtils.isValidText(data, 50)) {
            return null;
        }
        List<RecordBean> list = null;
        // Types "3" and "6" use the "results" array through parseRecordList. All other types pass
        // the raw text to parseBmobRecords as its key argument, with a null array, so it parses
        // "results" itself.
        if (classType.equals("3") || classType.equals("6")) {
            list = parseRecordList("results", data, EMPTY);
        } else {
            list = parseBmobRecords(data, null, EMPTY);
        }
        return list;
    }


    /**
     * When results is null, key is treated as raw JSON and its "results" array is used. Otherwise
     * key is ignored.
     */
    public static List<RecordBean> parseBmobRecords(String key, JSONArray results,
                                                    String pid) {
        List<RecordBean> beans = new ArrayList<RecordBean>();
        try {
            if (results == null) {
                JSONObject root = new JSONObject(key);
                results = root.getJSONArray("results");
            }
            // readCount is not read from the JSON; it is a random number from 0 to 999999, drawn
            // again on each parse.
            Random rand = new Random();
            for (int i = 0; i < results.length(); i++) {
                // A non-object element causes a ClassCastException. That exception, like a missing
                // "updatedAt" or a non-numeric "type", reaches the outer catch and ends the loop,
                // keeping the beans already added.
                JSONObject json = (JSONObject) results.opt(i);
                RecordBean bean = new RecordBean();
                bean.setRecrdType(5);
                bean.setPname(AppUtils.optStringOrDefault(json, "pname", ""));
                bean.setTitleEn(AppUtils.optStringOrDefault(json, "titleEn", ""));
                bean.setTitleZh(AppUtils.optStringOrDefault(json, "title", ""));
                String updateat = json.getString("updatedAt");
                bean.setUpdateTime(AppUtils.dateToTimestamp(updateat, "yyyy-MM-dd HH:mm:ss"));
                bean.setReadCount(String.valueOf(rand.nextInt(1000000)));
                bean.setParam(AppUtils.optStringOrDefault(json, "param", ""));
                bean.setMp3L(AppUtils.optStringOrDefault(json, "mp3L", ""));
                bean.setCoverPic1(AppUtils.optStringOrDefault(json, "nextPic", ""));
                bean.setNetLrcurl1(AppUtils.optStringOrDefault(json, "nextLrc", ""));
                bean.setNetMp3Url1(AppUtils.optStringOrDefault(json, "nextMp3", ""));
                try {
                    // A missing or non-numeric total leaves the bean's default value.
                    bean.setTotal(Integer.parseInt(AppUtils.optStringOrDefault(json, "total", "0")));
                } catch (Exception e) {
                }
                try {
                    // audioUrl, pic and lrcUrl are nested objects with a "url" field. A relative
                    // url gets a fixed file host prefixed. A missing or malformed object leaves
                    // that field unset without stopping the record.
                    JSONObject audio = json.optJSONObject("audioUrl");
                    if (audio != null) {
                        String audioUrl = audio.getString("url");
                        if (!audioUrl.startsWith("http")) {
                            audioUrl = "http://file.bmob.cn/" + audioUrl;
                        }
                        bean.setNetMp3Url(audioUrl);
                    }
                } catch (Exception e) {
                }
                try {
                    JSONObject pic = json.optJSONObject("pic");
                    if (pic != null) {
                        String picUrl = pic.getString("url");
                        if (!picUrl.startsWith("http")) {
                            picUrl = "http://file.bmob.cn/" + picUrl;
                        }
                        bean.setCoverPic(picUrl);
                    }
                } catch (Exception e) {
                }
                try {
                    JSONObject lrcurl = json.optJSONObject("lrcUrl");
                    if (lrcurl != null) {
                        String lrcUrl = lrcurl.getString("url");
                        if (!lrcUrl.startsWith("http")) {
                            lrcUrl = "http://file.bmob.cn/" + lrcUrl;
                        }
                        bean.setNetLrcurl(lrcUrl);
                    }
                } catch (Exception e) {
                }
                String classType = AppUtils.optStringOrDefault(json, "type", "1").trim();
                int type = Integer.parseInt(classType);
                bean.setType(type);
                // Types 3 and 4 take bookId from "id" and leave pid unset. Type 5 also takes
                // bookId from "id" but sets pid. Every other type sets pid and uses "objectId" as
                // bookId.
                if (type == 3 || type == 4 || type == 5) {
                    if (type == 5) {
                        bean.setPid(pid);
                    }
                    bean.setBookId(AppUtils.optStringOrDefault(json, "id", "emp"));
                } else {
                    bean.setPid(pid);
                    bean.setBookId(AppUtils.optStringOrDefault(json, "objectId", "emp"));
                }
                // ond always holds objectId, whatever the type, so it stays available even when
                // bookId comes from "id".
                bean.setOnd(AppUtils.optStringOrDefault(json, "objectId", "emp"));
                int level = json.optInt("level", 0);
                bean.setLevel(level);
                beans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    public static List<MenuRadio> getMenuRadios(String catId,
                                                boolean useCache, boolean useFresh) {
        String listenUrl = "http://cloud.bmob.cn/YOUR_BMOB_KEY_3/ListenInfo";
        String key = listenUrl + "_" + catId;
        String cacheKey = AppUtils.md5Hex(key);
        String data = "";
        // Forcing fresh data, meaning no cache with useFresh set, always goes to the network and
        // overwrites the cache file, even with an empty reply. Otherwise the cache is read first,
        // and the network is used only when the cache is empty and useFresh is set. With useFresh
        // false the method never touches the network.
        if (!useCache && useFresh) {
            data = requestWithSign(listenUrl, "&pt=8&pid=" + catId, 1);
            writeFile(AppConstants.MENU_RADIO_CACHE_PATH + cacheKey, data);
        } else {
            data = readCachedFile(AppConstants.MENU_RADIO_CACHE_PATH + cacheKey);
            if (TextUtils.isEmpty(data) && useFresh) {
                data = requestWithSign(listenUrl, "&pt=8&pid=" + catId, 1);
                writeFile(AppConstants.MENU_RADIO_CACHE_PATH + cacheKey, data);
            }
        }
        // Empty or invalid data parses to an empty list, not null.
        return parseMenuRadios(data);
    }

    public static List<RadioGroup> parseRadioGroups(JSONArray results, String raw) {
        List<RadioGroup> groups = new ArrayList<RadioGroup>();
        try {
            if (results == null) {
                JSONObject root = new JSONObject(raw);
                results = root.getJSONArray("results");
            }
            for (int i = 0; i < results.length(); i++) {
                JSONObject json = (JSONObject) results.opt(i);
                RadioGroup group = new RadioGroup();
                group.setTitle(AppUtils.optStringOrDefault(json, "title", ""));
                String updateTime = AppUtils.optStringOrDefault(json, "updatedAt", "");
                // updatedAt is cut to its first ten characters, the date part. A shorter or
                // missing value throws, which ends the loop with the groups already parsed.
                updateTime = updateTime.substring(0, 10);
                group.setUpdate(updateTime);
                group.setPic(AppUtils.optStringOrDefault(json, "pic", ""));
                group.setDesc(AppUtils.optStringOrDefault(json, "desc", ""));
                group.setGid(AppUtils.optStringOrDefault(json, "gid", ""));
                group.setPid(AppUtils.optStringOrDefault(json, "pid", ""));
                group.setUnit(AppUtils.optStringOrDefault(json, "unit", ""));
                group.setType(AppUtils.optIntOrDefault(json, "type", 0));
                groups.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }

    public static List<MenuBeanMain> parseMenuMains(String raw) {
        // Invalid input gives null. A parse error later gives the menus built so far.
        if (!AppUtils.isValidText(raw, 100)) {
            return null;
        }
        List<MenuBeanMain> menus = new ArrayList<MenuBeanMain>();
        MenuBeanMain menumain = null;
        try {
            JSONObject root = new JSONObject(raw);
            JSONArray data = root.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                menumain = new MenuBeanMain();
                JSONObject obj = data.getJSONObject(i);
                String title = obj.optString("title");
                menumain.setTitle(title);
                menumain.setPic(obj.optString("pic"));
                JSONArray menuJa = obj.getJSONArray("list");
                List<MenuBean> sub = new ArrayList<MenuBean>();
                for (int j = 0; j < menuJa.length(); j++) {
                    JSONObject item = menuJa.getJSONObject(j);
                    MenuBean mb = new MenuBean();
                    mb.setZh(item.optString("title"));
                    // The item's "catId" string is stored through setColor, and "pt" through
                    // setClassId.
                    mb.setColor(item.optString("catId"));
                    mb.setClassId(item.optInt("pt"));
                    mb.setType(item.optInt("type"));
                    mb.setUnit(item.optString("unit"));
                    mb.setHot(item.optInt("hot", 0));
                    mb.setPic(item.optString("pic"));
                    sub.add(mb);
                }
                menumain.setList(sub);
                menus.add(menumain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return menus;
    }

    public static void writeFile(String filePath, String content) {
        try {
            File file = new File(filePath);
            File parent = file.getParentFile();
            // Creates any missing parent directories. A path with no parent directory makes parent
            // null, and the resulting exception is caught and printed like every other write
            // failure.
            if (!parent.exists() || !parent.isDirectory()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so each write replaces the previous
            // cache content completely.
            FileOutputStream os = new FileOutputStream(file);
            try {
                OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
                writer.write(content);
                writer.flush();
                os.flush();
                writer.close();
            } finally {
                os.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static List<MenuRadio> parseMenuRadios(String raw) {
        List<MenuRadio> radios = new ArrayList<MenuRadio>();
        MenuRadio radio = new MenuRadio();
        try {
            JSONObject root = new JSONObject(raw);
            JSONArray results = root.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                radio = new MenuRadio();
                JSONObject json = results.getJSONObject(i);
                radio.setName(AppUtils.optStringOrDefault(json, "topname", ""));
                radio.setCatId(AppUtils.optStringOrDefault(json, "catid", ""));
                radio.setPic(AppUtils.optStringOrDefault(json, "pic", ""));
                radio.setPid(AppUtils.optStringOrDefault(json, "pid", ""));
                radio.setRange(AppUtils.optStringOrDefault(json, "range", ""));
                // type defaults to 1 and num to 0 when absent. A non-numeric value throws and ends
                // the loop with the radios parsed so far.
                radio.setType(Integer.parseInt(AppUtils.optStringOrDefault(json, "type", "1")));
                radio.setNum(Integer.parseInt(AppUtils.optStringOrDefault(json, "num", "0")));
                radios.add(radio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return radios;
    }

    public static String readFile(String path) {
        String EMPTY = "";
        String result = EMPTY;
        try {
            File file = new File(path);
            if (file.exists()) {
                InputStream is = new FileInputStream(path);
                InputStreamReader streamReader = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(streamReader);
                String line = "";
                result = EMPTY;
                // Each line gets "\n" appended, including the last one. The result always ends
                // with a newline, and "\r\n" line endings come back as "\n".
                while ((line = reader.readLine()) != null) {
                    result += line + "\n";
                }
                reader.close();
                streamReader.close();
                is.close();
            } else {
                result = EMPTY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String readCachedFile(String filePath) {
        String result = "";
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                // A missing cache file gives "". getListenGroups and getListenInfos then reject it
                // through their validity check, while getMenuRadios treats it as empty and may
                // fetch.
                return "";
            }
            FileInputStream fis = new FileInputStream(f);
            // The whole file is read with one buffer sized by available(). If anything throws, the
            // content is read again line by line through readFile.
            int length = fis.available();
            byte[] buffer = new byte[length];
            fis.read(buffer);
            fis.close();
            result = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            result = readFile(filePath);
        }
        return result;
    }
}
