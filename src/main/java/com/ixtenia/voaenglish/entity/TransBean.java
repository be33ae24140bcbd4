/*
 * Groups a list of TranslateBean results into one record with an id, a creation time, a favourite
 * state and a flag for showing Chinese. Only getCreateTime does work, formatting the stored time
 * as text.
 */
package com.ixtenia.voaenglish.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 句子收藏类
 * 
 * 
 */
public class TransBean {
	/**
	 * A createTime of -1, the initial value, means it was never set, so the current moment is
	 * formatted instead. Any other value is read as epoch milliseconds and printed in the default
	 * time zone.
	 */
	public String getCreateTime() {
		return createTime == -1 ? sdf.format(new Date()) : sdf
				.format(new Date(createTime));
	}

	public long getId() {
		return id;
	}

	public List<TranslateBean> getMList() {
		return mList;
	}

	public int getStatePlace() {
		return statePlace;
	}

	public boolean isShowZh() {
		return showZh;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMList(List<TranslateBean> mList) {
		this.mList = mList;
	}

	public void setShowZh(boolean showZh) {
		this.showZh = showZh;
	}

	public void setStatePlace(int statePlace) {
		this.statePlace = statePlace;
	}

	private List<TranslateBean> mList;

	private long createTime = -1; 

	private long id;

	private int statePlace = 0; // 0表示没有收藏
	private boolean showZh = false; // 是否显示中文, true 显示，

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
			Locale.getDefault());
}
