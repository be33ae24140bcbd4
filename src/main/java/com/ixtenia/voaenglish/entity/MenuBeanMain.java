/*
 * Holds a menu section made of a title, an optional picture name and a list of MenuBean entries,
 * which the titled constructor fills with generated sample items.
 */
package com.ixtenia.voaenglish.entity;

import com.ixtenia.voaenglish.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MenuBeanMain {

	private String title = "示例公司";
	private String pic;
	private List<MenuBean> list;

	/**
	 * Leaves list null; only the titled constructor creates it.
	 */
	public MenuBeanMain() {
		super();
	}

	public MenuBeanMain(String title) {
		super();
		this.title = title;
		list = new ArrayList<MenuBean>();
		// Picks between 6 and 19 entries: nextInt(20) gives 0 to 19, and anything under 6 is
		// raised to 6.
		int n = new Random().nextInt(20);
		if (n < 6) {
			n = 6;
		}
		for (int i = 0; i < n; i++) {
			// Each entry is named the title plus its index, e.g. "A0" and "A1", and gets a random
			// 0 or 1.
			list.add(new MenuBean(title + String.valueOf(i), new Random()
					.nextInt(2)));
		}
	}

	public List<MenuBean> getList() {
		return list;
	}

	public String getPic() {
		// A blank pic falls back to a fixed picture name.
		return AppUtils.isNotBlank(pic) ? pic : "icon_cat_radio";
	}

	public String getTitle() {
		return title;
	}

	public void setList(List<MenuBean> list) {
		this.list = list;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
