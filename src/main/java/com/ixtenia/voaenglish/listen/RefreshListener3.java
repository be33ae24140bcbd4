/*
 * A pull-to-refresh on TEDBmob restarts at page 0 with a load of type 2. Unlike
 * ErrorRetryListener, it keeps the cache.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener3
	implements SwipeRefreshLayout.OnRefreshListener
{

	final TEDBmob owner;

	RefreshListener3(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onRefresh()
	{
		owner.pageIndex = 0;
		owner.loadData(false, 2);
	}
}
