package com.ixtenia.voaenglish.entity;

import java.io.Serializable;

/**
 * One radio of an online menu ("ListenInfo" pt=8): opened as a program list by its catId.
 */
public class MenuRadio implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name, catId, pic, pid, range;
	private int type, num;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
