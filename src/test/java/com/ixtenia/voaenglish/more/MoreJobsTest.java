package com.ixtenia.voaenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixtenia.framework.pay.PayView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Test
    public void lockSwitchChangesWhatLockScreenReads() {
        LearnPlayControl c = Robolectric.buildActivity(LearnPlayControl.class).setup().get();
        boolean before = SettingsPrefs.getBoolean2(AppConstants.LOCK_SCREEN_PLAYING, true);
        c.lockOn(null);
        assertEquals(!before, SettingsPrefs.getBoolean2(AppConstants.LOCK_SCREEN_PLAYING, true));
    }

    @Test
    public void fontSizeSavedForPlayer() {
        ActivityController<FontSet> ctl = Robolectric.buildActivity(FontSet.class).setup();
        ctl.get().findViewById(R.id.font_size_up).performClick();
        float expected = ctl.get().fontSize;
        ctl.pause();
        assertEquals(expected, SettingsPrefs.getFloat2("fontsize", 0f), 0.01f);
    }

    @Test
    public void savedNoteIsListed() {
        new DBOperate().insertNoteInfo("hello", "你好", "k1");
        ActivityNote n = Robolectric.buildActivity(ActivityNote.class).setup().get();
        n.onWindowFocusChanged(true);
        for (int i = 0; i < 50 && n.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        assertEquals(1, n.sentences.size());
    }

    @Test
    public void feedbackSentShowsInConversation() {
        FeedConversation f = Robolectric.buildActivity(FeedConversation.class).setup().get();
        f.contentInput.setText("lyrics are late");
        f.findViewById(R.id.feed_send).performClick();
        ShadowLooper.idleMainLooper();
        f.queryFeeds(false, 1);
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) f.findViewById(R.id.feed_list);
        assertTrue(list.getAdapter().getCount() >= 1);
    }

    @Test
    public void donationOpensCashierAndRecordsNothingUnpaid() {
        DonateAdd d = Robolectric.buildActivity(DonateAdd.class).setup().get();
        d.findViewById(R.id.donate_button).performClick();
        Intent next = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(PayView.class.getName(), next.getComponent().getClassName());
        // the payment SDK stand-ins answer cancelled: status 6001 -> unpaid
        new PayResultListener(d).onPayResult(d, "o1", 6001, "cancelled", 2, 10f, "");
        assertEquals(0, d.payState);
        assertFalse(d.isFinishing());
    }
}
