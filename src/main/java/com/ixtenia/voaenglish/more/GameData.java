/*
 * Bmob record for one app-center entry: name, description, icon, package name, apk file, link and
 * rank. Only some fields have setters, and the others are only read here. showCancel is transient,
 * so it is kept per object in memory and is not serialised.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * 应用中心的一条应用(云端表GameData)，也用于更新下载
 */
public class GameData extends BmobObject {

	private static final long serialVersionUID = 1L;
	private String name;
	private String desc;
	private String icon;
	private String apkPack;
	private BmobFile apkUrl;
	private String url;
	/**
	 * Package-private and without accessors, unlike the other fields.
	 */
	Integer rank;
	// 更新下载时是否允许取消
	private transient boolean showCancel = true;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getApkPack() {
		return apkPack;
	}

	public BmobFile getApkUrl() {
		return apkUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isShowCancel() {
		return showCancel;
	}

	public void setShowCancel(boolean showCancel) {
		this.showCancel = showCancel;
	}
}
