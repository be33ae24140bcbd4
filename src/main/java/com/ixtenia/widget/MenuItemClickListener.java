package com.ixtenia.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.entity.MenuBean;
import com.ixtenia.voaenglish.listen.ActivityGroup;
import com.ixtenia.voaenglish.listen.TEDBmob;

/**
 * Opens a daily menu entry: type 1 its group list, any other type its record list. The entry's
 * "catId" goes as pid and its "pt" as partId.
 */
class MenuItemClickListener implements View.OnClickListener {
	final CellView cellView;
	private final MenuBean bean;

	MenuItemClickListener(final CellView cellView, final MenuBean bean) {
		this.cellView = cellView;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Context c = cellView.getContext();
		Intent intent = new Intent(c, bean.getType() == 1 ? ActivityGroup.class : TEDBmob.class);
		intent.putExtra("title", bean.getZh());
		intent.putExtra("pid", bean.getColor());
		intent.putExtra("partId", String.valueOf(bean.getClassId()));
		c.startActivity(intent);
	}
}
