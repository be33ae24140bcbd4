/*
 * Holds one dictionary entry as text fields set one by one. The phonetic, example and synonyms
 * getters return "" in place of any value that AppUtils.isNotEmpty rejects, so callers can show
 * them without a null check. meaning and word are returned as stored, and may be null.
 */
package com.simple.widget.smartext;

import com.ixtenia.voaenglish.util.AppUtils;

public class WordEntry  {
	private String meaning;
	private String word;
	private String phonetic;
	private String example;
	private String synonyms;
	private String antonyms;
	private String forms;
	private String etymology;
	private String usage;
	private String collocation;
	private String tags;
	private String notes;
	private int frequency = 0;

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getPhonetic() {
		return AppUtils.isNotEmpty((Object) phonetic) ? phonetic : "";
	}

	public void setPhonetic(String phonetic) {
		this.phonetic = phonetic;
	}

	public String getExample() {
		return AppUtils.isNotEmpty((Object) example) ? example : "";
	}

	public void setExample(String example) {
		this.example = example;
	}

	public String getSynonyms() {
		return AppUtils.isNotEmpty((Object) synonyms) ? synonyms : "";
	}

	public void setSynonyms(String synonyms) {
		this.synonyms = synonyms;
	}

	public void setAntonyms(String antonyms) {
		this.antonyms = antonyms;
	}

	public void setForms(String forms) {
		this.forms = forms;
	}

	public void setEtymology(String etymology) {
		this.etymology = etymology;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public void setCollocation(String collocation) {
		this.collocation = collocation;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}
