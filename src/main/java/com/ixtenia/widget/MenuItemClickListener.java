package com.ixtenia.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.entity.MenuBean;
import com.ixtenia.voaenglish.listen.ActivityGroup;
import com.ixtenia.voaenglish.listen.TEDStudy;

/**
 * Opens a daily menu entry. Type 3 opens the lessons of its "catId" as comment.MenuItemClickListener
 * opens a type-3 record (TEDStudy, partId "5", resType "4"); any other type opens its group list,
 * with "catId" as pid and "pt" as partId.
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
		Intent intent = new Intent(c, bean.getType() == 3 ? TEDStudy.class : ActivityGroup.class);
		intent.putExtra("title", bean.getZh());
		if (bean.getType() == 3) {
			intent.putExtra("catId", bean.getColor());
			intent.putExtra("partId", "5");
			intent.putExtra("resType", "4");
		} else {
			intent.putExtra("pid", bean.getColor());
			intent.putExtra("partId", String.valueOf(bean.getClassId()));
		}
		c.startActivity(intent);
	}
}
