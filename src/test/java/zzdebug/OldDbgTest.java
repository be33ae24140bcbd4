package zzdebug;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.listen.ActivityModel;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OldDbgTest {
	@Test
	public void t() throws Exception {
		StandInServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityModel.class).putExtra("pid", "bbc_6min").putExtra("title", "BBC");
		System.err.println("DBG build");
		org.robolectric.android.controller.ActivityController<ActivityModel> c = Robolectric.buildActivity(ActivityModel.class, intent).setup();
		System.err.println("DBG setup done");
		c.windowFocusChanged(true);
		System.err.println("DBG focus done");
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			ListView l = (ListView) c.get().findViewById(R.id.listView);
			if (l != null && l.getAdapter() != null && l.getAdapter().getCount() == 3) break;
		}
		ListView l = (ListView) c.get().findViewById(R.id.listView);
		l.performItemClick(null, 2, 0);
		Intent next = shadowOf(c.get()).getNextStartedActivity();
		System.err.println("DBG next " + next);
		com.ixtenia.voaenglish.RadioMore more = Robolectric.buildActivity(com.ixtenia.voaenglish.RadioMore.class, next).setup().get();
		System.err.println("DBG more up");
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			ListView ml = (ListView) more.findViewById(R.id.listview);
			System.err.println("DBG more " + i + " " + ml.getVisibility() + " " + ml.getCount());
		}
		ListView ml = (ListView) more.findViewById(R.id.listview);
		ml.performItemClick(null, 0, 0);
		next = shadowOf(more).getNextStartedActivity();
		System.err.println("DBG next " + next);
		com.ixtenia.voaenglish.BBCEnglishMain main = Robolectric.buildActivity(com.ixtenia.voaenglish.BBCEnglishMain.class, next).setup().get();
		System.err.println("DBG main up");
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
			ListView bl = (ListView) main.findViewById(R.id.newsListView);
			System.err.println("DBG main " + i + " " + bl.getVisibility() + " " + bl.getCount());
		}
		ListView bl = (ListView) main.findViewById(R.id.newsListView);
		bl.performItemClick(null, 0, 0);
		next = shadowOf(main).getNextStartedActivity();
		System.err.println("DBG next " + next);
		com.ixtenia.voaenglish.NewsContent nc = Robolectric.buildActivity(com.ixtenia.voaenglish.NewsContent.class, next).setup().get();
		System.err.println("DBG nc up");
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
			ListView nl = (ListView) nc.findViewById(R.id.newscontent_listview);
			System.err.println("DBG nc " + i + " " + nl.getVisibility() + " " + nl.getCount());
		}
	}
}
