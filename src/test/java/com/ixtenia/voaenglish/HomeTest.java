/*
 * Robolectric tests for the start screen, the home screen with its pages, tabs, grid and side
 * menu, and the search screen's search, word lookup and translation. setUp starts StandInServer
 * and fresh storage paths, and clearFileRoots empties FileProvider's cache both before and after
 * each test. Static helpers drive screens as a user would: touch and press send real touches, type
 * fills a search bar, page finds a fragment's view, open and rows start the screen an intent
 * names, and waitFor idles while other threads post results. CommonWebTest uses touch too.
 */
package com.ixtenia.voaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.comment.DailyMenuFragment;
import com.ixtenia.voaenglish.comment.DiscoverFragment;
import com.ixtenia.voaenglish.comment.MenuFragment;
import com.ixtenia.voaenglish.comment.SearchFragment;
import com.ixtenia.voaenglish.comment.TranslateFragment;
import com.ixtenia.voaenglish.comment.WordLookupFragment;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.ActivityGroup;
import com.ixtenia.voaenglish.listen.ActivityModel;
import com.ixtenia.voaenglish.listen.ListenListsTest;
import com.ixtenia.voaenglish.listen.TEDSturyContent;
import com.ixtenia.voaenglish.more.MoreJobsTest;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppImageUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The start, the home screen with its pages and side menu, and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Idles the main looper until the condition holds (background threads post their results). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Runs up to 100 rounds, each with 100 ms of looper time and 50 ms of real sleep. That is
		// about 10 s of looper time and 5 s of wall time. The final call fails the test if the
		// condition still does not hold.
		for (int i = 0; i < 100 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	static String started(Activity activity) {
		// getNextStartedActivity returns null when nothing was started, so this call then throws
		// instead of returning a name.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		AppConstants.initPaths(); // static paths: each test has its own storage folder
		// Calling it here as well clears any roots left before this class's first test.
		clearFileRoots();
	}

	/** FileProvider keeps the storage root of the first test that used it: each test has its own. */
	@After
	public void clearFileRoots() throws Exception {
		// get(null) reads the static field through reflection, and clear() drops every cached
		// root.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
	}

	@Test
	public void splashOpensHomeAfterDelay() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// Three seconds of looper time pass the splash delay. The splash then starts EnglishRadio
		// and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(EnglishRadio.class.getName(), started(main));
		assertTrue(main.isFinishing());
	}

	@Test
	public void splashAdOpensItsPage() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// idle() runs only tasks that are already due, so the splash delay has not passed when the
		// logo is tapped. The tap starts the ad page first and EnglishRadio after it, in that
		// order.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.logoIv).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(EnglishRadio.class.getName(), started(main));
		CommonWeb web = Robolectric.buildActivity(CommonWeb.class, page).setup().get();
		assertEquals("http://downloads.example/nce.html", shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void homeShowsThreePagesWithLessons() throws Exception {
		EnglishRadio radio = openHome();
		ViewPager pager = (ViewPager) radio.findViewById(R.id.english_radio_viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// The middle page, index 1, is shown first.
		assertEquals(1, pager.getCurrentItem());
		final ListView discover = (ListView) page(radio, DiscoverFragment.class).findViewById(R.id.listView);
		// Waits until the discover list has more than two rows, which means its sections have been
		// posted from the loading thread.
		waitFor(() -> discover.getAdapter() != null && discover.getAdapter().getCount() > 2);
		// a section shows its title and six lessons; its sixth lesson and its more link open
		View section = discover.getAdapter().getView(1, null, discover);
		assertEquals("VOA慢速英语", ((TextView) section.findViewById(R.id.txt_tag)).getText().toString());
		section.findViewById(R.id.sixth_cell).performClick();
		Intent lesson = shadowOf(radio).getNextStartedActivity();
		assertEquals(TEDSturyContent.class.getName(), lesson.getComponent().getClassName());
		assertEquals("国家公园", ((RecordBean) lesson.getParcelableArrayListExtra("data").get(0)).getTitleZh());
		section.findViewById(R.id.more).performClick();
		assertEquals("voa_special", rows(shadowOf(radio).getNextStartedActivity()).getIntent().getStringExtra("pid"));
		final ViewGroup menu = (ViewGroup) page(radio, DailyMenuFragment.class).findViewById(R.id.listView);
		waitFor(() -> menu.getChildCount() == 4); // two blocks, each with its divider
		// each cell opens a list with rows: lessons, or groups whose row opens the group
		for (int block = 0; block < 4; block += 2)
			for (int cell : new int[] { R.id.cell_btn_01, R.id.cell_btn_02, R.id.cell_btn_03 }) {
				// block takes the values 0 and 2, skipping the dividers, which gives six cells in
				// all. Each click's intent is opened and the first row of its list is touched.
				menu.getChildAt(block).findViewById(cell).performClick();
				Activity list = rows(shadowOf(radio).getNextStartedActivity());
				View row = ListenListsTest.row((ListView) list.findViewById(R.id.list_view), 0);
				touch(row);
				// Group lists show a titled row that opens ActivityModel. Every other list opens a
				// lesson in TEDSturyContent.
				if (list instanceof ActivityGroup) {
					assertTrue(((TextView) row.findViewById(R.id.model_title)).getText().length() > 0);
					assertEquals(ActivityModel.class.getName(), started(list));
				} else
					assertEquals(TEDSturyContent.class.getName(), started(list));
			}
	}

	/** Opens the screen the intent names. */
	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) throws Exception {
		// The activity class is loaded from the intent's component name, so any intent captured in
		// a test can be built into its screen.
		return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
				intent.getComponent().getClassName()), intent).setup().windowFocusChanged(true).get();
	}

	/** Opens the screen the intent names and waits for rows in its list. */
	static Activity rows(Intent intent) throws Exception {
		Activity screen = open(intent);
		final ListView list = (ListView) screen.findViewById(R.id.list_view);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return screen;
	}

	@Test
	public void myPageGridOpensItsScreens() throws Exception {
		EnglishRadio radio = openHome();
		ViewGroup grid = (ViewGroup) page(radio, MenuFragment.class).findViewById(R.id.menu_grid);
		String[] screens = { "more.ActivityNote", "listen.CollectActivity", "listen.CacheActivity", "TouchPick",
				"listen.RecordActivity", "more.FeedConversation", "user.ChatInfoGroup", "more.DonateRank", "more.LearnPlayControl" };
		// The grid must have one cell for each entry of screens, nine in all, in the same order.
		assertEquals(screens.length, grid.getChildCount());
		for (int i = 0; i < screens.length; i++) {
			grid.getChildAt(i).performClick();
			Intent intent = shadowOf(radio).getNextStartedActivity();
			// A null entry would mean a cell that starts nothing. No entry here is null, so each
			// of the nine cells must start the named class under com.ixtenia.voaenglish.
			assertEquals(screens[i] == null ? null : "com.ixtenia.voaenglish." + screens[i],
					intent == null ? null : intent.getComponent().getClassName());
			// Each started screen is also built, and its window must be shown.
			if (intent != null)
				assertTrue(open(intent).getWindow().getDecorView().isShown());
		}
	}

	@Test
	public void shareWithFriendsSendsTheDownloadLinkAndCancelReturnsToMine() throws Exception {
		EnglishRadio radio = openHome();
		// Switches to the mine tab first, because touch only reaches a cell that is on screen.
		tab(radio, "我的");
		// Cell 6 is user.ChatInfoGroup in the grid test's order, and touching it opens the share
		// sheet.
		View cell = ((ViewGroup) page(radio, MenuFragment.class).findViewById(R.id.menu_grid)).getChildAt(6);
		touch(cell);
		Activity share = open(shadowOf(radio).getNextStartedActivity());
		GridView sheet = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
		// Item 5 of the sheet is checked by its label. The started intent wraps an ACTION_SEND
		// under EXTRA_INTENT, and that intent's text must contain APP_DOWNLOAD_URL.
		assertEquals("更多分享", ((TextView) sheet.getChildAt(5).findViewById(R.id.tv_name)).getText().toString());
		touch(sheet.getChildAt(5));
		Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(AppConstants.APP_DOWNLOAD_URL));
		assertTrue(share.isFinishing());
		// A second visit checks that cancel also finishes the share screen.
		touch(cell);
		share = open(shadowOf(radio).getNextStartedActivity());
		touch(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
		assertTrue(share.isFinishing());
	}

	/** Touches the home screen's tab of that name: its pager scrolls to the page while the window is drawn. */
	static void tab(EnglishRadio radio, String name) {
		touch(MoreJobsTest.find(radio.findViewById(R.id.eng99_magic_indicator), name));
		// The decor view is drawn into a 360×640 bitmap twenty times, with 50 ms of looper time
		// before each draw. That gives the pager's scroll about one second to settle.
		Canvas screen = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			radio.getWindow().getDecorView().draw(screen);
		}
	}

	@Test
	public void onlineParametersShowNoticeAndUpdateThatDownloads() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the apk goes to the sd card
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get(); // loads the parameters
		// Waits until the start screen has stored the upda parameter, then lets the 3 s splash
		// delay pass.
		waitFor(() -> AppImageUtils.getConfigParam("upda").length() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		final EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof TextDialog); // msg_error, as msg_version is newer
		// The update dialog is the latest of the two. Its first content child holds the notes at
		// index 1 and a button row at index 2, and the first button of that row starts the
		// download.
		ViewGroup update = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("修复了已知问题", ((TextView) update.getChildAt(1)).getText().toString());
		((ViewGroup) update.getChildAt(2)).getChildAt(0).performClick();
		waitFor(() -> shadowOf(radio).peekNextStartedActivity() != null); // installs when downloaded
		// The request log and the non-empty file under appdown confirm the download. The installer
		// intent's MIME type is checked after that.
		assertTrue(StandInServer.requests.contains("GET downloads.example/EnglishRadio.apk"));
		assertTrue(new File(AppConstants.ROOT_PATH + "appdown/EnglishRadio_apk.apk").length() > 0);
		assertEquals("application/vnd.android.package-archive", shadowOf(radio).getNextStartedActivity().getType());
	}

	@Test
	public void menuRowOpensItsScreen() {
		// Built without an intent. Row 0 of the side menu is a disabled header, so the first label
		// is at position 1.
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		ListView menu = (ListView) radio.findViewById(R.id.english_radio_listview);
		assertEquals("单词背诵", menu.getAdapter().getItem(1));
		assertTrue(!menu.getAdapter().isEnabled(0) && menu.getAdapter().isEnabled(1));
		menu.performItemClick(null, 2, 2);
		assertEquals(VoaWord.class.getName(), started(radio));
	}

	@Test
	public void menuRowEightDownloadsTheAppItNames() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the apk goes to the sd card
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		((ListView) radio.findViewById(R.id.english_radio_listview)).performItemClick(null, 8, 8);
		// Row 8 first asks for confirmation in a TextDialog. Its primary button sends the apk
		// request, which waitFor finds in StandInServer's log.
		TextDialog prompt = (TextDialog) ShadowDialog.getLatestDialog();
		assertEquals("下载新概念英语?", ((TextView) prompt.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("下载", prompt.getPrimaryButton().getText().toString());
		prompt.getPrimaryButton().performClick();
		waitFor(() -> StandInServer.requests.contains("GET downloads.example/NCEnglish.apk"));
	}

	@Test
	public void searchFindsLessonAndLookupFindsWord() throws Exception {
		ActivitySearch search = openSearch();
		View searchPage = page(search, SearchFragment.class);
		// type fills the bar and taps its search button. Results arrive from another thread, so
		// the list is polled.
		type(searchPage.findViewById(R.id.ys_pager_two_search_bar), "music");
		final ListView results = (ListView) searchPage.findViewById(R.id.listview);
		waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);

		View lookupPage = page(search, WordLookupFragment.class);
		final TextView word = (TextView) lookupPage.findViewById(R.id.text_word);
		assertEquals("", word.getText().toString()); // nothing looked up yet
		type(lookupPage.findViewById(R.id.custom_search), "liberty"); // in the local dictionary only
		// Each lookup waits for its word to be shown, so the next word is typed only after the
		// previous answer has arrived.
		waitFor(() -> word.getText().toString().equals("liberty"));
		type(lookupPage.findViewById(R.id.custom_search), "hello"); // on the dictionary server only
		waitFor(() -> word.getText().toString().equals("hello"));
		// The explanation must not show the text null for a field the server left out.
		assertTrue(!((TextView) lookupPage.findViewById(R.id.text_explain)).getText().toString().contains("null"));
		type(lookupPage.findViewById(R.id.custom_search), "qwzx");
		// An unknown word ends with a toast, checked by its text.
		waitFor(() -> "没有找到该单词!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void translateTypedAndSpokenTextKeepsHistory() throws Exception {
		View page = page(openSearch(), TranslateFragment.class);
		final ListView list = (ListView) page.findViewById(R.id.transResultListView);
		((EditText) page.findViewById(R.id.inputText)).setText("english music");
		// The button sends the typed text, and its answer appears as the list's last row.
		page.findViewById(R.id.searchButton).performClick();
		waitFor(() -> lastResult(list).equals("英语音乐"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the recognizer comes after 1 s
		page.findViewById(R.id.xfSearchButton).performClick();
		// The voice dialog's form takes text in child 0 and sends it with child 1.
		ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup form = (ViewGroup) dialog.getChildAt(0);
		((EditText) form.getChildAt(0)).setText("tea garden");
		form.getChildAt(1).performClick();
		waitFor(() -> lastResult(list).equals("茶花园"));
		// the history keeps both on the next visit
		ActivitySearch again = Robolectric.buildActivity(ActivitySearch.class).setup().get();
		final ListView kept = (ListView) page(again, TranslateFragment.class).findViewById(R.id.transResultListView);
		// Five rows on the new screen show that the history was read back from storage.
		waitFor(() -> kept.getAdapter() != null && kept.getAdapter().getCount() == 5);
		// two sends in a row: each answer fills the row under its own query
		View keptPage = page(again, TranslateFragment.class);
		((EditText) keptPage.findViewById(R.id.inputText)).setText("english music");
		keptPage.findViewById(R.id.searchButton).performClick();
		((EditText) keptPage.findViewById(R.id.inputText)).setText("tea garden");
		keptPage.findViewById(R.id.searchButton).performClick();
		// Both sends are made before any waiting. Four more rows, nine in all, must hold the
		// answers at 6 and 8 in the order they were sent.
		waitFor(() -> kept.getAdapter().getCount() == 9 && result(kept, 6).equals("英语音乐")
				&& result(kept, 8).equals("茶花园"));
	}

	static String lastResult(ListView list) {
		// A list with no adapter reads as an empty string, so waitFor keeps polling instead of
		// throwing.
		if (list.getAdapter() == null)
			return "";
		return result(list, list.getAdapter().getCount() - 1);
	}

	static String result(ListView list, int position) {
		// getView with no convertView builds a fresh row, so the text can be read even when the
		// row is off screen.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.txt_result)).getText().toString();
	}

	/** From the start, which installs the dictionary, to the home screen. */
	static EnglishRadio openHome() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return Robolectric.buildActivity(EnglishRadio.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** From the start to the search screen. */
	public static ActivitySearch openSearch() {
		EnglishRadio radio = openHome();
		// The search button is touched rather than clicked, so it must be visible on the home
		// screen.
		touch(radio.findViewById(R.id.eng99_search_imageButton));
		Intent intent = shadowOf(radio).getNextStartedActivity();
		assertEquals(ActivitySearch.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ActivitySearch.class, intent).setup().get();
	}

	@Test
	public void emptySearchIsRefused() {
		ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
		// An empty query must show the keyword string as a toast.
		type(page(search, SearchFragment.class).findViewById(R.id.ys_pager_two_search_bar), "");
		assertEquals(search.getString(R.string.keyword), ShadowToast.getTextOfLatestToast());
	}

	public static View page(FragmentActivity search, Class<?> type) {
		// Returns the view of the first fragment of that type. If no such page exists, the test
		// fails with an AssertionError that names the type.
		for (Fragment f : search.getSupportFragmentManager().getFragments())
			if (type.isInstance(f))
				return f.getView();
		throw new AssertionError(type);
	}

	/**
	 * A finger down and up at the middle of the view where its window shows it: the touch reaches
	 * whatever lies there, so a view of no size, off the screen or covered is not tapped.
	 */
	public static void touch(View view) {
		press(view, 0);
	}

	/** The same touch with the finger held down that long: past the long-press timeout, a long press. */
	public static void press(View view, long holdMillis) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View root = view.getRootView();
		// getLocationInWindow gives the top-left corner, and adding half the size gives the
		// centre. For example, a 100×40 view at (20, 300) is touched at (70, 320).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
				&& x < root.getWidth() && y < root.getHeight());
		long t = SystemClock.uptimeMillis();
		// Events go to the root, not to the view, so normal dispatch decides which view receives
		// them.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (holdMillis > 0)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
		// The up comes 50 ms plus the hold after the down, so press(v, 600) makes a 650 ms
		// gesture. The 200 ms of idle time afterwards run any clicks the view posted.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Types into a search bar (input, clear, search) and taps its search button. */
	public static void type(View bar, String text) {
		((EditText) ((ViewGroup) bar).getChildAt(0)).setText(text);
		((ViewGroup) bar).getChildAt(2).performClick();
		// idle() runs only tasks that are already due. Results from other threads still need
		// waitFor.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
