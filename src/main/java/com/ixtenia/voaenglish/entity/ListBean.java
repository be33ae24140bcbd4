/*
 * Describes one item within a topic: its title, name, type, thumbnail and description. It also
 * holds like and view counts, an update time, the topic id, a news id, and download links for the
 * item's own MP3 and lyric file. Apart from the int id, every field is a String, counts and time
 * included, so the values stay as received. Implementing Serializable lets an item travel between
 * screens inside an Intent or Bundle. There is no logic beyond getters and setters, and unset
 * fields are null.
 */
package com.ixtenia.voaenglish.entity;

import java.io.Serializable;

public class ListBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * 主题名字
	 */
	private String title;
	/**
	 * A primitive int, so an item without an id reads 0.
	 */
	private int id;
	/**
	 * 该主题下单个名字
	 */
	private String name;
	private String type;
	private String thumb;
	/**
	 * 赞
	 */
	private String love;
	/**
	 * 看
	 */
	private String see;
	/**
	 * Kept as text; no date parsing happens here.
	 */
	private String updatetime;
	/**
	 * 主题id
	 */
	private String catId;

	private String description;

	/**
	 * 单独的录音地址
	 */
	private String downloadMp3;

	private String feedBack;

	/**
	 * Paired with downloadMp3 as the item's own lyric file link.
	 */
	private String downloadlrc;
		
	/**
	 * Another identifier, separate from the int id and from catId.
	 */
	private String news_id;

	public String getCatId() {
		return catId;
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadMp3() {
		return downloadMp3;
	}

	public String getDownloadlrc() {
		return downloadlrc;
	}

	public String getFeedBack() {
		return feedBack;
	}

	public int getId() {
		return id;
	}

	public String getLove() {
		return love;
	}

	public String getName() {
		return name;
	}

	public String getNews_id() {
		return news_id;
	}

	public String getSee() {
		return see;
	}

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadMp3(String downloadMp3) {
		this.downloadMp3 = downloadMp3;
	}

	public void setDownloadlrc(String downloadlrc) {
		this.downloadlrc = downloadlrc;
	}

	public void setFeedBack(String feedBack) {
		this.feedBack = feedBack;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLove(String love) {
		this.love = love;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setSee(String see) {
		this.see = see;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
