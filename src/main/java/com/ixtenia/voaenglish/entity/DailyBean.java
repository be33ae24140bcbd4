/*
 * Holds the fields of one daily info item. Every field has only a setter, so the shown code writes
 * these values but never reads them back.
 */
package com.ixtenia.voaenglish.entity;

/**
 * One item of the daily info list (dict.youdao.com infoline).
 */
public class DailyBean {
	/**
	 * All nine fields stay null until their setters are called.
	 */
	private String title, summary, imageUrl, time, imageLarge, id, articalUrl, type, style;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setImageLarge(String imageLarge) {
		this.imageLarge = imageLarge;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setArticalUrl(String articalUrl) {
		this.articalUrl = articalUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
