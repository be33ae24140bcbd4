/*
 * Plain holder for one translation entry: the source text src, a key, the uk and us strings each
 * paired with an mp3 field, a desc and an id. No method does more than get or set a field.
 */
package com.ixtenia.voaenglish.entity;

public class TranslateBean {
	public String getDesc() {
		return desc;
	}

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getSrc() {
		return src;
	}

	public String getUk() {
		return uk;
	}

	public String getUk_mp3() {
		return uk_mp3;
	}

	public String getUs() {
		return us;
	}

	public String getUs_mp3() {
		return us_mp3;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setUk(String uk) {
		this.uk = uk;
	}

	public void setUk_mp3(String uk_mp3) {
		this.uk_mp3 = uk_mp3;
	}

	public void setUs(String us) {
		this.us = us;
	}

	public void setUs_mp3(String us_mp3) {
		this.us_mp3 = us_mp3;
	}
	
	public TranslateBean(){
		
	}
	/**
	 * Sets only src; every other field stays null, and id stays 0, until its setter is called.
	 */
	public TranslateBean(String src){
		this.src=src;
	}
	private String src;

	private String key;
	private String uk;
	private String us;
	private String desc;
	private String us_mp3;
	private String uk_mp3;

	private int id;
	
	
}
