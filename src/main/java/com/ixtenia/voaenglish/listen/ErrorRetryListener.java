/*
 * Both actions of the TEDBmob error view do the same reset: clear the cache, go back to page 0 and
 * run a load of type 2.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.widget.EmptyStateListener;

class ErrorRetryListener
	implements EmptyStateListener
{

	final TEDBmob owner;

	ErrorRetryListener(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onPrimaryAction()
	{
		owner.clearCache();
		owner.pageIndex = 0;
		owner.loadData(false, 2);
	}

	@Override
	public void onSecondaryAction()
	{
		owner.clearCache();
		owner.pageIndex = 0;
		owner.loadData(false, 2);
	}
}
