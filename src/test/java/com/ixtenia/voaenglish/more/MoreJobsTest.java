package com.ixtenia.voaenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.framework.pay.PayView;
import com.ixtenia.voaenglish.HomeTest;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOpenHelper;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.FeedBean;
import com.ixtenia.voaenglish.entity.donate;
import com.ixtenia.voaenglish.listen.ListenListsTest;
import com.ixtenia.voaenglish.player.SettingsDialog;
import com.ixtenia.voaenglish.reminder.ReminderAlarm;
import com.ixtenia.voaenglish.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** The jobs of the "more" screens, each started as its caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * Stays -1 until the BmobQuery callback in the donation test stores the number of donor rows,
     * so waitFor can tell when the answer has arrived. It is an instance field so that the
     * anonymous listener can write to it.
     */
    int rows = -1;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    /** Lets background threads and the main looper (its clock too) run until done says so. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs at most 250 rounds, about 5 s of real time and 12.5 s of looper time. The real
        // sleep lets background threads move on, and the idle runs what they post to the main
        // thread. It never fails on timeout, so each caller asserts afterwards.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Throws if the id is missing or is not a TextView, which also fails the test.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void playControlGapIsWhatPlayerDialogShows() {
        // Checks that the gap picked in LearnPlayControl's list is the gap that SettingsDialog
        // shows and checks: row 3 is expected to read 3秒, and row 9 must be the checked row in
        // both dialogs.
        LearnPlayControl c = Robolectric.buildActivity(LearnPlayControl.class).setup().get();
        ((View) c.findViewById(R.id.recite_gap_text).getParent()).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("3秒", text(c.getWindow().getDecorView(), R.id.recite_gap_text));
        // The sheet is created after the choice, so it has to read the stored gap rather than keep
        // its own value.
        SettingsDialog player = new SettingsDialog(c, 0, 1);
        player.show();
        assertEquals("3秒", text(player.getWindow().getDecorView(), R.id.tv_gap));
        // 9秒, the row before the last (10秒), is the row both dialogs show chosen again
        ((View) c.findViewById(R.id.recite_gap_text).getParent()).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 9, 9);
        ShadowLooper.idleMainLooper();
        ((View) c.findViewById(R.id.recite_gap_text).getParent()).performClick();
        assertEquals(9, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        HomeTest.touch(player.findViewById(R.id.gap_layout));
        assertEquals(9, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void fontSetFromPlayerDialogChangesItsSize() {
        // The font screen is built from the exact intent the sheet started. One step up followed
        // by a pause, as when the user leaves that screen, must leave the still-open sheet showing
        // 18.5px.
        Activity host = Robolectric.setupActivity(LearnPlayControl.class);
        SettingsDialog player = new SettingsDialog(host, 0, 1);
        player.show();
        ShadowLooper.idleMainLooper();
        HomeTest.touch(player.findViewById(R.id.font_size_layout));
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<FontSet> font = Robolectric.buildActivity(FontSet.class, open).setup();
        font.get().findViewById(R.id.font_size_up).performClick();
        font.pause();
        ShadowLooper.idleMainLooper();
        assertEquals("18.5px", text(player.getWindow().getDecorView(), R.id.tv_font_size));
    }

    @Test
    public void reminderSwitchSchedulesAndCancelsTheAlarm() {
        // The first click turns the reminder on: the layout shows and an alarm is scheduled whose
        // PendingIntent targets ReminderAlarm. The second click must leave no alarm scheduled at
        // all.
        ActivityStudySetting s = Robolectric.setupActivity(ActivityStudySetting.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) s.getSystemService(Context.ALARM_SERVICE));
        s.findViewById(R.id.study_reminder).performClick();
        assertEquals(View.VISIBLE, s.reminderLayout.getVisibility());
        Intent fires = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ReminderAlarm.class.getName(), fires.getComponent().getClassName());
        s.findViewById(R.id.study_reminder).performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void savedNoteIsListedAndDeletingOneKeepsTheOthersDay() throws Exception {
        new DBOperate().insertNoteInfo("Learning English with music.", "通过音乐学英语。", "k1");
        SQLiteDatabase db = new DBOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Moving the first note back 86400000 ms (one day) puts the two notes under different day
        // headers.
        db.execSQL("UPDATE note SET create_time = create_time - 86400000"); // saved yesterday
        db.close();
        new DBOperate().insertNoteInfo("A new day.", "新的一天。", "k2");
        final ActivityNote n = Robolectric.buildActivity(ActivityNote.class).setup().windowFocusChanged(true).get();
        waitFor(() -> n.adapter != null);
        ListView list = n.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(find(list.getAdapter().getView(0, null, list), "Learning English with music.") != null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // pinnedHeader is a private field of the list, read through reflection after the looper
        // has run for 100 ms.
        TextView header = ((View) ReflectionHelpers.getField(list, "pinnedHeader")).findViewById(R.id.tv_header);
        String firstDay = header.getText().toString();
        // A long press on position 0 asks for confirmation, and the positive button deletes that
        // note. The header must then show the remaining note's sort key, which differs from the
        // day it showed first.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(n.sentences.get(0).getSortKey(), header.getText().toString());
        assertFalse(firstDay.equals(header.getText().toString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's own decoding of the picked file
    public void feedbackSentShowsInConversation() throws Exception {
        // Type 3 is passed as it stands. The picture path is this: row 0 of the photo dialog
        // starts an activity, and that activity is answered with an 8x8 PNG written to the cache
        // directory.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedConversation.class).putExtra("type", 3);
        final FeedConversation f = Robolectric.buildActivity(FeedConversation.class, intent).setup().windowFocusChanged(true).get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the picture is copied to the sd card
        File picture = new File(f.getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        f.findViewById(R.id.feed_photo).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // no 图片读取失败
        assertTrue(f.photoPreview.getDrawable() != null);
        f.contentInput.setText("lyrics are late");
        f.findViewById(R.id.feed_send).performClick();
        waitFor(() -> f.feedList.getAdapter().getCount() > 0);
        View row = f.feedList.getAdapter().getView(0, null, f.feedList);
        assertEquals("lyrics are late", text(row, R.id.feed_content));
        // a message stored since, shown after a pull down
        FeedBean reply = new FeedBean();
        reply.setContent("fixed in the next version");
        reply.setOnlyKey(AppUtils.getUniqueDeviceId(f));
        // The reply is stored with this device's id from AppUtils as its only key, next to the
        // message the screen just sent.
        reply.save(f, SAVED);
        ListenListsTest.drag(f.feedList, 150, 550);
        waitFor(() -> f.feedList.getAdapter().getCount() == 2);
        // createdAt counts whole seconds, so two messages stored in the same second may come in either order
        String shown = text(f.feedList.getAdapter().getView(0, null, f.feedList), R.id.feed_content) + "|"
                + text(f.feedList.getAdapter().getView(1, null, f.feedList), R.id.feed_content);
        assertTrue(shown, shown.contains("fixed in the next version"));
    }

    /**
     * An empty save callback shared by the tests that store cloud rows. Each result is checked by
     * reloading the list, not in this callback.
     */
    public static final SaveListener SAVED = new SaveListener() {
        public void onSuccess() { }
        public void onFailure(int code, String msg) { }
    };

    @Test
    public void donateRankListsCloudDonors() throws Exception {
        final DonateRank r = Robolectric.buildActivity(DonateRank.class).setup().windowFocusChanged(true).get();
        waitFor(() -> r.rankList.getAdapter() != null);
        assertEquals(3, r.rankList.getAdapter().getCount());
        View first = r.rankList.getAdapter().getView(0, null, r.rankList);
        assertEquals("Lily", text(first, R.id.donate_name));
        // a donor stored since, shown at the top after a pull down
        donate ann = new donate();
        ann.setUsername("Ann");
        ann.setMoney(50f);
        ann.save(r, SAVED);
        ListenListsTest.drag(r.rankList, 150, 550);
        waitFor(() -> r.rankList.getAdapter().getCount() == 4);
        assertEquals("Ann", text(r.rankList.getAdapter().getView(0, null, r.rankList), R.id.donate_name));
        // with more donors than a page (20), slow drags up to the last row append the next page in place
        for (int i = 0; i < 17; i++) {
            donate small = new donate();
            small.setUsername("D" + i);
            small.setMoney(1f);
            small.save(r, SAVED);
        }
        // 3 + 1 + 17 = 21 donors are now stored, one more than a page, so the refresh shows 20
        // rows.
        ListenListsTest.drag(r.rankList, 150, 550);
        waitFor(() -> r.rankList.getAdapter().getCount() == 20);
        // Makes at most eight slow drags, because a single drag may stop short of the last row. It
        // stops as soon as the loader holds 21.
        for (int i = 0; i < 8 && r.loader.getCount() < 21; i++)
            slowDrag(r.rankList);
        waitFor(() -> r.loader.getCount() == 21);
        assertEquals(21, r.loader.getCount());
        // The list did not jump back to row 0 when the page was appended.
        assertTrue(r.rankList.getFirstVisiblePosition() > 0);
    }

    /** A drag up the view that comes to rest before the finger lifts, so the list does not fling. */
    static void slowDrag(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The drag runs from 90% to 10% of the view's height through its centre. For a view 1000
        // px high, it goes from y 900 to y 100.
        float x = at[0] + view.getWidth() / 2f, fromY = at[1] + view.getHeight() * 0.9f, toY = at[1] + view.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Moves 1 to 10 each advance one tenth of the way, 80 px in the example. Moves 11 to 15
        // hold still for 500 ms, so the velocity at the lift (t + 1600) is close to zero.
        for (int i = 1; i <= 15; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * Math.min(i, 10) / 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, toY, 0));
        // Runs the scroll and any load-more posts that the drag set off.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    @Config(qualifiers = "h1000dp") // all the ways to pay in sight
    public void refusedDonationEndsUnpaidAndRecordsNothing() throws Exception {
        // a phone on wifi (Robolectric's default network has no type name)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the name is written into the private field directly.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // as the home screen's donate prompt opens it (EnglishRadioDonateListener)
        final DonateAdd d = Robolectric.buildActivity(DonateAdd.class, new Intent(app, DonateAdd.class)).setup().get();
        // each of the eight colours is picked by a touch and shows its check mark
        ViewGroup colors = (ViewGroup) d.findViewById(R.id.donate_color_grid);
        for (int i = 0; i < 8; i++) {
            // Each check asserts only the cell just touched. It does not check whether earlier
            // marks are cleared.
            HomeTest.touch(colors.getChildAt(i));
            assertTrue(colors.getChildAt(i).findViewById(R.id.grid_color_item_check_mark).isShown());
        }
        d.findViewById(R.id.donate_button).performClick();
        // The donate button hands over to PayView, and the cashier below is built from that same
        // intent.
        Intent cashier = shadowOf(d).getNextStartedActivity();
        assertEquals(PayView.class.getName(), cashier.getComponent().getClassName());
        final PayView pay = Robolectric.buildActivity(PayView.class, cashier).setup().get();
        ((View) find(pay.getWindow().getDecorView(), "支付宝支付").getParent()).performClick();
        // the payment server stand-in refuses: no partner, no pay flag -> "server busy", no SDK call
        waitFor(() -> !lastAlert().startsWith("正在"));
        assertEquals("支付服务器繁忙，请稍后再试！", lastAlert());
        assertTrue(StandInServer.requests.toString().contains("pay.paygate.example/alipay/partner"));
        // were the SDK reached, its stand-in answers cancelled (6001): the other ways to help are offered
        new PayResultListener(d).onPayResult(pay, "o1", 6001, "操作已经取消。", 2, 0f, "");
        assertTrue(d.payDialog.isShowing());
        assertEquals(0, d.payState);
        assertFalse(d.isFinishing());
        // the bank host stand-in refuses UnionPay and Payeco orders with a failure code: its message is shown, nothing is paid
        for (String way : new String[] { "银联支付", "银行卡支付" }) {
            // Clears toasts so that the wait below sees only this route's message.
            ShadowToast.reset();
            ((View) find(pay.getWindow().getDecorView(), way).getParent()).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("refused: no payment or activation here", ShadowToast.getTextOfLatestToast());
            assertEquals(0, d.payState);
        }
        // 3 rows is the count the rank test finds before it saves anything, so none of the refused
        // attempts recorded a donation.
        new BmobQuery<donate>().findObjects(d, new FindListener<donate>() {
            public void onSuccess(List<donate> list) { rows = list.size(); }
            public void onError(int code, String msg) { }
        });
        waitFor(() -> rows >= 0);
        assertEquals(3, rows);
    }

    static String lastAlert() {
        // Answers "正在" while no alert exists yet. A waitFor on !startsWith("正在") therefore keeps
        // waiting both before any dialog appears and while a progress message starting with 正在 is
        // shown.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? "正在" : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    public static TextView find(View v, String text) {
        // A depth-first search in child order that returns the first TextView whose text equals
        // the string exactly, or null. Buttons are TextViews, so their labels match as well.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }
}
