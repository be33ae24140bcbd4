/*
 * Translates text through several public web translation services and turns their replies into
 * TranslateBean objects. All the parallel arrays are indexed by the same language-pair position,
 * and the menu label for a position sits at the same index in languageNames. Each translateX
 * method first calls requestX to build and send an HTTP call through DailyControl, then passes any
 * non-empty reply to the matching parser. A null result means no usable reply came back, while an
 * empty list means a reply arrived but could not be parsed.
 */
package com.ixtenia.voaenglish.daily;

import android.text.TextUtils;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Translator {

	public static String icibaUrl = "http://fyapi.iciba.com/apiv2.php?txt=%s&to=en-US&from=zh-CN&tts=2&trans=0";
	
	/**
	 * All the language arrays hold 15 entries, so a position must be between 0 and 14; position 0
	 * is the auto-detect choice and the rest are fixed pairs.
	 */
	public static String[] languageNames = new String[] { "自动检测", "中文到英文", "中文到日文", "中文到韩文", "中文到法文", "中文到俄文", "中文到西班牙文", "英文到中文", "日文到中文", "韩文到中文", "法文到中文", "俄文到中文",
			"西班牙文到中文", "德文到中文", "中文到德文" };
	public static String[] sourceLangCodes = new String[] { "no", "zh", "zh", "zh", "zh", "zh", "zh", "en", "no", "no", "no", "no", "no", "no", "zh" };

	public static String[] youdaoTypes = new String[] { "AUTO", "ZH_CN2EN", "ZH_CN2JA", "ZH_CN2KR", "ZH_CN2FR", "ZH_CN2RU", "ZH_CN2SP", "EN2ZH_CN", "JA2ZH_CN", "KR2ZH_CN", "FR2ZH_CN", "RU2ZH_CN",
			"SP2ZH_CN", "DE2ZH_CN", "ZH_CN2DE" };
	public static String[] baiduParams = new String[] { "from=auto&to=zh", "from=zh&to=en", "from=zh&to=jp", "from=zh&to=kor", "from=zh&to=fra", "from=zh&to=ru", "from=zh&to=spa", "from=en&to=zh",
			"from=jp&to=zh", "from=ko&to=zh", "from=fra&to=zh", "from=ru&to=zh", "from=spa&to=zh", "from=de&to=zh", "from=zh&to=de" };
	public static String[] icibaParams = new String[] { "f=auto&to=zh", "f=zh&t=en", "f=zh&t=ja", "f=zh&t=ko", "f=zh&t=fr", "f=zh&t=ru", "f=zh&t=es", "f=en&t=zh", "f=ja&t=zh", "f=ko&t=zh",
			"f=fr&t=zh", "f=ru&t=zh", "f=es&t=zh", "f=de&t=zh", "f=zh&t=de" };
	// Each entry: hl, sl, tl
	public static String[][] googleLangs = new String[][] {
			{ "auto", "auto", "auto" }, { "en", "zh-CN", "en" }, { "ja", "zh-CN", "ja" }, { "ko", "zh-CN", "ko" }, { "fr", "zh-CN", "fr" }, { "ru", "zh-CN", "ru" }, { "es", "zh-CN", "es" },
			{ "zh-CN", "en", "zh-CN" }, { "zh-CN", "ja", "zh-CN" }, { "zh-CN", "ko", "zh-CN" }, { "zh-CN", "fr", "zh-CN" }, { "zh-CN", "ru", "zh-CN" }, { "zh-CN", "es", "zh-CN" },
			{ "zh-CN", "de", "zh-CN" }, { "de", "zh-CN", "de" } };

	public static String[] bingParams = new String[] { "from=zh-chs&to=en", "from=zh-chs&to=en", "from=zh-chs&to=ja", "from=zh-chs&to=ko", "from=zh-chs&to=fr", "from=zh-chs&to=ru", "from=zh-chs&to=es",
			"from=en&to=zh-chs", "from=ja&to=zh-chs", "from=ko&to=zh-chs", "from=fr&to=zh-chs", "from=ru&to=zh-chs", "from=es&to=zh-chs", "from=de&to=zh-chs", "from=zh-chs&to=de" };

	/**
	 * The translateResult array is nested two levels deep, so its JSON text reads like [[{...}]].
	 * Cutting two characters from each end leaves a single object, which works when the reply
	 * holds exactly one sentence. Returns null if any step throws.
	 */
	public static TranslateBean parseYoudaoBean(String value) {
		TranslateBean bean = null;
		try {
			JSONObject jo = new JSONObject(value);
			String result = jo.getJSONArray("translateResult").toString();
			result = result.substring(2, result.length() - 2);
			JSONObject jo2 = new JSONObject(result);
			bean = new TranslateBean();
			bean.setSrc(AppUtils.optStringOrDefault(jo2, "src", ""));
			bean.setDesc(AppUtils.optStringOrDefault(jo2, "tgt", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * The replacements run in this order: literal backslash-n pairs are removed, escaped quotes
	 * are unescaped, and then every quote is dropped. Full-width brackets, commas and stops become
	 * ASCII.
	 */
	public static String cleanText(String value, int type) {
		value = value.replace("\\n", "").replace(",\"", "").replace("\\\"", "\"").replace("\"", "").replace("（", "(").replace("）", ")").replace("，", ",").replace("。", ".");
		if (type == 0) {
			while ((value.startsWith("。") || value.startsWith("\"")) && value.length() >= 2) {
				value = value.substring(2, value.length());
			}
		} else {
			while (value.startsWith(".") && value.length() >= 2) {
				value = value.substring(1, value.length());
			}
		}
		return value;
	}

	/**
	 * Returns a list holding at most one bean, whose src is the caller's text rather than a field
	 * from the reply; the list is empty if parsing throws.
	 */
	public static List<TranslateBean> parseDictionaryResult(String text, String value) {
		List<TranslateBean> list = new ArrayList<TranslateBean>();
		try {
			JSONObject jo = new JSONObject(value).getJSONObject("content");
			TranslateBean bean = new TranslateBean();
			bean.setSrc(text);
			// A non-empty "out" field is used directly as the whole description, with its <br/>
			// tags turned into newlines.
			if (AppUtils.isNotEmpty(AppUtils.optStringOrDefault(jo, "out", ""))) {
				bean.setDesc(AppUtils.optStringOrDefault(jo, "out", "").replace("<br/>", "\n"));
			} else {
				JSONArray array = jo.getJSONArray("word_mean");
				StringBuffer descBuffer = new StringBuffer();
				bean.setUk(AppUtils.optStringOrEmpty(jo, "ph_en"));
				bean.setUs(AppUtils.optStringOrEmpty(jo, "ph_am"));
				bean.setUk_mp3(AppUtils.optStringOrEmpty(jo, "ph_en_mp3"));
				bean.setUs_mp3(AppUtils.optStringOrEmpty(jo, "ph_am_mp3"));
				if (AppUtils.isLengthAbove(bean.getUk(), 2)) {
					descBuffer.append("英[ ").append(bean.getUk()).append(" ]");
				}
				if (AppUtils.isLengthAbove(bean.getUs(), 2)) {
					descBuffer.append("      美[ ").append(bean.getUs()).append(" ]");
				}
				// A blank line separates the phonetic header from the meanings only when a header
				// of some length was written.
				if (AppUtils.isLengthAbove(descBuffer.toString(), 5)) {
					descBuffer.append("\n\n");
				}
				for (int i = 0; i < array.length(); i++) {
					descBuffer.append(array.get(i)).append("\n");
				}
				bean.setDesc(descBuffer.toString());
			}
			list.add(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns null both when the request gives back nothing and when parseYoudaoBean fails.
	 */
	public static TranslateBean translateYoudao(String src, int source) {
		TranslateBean bean = null;
		String result = requestYoudao(src, source);
		if (AppUtils.isNotEmpty(result)) {
			bean = parseYoudaoBean(result);
		}
		return bean;
	}

	/**
	 * Builds one bean per entry of trans_result. If a later entry throws, the beans already added
	 * are still returned.
	 */
	public static List<TranslateBean> parseBaiduResult(String result) {
		List<TranslateBean> list = new ArrayList<TranslateBean>();
		try {
			JSONObject jo = new JSONObject(result);
			JSONArray array = jo.getJSONArray("trans_result");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo2 = (JSONObject) array.get(i);
				TranslateBean bean = new TranslateBean();
				bean.setSrc(AppUtils.optStringOrDefault(jo2, "src", ""));
				bean.setDesc(AppUtils.optStringOrDefault(jo2, "dst", ""));
				list.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<TranslateBean> parseGoogleResult(String value) {
		List<TranslateBean> list = new ArrayList<TranslateBean>();
		try {
			// Takes the text from index 4 up to the first "]]" and then puts the opening "[[\""
			// back. If no "]]" is present, indexOf gives -1 and substring throws, which leaves the
			// list empty.
			String temp = value.substring(4, value.indexOf("]]"));
			temp = "[[\"" + temp + "]]";
			// The regex splits on a quote followed by ]. Brackets are then removed and each piece
			// is split on a quote followed by a comma. For example, ["你好","hello" becomes "你好 and
			// "hello, so field 0 is the translation and field 1 is the source.
			String[] array = temp.split("\\\"]");
			for (int i = 0; i < array.length; i++) {
				if (AppUtils.isNotEmpty(array[i])) {
					String[] split = array[i].replace("[", "").replace("]", "").split("\\\",");
					if (split != null && split.length >= 2) {
						TranslateBean bean = new TranslateBean();
						bean.setSrc(cleanText(split[1], 0));
						bean.setDesc(cleanText(split[0], 1));
						list.add(bean);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The three translate methods use different minimum reply lengths before parsing: more than 3
	 * characters for this one and more than 5 for the dictionary call, while the Google call only
	 * requires a non-empty reply.
	 */
	public static List<TranslateBean> translateBaidu(String src, int source) {
		List<TranslateBean> list = null;
		String result = requestBaidu(src, source);
		if (AppUtils.isLengthAbove(result, 3)) {
			list = parseBaiduResult(result);
		}
		return list;
	}

	public static List<TranslateBean> translateIciba(String src, int source) {
		List<TranslateBean> list = null;
		String result = requestIciba(src, source);
		if (AppUtils.isLengthAbove(result, 5)) {
			list = parseDictionaryResult(src, result);
		}
		return list;
	}

	public static List<TranslateBean> translateGoogle(String src, int source) {
		List<TranslateBean> list = null;
		String result = requestGoogle(src, source);
		if (!TextUtils.isEmpty(result)) {
			list = parseGoogleResult(result);
		}
		return list;
	}

	/**
	 * If the UTF-8 encoding throws, the request is still sent with an empty i parameter.
	 */
	public static String requestYoudao(String src, int pos) {
		StringBuffer sbf = new StringBuffer();
		sbf.append("https://fanyi.youdao.com/translate?i=");
		try {
			sbf.append(URLEncoder.encode(src, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		sbf.append("&keyfrom=baidu%2Edict&type=").append(youdaoTypes[pos]).append("&doctype=json");
		return DailyControl.getOkGet(sbf.toString());
	}

	public static String requestBaidu(String src, int pos) {
		StringBuffer sbf = new StringBuffer();
		sbf.append("https://fanyi-api.baidu.com/api/trans/vip/translate");
		try {
			// Config value holds the app id and the key, separated by "#%"
			String cfg = AppImageUtils.getConfigParam("bsr");
			// The "bsr" config must exceed 10 characters or no request is made and null is
			// returned. A config without the "#%" separator makes params[1] throw, and that path
			// returns "" instead.
			if (!AppUtils.isTextLongerThan(cfg, 10)) {
				return null;
			}
			String params[] = cfg.split("\\#%");
			String q = URLEncoder.encode(src.trim(), "UTF-8");
			sbf.append("?q=").append(q);
			sbf.append("&").append(baiduParams[pos]);
			sbf.append("&appid=").append(params[0]);
			// The salt is the current time in milliseconds. The sign is the MD5 hex of appid +
			// trimmed raw text + salt + key, so the unencoded text must be hashed while the
			// encoded text goes in q.
			String rand = System.currentTimeMillis() + "";
			String temp = params[0] + src.trim() + rand + params[1];
			sbf.append("&salt=").append(rand);
			sbf.append("&sign=").append(AppUtils.md5Hex(temp));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return DailyControl.getOkGet(sbf.toString());
	}

	/**
	 * Posts the text to http://fy.iciba.com/ajax.php?a=fy
	 */
	public static String requestIciba(String src, int pos) {
		String result = null;
		String cfg = AppImageUtils.getConfigParam("bsr");
		// A config longer than 2 characters blocks the request unless it contains "ks", while a
		// shorter config lets the request go ahead.
		if (AppUtils.isTextLongerThan(cfg, 2)) {
			if (!cfg.contains("ks")) {
				return null;
			}
		}
		StringBuffer sbf = new StringBuffer();
		try {
			// The replacements only change the auto entry. For example, position 0,
			// "f=auto&to=zh", becomes "&f=undefined&t=zh", while the other entries already use f
			// and t.
			String param = "&" + icibaParams[pos].replace("from", "f").replace("to", "t").replace("auto", "undefined");
			sbf.append(param);
			sbf.append("&w=").append(URLEncoder.encode(src, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String mp3 = "http://fy.iciba.com/ajax.php?a=fy";
		MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
		// The form body starts with "&" and carries the language fields and the encoded text w.
		// The result is whatever DailyControl.getOkPost returns.
		RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, sbf.toString());
		result = DailyControl.getOkPost(mp3, body);
		return result;
	}

	public static String requestGoogle(String src, int pos) {
		// Each googleLangs row is read as hl, sl and tl in that order. For example, position 1
		// gives hl=en, sl=zh-CN and tl=en.
		String[] gls = googleLangs[pos];
		StringBuffer sbf = new StringBuffer();
		sbf.append("http://translate.google.cn/translate_a/t?");
		sbf.append("&client=t&hl=").append(gls[0]);
		sbf.append("&sl=").append(gls[1]);
		sbf.append("&tl=").append(gls[2]);
		sbf.append("&ie=UTF-8&oe=UTF-8&multires=1&otf=1&ssel=3&tsel=6&sc=2&oc=2");
		sbf.append("&q=");
		try {
			sbf.append(URLEncoder.encode(src, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return DailyControl.getOkGet(sbf.toString());
	}
}
