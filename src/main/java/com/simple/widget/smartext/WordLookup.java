/*
 * Resolves an English word or phrase to a WordEntry from local SQLite files under
 * AppConstants.DATA_DIR and from remote JSON services, and finds example sentences containing a
 * word. Sources fill WordEntry the same way: Phonetic holds the translation, Example the UK
 * phonetic, Synonyms the US phonetic, and, where given, Antonyms and Forms the UK and US audio
 * addresses. queryWord tries dict.eng, then a search service, then queryHujiang. queryHujiang and
 * queryIciba each try wordinfo.eng first, and queryIciba falls back to queryHujiang. Most failures
 * are caught and show up as null or partly filled results.
 */
package com.simple.widget.smartext;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordLookup {

	/**
	 * Returns an entry only when the JSON has both Word and Comment, trimmed into Word and
	 * Phonetic. Missing keys or text that does not parse give null.
	 */
	public static WordEntry parseComment(final String jsonString) {
		WordEntry wordEntry = new WordEntry();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("Comment") && jsonObject.has("Word")) {
				wordEntry.setWord(jsonObject.getString("Word").trim());
				wordEntry.setPhonetic(jsonObject.getString("Comment").trim());
				return wordEntry;
			}
		} catch (Exception ex) {
		}
		return null;
	}

	
	/**
	 * With prefLocal false the dict.eng lookup is skipped. A local hit with a blank word counts as
	 * a miss and is replaced by a remote result.
	 */
	public static WordEntry queryWord(boolean prefLocal, String keyword) {
		WordEntry wordEntry = null;
		if (prefLocal) {
			wordEntry = queryLocalDict(keyword.trim());
		}
		if (wordEntry == null || !AppUtils.isNotBlank(wordEntry.getWord())) {
			StringBuffer sb = new StringBuffer();
			sb.append("https://api.shanbay.com/bdc/search/?");
			// The keyword is trimmed and URL encoded before it is appended.
			try {
				sb.append("word=").append(URLEncoder.encode(keyword.trim(), "utf-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			String jsonData = DailyControl.getUrlData(sb.toString().trim());
			// A null reply, or one shorter than 100 characters after trimming, counts as no
			// result. The lookup then goes on to queryHujiang with the untrimmed keyword, which
			// trims it only for its local lookup.
			if (jsonData != null && jsonData.trim().length() >= 100) {
				wordEntry = parseShanbayJson(jsonData);
			} else {
				wordEntry = queryHujiang(keyword);
			}
		}
		return wordEntry;
	}
	
	
	
	/**
	 * 扇贝单词json串解析方法
	 * 
	 * @param jsonString
	 * @return
	 */
	public static WordEntry parseShanbayJson(final String jsonString) {
		WordEntry info = null;
		try {
			info = new WordEntry();
			JSONObject jsonObject = new JSONObject(jsonString);
			// Fields are read in turn, so when a key is missing, the fields set before it remain
			// and the rest stay null. A valid object without data still yields a non-null empty
			// entry, which LookupTask reports as not found because Phonetic is blank.
			try {
				JSONObject object = jsonObject.getJSONObject("data");
				// 英音音标及语音地址
				JSONObject jeObject = object.getJSONObject("pronunciations");
				info.setExample(jeObject.getString("uk"));
				info.setAntonyms(object.getString("uk_audio"));
				// 美音音标及语音地址
				info.setSynonyms(jeObject.getString("us"));
				info.setForms(object.getString("us_audio"));
				info.setPhonetic(object.getString("definition"));//翻译结果
				info.setWord(object.getString("content"));
			} catch (Exception ex) {}
		} catch (Exception ex) {
			// Only text that is not a JSON object reaches here and yields null.
			ex.printStackTrace();
			info = null;
		}
		return info;
	}
	
	/**
	 * Looks up the word in dict.eng without first checking that the data is ready. A file that
	 * cannot be opened is caught and gives null.
	 */
	public static WordEntry queryLocalDict(final String word) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		WordEntry wordEntry = null;
		try {
			database = SQLiteDatabase.openDatabase(
					AppConstants.DATA_DIR + "dict.eng", null,
					SQLiteDatabase.OPEN_READONLY);
			StringBuffer sb = new StringBuffer();
			// 查询单词sql
			sb.append("SELECT word,spell,spell_us,adon,tran");
			sb.append(" FROM word");
			sb.append(" where word = ?");
			cursor = database.rawQuery(sb.toString(), new String[] { word });
			// When several rows match, each replaces the previous entry, so the last row is kept;
			// when no rows match, the result is null.
			while (cursor.moveToNext()) {
				wordEntry = new WordEntry();
				wordEntry.setWord(cursor.getString(cursor
						.getColumnIndex("word")));
				wordEntry.setExample(cursor.getString(cursor
						.getColumnIndex("spell")));
				wordEntry.setSynonyms(cursor.getString(cursor
						.getColumnIndex("spell_us")));
				// Only this source sets Meaning, taken from the adon column.
				wordEntry.setMeaning(cursor.getString(cursor
						.getColumnIndex("adon")));

				wordEntry.setPhonetic(cursor.getString(cursor
						.getColumnIndex("tran")));
			}
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The finally block also closes the cursor and database when an exception skips the
			// closes above; errors while closing are ignored.
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (database != null) {
					database.close();
				}
			} catch (Exception e) {
			}
		}
		return wordEntry;
	}

	/**
	 * 查询包含关键词的英语例句
	 * 
	 * @param keyword
	 * @param limit
	 * @return
	 */
	public static List<SentenceBean> querySentences(final String keyword,
			int limit) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		List<SentenceBean> list = null;
		try {
			// Returns null when the sentence data is not ready, and an empty list when nothing
			// matches.
			if (AppImageUtils.isSentenceDataReady()) {
				list = new ArrayList<SentenceBean>(limit);
				database = SQLiteDatabase.openDatabase(
						AppConstants.DATA_DIR + "sentence.eng", null,
						SQLiteDatabase.OPEN_READONLY);
				StringBuffer sb = new StringBuffer();
				// 查询sql
				sb.append("SELECT sentence_id,english,chinese");
				sb.append(" FROM sentence");
				sb.append(" where english LIKE ?");
				sb.append(" LIMIT " + limit);
				cursor = database.rawQuery(sb.toString(),
						new String[] { "% " + keyword + " %" });
				while (cursor.moveToNext()) {
					SentenceBean sentence = new SentenceBean();
					sentence.setId(cursor.getInt(cursor
							.getColumnIndex("sentence_id")));
					sentence.setEnglish(cursor.getString(cursor
							.getColumnIndex("english")));
					sentence.setChinese(cursor.getString(cursor
							.getColumnIndex("chinese")));
					list.add(sentence);
				}
				if (cursor != null) {
					cursor.close();
				}
				if (database != null) {
					database.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (database != null) {
					database.close();
				}
			} catch (Exception e) {
			}
		}
		return list;
	}

	/**
	 * 调用沪江词典查询
	 * 
	 * @param keyword
	 * @return
	 */
	public static WordEntry queryHujiang(final String keyword) {
		// The wordinfo.eng lookup comes first; the web request runs only on a miss or a blank
		// word.
		WordEntry wordEntry = queryLocalWordInfo(keyword.trim());
		if (wordEntry == null || !AppUtils.isNotBlank(wordEntry.getWord())) {
			StringBuffer sb = new StringBuffer();
			sb.append("http://dict.hujiang.com/services/iTingliku/GetWordComment.ashx?");
			try {
				// The keyword is encoded untrimmed here, while the local lookup above used the
				// trimmed form.
				sb.append("word=").append(URLEncoder.encode(keyword, "utf-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			sb.append("&lang=").append("en");
			String jsonData = DailyControl.getUrlData(sb.toString().trim());
			// Unlike queryWord, any non-empty reply is parsed. A reply without Word and Comment
			// yields null through parseComment.
			if (jsonData != null && jsonData.trim().length() >= 1) {
				wordEntry = parseComment(jsonData);
			} else {
				wordEntry = null;
			}
		}
		return wordEntry;
	}

	/**
	 * 调用金山词霸查询
	 * 
	 * @param keyword
	 * @return
	 */
	public static WordEntry queryIciba(final String keyword) {
		// Uses the same local-first order as queryHujiang, with wordinfo.eng checked before any
		// request.
		WordEntry wordEntry = queryLocalWordInfo(keyword.trim());
		if (wordEntry == null || !AppUtils.isNotBlank(wordEntry.getWord())) {
			StringBuffer sb = new StringBuffer();
			sb.append("http://dict-co.iciba.com/api/dictionary.php?");
			sb.append("w=").append(keyword);
			sb.append("&key=YOUR_ICIBA_API_KEY");
			sb.append("&type=json");
			String jsonData = DailyControl.getUrlData(sb.toString().trim());
			// A reply under 100 characters falls back to queryHujiang, which repeats the
			// wordinfo.eng lookup before its own request.
			if (jsonData != null && jsonData.trim().length() >= 100) {
				wordEntry = parseDetailedJson(jsonData);
			} else {
				wordEntry = queryHujiang(keyword);
			}
		}
		return wordEntry;
	}

	/**
	 * 从本地数据库查询对应的单词翻译数据
	 * 
	 * @param word
	 * @return
	 */
	public static WordEntry queryLocalWordInfo(final String word) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		WordEntry wordEntry = null;
		try {
			// When the word data is not ready, the query is skipped and the result is null.
			if (AppImageUtils.isWordDataReady()) {
				database = SQLiteDatabase.openDatabase(AppConstants.DATA_DIR
						+ "wordinfo.eng", null, SQLiteDatabase.OPEN_READONLY);
				StringBuffer sb = new StringBuffer();
				// 查询单词sql
				sb.append("SELECT word_id,word,spell,meaning");
				sb.append(" FROM wordinfo");
				sb.append(" where word = ?");
				cursor = database.rawQuery(sb.toString(), new String[] { word });
				while (cursor.moveToNext()) {
					wordEntry = new WordEntry();
					wordEntry.setWord(cursor.getString(cursor
							.getColumnIndex("word")));
					// Both the UK and US phonetic come from the single spell column with every
					// square bracket removed, so "[abc]" becomes "abc".
					wordEntry.setExample(cursor.getString(
							cursor.getColumnIndex("spell")).replace("[", "")
							.replace("]", ""));
					wordEntry.setSynonyms(cursor.getString(
							cursor.getColumnIndex("spell")).replace("[", "")
							.replace("]", ""));
					// Full-width semicolons in the meaning become ";\n", one sense per line, so
					// "a；b" becomes "a;\nb". SmartTextHandler turns ";\n" back into "; " for its
					// label.
					wordEntry.setPhonetic(cursor.getString(
							cursor.getColumnIndex("meaning")).replace("；",
							";\n"));
				}
				if (cursor != null) {
					cursor.close();
				}
				if (database != null) {
					database.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (database != null) {
					database.close();
				}
			} catch (Exception e) {
			}
		}
		return wordEntry;
	}

	/**
	 * 金山词霸json串解析方法
	 * 
	 * @param jsonString
	 * @return
	 */
	public static WordEntry parseDetailedJson(final String jsonString) {
		WordEntry info = null;
		try {
			info = new WordEntry();
			StringBuffer means = new StringBuffer("");
			JSONObject jsonObject = new JSONObject(jsonString);

			// The exchange block is optional: any failure here leaves the remaining word-form
			// fields unset, and parsing goes on.
			try {
				JSONObject detailObject = jsonObject.getJSONObject("exchange");

				info.setEtymology(jsonArrayToString(detailObject,
						"word_pl"));// 复数
				info.setUsage(jsonArrayToString(detailObject,
						"word_past"));// 过去式
				info.setTags(jsonArrayToString(detailObject,
						"word_done"));// 过去分词
				info.setNotes(jsonArrayToString(detailObject,
						"word_ing"));// 现在分词
				info.setCollocation(jsonArrayToString(detailObject,
						"word_third"));// 第三人称单数
			} catch (Exception ex) {
			}

			// A missing symbols array, or a symbol without parts, throws past the inner handlers
			// and makes the whole result null.
			JSONArray jsonArray = jsonObject
					.getJSONArray("symbols");
			// Each symbol overwrites the four phonetic fields, so the last symbol's values are
			// kept, while the meanings of all symbols build up.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject appObject = jsonArray.getJSONObject(i);
				try {
					info.setSynonyms(appObject
							.getString("ph_am"));// 美音音标
					info.setExample(appObject
							.getString("ph_en"));// 英音音标
					info.setAntonyms(appObject
							.getString("ph_en_mp3"));// 英音地址
					info.setForms(appObject
							.getString("ph_am_mp3"));// 美音地址
				} catch (Exception ex) {
				}
				JSONArray partsJsonArray = appObject
						.getJSONArray("parts");
				for (int i1 = 0; i1 < partsJsonArray.length(); i1++) {
					try {
						JSONObject partsChildJsonObject = partsJsonArray
								.getJSONObject(i1);
						JSONArray meansParts = partsChildJsonObject
								.getJSONArray("means");// 释义
						String part = partsChildJsonObject
								.getString("part");
						// Each part becomes one line: part "adj." with means ["happy","glad"]
						// gives "adj.happy,glad". A part that lacks means or part is skipped.
						means.append(part).append(stripBrackets(meansParts.toString())).append("\n");
					} catch (Exception ex) {
					}
				}
			}
			// Phonetic gets all collected meaning lines, or an empty string when no part was read.
			info.setPhonetic(means.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * Returns the array under the key as comma-joined text without brackets or quotes, so ["went"]
	 * gives "went". A missing or non-array key gives "".
	 */
	public static String jsonArrayToString(JSONObject detailObject,
			String Key) {
		String temp = "";
		try {
			temp = stripBrackets(detailObject.getJSONArray(Key).toString());
		} catch (Exception e) {
		}
		return temp;
	}
	
	/**
	 * Removes every square bracket and double quote anywhere in the text, including ones inside
	 * values, so ["a[1]"] becomes a1.
	 */
	public static String stripBrackets(String origin) {
	    return origin.replace("[", "").replace("]", "").replace("\"", "");
    }
}
