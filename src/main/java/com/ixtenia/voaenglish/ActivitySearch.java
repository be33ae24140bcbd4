/*
 * Builds a three-page pager of search, translate and word-lookup fragments with a tab strip above
 * it. The CommonNavigator takes its tabs from SearchTabAdapter and sits inside the MagicIndicator.
 * bind then subscribes the indicator to the pager.
 */
package com.ixtenia.voaenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixtenia.framework.viewpager.CommonNavigator;
import com.ixtenia.framework.viewpager.MagicIndicator;
import com.ixtenia.framework.viewpager.ViewPagerHelper;
import com.ixtenia.voaenglish.comment.SearchFragment;
import com.ixtenia.voaenglish.comment.TranslateFragment;
import com.ixtenia.voaenglish.comment.WordLookupFragment;
import com.ixtenia.voaenglish.player.FragmentListAdapter;
import com.ixtenia.voaenglish.player.ThemedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索页: 文章搜索、翻译和查词三个标签页
 */
public class ActivitySearch extends ThemedActivity {

	List<String> tabTitles = Arrays.asList("搜索", "翻译", "查词");

	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		setupTitleBar("");

		pager = (ViewPager) findViewById(R.id.search_viewPager);
		ArrayList<Fragment> items = new ArrayList<Fragment>();
		items.add(SearchFragment.newInstance());
		items.add(TranslateFragment.newInstance());
		items.add(WordLookupFragment.newInstance());
		// A limit of 3 keeps every one of the three fragments alive while switching tabs.
		pager.setOffscreenPageLimit(3);
		pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), items));

		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.search_magic_indicator);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new SearchTabAdapter(this));
		// The navigator must be set before bind, so that bind's initial onPageSelected reaches it
		// instead of being dropped.
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, pager);
	}

	@Override
	protected void initContent() {
	}
}
