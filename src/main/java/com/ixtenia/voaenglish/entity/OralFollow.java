/*
 * Bmob-stored oral follow-reading entry with titles, a picture, the owning user, score and time
 * lists, praise data and the recording. The recording is held either as an uploaded BmobFile or as
 * a plain address string. Numeric fields are boxed so they can be absent, and the getters ending
 * in 1 turn an absent value into 0. getAudioAll picks whichever audio source is usable.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

public class OralFollow extends BmobObject {

	private static final long serialVersionUID = 1L;

	private String title;

	private String titleEn;

	private String dfPic;

	private MyUser userInfo;

	private List<String> scoreList;

	private List<String> timeList;

	private BmobFile audio;

	private String audio2;

	private Float score;

	private Integer pk;

	private Integer praise;

	private List<String> praiseList;

	public OralFollow() {

	}

	public OralFollow(String dfPic) {
		super();
		this.dfPic = dfPic;

	}

	public BmobFile getAudio() {
		return audio;
	}

	public String getAudio2() {
		return audio2;
	}

	public String getAudioAll() {
		// audio2 is used when AppUtils.isValidText accepts it with 10 as the second argument.
		// Otherwise the BmobFile's URL is used, resolved with the app context, and with neither
		// set a fixed non-empty string is returned.
		if (AppUtils.isValidText(audio2, 10)) {
			return audio2;
		} else if (audio != null) {
			return audio.getFileUrl(VOAEnglishApp.getContext());
		} else {
			return "hi";
		}
	}

	public String getDfPic() {
		return dfPic;
	}

	public Integer getPk() {
		return pk;
	}

	public int getPk1() {
		// A pk that was never set reads as 0; getPraise1 and getScore1 treat null the same way.
		return pk != null ? pk : 0;
	}

	public Integer getPraise() {
		return praise;
	}

	public int getPraise1() {
		return praise != null ? praise : 0;
	}

	public List<String> getPraiseList() {
		return praiseList;
	}

	public Float getScore() {
		return score;
	}

	public float getScore1() {
		return score != null ? score : 0f;
	}

	public List<String> getScoreList() {
		return scoreList;
	}

	public List<String> getTimeList() {
		return timeList;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setAudio(BmobFile audio) {
		this.audio = audio;
	}

	public void setAudio2(String audio2) {
		this.audio2 = audio2;
	}

	public void setDfPic(String dfPic) {
		this.dfPic = dfPic;
	}

	/**
	 * The int and Integer overloads store into the same boxed field, and only the Integer one can
	 * put null back.
	 */
	public void setPk(int pk) {
		this.pk = pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public void setPraise(Integer praise) {
		this.praise = praise;
	}

	public void setPraiseList(List<String> praiseList) {
		this.praiseList = praiseList;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public void setScoreList(List<String> scoreList) {
		this.scoreList = scoreList;
	}

	public void setTimeList(List<String> timeList) {
		this.timeList = timeList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
