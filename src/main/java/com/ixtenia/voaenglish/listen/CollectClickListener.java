/*
 * Saves the TEDBmob group now shown as a record in the "listen_collect" table, the table that
 * LoadCollectTask reads and DeleteRecordListener deletes from. owner.parentRecord is built once
 * from pid, title and partId, and later clicks reuse it.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;

import org.json.JSONObject;

class CollectClickListener
	implements android.view.View.OnClickListener
{

	final TEDBmob owner;

	CollectClickListener(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			if (owner.parentRecord == null)
			{
				owner.parentRecord = new RecordBean();
				owner.parentRecord.setPid(owner.pid);
				owner.parentRecord.setTitleZh(owner.title);
				owner.parentRecord.setType(4);
				owner.parentRecord.setBookId(".listen.TEDBmob");
				// If building the JSON fails, param stays unset and the record is still inserted.
				try
				{
					JSONObject jsonobject = new JSONObject();
					jsonobject.put("pid", owner.pid);
					jsonobject.put("title", owner.title);
					jsonobject.put("partId", owner.partId);
					owner.parentRecord.setParam(jsonobject.toString());
				}
				catch (Exception exception) { }
			}
			// A reused record with a blank pid takes the owner's current pid.
			if (!AppUtils.isNotBlank(owner.parentRecord.getPid()))
				owner.parentRecord.setPid(owner.pid);
			// An exception from the insert is swallowed and skips the toast, so the toast appears
			// only after insertGroupData returns.
			owner.dbOperate.insertGroupData("listen_collect", owner.parentRecord);
			owner.showTextToast("\u6210\u529F\u6536\u85CF\u672C\u7EC4\u542C\u529B");
			return;
		}
		catch (Exception exception1) { }
	}
}
