/*
 * On a tap, opens the tapped catalog's article screen with the CatalogBean as "bean" and its type
 * as "newsType", then runs the activity's transition animation.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.entity.CatalogBean;

/**
 * 打开栏目的文章列表：类型 7 由 ObamaWeekly 打开，其余由 BBCEnglishMain 打开。
 */
class CatalogItemClickListener implements AdapterView.OnItemClickListener {

	final RadioMore activity;

	CatalogItemClickListener(RadioMore activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes catalogs directly, so it relies on the grid adapter showing the list in
		// the same order.
		CatalogBean catalog = activity.catalogs.get(position);
		Intent intent = new Intent(activity, catalog.getType() == 7 ? ObamaWeekly.class : BBCEnglishMain.class);
		intent.putExtra("bean", catalog);
		intent.putExtra("newsType", catalog.getType());
		activity.startActivity(intent);
		activity.animateTransition();
	}
}
