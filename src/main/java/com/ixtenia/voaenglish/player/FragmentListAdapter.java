/*
 * Supplies a view pager with one page per fragment, in the order of the given list.
 */
package com.ixtenia.voaenglish.player;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
	/**
	 * Held by reference, so the page count follows the list's current size.
	 */
	private ArrayList<Fragment> fragments;
	private List<String> titles = null;

	public FragmentListAdapter(FragmentManager supportFragmentManager,
			ArrayList<Fragment> listFragment) {
		super(supportFragmentManager);
		this.fragments = listFragment;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return fragments.get(pos);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With titles null, the title comes from the superclass; otherwise it is the entry at the
		// same position.
		return titles == null ? super.getPageTitle(position) : titles.get(position);
	}
}
