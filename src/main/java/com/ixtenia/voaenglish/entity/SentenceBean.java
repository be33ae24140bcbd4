/*
 * Plain holder for one saved sentence: its Chinese and English text, where it came from (orgin,
 * orginId), a file path and its creation time. Only getSortKey does any work, turning createTime
 * into a day string for grouping.
 */
package com.ixtenia.voaenglish.entity;

import com.ixtenia.voaenglish.util.AppUtils;

/**
 * 我的最爱类
 * 
 */
public class SentenceBean {
	private String orgin; // 来源
	private String orginId; // 来源ID
	private String chinese;
	private String english;
	private String path; // 文件路径
	private int id;

	private long createTime;
	/**
	 * Starts at 1 for every new instance until setLangId replaces it.
	 */
	private int langId = 1;
	private String onlyId;

	public String getChinese() {
		return chinese;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getEnglish() {
		return english;
	}

	public int getId() {
		return id;
	}

	public int getLangId() {
		return langId;
	}

	public String getOnlyId() {
		return onlyId;
	}

	public String getOrgin() {
		return orgin;
	}

	public String getOrginId() {
		return orginId;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Uses the long overload of AppUtils.isNotBlank. When it accepts createTime, sentences saved
	 * on the same day share one yyyy-MM-dd key; otherwise they all fall under a single fixed
	 * fallback key.
	 */
	public String getSortKey() {
		return AppUtils.isNotBlank(createTime) ? AppUtils
				.formatTimestamp(createTime, "yyyy-MM-dd") : "2015-02-15";
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLangId(int langId) {
		this.langId = langId;
	}

	public void setOnlyId(String onlyId) {
		this.onlyId = onlyId;
	}

	public void setOrgin(String orgin) {
		this.orgin = orgin;
	}

	public void setOrginId(String orginId) {
		this.orginId = orginId;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
