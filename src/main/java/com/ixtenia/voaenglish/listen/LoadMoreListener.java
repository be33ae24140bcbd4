/*
 * Asks TEDBmob for the next page with load type 3, leaving pageIndex as it is.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.framework.widget.Callback;

class LoadMoreListener
	implements Callback
{

	final TEDBmob owner;

	LoadMoreListener(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onLoadMore()
	{
		owner.loadData(false, 3);
	}
}
