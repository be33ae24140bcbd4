/*
 * Holds one word book: its name, word counts, a stored word list, learning info, delete and sync
 * flags, and its owner as a MyUser. Getters are plain except getName, which trims, and
 * getUserIdStr, which reads the owner's id.
 */
package com.ixtenia.voaenglish.entity;

/**
 * 单词本
 * 
 * 
 */
public class WordBookBean {
	public int getDelete() {
		return delete;
	}

	public int getId() {
		return id;
	}

	public long getLastTime() {
		return lastTime;
	}

	public int getLearn() {
		return learn;
	}

	public String getLearnInfo() {
		return learnInfo;
	}

	/**
	 * Calls trim on name, so setName must have been called with a non-null value first; e.g. "
	 * Basic " comes back as "Basic".
	 */
	public String getName() {
		return name.trim();
	}

	public int getOnLearn() {
		return onLearn;
	}

	public int getSync() {
		return sync;
	}

	public int getTotal() {
		return total;
	}

	public int getType() {
		return type;
	}

	public MyUser getUserId() {
		return userId;
	}

	/**
	 * Returns "" rather than null when no owner is set, so callers can use the result as text
	 * directly.
	 */
	public String getUserIdStr() {
		return userId != null ? userId.getUserId() : "";
	}

	public String getWords() {
		return words;
	}

	public void setDelete(int delete) {
		this.delete = delete;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setLearn(int learn) {
		this.learn = learn;
	}

	public void setLearnInfo(String learnInfo) {
		this.learnInfo = learnInfo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnLearn(int onLearn) {
		this.onLearn = onLearn;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setSyncId(String syncId) {
		this.syncId = syncId;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(MyUser userId) {
		this.userId = userId;
	}

	public void setWords(String words) {
		this.words = words;
	}

	private int id;
	private String name; // 名字
	private int total; // 总单词数
	private int type;

	/**
	 * learn and onLearn are separate counters; neither is derived from total or words here.
	 */
	private int learn; // 已经学习的单词数量
	private long lastTime; // 最后一次学习的时间
	private String words; // 保存的学习单词列表信息
	private String learnInfo; // 学习相关的信息
	private int delete; // 是否已经删除
	private String syncId; // 同步保存在服务器端时的ID
	private int sync; // 此单词本的单词是否已经同步
	private MyUser userId; // 这个单词本的所有者 Pointer指针保存UserId
	private int onLearn; // 这个单词本中已经学习过的单词数
}
