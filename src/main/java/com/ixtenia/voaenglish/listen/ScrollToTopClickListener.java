/*
 * Jumps TEDBmob's list back to its first row after redrawing the adapter. It does nothing until
 * both the adapter and the list exist, and any exception is dropped.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ScrollToTopClickListener
	implements android.view.View.OnClickListener
{

	final TEDBmob owner;

	ScrollToTopClickListener(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			if (owner.adapter != null && owner.listView != null)
			{
				owner.adapter.notifyDataSetChanged();
				owner.listView.setSelection(0);
			}
			return;
		}
		catch (IllegalStateException illegalstateexception)
		{
			return;
		}
		catch (Throwable throwable)
		{
			return;
		}
	}
}
