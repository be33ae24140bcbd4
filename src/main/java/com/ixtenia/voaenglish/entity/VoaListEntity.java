/*
 * Holds one entry of an article list as VOAControl.parseVoaListData fills it from each element of
 * the JSON "list" array. Counts such as views, dig and feedback stay strings as received, and
 * articleUrl comes from the "articleurl" key.
 */
package com.ixtenia.voaenglish.entity;

import java.io.Serializable;

/**
 * Implements Serializable with a fixed serialVersionUID, so instances can be written and read back
 * with Java serialization. All fields are Strings, which serialize without extra work.
 */
public class VoaListEntity implements Serializable {
	public String getArticleUrl() {
		return articleUrl;
	}

	public String getCatId() {
		return catId;
	}

	public String getCnTitle() {
		return cnTitle;
	}

	public String getDig() {
		return dig;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getId() {
		return id;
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

	public String getUrl() {
		return url;
	}

	public String getViews() {
		return views;
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setCnTitle(String cnTitle) {
		this.cnTitle = cnTitle;
	}

	public void setDig(String dig) {
		this.dig = dig;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setUrl(String url) {
		this.url = url;
	}

	public void setViews(String views) {
		this.views = views;
	}

	private static final long serialVersionUID = 1L;
	private String id; // 序号
	private String catId; // 当前标注
	private String pubdate; // 发布的时间
	private String title;
	private String cnTitle;
	private String smallPic;
	/**
	 * Kept as text; parse it before any numeric use, since the server value is copied unchanged.
	 */
	private String views; // 查看的总数
	private String url; // 查看的连接
	private String dig; // 对此帖子的评论数
	private String feedback; // 此帖子的回馈数
	private String articleUrl;
}
