package com.ixtenia.voaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.comment.SearchFragment;
import com.ixtenia.voaenglish.comment.WordLookupFragment;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start, the home screen with its pages and side menu, and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Idles the main looper until the condition holds (background threads post their results). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashOpensHomeAfterDelay() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(EnglishRadio.class.getName(), started(main));
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeShowsThreePagesWithLessons() throws Exception {
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		ViewPager pager = (ViewPager) radio.findViewById(R.id.english_radio_viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		final ListView discover = (ListView) radio.getSupportFragmentManager().getFragments().get(1)
				.getView().findViewById(R.id.listView);
		waitFor(() -> discover.getAdapter() != null && discover.getAdapter().getCount() > 2);
	}

	@Test
	public void menuRowOpensItsScreen() {
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		ListView menu = (ListView) radio.findViewById(R.id.english_radio_listview);
		assertEquals("单词背诵", menu.getAdapter().getItem(1));
		assertTrue(!menu.getAdapter().isEnabled(0) && menu.getAdapter().isEnabled(1));
		menu.performItemClick(null, 2, 2);
		assertEquals(VoaWord.class.getName(), started(radio));
	}

	@Test
	public void searchFindsLessonAndLookupFindsWord() throws Exception {
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		radio.findViewById(R.id.eng99_search_imageButton).performClick();
		assertEquals(ActivitySearch.class.getName(), started(radio));
		ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
		View searchPage = page(search, SearchFragment.class);
		type(searchPage.findViewById(R.id.ys_pager_two_search_bar), "music");
		final ListView results = (ListView) searchPage.findViewById(R.id.listview);
		waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);

		View lookupPage = page(search, WordLookupFragment.class);
		type(lookupPage.findViewById(R.id.custom_search), "hello");
		final TextView word = (TextView) lookupPage.findViewById(R.id.text_word);
		waitFor(() -> word.getText().toString().contains("hello"));
	}

	@Test
	public void emptySearchIsRefused() {
		ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
		type(page(search, SearchFragment.class).findViewById(R.id.ys_pager_two_search_bar), "");
		assertEquals(search.getString(R.string.keyword), ShadowToast.getTextOfLatestToast());
	}

	static View page(ActivitySearch search, Class<?> type) {
		for (Fragment f : search.getSupportFragmentManager().getFragments())
			if (type.isInstance(f))
				return f.getView();
		throw new AssertionError(type);
	}

	/** Types into a search bar (input, clear, search) and taps its search button. */
	static void type(View bar, String text) {
		((EditText) ((ViewGroup) bar).getChildAt(0)).setText(text);
		((ViewGroup) bar).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
