/*
 * Robolectric tests that drive the word features through their screens. One test adds a word
 * through AddWordDialog into the first word book and finds it in the WordRecite list. It then
 * opens WordRecitePlay from that list's bottom bar, and deletes the word with a long press and a
 * confirm, checking both the list and the database. The other test deletes an entry through
 * VoaWord's confirm dialog, jumps the word list with the letter index, and checks that a tap on a
 * row hands the word to the dictionary app once that package is installed. Each started activity
 * is built from the intent the previous screen recorded.
 */
package com.ixtenia.voaenglish;

import static com.ixtenia.voaenglish.HomeTest.touch;
import static com.ixtenia.voaenglish.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.listen.ListenListsTest;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.util.AddWordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Word book, recite list and recite player. */
@RunWith(RobolectricTestRunner.class)
public class WordTest {

	@Test
	public void addedWordShowsInRecitePlaysAndIsDeleted() throws Exception {
		// Each data source the recite player sets resolves to a default MediaInfo, so its media
		// calls find registered info for any path.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		WordUserLearn word = new WordUserLearn();
		word.setWord("liberty");
		word.setWordZh("n. 自由");
		word.setYb("ˈlɪbəti");
		// The word reaches the dialog as its bean extra; the dialog lists the user's word books,
		// and a tap on one stores the word there.
		final AddWordDialog add = Robolectric.buildActivity(AddWordDialog.class,
				new Intent().putExtra("bean", word)).setup().get();
		final ListView books = (ListView) add.findViewById(R.id.listview);
		waitFor(() -> books.getChildCount() > 0);
		assertEquals("默认生词本", ((TextView) books.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());
		touch(books.getChildAt(0));

		final WordRecite recite = Robolectric.buildActivity(WordRecite.class).setup().windowFocusChanged(true).get();
		final ListView list = (ListView) recite.findViewById(R.id.fragment_word_wordlist);
		// Only the word just stored is expected, so the recite list holds exactly one entry.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// Whatever its id suggests, a click on this bottom-bar view starts WordRecitePlay, as the
		// next assertion checks.
		recite.findViewById(R.id.word_bottombar_sorttextview).performClick();
		Intent play = shadowOf(recite).getNextStartedActivity();
		assertEquals(WordRecitePlay.class.getName(), play.getComponent().getClassName());

		WordRecitePlay player = Robolectric.buildActivity(WordRecitePlay.class, play).setup().get();
		assertEquals("liberty", ((TextView) player.findViewById(R.id.recite_word)).getText().toString());
		// The progress reads position over total, here the only word of one.
		assertEquals("1/1", ((TextView) player.findViewById(R.id.recite_progress)).getText().toString());

		// a long press on the row asks, and its confirm deletes the word
		HomeTest.press(ListenListsTest.row(list, 0), 2 * ViewConfiguration.getLongPressTimeout());
		touch(((TextDialog) ShadowDialog.getLatestDialog()).getPrimaryButton());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());
		// Book id 1 is read straight from the table as well, so the word is gone from storage and
		// not only from the adapter.
		assertEquals(0, new DBOperate().getNewWordRecord(1, 5).size());
	}

	@Test
	public void letterIndexJumpsToItsSection() throws Exception {
		final VoaWord voaWord = Robolectric.buildActivity(VoaWord.class).setup().windowFocusChanged(true).get();
		waitFor(() -> voaWord.adapter != null);
		// the word menu's delete keeps the index right for the shorter list
		voaWord.showConfirmDialog(3, 0);
		((TextDialog) ShadowDialog.getLatestDialog()).getPrimaryButton().performClick();
		// Idling runs the work the delete posted to the main looper before the letter index reads
		// the list.
		shadowOf(Looper.getMainLooper()).idle();
		new LetterSectionListener(voaWord).onLetterSelected("M");
		shadowOf(Looper.getMainLooper()).idle();
		int market = voaWord.wordListView.getSelectedItemPosition();
		assertEquals("market", voaWord.wordList.get(market).getWord());
		// with the dictionary app installed, a tap on the word's row opens it there
		PackageInfo dictionary = new PackageInfo();
		dictionary.packageName = "com.ixtenia.ecdict";
		shadowOf(voaWord.getPackageManager()).installPackage(dictionary);
		touch(ListenListsTest.row(voaWord.wordListView, market));
		Intent opened = shadowOf(voaWord).getNextStartedActivity();
		assertEquals("com.ixtenia.ecdict.WordDetail", opened.getComponent().getClassName());
		assertEquals("market", opened.getStringExtra("word"));
	}
}
