/*
 * Serializable record of ids, a size, an update value, a picture, a title, a description and an
 * integer type, with plain getters and setters and no logic.
 */
package com.ixtenia.voaenglish.entity;

import java.io.Serializable;

public class RecordDirBean implements Serializable {

	/**
	 * Fixed version id; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private long size;
	/**
	 * Starts at 0, which is the value seen when no type is set.
	 */
	private int type=0;
	private int id;
	private long up;
	private String partid;
	private String pic;
	private String pid;
	private String title;
	private String desc;

	public String getDesc() {
		return desc;
	}

	public int getId() {
		return id;
	}

	public String getPartid() {
		return partid;
	}

	public String getPic() {
		return pic;
	}

	public String getPid() {
		return pid;
	}

	public long getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public long getUp() {
		return up;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUp(long up) {
		this.up = up;
	}

}
