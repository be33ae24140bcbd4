package com.ixtenia.voaenglish.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.HomeTest;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.CommentsBean;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.MyUser;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.more.MoreJobsTest;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The saved-lesson lists: cache, collect, records and subscriptions, kept in daily.db. */
@RunWith(RobolectricTestRunner.class)
public class ListenListsTest {

	/**
	 * Polls up to 50 rounds, each sleeping 100 ms of real time for background threads and
	 * advancing the main looper by 100 ms for delayed posts, about five seconds in all; the
	 * closing assert fails the test if the condition never held.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 50 && !condition.call(); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		assertTrue(condition.call());
	}

	/**
	 * A group record whose book id names the TEDBmob screen, in the form the cache, collect and
	 * subscription lists store.
	 */
	static RecordBean group(String pid, String title) {
		RecordBean bean = new RecordBean();
		bean.setPid(pid);
		bean.setBookId(".listen.TEDBmob");
		bean.setTitleZh(title);
		bean.setType(1);
		return bean;
	}

	/**
	 * A single lesson record; its pid is derived from the book id, so book 101 gets pid p101, and
	 * it carries record type 3.
	 */
	static RecordBean lesson(String bookId, String title) {
		RecordBean bean = new RecordBean();
		bean.setPid("p" + bookId);
		bean.setBookId(bookId);
		bean.setTitleZh(title);
		bean.setRecrdType(3);
		bean.setType(1);
		return bean;
	}

	/**
	 * Returns -1 while the list has no adapter, so a wait for 0 cannot pass before the list has
	 * loaded.
	 */
	static int count(final ListView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	@Test
	public void cacheListsEditsAndDeletesACachedLesson() throws Exception {
		// an empty cache shows no 编辑
		CacheActivity empty = Robolectric.buildActivity(CacheActivity.class).setup().get();
		assertFalse(empty.findViewById(R.id.btn_right_word).isShown());
		DBOperate db = new DBOperate();
		db.insertGroupData("listen_cache", group("g1", "VOA Special"));
		db.insertGroupData("listen_cache", group("g2", "BBC 6 Minute"));
		final CacheActivity screen = Robolectric.buildActivity(CacheActivity.class).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.record_list_view);
		waitFor(() -> count(list) == 2);
		// a row opens the downloaded lessons of that group
		HomeTest.touch(row(list, 0));
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), opened.getComponent().getClassName());
		// Rows of the cache list open RecordActivity with type 4, while the collect list below
		// uses 3.
		assertEquals(4, opened.getIntExtra("type", 0));
		// edit, mark the first row, leave edit: it is deleted
		HomeTest.touch(screen.rightButton);
		HomeTest.touch(row(list, 0));
		HomeTest.touch(screen.rightButton);
		assertEquals(1, count(list));
		assertEquals(1, db.getCollectInfo("listen_cache", 1).size());
	}

	@Test
	public void collectListsTheCollectedLessons() throws Exception {
		new DBOperate().insertGroupData("listen_store", group("g3", "Learning English"));
		CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.record_list_view);
		waitFor(() -> count(list) == 1);
		assertTrue(screen.findViewById(R.id.btn_right_word).isShown());
		HomeTest.touch(row(list, 0));
		assertEquals(3, shadowOf(screen).getNextStartedActivity().getIntExtra("type", 0));
	}

	@Test
	public void recordsOfACollectGroupDeleteFromTheCollectTable() throws Exception {
		DBOperate db = new DBOperate();
		db.insertRecordData(lesson("101", "Lesson one"), "g4", 2);
		db.insertRecordData(lesson("102", "Lesson two"), "g4", 2);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
		intent.putExtra("bean", group("g4", "Collected"));
		intent.putExtra("type", 3);
		final RecordActivity screen = Robolectric.buildActivity(RecordActivity.class, intent).setup()
				.windowFocusChanged(true).get();
		final ListView list = (ListView) screen.findViewById(R.id.listen_recod_list);
		waitFor(() -> count(list) == 2);
		// edit, a tap on the row ticks its box, done deletes it
		HomeTest.touch(screen.rightButton);
		HomeTest.touch(row(list, 1));
		assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkbox)).isChecked());
		HomeTest.touch(screen.rightButton);
		assertEquals(1, count(list));
		// The second lesson is gone from group g4's record table too, not only from the list.
		assertEquals(1, db.getRecordInfo(3, "g4").size());
	}

	@Test
	public void subscriptionsListAndOpenTheirGroup() throws Exception {
		RecordBean subscribed = group("g5", "Daily news");
		subscribed.setType(4);
		// The subscription keeps the group as JSON in its param; a tap on its row must come out
		// with pid g5, as the intent check below shows.
		subscribed.setParam("{\"pid\":\"g5\",\"title\":\"Daily news\"}");
		new DBOperate().insertGroupData("listen_collect", subscribed);
		SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.subcribe_list);
		waitFor(() -> count(list) == 1);
		HomeTest.touch(row(list, 0));
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(TEDBmob.class.getName(), opened.getComponent().getClassName());
		assertEquals("g5", opened.getStringExtra("pid"));
	}

	static ActivityModel openGroup(Intent intent) {
		return Robolectric.buildActivity(ActivityModel.class, intent).setup().windowFocusChanged(true).get();
	}

	static ListView tabList(ActivityModel model, int tab, int id) {
		// Switching without smooth scroll and then idling lets the pager create that fragment's
		// view, so getView is not null at the lookup; fragments must be indexed by tab position.
		model.viewPager.setCurrentItem(tab, false);
		ShadowLooper.idleMainLooper();
		return (ListView) model.fragments.get(tab).getView().findViewById(id);
	}

	@Test
	public void groupListOpensAGroupWhoseFirstTabListsItsLessons() throws Exception {
		standin.StandInServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroup.class);
		intent.putExtra("pid", "nce");
		intent.putExtra("partId", "1");
		intent.putExtra("title", "新概念");
		final ActivityGroup screen = Robolectric.buildActivity(ActivityGroup.class, intent).setup()
				.windowFocusChanged(true).get();
		final ListView list = (ListView) screen.findViewById(R.id.list_view);
		waitFor(() -> count(list) == 2);
		// Row 1 of the served group list is the first NCE book; tapping it opens that book's group
		// as pid g_nce1.
		android.view.View row = row(list, 1);
		assertEquals("新概念英语第一册", ((android.widget.TextView) row.findViewById(R.id.model_title)).getText().toString());
		HomeTest.touch(row);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivityModel.class.getName(), opened.getComponent().getClassName());
		assertEquals("g_nce1", opened.getStringExtra("pid"));
		ActivityModel model = openGroup(opened);
		assertEquals(3, model.viewPager.getAdapter().getCount());
		final ListView lessons = tabList(model, 0, R.id.listView);
		waitFor(() -> count(lessons) == 2);
		HomeTest.touch(row(lessons, 0));
		assertEquals(TEDSturyContent.class.getName(),
				shadowOf(model).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void groupTabsListCommentsAndPostOne() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityModel.class);
		intent.putExtra("pid", "g_nce1");
		intent.putExtra("title", "新概念英语第一册");
		ActivityModel model = openGroup(intent);
		final ListView partners = tabList(model, 1, R.id.list);
		waitFor(() -> count(partners) == 1);
		final ListView talk = tabList(model, 2, R.id.list);
		waitFor(() -> count(talk) == 1);
		android.view.View page = model.fragments.get(2).getView();
		((android.widget.EditText) page.findViewById(R.id.send_comment_input)).setText("Lesson 1 is easy");
		// a fresh install has no user: the first tap registers this device, the second posts
		page.findViewById(R.id.send_comment_button).performClick();
		ShadowLooper.idleMainLooper();
		page.findViewById(R.id.send_comment_button).performClick();
		waitFor(() -> count(talk) == 2);
		// Builds the second comment's row from the adapter directly instead of reading the
		// laid-out child.
		android.view.View row = talk.getAdapter().getView(1, null, talk);
		// The floor label is one more than the position, so position 1 shows 2楼, and a comment
		// just posted shows as one minute ago.
		assertEquals("[2楼]", ((TextView) row.findViewById(R.id.comment_number_view)).getText().toString());
		assertEquals("1分钟前", ((TextView) row.findViewById(R.id.publish_time)).getText().toString());
		page.findViewById(R.id.send_comment_button).performClick();
		// The post cleared the input, so a third tap on send only warns that the comment is empty.
		assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
		// a comment stored since by another user, shown after a pull down
		CommentsBean other = new CommentsBean();
		other.setComment("Lesson 2 is harder");
		other.setCommentId("g_nce1");
		MyUser tom = new MyUser();
		tom.setObjectId("seed000071");
		other.setUserInfo(tom);
		// Saved straight to the backend with the shared SAVED listener, so the list learns of it
		// only when it reloads.
		other.save(model, MoreJobsTest.SAVED);
		// A pull down from y 300 to 620 triggers the reload that brings the count to three.
		drag(talk, 300, 620);
		waitFor(() -> count(talk) == 3);
	}

	/** The row of the list at that position, as the list shows it. */
	public static android.view.View row(ListView list, int position) {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list lays out its rows
		// The child index is the position shifted by header rows and by the first visible
		// position; a position off screen gives null from getChildAt.
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	/** A finger drag over the view, from one height on the screen to another. */
	public static void drag(android.view.View view, float fromY, float toY) {
		drag(view, 0, fromY, toY);
	}

	/** The same drag, moving dx to the side across the middle of the view as it goes. */
	public static void drag(android.view.View view, float dx, float fromY, float toY) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		android.view.View root = view.getRootView();
		// The start x is set so the drag's midpoint is the view's centre: with width 480 and dx
		// -250, it starts at left + 365 and ends at left + 115.
		float x = at[0] + (view.getWidth() - dx) / 2f;
		long t = SystemClock.uptimeMillis();
		// Events go to the root view in window coordinates, so they reach the view under the
		// finger through normal dispatch, including any parent that intercepts.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		// Ten moves 10 ms apart step both coordinates evenly, and the up event lands on the end
		// point at 120 ms.
		for (int i = 1; i <= 10; i++)
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, fromY + (toY - fromY) * i / 10, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, toY, 0));
		// Idles 500 ms afterwards so the scrolling, paging or refresh work the gesture started
		// gets to run.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	@Test
	public void lessonListsOfAProgramAndOfACategoryLoad() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TEDBmob.class);
		intent.putExtra("pid", "voa_special");
		intent.putExtra("title", "VOA");
		intent.putExtra("partId", "1");
		final TEDBmob screen = Robolectric.buildActivity(TEDBmob.class, intent).setup()
				.windowFocusChanged(true).get();
		waitFor(() -> count(screen.listView) == 6);
		HomeTest.touch(row(screen.listView, 0));
		assertEquals(TEDSturyContent.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		com.ixtenia.voaenglish.entity.MenuRadio radio = new com.ixtenia.voaenglish.entity.MenuRadio();
		radio.setCatId("voa_standard");
		radio.setName("VOA常速英语");
		intent = new Intent(RuntimeEnvironment.getApplication(), TEDStudy.class).putExtra("bean", radio);
		final TEDStudy study = Robolectric.buildActivity(TEDStudy.class, intent).setup()
				.windowFocusChanged(true).get();
		// The category's first page holds 20 lessons; the next page adds five, giving the 25
		// awaited below.
		waitFor(() -> count(study.listView) == 20);
		// drags up to the end of the first page load the next one
		for (int i = 0; i < 10 && count(study.listView) < 25; i++)
			drag(study.listView, 550, 150);
		waitFor(() -> count(study.listView) == 25);
		// back at the top, a pull down loads the first page again
		for (int i = 0; i < 10 && study.listView.getFirstVisiblePosition() > 0; i++)
			drag(study.listView, 150, 550);
		drag(study.listView, 150, 600);
		// A refresh replaces the list with the first page of 20, and the wait also needs the
		// refresh indicator to have stopped.
		waitFor(() -> count(study.listView) == 20 && !study.swipeRefresh.isRefreshing());
	}
}
