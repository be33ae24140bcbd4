/*
 * Turns SubscribeActivity status codes into screen states. Code 1, which LoadCollectTask posts
 * when records exist, attaches a new RecordAdapter and shows the list; code 2 shows the empty
 * view.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;

class SubscribeHandler extends Handler
{
	final SubscribeActivity owner;

	SubscribeHandler(SubscribeActivity subscribeactivity)
	{
		super();
		owner = subscribeactivity;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			try
			{
				// Each code 1 creates a fresh adapter, so the list is rebuilt from owner.records.
				owner.adapter = new RecordAdapter(owner);
				owner.listView.setAdapter(owner.adapter);
				owner.emptyLayout.showContent();
			}
			catch (Exception exception)
			{
			}
			break;
		case 2:
			owner.emptyLayout.showEmpty();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
