/*
 * Records one payment stored through Bmob: the paying user as a MyUser, the amount as a float,
 * phone, install id, username, city, a product tag, and display and type codes. Every method only
 * reads or writes its field.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;

/**
 * 支付记录表 格式 onlyId，来自此次支付的手机识别码，用来辨认此类型支付是否支付 phone，手机号 city，城市 money，支付的金额
 * installId，安装号 username，在那个用户名中支付成功 tag，标签，一般多为 不同的标志，一般为所购买的商品的ID client，
 * 是否是开发者工具设置的支付 0为普通支付，1为开发者支付 bgColor，背景色 pay_type,当前的支付类型
 * 
 * 
 */
public class donate extends BmobObject {

	private static final long serialVersionUID = 1L;

	public int getBgColor() {
		return bgColor;
	}

	public String getCity() {
		return city;
	}

	public int getClient() {
		return client;
	}

	public String getInstallId() {
		return installId;
	}

	/**
	 * money is a float, so amounts such as 0.1 are held only approximately; compare with a
	 * tolerance or convert before summing.
	 */
	public float getMoney() {
		return money;
	}

	public String getOnlyid() {
		return onlyid;
	}

	
	public int getPay_type() {
		return pay_type;
	}

	public String getPhone() {
		return phone;
	}

	public int getTag() {
		return tag;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public String getUsername() {
		return username;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public void setInstallId(String installId) {
		this.installId = installId;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setOnlyid(String onlyid) {
		this.onlyid = onlyid;
	}

	
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	private MyUser userInfo; // 对应的用户信息
	private String onlyid; // 用来辨别是否是默认的特定的支付信息
	private float money; // 当前支付的金额
	private String phone; // 当前支付的手机
	private String installId; // 当前安装号
	private String username; // 支付成功时的用户名
	private String city; // 支付者的城市
	private int tag; // 对应的商品的一个标志
	/**
	 * Starts at 0 for each new record, so a payment stays an ordinary one unless setClient changes
	 * it.
	 */
	private int client = 0;

	private int bgColor;
	private int pay_type;
 
}
