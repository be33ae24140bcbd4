/*
 * Flips TEDBmob.orderType between 1 and 2, then calls refreshIfStale(true, 100). Any value other
 * than 1, such as 0, becomes 1.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ModeToggleClickListener
	implements android.view.View.OnClickListener
{

	final TEDBmob owner;

	ModeToggleClickListener(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onClick(View view)
	{
		if (owner.orderType == 1)
			owner.orderType = 2;
		else
			owner.orderType = 1;
		owner.refreshIfStale(true, 100);
	}
}
