package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;

/**
 * Codes from LoadDataTask and the cloud listener: 0 cache loaded, 1 refreshed, 2 next page,
 * 3 failure, 18 rebind the list.
 */
class ListenMessageHandler extends Handler
{

	final ActivityGroup owner;

	ListenMessageHandler(ActivityGroup activityGroup)
	{
		super();
		owner = activityGroup;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 0:
			owner.mergeGroups(true);
			// Nothing in the cache: fetch the groups from the network.
			if (owner.groups == null || owner.groups.size() < 1)
				owner.requestGroups(false, 2);
			else
				owner.emptyLayout.showContent();
			break;
		case 1:
			owner.mergeGroups(true);
			owner.refreshLayout.finishRefresh();
			owner.emptyLayout.showContent();
			break;
		case 2:
			owner.mergeGroups(false);
			owner.refreshLayout.finishLoadMore();
			break;
		case 3:
			owner.loading = false;
			owner.refreshLayout.finishRefresh();
			owner.refreshLayout.finishLoadMore();
			if (owner.groups == null || owner.groups.size() < 1)
				owner.emptyLayout.showError();
			break;
		case 18:
			if (owner.adapter == null)
			{
				owner.adapter = new RadioGroupAdapter(owner);
				owner.listView.setAdapter(owner.adapter);
			} else
			{
				owner.adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
