/*
 * Holds one catalog column as a Bmob object: a numeric id and a string catId, a name, a count, an
 * order and a type. order and type have getters but no setters here, so nothing in this code
 * assigns them.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;

/**
 * 栏目信息：来自栏目XML（EnglishControl）或 Bmob 表 CatalogBean（RadioMore）。
 * type 写入栏目下每条记录的类型，7 由 ObamaWeekly 打开。
 */
public class CatalogBean extends BmobObject {

	/**
	 * Fixed at 1, so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String catId;
	private String name;
	private int num;
	private int order;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getOrder() {
		return order;
	}

	public int getType() {
		return type;
	}
}
