/*
 * Loads the rows of "listen_collect" into SubscribeActivity.records and reports through
 * owner.handler. It posts code 1 when at least one record came back, and code 2 when none did or
 * the load threw.
 */
package com.ixtenia.voaenglish.listen;

import android.util.SparseBooleanArray;

class LoadCollectTask
	implements Runnable
{

	final SubscribeActivity owner;

	LoadCollectTask(SubscribeActivity subscribeactivity)
	{
		owner = subscribeactivity;
	}

	@Override
	public void run()
	{
		try
		{
			owner.records = owner.dbOperate.getCollectInfo("listen_collect", 0);
			if (owner.records != null && owner.records.size() >= 1)
			{
				// checkedItems gets one false entry per record index; for example, three records
				// give indices 0 to 2.
				owner.checkedItems = new SparseBooleanArray(owner.records.size());
				for (int i = 0; i < owner.records.size(); i++)
					owner.checkedItems.put(i, false);

				owner.handler.sendEmptyMessage(1);
			} else
			{
				owner.handler.sendEmptyMessage(2);
			}
		}
		catch (Exception exception)
		{
			owner.handler.sendEmptyMessage(2);
		}
	}
}
