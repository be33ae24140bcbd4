/*
 * Applies the messages posted by CommentFindListener and by the fragment's own methods to the
 * CommentFragment's list and views. The no-argument Handler constructor binds it to the looper of
 * the thread that constructs the fragment.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.framework.animation.AnimationAdapter;
import com.ixtenia.framework.animation.SwingInAnimationAdapter;

// 0/1: first page loaded, 2: next page loaded, 3: loading ended without new data, 18: refresh the list
class CommentFragmentHandler extends Handler {

	final CommentFragment fragment;
	
	CommentFragmentHandler(final CommentFragment f){
		super();
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				try {
					fragment.refreshLayout.finishLoading();
					fragment.refreshLayout.finishRefresh();
					// Only an empty list changes the view: an empty first load or pull shows the
					// empty view, an empty load more the error view, and shown comments stay.
					if (fragment.comments == null || fragment.comments.size() < 1) {
						if (fragment.loadType == 1 || fragment.loadType == 2) {
							fragment.emptyLayout.showEmptyView();
						} else {
							fragment.emptyLayout.showErrorView();
						}
					}
				} catch (Exception e) {

				}
				break;
			case 18:
				// The adapter is created on the first redraw and wrapped in a swing-in animation
				// adapter; later redraws only notify it.
				if (fragment.adapter == null) {
					fragment.adapter = new CommentAdapter(fragment);
					AnimationAdapter animationAdapter = new SwingInAnimationAdapter(fragment.adapter);
					animationAdapter.setDuration(1000);
					animationAdapter.setInitialDelay(200);
					animationAdapter.setListView(fragment.listView);
					fragment.listView.setAdapter(animationAdapter);
				} else {
					fragment.adapter.notifyDataSetChanged();
				}
				break;
			case 0:
				fragment.updateComments(true);
				fragment.emptyLayout.showContentView();
				fragment.refreshLayout.finishRefresh();
				break;
			case 1:
				fragment.updateComments(true);
				fragment.emptyLayout.showContentView();
				fragment.refreshLayout.finishRefresh();
				break;
			case 2:
				if (fragment.comments == null || fragment.pendingComments == null || fragment.pendingComments.size() < 1) {
					fragment.handler.sendEmptyMessage(3);
					return;
				}
				if (!fragment.comments.contains(fragment.pendingComments)) {
					fragment.comments.addAll(fragment.pendingComments);
				}
				// Advances paging so the next load more skips one more page.
				fragment.pageIndex++;
				fragment.pendingComments = null;
				fragment.handler.sendEmptyMessage(18);
				fragment.refreshLayout.finishLoading();
				break;
		}
		super.handleMessage(msg);
	}

	
}
