/*
 * Replaces the activity's catalogs with the query result. An empty result sends message 2 just as
 * an error does, so message 1 means at least one catalog arrived.
 */
package com.ixtenia.voaenglish;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.voaenglish.entity.CatalogBean;

import java.util.List;

/**
 * 栏目查询结果：成功放入 catalogs 并发消息 1，失败发消息 2。
 */
class CatalogQueryCallback extends FindListener<CatalogBean> {

	final RadioMore activity;

	CatalogQueryCallback(RadioMore activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<CatalogBean> list) {
		activity.catalogs.clear();
		activity.catalogs.addAll(list);
		activity.handler.sendEmptyMessage(list.isEmpty() ? 2 : 1);
	}

	@Override
	public void onError(int code, String msg) {
		activity.handler.sendEmptyMessage(2);
	}
}
