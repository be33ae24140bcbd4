/*
 * A long press on a SubscribeActivity row opens the unsubscribe dialog for that row's position.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener
	implements android.widget.AdapterView.OnItemLongClickListener
{

	final SubscribeActivity owner;

	ItemLongClickListener(SubscribeActivity subscribeactivity)
	{
		owner = subscribeactivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		owner.showUnsubscribeDialog(i);
		// Returning true marks the long click as consumed, so Android does not also deliver a
		// normal click.
		return true;
	}
}
