/*
 * Bmob-stored user profile made of plain fields with getters and setters, where a few getters
 * build display values by falling back across fields instead of returning the raw field. String
 * fields start as empty strings rather than null, so those fallbacks and callers see "" until a
 * value is set.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;

import com.ixtenia.voaenglish.util.AppUtils;

public class MyUser extends BmobObject {

	private static final long serialVersionUID = 1L;
	private boolean emailCheck;
	private boolean mobileCheck;
	private int level;
	private int learnLevel;
	private String username = "";
	private String myword = "";
	private String mobilePhone = "";
	private String email = "";
	private int sex = 0;
	private int vip = 0;
	private String avatar = "";
	private String nick = "";

	private String place = "";

	private String userId = "";

	private String qm = "";
	private String openid = "";

	private String age = "";
	private String grade = "";
	/**
	 * Placeholder text that stays until a real user number is set.
	 */
	private String userNo = "即将添加";

	private int client = 0;

	private int block = 0;

	public MyUser() {
		super();
	}

	/**
	 * Sets only userId, which getUserId prefers over the Bmob object id.
	 */
	public MyUser(String userId) {
		super();
		this.userId = userId;
	}

	public String getAge() {
		return age;
	}

	public String getAvatar() {
		// Appends "?t" plus the current millisecond clock, so each call returns a different string
		// for the same avatar; for example, "a.png" becomes "a.png?t" followed by the clock value.
		// A blank avatar gives "".
		return AppUtils.isNotBlank(avatar) ? avatar + "?t"
				+ System.currentTimeMillis() : "";
	}

	public int getBlock() {
		return block;
	}

	public int getClient() {
		return client;
	}

	public String getEmail() {
		return email;
	}

	public String getGrade() {
		return grade;
	}

	public int getLearnLevel() {
		return learnLevel;
	}

	public int getLevel() {
		return level;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getMyword() {
		return myword;
	}

	public String getNick() {
		// Prefers nick, then username, then "".
		return AppUtils.isNotBlank(nick) ? nick : AppUtils.isNotBlank(username) ? username
				: "";
	}

	public String getOpenid() {
		return openid;
	}

	public String getPlace() {
		return place;
	}

	public String getQm() {
		return qm;
	}

	public int getSex() {
		return sex;
	}

	public String getUserId() {
		String defaultId = "hehe";
		// Tries userId first, then the Bmob objectId, then the fixed default, so the result is not
		// empty even when neither id is set.
		return AppUtils.isNotBlank(userId) ? userId : AppUtils
				.isNotBlank(getObjectId()) ? getObjectId() : defaultId;
	}

	public String getUserNameOrNice() {
		// Uses the same two fields as getNick but in the opposite order: username first, then
		// nick, then "".
		return AppUtils.isNotBlank(username) ? username : AppUtils
				.isNotBlank(nick) ? nick : "";
	}

	public String getUserNo() {
		return userNo;
	}

	public String getUsername() {
		return username;
	}

	public int getVip() {
		return vip;
	}

	public boolean isEmailCheck() {
		return emailCheck;
	}

	public boolean isMobileCheck() {
		return mobileCheck;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBlock(int block) {
		this.block = block;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailCheck(boolean emailCheck) {
		this.emailCheck = emailCheck;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setLearnLevel(int learnLevel) {
		this.learnLevel = learnLevel;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMobileCheck(boolean mobileCheck) {
		this.mobileCheck = mobileCheck;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setMyword(String myword) {
		this.myword = myword;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setQm(String qm) {
		this.qm = qm;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

}
