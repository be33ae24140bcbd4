package com.ixtenia.voaenglish;

import static com.ixtenia.voaenglish.HomeTest.page;
import static com.ixtenia.voaenglish.HomeTest.touch;
import static com.ixtenia.voaenglish.HomeTest.waitFor;
import static com.ixtenia.voaenglish.listen.ListenListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.comment.DiscoverFragment;
import com.ixtenia.voaenglish.listen.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The older catalog screens, reached only from a served record of type 4 whose book id names
 * the screen: RadioMore (catalogs from Bmob), BBCEnglishMain and ObamaWeekly (articles of a
 * catalog), NewsContent (the article with its GBK lyrics).
 */
@RunWith(RobolectricTestRunner.class)
public class OldCatalogTest {

	@Test
	public void typeFourRecordOpensTheCatalogScreens() throws Exception {
		StandInServer.start();
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		final ListView discover = (ListView) page(radio, DiscoverFragment.class).findViewById(R.id.listView);
		waitFor(() -> discover.getAdapter() != null && discover.getAdapter().getCount() == 3);
		// the last section (BBC), whose third cell is the served record "More BBC Programmes"
		// (type 4, book id ".RadioMore")
		discover.setSelection(2);
		waitFor(() -> discover.getLastVisiblePosition() == 2);
		discover.getChildAt(2 - discover.getFirstVisiblePosition()).findViewById(R.id.third_cell).performClick();
		Intent started = shadowOf(radio).getNextStartedActivity();
		assertEquals(RadioMore.class.getName(), started.getComponent().getClassName());
		RadioMore more = (RadioMore) HomeTest.open(started);
		waitFor(() -> more.listView.getVisibility() == View.VISIBLE && more.listView.getCount() == 2);
		// a tap on a catalog row: BBC news lists its articles, the weekly address (type 7) its speeches
		touch(row(more.listView, 0));
		BBCEnglishMain main = (BBCEnglishMain) HomeTest.open(shadowOf(more).getNextStartedActivity());
		waitFor(() -> main.records.size() == 2 && main.listView.getVisibility() == View.VISIBLE);
		assertEquals("BBC News: City trees", main.records.get(0).getTitle());
		touch(row(more.listView, 1));
		ObamaWeekly weekly = (ObamaWeekly) HomeTest.open(shadowOf(more).getNextStartedActivity());
		waitFor(() -> weekly.listView.getVisibility() == View.VISIBLE && weekly.listView.getCount() == 1);
		touch(row(weekly.listView, 0));
		NewsContent content = (NewsContent) HomeTest.open(shadowOf(weekly).getNextStartedActivity());
		waitFor(() -> content.lrcList.size() == 2 && content.lrcListView.getVisibility() == View.VISIBLE);
		assertEquals("This week I want to talk about jobs.", content.lrcList.get(0).getEn());
		assertEquals("本周我想谈谈就业。", content.lrcList.get(0).getZh());
		// the article is kept in 收听记录, whose row draws its cover from the title
		RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().windowFocusChanged(true).get();
		final ListView list = (ListView) records.findViewById(R.id.listen_recod_list);
		waitFor(() -> list.getCount() == 1);
		assertEquals("Weekly Address: Jobs", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
	}
}
