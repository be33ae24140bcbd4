/*
 * Plain holder for one daily item: an English and a Chinese sentence, a date string, an audio URL
 * and further text fields. The adapter shows the two sentences, WordDateComparator orders items by
 * the date string, and WordPrefetchTask reads the audio URL.
 */
package com.ixtenia.voaenglish.daily;

public class DailyWord {

	private String english;

	/**
	 * Compared as text, not parsed, so only formats whose character order matches time order sort
	 * by date.
	 */
	private String date;

	private String audioUrl;

	private String chinese;

	public String getDate() {
		return date;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getEnglish() {
		return english;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getChinese() {
		return chinese;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	private String title;

	private String category;

	private String notes;

	private String author;

	private String subtitle;

}
