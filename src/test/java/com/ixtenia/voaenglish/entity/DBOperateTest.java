/*
 * Robolectric tests of DBOperate against a fresh local database. A word goes only into the book it
 * was inserted into. A record inserted twice for one group is kept once, with its network audio
 * and lyric URLs. An upgrade run from schema version 7 to DB_VERSION leaves the word book table
 * readable.
 */
package com.ixtenia.voaenglish.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.voaenglish.VOAEnglishApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Local database: words into their book, collected records, upgrade. */
@RunWith(RobolectricTestRunner.class)
public class DBOperateTest {

	@Test
	public void wordGoesIntoTheChosenBook() {
		DBOperate db = new DBOperate();
		List<WordBookBean> books = db.getWordBookList(1);
		// A fresh database starts with exactly one word book, whose id is reused below.
		assertEquals(1, books.size());
		int bookId = books.get(0).getId();
		WordUserLearn word = new WordUserLearn();
		word.setWord("harbor");
		word.setWordZh("n. 港口");
		assertTrue(db.insertNewWord(word, bookId));

		List<WordUserLearn> inBook = db.getNewWordRecord(bookId, 2);
		assertEquals(1, inBook.size());
		assertEquals("harbor", inBook.get(0).getWord());
		assertEquals("n. 港口", inBook.get(0).getWordZh());
		// The neighbouring id returns nothing, so the word did not spread to other books.
		assertEquals(0, db.getNewWordRecord(bookId + 1, 2).size());
	}

	@Test
	public void collectedRecordKeepsItsAudioAndLyricUrls() {
		DBOperate db = new DBOperate();
		RecordBean record = new RecordBean();
		record.setBookId("42");
		record.setTitleZh("美国之音");
		record.setNetMp3Url("http://mp.kekenet.com/voa/42.mp3");
		record.setNetLrcurl("http://lrcmp.kekenet.com/voa/42.lrc");
		assertTrue(db.insertRecordData(record, "g1", 2));
		// The second insert of the same record still returns true yet adds no row, as the single
		// result below shows.
		assertTrue(db.insertRecordData(record, "g1", 2));

		List<RecordBean> saved = db.getRecordInfo(3, "g1");
		assertEquals(1, saved.size());
		assertEquals("42", saved.get(0).getBookId());
		assertEquals("http://mp.kekenet.com/voa/42.mp3", saved.get(0).getMp3());
		assertEquals("http://lrcmp.kekenet.com/voa/42.lrc", saved.get(0).getLrc());
	}

	@Test
	public void upgradeFromAnOlderVersionRuns() {
		DBOpenHelper helper = new DBOpenHelper(VOAEnglishApp.getInstance());
		SQLiteDatabase sqlite = helper.getWritableDatabase();
		helper.onUpgrade(sqlite, 7, DBOpenHelper.DB_VERSION);
		helper.close();
		assertEquals(1, new DBOperate().getWordBookList(0).size());
	}
}
