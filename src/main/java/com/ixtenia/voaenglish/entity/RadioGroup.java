/*
 * Bmob-stored radio group record holding ids, a picture, a title, a description, a unit, an update
 * string and an integer type, exposed only through plain getters and setters with no derived
 * values.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;

public class RadioGroup extends BmobObject {

	private static final long serialVersionUID = 1L;

	private String gid;
	private String pic;
	/**
	 * A primitive int, so an unset type reads as 0 rather than null.
	 */
	private int type;
	private String pid;
	private String title;
	private String desc;
	private String unit;
	/**
	 * Kept as text and never parsed into a time here.
	 */
	private String update;
	
	public String getDesc() {
		return desc;
	}

	public String getGid() {
		return gid;
	}

	public String getPic() {
		return pic;
	}

	public String getPid() {
		return pid;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}
	
	public String getUnit() {
		return unit;
	}
	
	public String getUpdate() {
		return update;
	}
	
	public void setDesc(String desc) {
		this.desc=desc;
	}
	
	public void setGid(String gid) {
		this.gid=gid;
	}

	public void setPic(String pic) {
		this.pic=pic;
	}

	public void setPid(String pid) {
		this.pid=pid;
	}

	public void setTitle(String title) {
		this.title=title;
	}

	public void setType(int type) {
		this.type=type;
	}

	public void setUnit(String unit) {
		this.unit=unit;
	}
	
	public void setUpdate(String update) {
		this.update=update;		
	}

}
