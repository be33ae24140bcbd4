/*
 * Performs SearchFragment's UI updates. Messages 0 and 1 replace the results with the new batch
 * and end refreshing, and 2 appends the batch and ends load-more. Message 3 clears the loading
 * state, and 18 builds or refreshes the adapter.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.util.NetworkUtil;

class SearchHandler extends Handler {
	final SearchFragment owner;

	SearchHandler(SearchFragment searchFragment) {
		owner = searchFragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.applyResults(true);
			owner.emptyLayout.hide();// 停止显示
			owner.refreshLayout.stopRefresh();
			break;
		case 1:
			try {
				owner.applyResults(true);
				owner.refreshLayout.stopRefresh();
				owner.emptyLayout.hide();// 停止显示
			} catch (Exception e) {
			}
			break;
		case 2:
			try {
				owner.applyResults(false);
				owner.refreshLayout.stopLoadMore();
			} catch (Exception e) {
			}
			break;
		case 3:
			try {
				owner.loading = false;
				owner.refreshLayout.stopLoadMore();
				owner.refreshLayout.stopRefresh();
				// Only an empty list shows a message, so a failed extra page keeps the existing
				// rows. With a network, the empty view and a toast say nothing was found; without
				// one, the error view shows.
				if (owner.results == null || owner.results.size() < 1) {
					// 监测网络
					if(NetworkUtil.isNetworkAvailable(owner.getActivity())) {
						owner.emptyLayout.showEmpty();
						owner.emptyLayout.setEmptyText("没有找到相关资源");
						owner.emptyLayout.setEmptyBtnShow(View.GONE);
						owner.showToastText("没有找到相关资源");
					}else {
						owner.emptyLayout.showError();
					}
				}
			} catch (Exception e) {
			}
			owner.loading = false;
			break;
		case 18:
			if (owner.resultAdapter == null) {
				owner.resultAdapter = new ResultAdapter(owner);
				owner.listView.setAdapter(owner.resultAdapter);
			} else {
				owner.resultAdapter.notifyDataSetChanged();
			}
			break;
		}

		super.handleMessage(msg);
	}
}
