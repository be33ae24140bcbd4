/*
 * Groups a titled list of RecordBean items for one section of the discover page. The list starts
 * empty and the type defaults to "1".
 */
package com.ixtenia.voaenglish.entity;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBean {
	private List<RecordBean> list = new ArrayList<RecordBean>();
	private String title;
	private String type = "1";

	public DiscoverBean() {

	}

	/**
	 * Only the title is stored; classId is not kept.
	 */
	public DiscoverBean(String title, int classId) {
		this.title = title;
	}

	public List<RecordBean> getList() {
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
	
	public void setList(List<RecordBean> list) {
		this.list = list;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setType(String type) {
		this.type = type;
	}
}
