/*
 * Toggles SubscribeActivity between normal and selection mode, using owner.loading as the mode
 * flag. Entering sets the flag and swaps the button icon. Leaving removes the checked records,
 * clears the flag and restores the icon. Both paths redraw the list.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class SelectAllClickListener
	implements android.view.View.OnClickListener
{

	final SubscribeActivity owner;

	SelectAllClickListener(SubscribeActivity subscribeactivity)
	{
		owner = subscribeactivity;
	}

	@Override
	public void onClick(View view)
	{
		// With no records the click is ignored, so the mode cannot be entered on an empty list.
		if (owner.records == null || owner.records.size() < 1)
			return;
		if (owner.loading)
		{
			owner.loading = false;
			owner.removeCheckedRecords();
			owner.rightButton.setImageResource(0x7f020144);
			owner.adapter.notifyDataSetChanged();
		} else
		{
			owner.loading = true;
			owner.rightButton.setImageResource(0x7f020143);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
