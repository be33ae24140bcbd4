package com.ixtenia.voaenglish.listen;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ListAdapter;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.EnglishRadio;
import com.ixtenia.voaenglish.entity.RecordBean;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ZzProbeTest {
	@Test
	public void probe() throws Exception {
		StandInServer.start();
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		ListView discover = null;
		for (android.support.v4.app.Fragment f : radio.getSupportFragmentManager().getFragments()) { System.out.println("frag "+f); if (f instanceof com.ixtenia.voaenglish.comment.DiscoverFragment) discover = (ListView) f.getView().findViewById(R.id.listView); }
		for (int k = 0; k < 50 && (discover.getAdapter()==null || discover.getAdapter().getCount() < 3); k++) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
		ListAdapter a = discover.getAdapter();
		System.out.println("count " + a.getCount() + " headers " + discover.getHeaderViewsCount()+" "+a);
		for (int p = 0; p < a.getCount(); p++) {
			View row = a.getView(p, null, discover);
			View cell = row.findViewById(R.id.first_cell);
			System.out.println(p + " " + row + " cell " + cell);
			if (cell != null && cell.hasOnClickListeners()) {
				cell.performClick();
				Intent open = shadowOf(radio).getNextStartedActivity();
				System.out.println("open " + open);
				ArrayList<RecordBean> data = open.getParcelableArrayListExtra("data");
				RecordBean r = data.get(0);
				System.out.println(r.getRecrdType()+" "+r.getType()+" "+r.getBookId()+" "+r.getTitleZh()+" lrc="+r.getLrc()+" mp3="+r.getMp3()+" "+r.getLocalPath()+" "+r.getLocalLrc());
				break;
			}
		}
	}
}
