package com.ixtenia.voaenglish;

import static com.ixtenia.voaenglish.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.voaenglish.listen.ActivityModel;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityModel.class)
				.putExtra("pid", "bbc_6min").putExtra("title", "BBC");
		ActivityModel model = Robolectric.buildActivity(ActivityModel.class, intent).setup().windowFocusChanged(true).get();
		final ActivityModel m = model;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView lessons = (ListView) m.findViewById(R.id.listView);
				return lessons != null && lessons.getAdapter() != null && lessons.getAdapter().getCount() - lessons.getHeaderViewsCount() >= 3;
			}
		});
		ListView lessons = (ListView) model.findViewById(R.id.listView);
		// the served record "More BBC Programmes" (type 4, id ".RadioMore") is the oldest, so last
		lessons.performItemClick(null, lessons.getHeaderViewsCount() + 2, 0);
		final RadioMore more = Robolectric.buildActivity(RadioMore.class, shadowOf(model).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return more.listView.getVisibility() == View.VISIBLE && more.listView.getCount() == 2;
			}
		});
		more.listView.performItemClick(null, 0, 0);
		final BBCEnglishMain main = Robolectric.buildActivity(BBCEnglishMain.class, shadowOf(more).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.records.size() == 2 && main.listView.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("BBC News: City trees", main.records.get(0).getTitle());
		main.listView.performItemClick(null, 0, 0);
		final NewsContent content = Robolectric.buildActivity(NewsContent.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return content.lrcList.size() == 3 && content.lrcListView.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("Cities are planting more trees.", content.lrcList.get(0).getEn());
		assertEquals("城市正在种更多的树。", content.lrcList.get(0).getZh());
	}
}
