/*
 * Applies TEDStudy load results. Codes 0, 1 and 2 merge owner.pendingRecords, with true for the
 * first-page codes and false for code 2, then post code 18 to owner.handler15. Code 18 creates the
 * adapter or gives it the new list. Code 3 stops both indicators and shows content or the error
 * view depending on whether records exist. Exceptions are swallowed, except in code 18, which logs
 * them.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.Logger;

class TEDStudyHandler extends Handler
{

	final TEDStudy owner;

	TEDStudyHandler(TEDStudy tedstudy)
	{
		super();
		owner = tedstudy;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 0:
			try
			{
				owner.mergePendingRecords(true);
				if (owner.records != null && owner.records.size() >= 1)
				{
					owner.emptyLayout.showContent();
				} else
				{
					// Unlike TEDBmobHandler, an empty first page calls finishRefresh instead of
					// starting a new load.
					owner.finishRefresh();
				}
				// Code 18 is posted after the merge, so the adapter update runs in a later message
				// with the merged list.
				owner.handler15.sendEmptyMessage(18);
			}
			catch (Exception exception1)
			{
			}
			break;
		case 1:
			try
			{
				owner.mergePendingRecords(true);
				owner.emptyLayout.showContent();
				owner.handler15.sendEmptyMessage(18);
				owner.swipeRefresh.stopRefresh();
			}
			catch (Exception exception)
			{
			}
			break;
		case 2:
			try
			{
				owner.mergePendingRecords(false);
				owner.handler15.sendEmptyMessage(18);
				owner.swipeRefresh.stopLoadMore();
			}
			catch (Exception exception2) { }
			break;
		case 3:
			try
			{
				// Code 3 leaves owner.loading as it is, unlike TEDBmobHandler.
				owner.swipeRefresh.stopLoadMore();
				owner.swipeRefresh.stopRefresh();
				if (owner.records != null && owner.records.size() >= 1)
				{
					owner.emptyLayout.showContent();
				} else
				{
					owner.emptyLayout.showError();
				}
			}
			catch (Exception exception3) { }
			break;
		case 18:
			try
			{
				if (owner.adapter == null)
				{
					owner.adapter = new com.ixtenia.voaenglish.adapter.RecordAdapter(owner, owner.records);
					owner.listView.setAdapter(owner.adapter);
					// Leaves the switch and skips setData for the adapter just built with the
					// records.
					break;
				}
				owner.adapter.setData(owner.records);
			}
			catch (IllegalStateException illegalstateexception)
			{
				Logger.error(illegalstateexception);
			}
			catch (Throwable throwable)
			{
				Logger.error(throwable);
			}
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
