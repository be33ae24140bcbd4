/*
 * Describes one promotional entry stored through Bmob: titles, a target url, an image path and
 * several flags and codes. Flags are boxed Boolean and Integer so an absent value can stay null.
 * isFromAd and isUrlUpdate turn null into false for callers that need a plain boolean, and
 * getShorTitle1 supplies a fixed fallback text when shorTitle is blank.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;

import com.ixtenia.voaenglish.util.AppUtils;

/***
 * 存储免费学习的bmob数据
 * 
 * 
 */
public class WealthAdBean extends BmobObject {
	private static final long serialVersionUID = 1L;

	public Integer getAdType() {
		return adType;
	}

	public String getId() {
		return id;
	}

	public Integer getDirect() {
		return direct;
	}

	public Integer getDownload() {
		return download;
	}

	public Boolean getFromAd() {
		return fromAd;
	}

	public String getImagePath() {
		return imagePath;
	}

	public Integer getNeedFull() {
		return needFull;
	}

	public String getShorTitle() {
		return shorTitle;
	}

	public String getShorTitle1() {
		// The cast to Object picks the Object overload of AppUtils.isNotBlank rather than another
		// overload. A blank shorTitle returns the fixed congratulation text instead.
		return AppUtils.isNotBlank((Object) shorTitle) ? shorTitle : "恭喜您获得免费学习机会";
	}

	public Boolean getSplash() {
		return splash;
	}

	public String getTitle() {
		return title;
	}

	public Boolean getTranBar() {
		return tranBar;
	}

	public String getUrl() {
		return url;
	}

	public Boolean getUrlUpdate() {
		return urlUpdate;
	}

	public boolean isFromAd() {
		// A null fromAd, e.g. a record saved without the field, reads as false here, while
		// getFromAd still returns null.
		return fromAd == null ? false : fromAd.booleanValue();
	}

	public boolean isUrlUpdate() {
		return urlUpdate == null ? false : urlUpdate.booleanValue();
	}

	public void setAdType(Integer adType) {
		this.adType = adType;
	}

	public void setDirect(Integer direct) {
		this.direct = direct;
	}

	public void setDownload(Integer download) {
		this.download = download;
	}

	public void setFromAd(Boolean fromAd) {
		this.fromAd = fromAd;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setNeedFull(Integer needFull) {
		this.needFull = needFull;
	}

	public void setShorTitle(String shorTitle) {
		this.shorTitle = shorTitle;
	}

	public void setSplash(Boolean splash) {
		this.splash = splash;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTranBar(Boolean tranBar) {
		this.tranBar = tranBar;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlUpdate(Boolean urlUpdate) {
		this.urlUpdate = urlUpdate;
	}

	/**
	 * Declared here alongside whatever identifiers BmobObject itself keeps; getId and setId touch
	 * only this field.
	 */
	private String id;
	private String shorTitle; // 摘要题目
	private String title; // 显示的题目，在可以看到细节的对话框中
	private Boolean splash; // 是否启动广告
	private Integer adType; // 0 无效广告 1 下载文件
	private String url;
	private String imagePath;
	private Integer direct; // 0 直接打开 1 短信打开 2 邮箱打开
	private Integer download;
	private Boolean urlUpdate; // 是否是url连接打开
	private Integer needFull; // 是否是还需要信息完善
	private Boolean fromAd;
	private Boolean tranBar; // 是否跳出查询栏目，若是跳出则为true，点击广告肯定执行

}
