/*
 * Describes one menu entry: Chinese and English labels, a target name, unit, param, pictures,
 * colour, event, popularity, type and class id. It can also hold a ready Intent. getTarget returns
 * the stored target with a leading dot, which makes a relative name such as ".MainActivity". The
 * fields are declared below the accessors. classId defaults to 0 unless the two-argument
 * constructor sets it.
 */
package com.ixtenia.voaenglish.entity;

import android.content.Intent;

public class MenuBean {
	private String zh, en, target, unit, param;

	public int getClassId() {
		return classId;
	}

	public String getColor() {
		return color;
	}

	public String getEn() {
		return en;
	}

	public String getEvent() {
		return event;
	}

	public int getHot() {
		return hot;
	}

	public int getId() {
		return id;
	}

	/**
	 * Holds an Intent set by the caller; it is null unless setIntent was called.
	 */
	public Intent getIntent() {
		return intent;
	}

	public String getParam() {
		return param;
	}

	public String getPbg() {
		return pbg;
	}

	public String getPic() {
		return pic;
	}

	public String getPicName() {
		return picName;
	}

	/**
	 * Always prepends a dot, so "MainActivity" becomes ".MainActivity" and an unset target gives
	 * ".null".
	 */
	public String getTarget() {
		return "." + target;
	}

	public int getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public String getZh() {
		return zh;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setPbg(String pbg) {
		this.pbg = pbg;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	/**
	 * Store the target without the leading dot, because getTarget adds it.
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setZh(String zh) {
		this.zh = zh;
	}

	private int id;
	private String pic;
	private String pbg;
	private String picName;
	/**
	 * The default 0 applies when the no-argument constructor is used.
	 */
	private int classId = 0;
	
	private String event, color;
	
	private int hot;
	private Intent intent;

	private int type;

	public MenuBean(){
	}
	
	/**
	 * Sets only the Chinese label and class id; all other fields keep their defaults.
	 */
	public MenuBean(String zh, int classId) {
		super();
		this.zh = zh;
		this.classId = classId;
	}

}
