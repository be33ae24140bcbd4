/*
 * Represents one feedback message that the Bmob SDK can save and query, since it extends
 * BmobObject. It records the message text, an optional picture and reply, and the sending user. It
 * also records the environment it came from: source, type, app, OS, channel, phone and app version
 * fields. A message can answer an earlier one through connect, which holds the root message id.
 * The int fields default to 0 when never set, so a zero cannot be told apart from a missing value.
 * The class is a plain holder with getters and setters and has no logic of its own.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;

public class FeedBean extends BmobObject {

	public FeedBean() {

	}

	private static final long serialVersionUID = 1L;
	/**
	 * 来源
	 */
	private int from;
	private String content;
	private int type;
	private int app;
	private String os;
	private String channel;
	private String phone;
	private String appver;
	private String appvn;
	/**
	 * 用户名或者用户联系方式
	 */
	private String onlyKey;
	/**
	 * Stored as a plain int with no logic attached here; it reads 0 unless set.
	 */
	private int last;
	private MyUser userInfo;
	/**
	 * 回复信息的根id 表示该条信息回复哪个留言
	 */
	private String connect;
	/**
	 * Holds reply text as a plain string, separate from the connect link to the root message.
	 */
	private String reply;
	private String pic;

	public int getApp() {
		return app;
	}

	public String getAppver() {
		return appver;
	}

	public String getAppvn() {
		return appvn;
	}

	public String getChannel() {
		return channel;
	}

	public String getConnect() {
		return connect;
	}

	public String getContent() {
		return content;
	}

	public int getFrom() {
		return from;
	}

	public int getLast() {
		return last;
	}

	public String getOnlyKey() {
		return onlyKey;
	}

	public String getOs() {
		return os;
	}

	public String getPhone() {
		return phone;
	}

	public String getPic() {
		return pic;
	}

	public String getReply() {
		return reply;
	}

	public int getType() {
		return type;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	public void setApp(int app) {
		this.app = app;
	}

	public void setAppver(String appver) {
		this.appver = appver;
	}

	public void setAppvn(String appvn) {
		this.appvn = appvn;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setConnect(String connect) {
		this.connect = connect;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setLast(int last) {
		this.last = last;
	}

	public void setOnlyKey(String onlyKey) {
		this.onlyKey = onlyKey;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}
}
