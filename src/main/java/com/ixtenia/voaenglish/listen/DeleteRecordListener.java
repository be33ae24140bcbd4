/*
 * Confirms the deletion of one subscribed record. The row at the position captured at construction
 * is deleted from "listen_collect" by id and then removed from owner.records. The list view is
 * then redrawn, or switched to the empty state.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.RecordBean;

class DeleteRecordListener
	implements android.content.DialogInterface.OnClickListener
{

	final SubscribeActivity owner;
	private final int position;

	DeleteRecordListener(SubscribeActivity subscribeactivity, int i)
	{
		owner = subscribeactivity;
		position = i;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		try
		{
			if (owner.dbOperate == null)
				owner.dbOperate = new DBOperate();
			// The database row goes first. An out-of-range position or a failed delete throws
			// before the list is touched, and the exception is swallowed.
			owner.dbOperate.deleteRecord("listen_collect", ((RecordBean)owner.records.get(position)).getId());
			owner.records.remove(position);
			if (owner.records.size() >= 1)
			{
				owner.adapter.notifyDataSetChanged();
			} else
			{
				owner.emptyLayout.showEmpty();
				return;
			}
		}
		catch (Exception exception) { }
	}
}
