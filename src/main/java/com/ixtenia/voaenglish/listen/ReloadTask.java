/*
 * Starts the refresh indicator first, then reloads TEDBmob from page 0 with load type 2.
 */
package com.ixtenia.voaenglish.listen;

class ReloadTask
	implements Runnable
{

	final TEDBmob owner;

	ReloadTask(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void run()
	{
		owner.swipeRefresh.startRefresh();
		owner.pageIndex = 0;
		owner.loadData(false, 2);
	}
}
