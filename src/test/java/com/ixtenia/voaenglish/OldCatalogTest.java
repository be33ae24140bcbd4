package com.ixtenia.voaenglish;

import static com.ixtenia.voaenglish.HomeTest.page;
import static com.ixtenia.voaenglish.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.voaenglish.comment.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The older catalog screens, reached only from a served record of type 4 whose book id names
 * the screen: RadioMore (catalogs from Bmob), BBCEnglishMain (articles of a catalog), NewsContent
 * (the article with its GBK lyrics).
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
		RadioMore more = Robolectric.buildActivity(RadioMore.class, started).setup().get();
		waitFor(() -> more.listView.getVisibility() == View.VISIBLE && more.listView.getCount() == 2);
		more.listView.performItemClick(null, 0, 0);
		BBCEnglishMain main = Robolectric.buildActivity(BBCEnglishMain.class, shadowOf(more).getNextStartedActivity()).setup().get();
		waitFor(() -> main.records.size() == 2 && main.listView.getVisibility() == View.VISIBLE);
		assertEquals("BBC News: City trees", main.records.get(0).getTitle());
		main.listView.performItemClick(null, 0, 0);
		NewsContent content = Robolectric.buildActivity(NewsContent.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(() -> content.lrcList.size() == 3 && content.lrcListView.getVisibility() == View.VISIBLE);
		assertEquals("Cities are planting more trees.", content.lrcList.get(0).getEn());
		assertEquals("城市正在种更多的树。", content.lrcList.get(0).getZh());
	}
}
