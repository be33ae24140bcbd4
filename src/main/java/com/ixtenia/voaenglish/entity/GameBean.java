/*
 * Describes one game or app entry: package name, icon, description, rank, popularity, display name
 * and link. Every field is a String, including rank and hot, so any numeric use needs parsing by
 * the caller. It implements Serializable, so an entry can be put into an Intent or Bundle.
 */
package com.ixtenia.voaenglish.entity;

import java.io.Serializable;

public class GameBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String pack;
	/**
	 * rank and hot are kept as text exactly as received, with no parsing or validation.
	 */
	private String icon,desc,rank,hot,name;
	private String url;

	public String getDesc() {
		return desc;
	}
	public String getHot() {
		return hot;
	}
	public String getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}
	public String getPack() {
		return pack;
	}
	public String getRank() {
		return rank;
	}
	public String getUrl() {
		return url;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setHot(String hot) {
		this.hot = hot;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPack(String pack) {
		this.pack = pack;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
