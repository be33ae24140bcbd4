/*
 * Holds one lyric or script sentence: English and Chinese text, its start and end time, its audio
 * and the speaker's avatar and sex. It also holds a score for the sentence. The score starts at -1
 * so an unscored line can be told apart from a zero score. getScore1 hides that marker for
 * display, and getEn tidies the English text. The class is Serializable so a sentence can be
 * passed between screens.
 */
package com.ixtenia.voaenglish.entity;

import com.ixtenia.voaenglish.util.AppUtils;

import java.io.Serializable;

public class LrcBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 得分
	 */
	private int score = -1;
	/**
	 * 说话人头像
	 */
	private String img;
	/**
	 * 说话人头像本地路径
	 */
	private String ImagePath;

	/**
	 * 句子的音频
	 */
	private String sound = "";
	/**
	 * 句子在视频中的位置
	 */
	private String timeSrc = "";
	/**
	 * Start and end times of the sentence, both 0 until set.
	 */
	private float time = 0;
	private float endTime = 0;
	private String des;
	private int needLight = 0;

	private String en = "";
	private String zh = "";
	private String sex = "";

	public String getDes() {
		return des;
	}

	/**
	 * Returns "" for blank text and otherwise collapses double spaces in one pass. replace works
	 * on non-overlapping pairs, so four spaces become two and three become two, not one.
	 */
	public String getEn() {
		return AppUtils.isNotBlank(en) ? en.replace("  ", " ") : "";
	}

	public float getEndTime() {
		return endTime;
	}

	public String getImagePath() {
		return ImagePath;
	}

	public String getImg() {
		return img;
	}

	public int getNeedLight() {
		return needLight;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Clamps the unscored marker -1, and any other non-positive score, to 0 for display; getScore
	 * still returns the raw value.
	 */
	public int getScore1() {
		return score <= 0 ? 0 : score;
	}

	public String getSex() {
		return sex;
	}

	public String getSound() {
		return sound;
	}

	public float getTime() {
		return time;
	}

	public String getTimeSrc() {
		return timeSrc;
	}

	public String getZh() {
		return zh;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setEndTime(float endTime) {
		this.endTime = endTime;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setNeedLight(int needLight) {
		this.needLight = needLight;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public void setTimeSrc(String timeSrc) {
		this.timeSrc = timeSrc;
	}

	public void setZh(String zh) {
		this.zh = zh;
	}
}
