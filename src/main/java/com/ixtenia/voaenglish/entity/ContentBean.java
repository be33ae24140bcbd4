/*
 * Carries one article as a Serializable value: title, body, type, page, and the relative paths of
 * its mp3 and lrc. type and page have setters but no getters, so nothing shown here reads them
 * back.
 */
package com.ixtenia.voaenglish.entity;

import java.io.Serializable;

/**
 * 单篇内容（content.php）：标题、正文、音频与歌词的相对路径。
 */
public class ContentBean implements Serializable {

	/**
	 * Kept at 1, so serialized instances stay readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String content;
	private String type;
	private String page;
	private String mp3;
	private String lrc;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getMp3() {
		return mp3;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public String getLrc() {
		return lrc;
	}

	public void setLrc(String lrc) {
		this.lrc = lrc;
	}
}
