/*
 * Binds SubscribeActivity.records to list rows. getView inflates a row once and keeps its three
 * views in a ViewHolder stored as the row's tag. On each bind it fills the cover, date and title
 * from the record at that position. getCount reads the owner's list on every call, so a removal
 * made by DeleteRecordListener shows after notifyDataSetChanged.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.SmartRoundImageView;
import com.ixtenia.widget.TextDrawable;

class RecordAdapter extends BaseAdapter
{

	final SubscribeActivity owner;

	RecordAdapter(SubscribeActivity subscribeactivity)
	{
		super();
		owner = subscribeactivity;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty.
		return owner.records == null ? 0 : owner.records.size();
	}

	@Override
	public Object getItem(int i)
	{
		// Returns the position itself rather than the record, so a caller wanting the record reads
		// owner.records at that position.
		return Integer.valueOf(i);
	}

	@Override
	public long getItemId(int i)
	{
		return (long)i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		ViewHolder viewholder;
		// A recycled row reuses its ViewHolder, so findViewById runs only once per inflated row.
		if (view == null)
		{
			view = LayoutInflater.from(owner).inflate(0x7f03007e, viewgroup, false);
			viewholder = new ViewHolder(this);
			viewholder.dateView = (TextView)view.findViewById(0x7f0a0221);
			viewholder.titleView = (TextView)view.findViewById(0x7f0a021f);
			viewholder.coverView = (SmartRoundImageView)view.findViewById(0x7f0a021d);
			viewholder.coverView.setOval(true);
			view.setTag(viewholder);
		} else
		{
			viewholder = (ViewHolder)view.getTag();
		}
		// Without a picture URL the cover is drawn from the Chinese title
		if (AppUtils.isValidText(((RecordBean)owner.records.get(i)).getPic(), 5))
			viewholder.coverView.setImageUrl(((RecordBean)owner.records.get(i)).getPic());
		else
			viewholder.coverView.setImageBitmap(AppUtils.drawableToBitmap(new TextDrawable(((RecordBean)owner.records.get(i)).getTitleZh(), owner, 1, 1), (int) ResourceUtil.getDimension2(0x7f08006c), (int) ResourceUtil.getDimension2(0x7f08006b)));
		// updateTime is shown as a day only, in yyyy-MM-dd form.
		viewholder.dateView.setText(AppUtils.formatTimestamp(((RecordBean)owner.records.get(i)).getUpdateTime(), "yyyy-MM-dd"));
		// The titleZh value is used when it is not blank, and getTitle otherwise; both pass
		// through owner.localize.
		if (AppUtils.isNotBlank(((RecordBean)owner.records.get(i)).getTitleZh()))
			viewholder.titleView.setText(owner.localize(((RecordBean)owner.records.get(i)).getTitleZh()));
		else
			viewholder.titleView.setText(owner.localize(((RecordBean)owner.records.get(i)).getTitle()));
		return view;
	}
}
