/*
 * Serializable holder for one word entry; getSortKey derives a short key from either its update
 * time or its word.
 */
package com.ixtenia.voaenglish.entity;

import com.ixtenia.voaenglish.util.DateUtils;

import java.io.Serializable;
import java.util.Locale;

public class WordTextBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String word;
	private String explain;
	private String symbol;
	private long updateTime;
	private String id;

	public String getExplain() {
		return explain;
	}
	public String getId() {
		return id;
	}
	
	/**
	 * sortType 1 keys by updateTime formatted as yyyy-MM-dd. Any other value keys by the first
	 * character of word after trimming, lower-casing in the default locale and removing spaces, so
	 * " New York" gives "n". When DateUtils.isNotEmpty rejects the chosen value, the key is "#".
	 */
	public String getSortKey(int sortType) {
		if (sortType==1) {
			return !DateUtils.isNotEmpty(Long.valueOf(updateTime))?"#":DateUtils.formatTime(updateTime, "yyyy-MM-dd");
		}else {
			return !DateUtils.isNotEmpty((Object) word)?"#":word.trim().toLowerCase(Locale.getDefault()).replace(" ", "").substring(0, 1);
		}
		
	}

	public String getSymbol() {
		return symbol;
	}

	public long getUpdateTime() {
		return updateTime;
	}
	

	public String getWord() {
		return word;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setWord(String word) {
		this.word = word;
	} 
}
