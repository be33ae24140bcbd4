/*
 * Holds the full detail of one article as VOAControl.parseVoaDetail reads it: each field takes the
 * JSON string with the matching key, e.g. zipUrl from "zipurl", cnContent from "cncontent", lrcurl
 * from "lrcurl". Every value stays a String with no conversion, so pubdate and id are kept exactly
 * as the server sent them.
 */
package com.ixtenia.voaenglish.entity;

/***
 * 从服务器根据每个ID返回的具体内容信息， 包括content等
 * 
 * 
 */
public class VoaInfo {
	public String getCatId() {
		return catId;
	}

	public String getCnContent() {
		return cnContent;
	}

	public String getCnTitle() {
		return cnTitle;
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getLrcurl() {
		return lrcurl;
	}

	public String getMp3() {
		return mp3;
	}

	public String getMp3Url() {
		return mp3Url;
	}

	public String getPubdate() {
		return pubdate;
	}

	public String getSmallPic() {
		return smallPic;
	}

	public String getTitle() {
		return title;
	}

	public String getZipUrl() {
		return zipUrl;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setCnContent(String cnContent) {
		this.cnContent = cnContent;
	}

	public void setCnTitle(String cnTitle) {
		this.cnTitle = cnTitle;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLrcurl(String lrcurl) {
		this.lrcurl = lrcurl;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public void setMp3Url(String mp3Url) {
		this.mp3Url = mp3Url;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setZipUrl(String zipUrl) {
		this.zipUrl = zipUrl;
	}

	/**
	 * Read from the "id" key as a string, not a number, so ids compare as text.
	 */
	private String id;// 具体ID

	private String mp3;// 音频文件名
	private String mp3Url;// 音频url
	private String zipUrl;// 文本文件的url
	private String catId;
	private String pubdate;
	private String title;
	private String cnTitle;
	private String smallPic;// 缩略图连接
	private String lrcurl;
	/**
	 * content and cnContent come from the "content" and "cncontent" keys and hold the text bodies
	 * unmodified.
	 */
	private String content;
	private String cnContent;

}
