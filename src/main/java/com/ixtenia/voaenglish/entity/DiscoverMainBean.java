/*
 * Top-level payload for the discover page: banner records, menu entries, titled sections and an
 * update timestamp. Every list starts empty, so the getters return a list unless a setter was
 * given null.
 */
package com.ixtenia.voaenglish.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页的实体类
 */
public class DiscoverMainBean {
	private long updateTime;
	private List<DiscoverBean> data = new ArrayList<DiscoverBean>();
	private List<MenuBean> menu = new ArrayList<MenuBean>();
	private List<RecordBean> banner = new ArrayList<RecordBean>();

	public List<RecordBean> getBanner() {
		return banner;
	}

	public List<DiscoverBean> getData() {
		return data;
	}

	public List<MenuBean> getMenu() {
		return menu;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setBanner(List<RecordBean> banner) {
		this.banner = banner;
	}

	public void setData(List<DiscoverBean> data) {
		this.data = data;
	}

	public void setMenu(List<MenuBean> menu) {
		this.menu = menu;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
