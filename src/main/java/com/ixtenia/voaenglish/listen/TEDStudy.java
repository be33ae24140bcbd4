/*
 * Opens the program list for one catalog id by rewriting the launching intent before TEDBmob reads
 * it. A MenuRadio extra supplies catId, title and partId "5", and catId is then copied into pid as
 * a string.
 */
package com.ixtenia.voaenglish.listen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixtenia.voaenglish.entity.MenuRadio;

/**
 * 某个栏目(catId)的节目列表，与TEDBmob相同，只是以catId作为pid，也可由电台首页传入MenuRadio打开
 */
public class TEDStudy extends TEDBmob {

	/**
	 * handler and handler15 both refer to the same TEDStudyHandler instance.
	 */
	Handler handler15 = handler = new TEDStudyHandler(this);

	/**
	 * 缓存里没有数据时，清掉缓存并从网络取第一页
	 */
	public void finishRefresh() {
		clearCache();
		pageIndex = 0;
		loadData(false, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent itt = getIntent();
		MenuRadio bean = (MenuRadio) itt.getSerializableExtra("bean");
		if (bean != null) {
			itt.putExtra("catId", bean.getCatId());
			itt.putExtra("title", bean.getName());
			itt.putExtra("partId", "5");
		}
		// catId may be any extra type, and String.valueOf turns it into text, e.g. an Integer 12
		// becomes "12".
		Object catId = itt.getExtras() != null ? itt.getExtras().get("catId") : null;
		if (catId != null) {
			itt.putExtra("pid", String.valueOf(catId));
		}
		// super.onCreate runs last, so TEDBmob sees the rewritten extras.
		super.onCreate(savedInstanceState);
	}
}
