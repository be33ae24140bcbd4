/*
 * Holds one saved word with its phonetic strings, meanings, an example sentence and review
 * counters, and derives display values from them. getSortKey builds a grouping key from either the
 * last-trick time or the word's first letter. getWordZh2 cuts the meaning at the first blank line,
 * and getYB picks one of two phonetic fields according to the media_type setting, read through
 * SettingsPrefs on every call.
 */
package com.ixtenia.voaenglish.entity;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.Serializable;
import java.util.Locale;

/**
 * 收藏的单词类，关于这个类有对数据库相关的列进行读取
 * 
 * 
 */
public class WordUserLearn implements Serializable {
	public WordUserLearn() {

	}

	public WordUserLearn(String word) {
		this.word = word;
	}

	public String getAdon() {
		return adon;
	}

	public int getCount() {
		return count;
	}

	public int getDelete() {
		return delete;
	}

	public int getEasy() {
		return easy;
	}

	public int getHard() {
		return hard;
	}

	public int getId() {
		return id;
	}

	public long getLastTime() {
		return lastTime;
	}

	public long getReciteTime() {
		return reciteTime;
	}

	public int getRight() {
		return right;
	}

	public String getSentence() {
		return sentence;
	}

	public int getShowEn() {
		return showEn;
	}

	/**
	 * 获取首字母分组标识
	 * 
	 * @param sortType
	 *            1=时间 0=默认的是word单词
	 */
	public String getSortKey(int sortType) {
		// For sortType 1, words share a key when their lastTime formats to the same yyyy-MM-dd
		// day. If AppUtils.isNotBlank rejects lastTime, a fixed fallback key is used.
		if (sortType == 1)// 时间
			return AppUtils.isNotBlank(lastTime) ? AppUtils.formatTimestamp(
					lastTime, "yyyy-MM-dd") : "2015-02-15";
		else {// 单词
			// Any other sortType groups by first letter after trimming and dropping spaces, e.g. "
			// ice cream" gives "I". When isNotBlank rejects word, the literal text "null" maps to
			// "N" and anything else, null included, maps to "#".
			return AppUtils.isNotBlank((Object) word) ? this.word.trim().replace(" ", "")
					.substring(0, 1).toUpperCase(Locale.getDefault()) : word != null &&word.equals("null")?"N": "#";
		}
	}

	public int getSync() {
		return sync;
	}

	public String getWord() {
		return word;
	}

	public String getWordEn() {
		return wordEn;
	}

	public int getWordId() {
		return wordId;
	}

	public String getWordZh() {
		return wordZh;
	}

	public String getWordZh2() {
		String ss = "";
		if (AppUtils.isNotBlank((Object) wordZh)) {
			// Keeps the text before the first blank line, e.g. "n. apple\n\nan apple a day" gives
			// "n. apple". With no blank line the whole meaning is kept, and a blank meaning gives
			// "".
			int index = wordZh.indexOf("\n\n");
			ss = index != -1 ? wordZh.substring(0, index)
					: wordZh;
		} else {
			ss = "";
		}
		return ss;
	}

	public int getWrong() {
		return wrong;
	}

	public String getYB() {
		String wordEN = "";
		// media_type 1 prefers yb and falls back to ybEn. Any other value, including the default
		// 0, prefers ybEn then yb. "" comes back when both are blank.
		int s = SettingsPrefs.getInt2("media_type", 0);
		if (s == 1) {
			if (AppUtils.isNotBlank((Object) yb)) {
				wordEN = yb;
			} else if (AppUtils.isNotBlank((Object) ybEn)) {
				wordEN = ybEn;
			}
		} else {
			if (AppUtils.isNotBlank((Object) ybEn)) {
				wordEN = ybEn;
			} else if (AppUtils.isNotBlank((Object) yb)) {
				wordEN = yb;
			}
		}
		return wordEN;
	}

	public String getYb() {
		return yb;
	}

	public String getYbEn() {
		return ybEn;
	}

	public void setAdon(String adon) {
		this.adon = adon;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDelete(int delete) {
		this.delete = delete;
	}

	public void setEasy(int easy) {
		this.easy = easy;
	}

	public void setHard(int hard) {
		this.hard = hard;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setReciteTime(long reciteTime) {
		this.reciteTime = reciteTime;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public void setShowEn(int showEn) {
		this.showEn = showEn;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public void setWordEn(String wordEn) {
		this.wordEn = wordEn;
	}

	public void setWordId(int wordId) {
		this.wordId = wordId;
	}

	public void setWordZh(String wordZh) {
		this.wordZh = wordZh;
	}

	public void setWrong(int wrong) {
		this.wrong = wrong;
	}

	public void setYb(String yb) {
		this.yb = yb;
	}

	public void setYbEn(String ybEn) {
		this.ybEn = ybEn;
	}

	private int id;

	private String word;// 词语单词
	private String yb;// 音标
	private String ybEn;
	private String wordZh;// 翻译的中文意思
	private String wordEn;
	private long lastTime;// 上次trick的时间
	private int count;// trick的次数
	private long reciteTime;
	private int showEn;// 是否展开

	private String sentence;// VOA文章中的语句
	private String adon;
	private int wordId;
	private int right;// correct的计数
	private int wrong;// wrong的计数
	private int easy; // 容易的记录
	private int hard; // 困难的记录

	private int delete;// 是否已经删除
	private int sync; // 是否已经同步

}
