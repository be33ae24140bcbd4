/*
 * Holds one comment record stored through the Bmob SDK, since it extends BmobObject. A comment can
 * carry text, a score, an uploaded audio file or a plain audio URL string, a picture, and like
 * data. A parent id and a reply target let it act as a sub-comment. The getters smooth over
 * missing data: numeric counters read as zero when unset, and getAudioUrl picks whichever audio
 * source exists. isPraised checks both the liker-id list and the liker-nickname list.
 */
package com.ixtenia.voaenglish.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.ArrayList;

/**
 * 评论表
 * 
 */
public class CommentsBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String comment;
	/**
	 * 分数
	 */
	private Integer score;
	/**
	 * 发出评论的用户
	 */
	private MyUser userInfo;

	/**
	 * 评论所属的信息id
	 */
	private String infoId;
	/**
	 * 发布的语音录音 1
	 */
	private BmobFile audioUrl;
	/**
	 * 发布的语音录音 2
	 */
	private String audioUrl2;
	/**
	 * 发布的图片
	 */
	private BmobFile picUrl;

	/**
	 * 点赞次数
	 */
	private Integer likeCount;

	/**
	 * 点赞用户id
	 */
	private ArrayList<String> praiseUser;

	/**
	 * 点赞用户nickName
	 */
	private ArrayList<String> praise;

	/**
	 * 父评论id
	 */
	private String commentId;

	/**
	 * 子评论字符串
	 */
	private String subComment;

	/**
	 * 主评论回复的用户
	 */
	private MyUser toUser;

	/**
	 * 子评论数目
	 */
	private Integer subCount;

	/**
	 * 评论所在位置的录音本地保存路径
	 */

	private String localPath;

	public CommentsBean() {

	}

	/**
	 * Returns the audio address to play, preferring the plain string audioUrl2 when it is not
	 * blank. Otherwise it asks the uploaded BmobFile for its URL using the application instance as
	 * context. With neither set it returns an empty string rather than null, so callers can test
	 * length instead of null.
	 */
	public String getAudioUrl() {
		if (AppUtils.isNotBlank(audioUrl2)) {
			return audioUrl2;
		}
		if (audioUrl != null)
			return audioUrl.getFileUrl(VOAEnglishApp.getInstance());
		else
			return "";
	}

	public String getAudioUrl2() {
		return audioUrl2;
	}

	/**
	 * Exposes the raw BmobFile, because getAudioUrl returns only a resolved string.
	 */
	public BmobFile getAudioUrlF() {
		return audioUrl;
	}

	public String getComment() {
		return comment;
	}

	public String getCommentId() {
		return commentId;
	}

	public String getInfoId() {
		return infoId;
	}

	/**
	 * An unset count from the server reads as 0, so callers can do arithmetic without null checks;
	 * getScore and getSubCount follow the same rule.
	 */
	public Integer getLikeCount() {
		return likeCount == null ? 0 : likeCount;
	}

	public String getLocalPath() {
		return localPath;
	}

	public BmobFile getPicUrl() {
		return picUrl;
	}

	public ArrayList<String> getPraise() {
		return praise;
	}

	public ArrayList<String> getPraiseUser() {
		return praiseUser;
	}

	public Integer getScore() {
		return score == null ? 0 : score;
	}

	public String getSubComment() {
		return subComment;
	}

	public Integer getSubCount() {
		return subCount == null ? 0 : subCount;
	}

	public MyUser getToUser() {
		return toUser;
	}

	public MyUser getUserInfo() {
		return userInfo;
	}

	/**
	 * Decides whether the given user already liked this comment. When the id list is non-empty, an
	 * id match wins; failing that, a nickname match in praise counts too. When the id list is null
	 * or empty, only a non-blank nickname found in praise counts. For example, praiseUser empty,
	 * praise ["Tom"] and ceNick "Tom" gives true, while ceNick "" gives false.
	 */
	public boolean isPraised(String userId, String ceNick) {
		if (praiseUser != null && praiseUser.size() >= 1) {
			if (praiseUser.contains(userId)) {
				return true;
			}
			if (praise != null && praise.size() >= 1) {
				if (praise.contains(ceNick)) {
					return true;
				}
			}
			return false;
		}
		if (praise != null && praise.size() >= 1) {
			if (AppUtils.isNotBlank(ceNick)) {
				if (praise.contains(ceNick)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	public void setAudioUrl(BmobFile audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setAudioUrl2(String audioUrl2) {
		this.audioUrl2 = audioUrl2;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setPicUrl(BmobFile picUrl) {
		this.picUrl = picUrl;
	}

	public void setPraise(ArrayList<String> praise) {
		this.praise = praise;
	}

	public void setPraiseUser(ArrayList<String> praiseUser) {
		this.praiseUser = praiseUser;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setSubComment(String subComment) {
		this.subComment = subComment;
	}

	public void setSubCount(Integer subCount) {
		this.subCount = subCount;
	}

	public void setToUser(MyUser toUser) {
		this.toUser = toUser;
	}

	public void setUserInfo(MyUser userInfo) {
		this.userInfo = userInfo;
	}

}
