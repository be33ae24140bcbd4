/*
 * Stores and reads the app's local SQLite data: playback, favourite and download records, grouped
 * records, word books and their words, notes and translation history. Most methods call initDB to
 * fill the shared db and dbHelper fields, run one query or write, and close both in a finally
 * block; a few open and close their own local helper instead. Writes are upserts: checkRecordOn or
 * checkWordEsits looks up an existing row id, and the method then inserts when it gets -1 or
 * updates that id otherwise. If an insert fails, checkColumnExist1 tests whether the table exists,
 * addNewTable creates it on a separate connection, and the insert is retried on the still-open
 * connection. Read methods turn cursor rows into bean lists, and failures come back as -1, false
 * or a partly filled list rather than as exceptions.
 */
package com.ixtenia.voaenglish.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 操数据对象
 */
public class DBOperate {

	/**
	 * These hold whichever connection initDB opened last. Nearly every method
	 * closes them before returning, so they are valid only within one call.
	 */
	public SQLiteDatabase db = null;
	public DBOpenHelper dbHelper = null;

	/**
	 * 新增表
	 *
	 * @param sql
	 */
	public void addNewTable(String sql) {
		DBOpenHelper helper = null;
		SQLiteDatabase db = null;
		try {
			// Uses its own helper and connection and closes them on return, so the shared db
			// and dbHelper fields are left as they were.
			helper = new DBOpenHelper(VOAEnglishApp.getInstance());
			db = helper.getWritableDatabase();
			// If the statement throws, for example a CREATE TABLE without IF NOT EXISTS on a table
			// that already exists, the error is printed and swallowed. Callers learn nothing here,
			// so they judge success by retrying their own insert and checking its result.
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, helper, null);
		}
	}

	/**
	 * 监测表的某一个字段是否存在
	 *
	 * @param tableName
	 * @param field
	 * @return
	 */
	public boolean checkColumnExist1(String tableName, String field) {
		boolean result = false;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		DBOpenHelper dbOpenHelper = null;
		try {
			dbOpenHelper = new DBOpenHelper(VOAEnglishApp.getInstance());
			db = dbOpenHelper.getReadableDatabase();
			// LIMIT 0 returns no rows but still gives the cursor the table's column list. That is
			// enough to test for a column without reading any data.
			String sql = "SELECT * FROM " + tableName + " LIMIT 0";
			cursor = db.rawQuery(sql, null);

			// getColumnIndex returns -1 for an absent column. If the table itself is missing,
			// rawQuery throws, the empty catch runs, and result stays false, which callers take to
			// mean the table has to be created.
			if (cursor != null && cursor.getColumnIndex(field) != -1) {
				result = true;
			}
		} catch (Exception e) {
		} finally {
			closeAll(db, dbOpenHelper, cursor);
		}
		return result;
	}

	/**
	 * With no argument array, the where text must be complete SQL with no ? placeholders.
	 */
	public int checkRecordOn(SQLiteDatabase db, String tableName, String where) {
		return checkRecordOn(db, tableName, where, null);
	}

	private int checkRecordOn(SQLiteDatabase db, String tableName, String where, String[] whereArgs) {
		int id = -1;
		Cursor cursor = null;
		try {
			// Passing null makes this method open the shared connection through initDB. It does
			// not close that connection, because only the cursor is handed to closeAll below, so
			// the caller must release it with closeDb.
			if (db == null) {
				initDB();
				db = this.db;
			}
			// The where clause is appended after WHERE and any ? placeholders are filled from
			// whereArgs. For example, "pid = ?" with {"42"} selects the rows whose pid is 42.
			cursor = db.rawQuery("SELECT id FROM " + tableName + " WHERE "
					+ where, whereArgs);
				// When several rows match, each one overwrites id, so the id of the last row
				// returned wins. With no match, or on an exception, -1 is returned, and callers
				// read that as an instruction to insert.
				while (cursor.moveToNext()) {
					id = cursor.getInt(cursor.getColumnIndex("id"));
				}
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(null, null, cursor);
		}
		return id;
	}

	/**
	 * Replaces both fields with a new helper and writable connection without closing the previous
	 * pair. Any method that reuses the fields after another initDB-based call must therefore call
	 * initDB again, because that other call will already have closed them.
	 */
	public void initDB() {
		dbHelper = new DBOpenHelper(VOAEnglishApp.getInstance());
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * 检测生词本是否存在
	 *
	 * @param table
	 * @param word
	 * @return
	 */
	public int checkWordEsits(String table, String word, String field) {
		// Opens the shared connection and closes it before returning, so a caller that needs the
		// fields afterwards, such as insertNewWord, has to call initDB again.
		initDB();
		int id = -1;
		Cursor cursor = null;
		try {
			// The table and column names are concatenated into the SQL, while the word is bound as
			// a parameter. Words are stored with a book suffix, so callers pass values like
			// "apple_3".
			cursor = db.rawQuery("select id from " + table + " where " + field
					+ " = ?", new String[]{String.valueOf(word)});
				while (cursor.moveToNext()) {
					id = cursor.getInt(cursor.getColumnIndex("id"));
				}
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both are closed outside any finally block. If db.close throws, dbHelper is left open and
		// the exception reaches the caller.
		db.close();
		dbHelper.close();
		return id;
	}

	/**
	 * 清空所有表
	 */
	public void clearAllDb() {

		try {
			initDB();
			// Only these four tables are emptied. Any other table in the database, such as note or
			// tranbook, keeps its rows.
			String[] createTable = {"record", "collect",
					"download", "newWord"};
			for (int i = 0; i < createTable.length; i++) {
				// AUTOINCREMENT ids start at 1, so id >= 0 matches every row. A missing table
				// throws and is skipped; the later tables are still cleared.
				String sql = "delete from " + createTable[i] + " where id >=0 ";
				try {
					db.execSQL(sql);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		} finally {
			closeDb();
		}
	}

	/**
	 * 清空相应的表数据
	 * @param type
	 */
	public void clearRecordDb(int type) {

		try {
			initDB();
			String tableName = "";
			// The codes 1, 2 and 3 select record, collect and download, the same mapping used by
			// deleteRecord(int, int) and insertRecordData.
			if (type == 1) {
				tableName = "record";
			} else if (type == 2) {
				tableName = "collect";
			} else if (type == 3) {
				tableName = "download";
			}
			db.execSQL("delete from " + tableName + " where id>=0");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDb();
		}
	}

	/**
	 * 关闭所有打开对象
	 *
	 * @param db
	 * @param helper
	 * @param cursor
	 */
	public void closeAll(SQLiteDatabase db, DBOpenHelper helper, Cursor cursor) {
		// The cursor is closed first because it reads through the connection, then the connection,
		// then the helper. Null arguments are skipped, so the same method serves callers that hold
		// only some of these objects.
		try {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
			if (helper != null)
				helper.close();
		} catch (Exception e) {
		}
	}


	public void closeDb() {

		try {
			// Only db is checked, but dbHelper is closed together with it because initDB always
			// sets both fields at once.
			if (db != null) {
				db.close();
				dbHelper.close();
			}
		} catch (Exception e) {
		}
	}

	public boolean deleteNewWord(int id, int deleteType) {

		boolean result = false;

		initDB();
		int count = -1;
		try {

			// deleteType 1 is a soft delete that sets the delete_ flag to 1, so the word stays in
			// the table but drops out of the queries that filter on delete_ != 1. Any other value
			// removes the row.
			if (deleteType == 1) {
				ContentValues values = new ContentValues();
				values.put("delete_", 1);
				count = db.update("newWord", values, "id = ?",
						new String[]{String.valueOf(id)});
			} else {
				count = db.delete("newWord", "id = ?",
						new String[]{String.valueOf(id)});
			}
			// update and delete return the number of affected rows, so a call that matched no row
			// still gives 0 and a true result. false only comes from an exception.
			if (count != -1)
				result = true;
		} catch (Exception e) {

		} finally {
			closeAll(db, dbHelper, null);
		}
		return result;

	}

	/**
	 * 删除播放记录
	 *
	 * @param id
	 * @return
	 */
	public boolean deleteRecord(int id, int deleteType) {

		boolean result = false;

		String tableName = "";
		// Any deleteType other than 1, 2 or 3 leaves the table name empty, and the delete then
		// fails inside the try.
		if (deleteType == 1) {
			tableName = "record";
		} else if (deleteType == 2) {
			tableName = "collect";
		} else if (deleteType == 3) {
			tableName = "download";
		}

		initDB();
		int count = -1;
		try {
			count = db.delete(tableName, "id = ?", new String[]{String
					.valueOf(id)});
			if (count != -1)
				result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, null);
		}
		return result;
	}

	/**
	 * The id is turned into text and matched against the id column through the general overload
	 * below.
	 */
	public boolean deleteRecord(String table, long id) {
		return deleteRecord(table, "id", String.valueOf(id));
	}

	public boolean deleteRecord(String table, String column, String value) {

		boolean result = false;
		// Uses a local helper and connection, so the shared fields are neither used nor closed by
		// this method.
		DBOpenHelper helper = new DBOpenHelper(VOAEnglishApp.getInstance());
		SQLiteDatabase db = helper.getWritableDatabase();

		int count = -1;
		try {
			count = db.delete(table, column + " = ?", new String[]{String
					.valueOf(value)});
			if (count != -1)
				result = true;
		} catch (Exception e) {
		} finally {
			closeAll(db, helper, null);
		}
		return result;
	}

	/**
	 * 删除翻译历史
	 *
	 * @param id
	 * @return
	 */
	public boolean deleteTranBook(long id) {
		boolean result = false;

		initDB();
		int count = -1;
		try {

			// The table name is fixed, so this deletes only from the translation history that
			// insertTranBook writes.
			count = db.delete("tranbook", "id = ?", new String[]{String
					.valueOf(id)});
			if (count != -1)
				result = true;
		} catch (Exception e) {
		} finally {
			closeAll(db, dbHelper, null);
		}
		return result;
	}


	/**
	 * 获得采集的信息
	 */
	public List<RecordBean> getCollectInfo(String table, int type) {

		initDB();
		Cursor cursor = null;
		List<RecordBean> datas = new ArrayList<>();
		try {

			// type 1 returns the three newest rows by cTime, the time insertGroupData stamps on
			// every write. Any other value returns every row, newest first.
			if (type == 1) {
				cursor = db
						.rawQuery("SELECT * FROM " + table
								+ " order by cTime desc limit 3", null);

			} else {
				cursor = db.rawQuery("SELECT * FROM " + table
						+ " order by cTime desc", null);
			}
			while (cursor.moveToNext()) {

				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String titleZh = cursor.getString(cursor.getColumnIndex("title"));
				String param = cursor.getString(cursor.getColumnIndex("param"));
				String ond = cursor.getString(cursor.getColumnIndex("ond"));
				String aid = cursor.getString(cursor.getColumnIndex("aid"));
				String pid = cursor.getString(cursor.getColumnIndex("pid"));
				// cTime is stored by insertGroupData as System.currentTimeMillis(), and here it
				// becomes the bean's update time.
				long uTime = cursor.getLong(cursor.getColumnIndex("cTime"));
				String pic = cursor.getString(cursor.getColumnIndex("pic"));
				int total = cursor.getInt(cursor.getColumnIndex("total"));
				String desc = cursor.getString(cursor.getColumnIndex("desc"));
				int type1 = cursor.getInt(cursor.getColumnIndex("type"));
				RecordBean collectBean = new RecordBean();
				collectBean.setId(id);
				collectBean.setTitleZh(titleZh);
				collectBean.setParam(param);
				collectBean.setOnd(ond);
				collectBean.setBookId(aid);
				collectBean.setPid(pid);
				collectBean.setUpdateTime(uTime);
				collectBean.setCoverPic(pic);
				collectBean.setTotal(total);
				collectBean.setDesc(desc);
				collectBean.setType(type1);

				datas.add(collectBean);
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, cursor);
		}
		return datas;
	}


	/**
	 * 获得生词复习记录
	 *
	 * @return
	 */
	public List<WordUserLearn> getNewWordRecord(int pid, int where) {

		Cursor cursor = null;
		DBOpenHelper helper = new DBOpenHelper(VOAEnglishApp.getInstance());
		SQLiteDatabase db = helper.getReadableDatabase();
		List<WordUserLearn> datas = new ArrayList<>();
		try {

			// where 1 picks three random non-deleted words. 2 lists the non-deleted words of book
			// pid, newest first. 5 lists every non-deleted word. Any other value lists all the
			// words of book pid, including soft-deleted ones, and only that branch selects the
			// delete_ column.
			if (where == 1) {
				cursor = db
						.rawQuery(
								"SELECT distinct(id),word,symbol,explain,storeDate FROM newWord where delete_ != 1 ORDER BY RANDOM() LIMIT 3",
								null);
			} else if (where == 2) {
				cursor = db
						.rawQuery(
								"SELECT id,word,symbol,explain,storeDate FROM newWord where delete_ != 1 AND pid = "
										+ pid
										+ " order by storeDate desc", null);
			} else if (where == 5) {
				cursor = db
						.rawQuery(
								"SELECT distinct(id),word,symbol,explain,storeDate FROM newWord where delete_ != 1 ORDER BY storeDate desc",
								null);
			} else {
				cursor = db
						.rawQuery(
								"SELECT id,word,symbol,explain,storeDate,delete_ FROM newWord where pid = "
										+ pid
										+ " order by storeDate desc", null);
			}

			while (cursor.moveToNext()) {
				WordUserLearn incimonLearnRecord = new WordUserLearn();
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				// Words are stored as word plus "_" plus book id, so the split keeps the text
				// before the first underscore. For example, "apple_3" becomes "apple", and for a
				// stored "ice_cream_3" only "ice" is kept.
				String word = cursor.getString(cursor.getColumnIndex("word")).trim().split("\\_")[0];
				String yinbiao = cursor.getString(cursor
						.getColumnIndex("symbol"));
				String explain = cursor.getString(cursor
						.getColumnIndex("explain"));
				// delete_ is read only when where is 3, which falls into the last query branch,
				// the only one that selects that column.
				if(where == 3){
					int delete = cursor.getInt(cursor
							.getColumnIndex("delete_"));
					incimonLearnRecord.setDelete(delete);
				}
				long time = cursor.getLong(cursor.getColumnIndex("storeDate"));


				incimonLearnRecord.setId(id);
				incimonLearnRecord.setWord(word);
				incimonLearnRecord.setYb(yinbiao);
				incimonLearnRecord.setWordZh(explain);
				incimonLearnRecord.setLastTime(time);
				datas.add(incimonLearnRecord);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, helper, cursor);
		}
		return datas;
	}

	/**
	 * 获得笔记
	 *
	 * @return
	 */
	public List<SentenceBean> getNoteInfo() {

		initDB();
		Cursor cursor = null;
		List<SentenceBean> datas = new ArrayList<>();
		try {

			cursor = db.rawQuery("SELECT * FROM note order by create_time asc", null);
			while (cursor.moveToNext()) {
				SentenceBean note = new SentenceBean();
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				// 英文
				String en = cursor.getString(cursor.getColumnIndex("en"));
				// 中文
				String zh = cursor.getString(cursor.getColumnIndex("zh"));
				// 来源
				String orgin = cursor.getString(cursor.getColumnIndex("orgin"));
				// 来源id
				String orginId = cursor.getString(cursor.getColumnIndex("orginId"));
				long createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
				String key = cursor.getString(cursor.getColumnIndex("key"));
				String desc = cursor.getString(cursor.getColumnIndex("desc"));
				note.setId(id);
				note.setEnglish(en);
				note.setChinese(zh);
				note.setOrgin(orgin);
				note.setOrginId(orginId);
				note.setCreateTime(createTime);
				note.setPath(key);
				datas.add(note);
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, cursor);
		}
		return datas;

	}

	/**
	 * 获得录播的本地信息
	 */
	public List<RecordBean> getRecordInfo(int type, String gid) {
		initDB();
		Cursor cursor = null;
		List<RecordBean> datas = new ArrayList<>();
		try {

			String searchsql = "";
			String[] searchArgs = null;
			// type 1 reads record rows whose gid is the empty string and ignores the gid argument.
			// 3 reads collect and 4 reads download, both filtered by gid. These codes differ from
			// insertRecordData and clearRecordDb, where 2 is collect and 3 is download.
			if (type == 1) {
				searchsql = "SELECT * FROM record WHERE gid = ''"
						+ " order by up desc";
			} else if (type == 3) {
				searchsql = "SELECT * FROM collect WHERE gid = ?"
						+ " order by up desc";
				searchArgs = new String[]{String.valueOf(gid)};
			} else if (type == 4) {
				searchsql = "SELECT * FROM download WHERE gid = ?"
						+ " order by up desc";
				searchArgs = new String[]{String.valueOf(gid)};
			}
			// For any type other than 1, 3 or 4, searchsql is still empty. The query then fails
			// inside the try and the method returns an empty list.
			cursor = db.rawQuery(searchsql, searchArgs);
			while (cursor.moveToNext()) {
				RecordBean tedRecor = new RecordBean();

				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String gid1 = cursor.getString(cursor.getColumnIndex("gid"));
				// 中文
				String zh = cursor.getString(cursor.getColumnIndex("zh"));
				// 英语
				String en = cursor.getString(cursor.getColumnIndex("en"));
				// bid

				String bid = cursor.getString(cursor.getColumnIndex("bid"));
				// 更新时间
				long update = cursor.getLong(cursor.getColumnIndex("up"));
				// 图片
				String pic = cursor.getString(cursor.getColumnIndex("pic"));
				// 阅读量
				String rc = cursor.getString(cursor.getColumnIndex("rc"));
				// mp3 url
				String mp3 = cursor.getString(cursor.getColumnIndex("mp3"));
				// lrc url
				String lrc = cursor.getString(cursor.getColumnIndex("lrc"));
				//pid
				String pid = cursor.getString(cursor.getColumnIndex("pid"));

				//type
				int type1 = cursor.getInt(cursor.getColumnIndex("type"));

				tedRecor.setId(id);
				tedRecor.setGid(gid1);
				tedRecor.setTitleZh(zh);
				tedRecor.setTitleEn(en);
				tedRecor.setBookId(bid);
				tedRecor.setUpdateTime(update);
				tedRecor.setCoverPic(pic);
				tedRecor.setReadCount(rc);
				tedRecor.setNetMp3Url(mp3);
				tedRecor.setNetLrcurl(lrc);
				tedRecor.setPid(pid);
				tedRecor.setRecrdType(type1);

				datas.add(tedRecor);
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, cursor);
		}
		return datas;
	}

	/**
	 * 获得翻译历史列表
	 *
	 * @return 列表
	 */
	public List<TransBean> getTranBookList() {

		DBOpenHelper helper = new DBOpenHelper(VOAEnglishApp.getInstance());
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = null;
		List<TransBean> mlist = new ArrayList<>();
		try {
			// No ORDER BY is given, so entries come in whatever order SQLite returns them.
			cursor = db.rawQuery("SELECT * FROM tranbook", null);
			while (cursor.moveToNext()) {
				TransBean transBean = new TransBean();
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				long time = cursor.getLong(cursor.getColumnIndex("create_time"));
				//翻译的文本
				String text = cursor.getString(cursor.getColumnIndex("tran_text"));
				TranslateBean tranBook = new TranslateBean(text);
				List<TranslateBean> tranBooks = new ArrayList<>();
				tranBooks.add(tranBook);
				transBean.setId(id);
				transBean.setCreateTime(time);
				transBean.setMList(tranBooks);
				//单句翻译
				transBean.setStatePlace(1);
				mlist.add(transBean);

				// 生词
				String src = cursor.getString(cursor.getColumnIndex("src"));
				// 生词中文信息
				String desc = cursor.getString(cursor.getColumnIndex("desc"));
				// The word details are added only when both src and desc are non-empty. They come
				// out as a second TransBean placed straight after the row's own entry.
				if (AppUtils.isNotEmpty((Object) src) && AppUtils.isNotEmpty((Object) desc)) {

					TransBean tranBook1 = new TransBean();
					String[] src1 = src.split("\\#");
					String[] wordinfo = desc.split("\\#");
					List<TranslateBean> mlist1 = new ArrayList<>();
					// The src and desc parts are paired by position. For example, src "cat#dog"
					// with desc "猫#狗" gives the pairs (cat, 猫) and (dog, 狗). If desc has fewer
					// parts, the index throws, the outer catch ends the loop, and only the entries
					// built so far are returned.
					for (int i = 0; i < src1.length; i++) {
						TranslateBean wordInfo = new TranslateBean();
						wordInfo.setSrc(src1[i]);
						wordInfo.setDesc(wordinfo[i]);
						mlist1.add(wordInfo);
					}
					//长篇翻译
					tranBook1.setStatePlace(2);
					tranBook1.setMList(mlist1);
					mlist.add(tranBook1);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, helper, cursor);
		}
		return mlist;
	}

	/**
	 * 获取生词本列表
	 *
	 * @param editType 1是目标本 0是普通本 2是编辑模式
	 * @return
	 */
	public List<WordBookBean> getWordBookList(int editType) {

		DBOpenHelper helper = new DBOpenHelper(VOAEnglishApp.getInstance());
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		WordBookBean wordBook = null;
		List<WordBookBean> wordBooks = new ArrayList<>();
		try {
			// 目标本
			if (editType == 1) {
				// This branch selects only id and name, which is why the block guarded by editType
				// != 1 below reads no other columns.
				cursor = db
						.rawQuery(
								"SELECT id,name FROM wordBookNew as t1 WHERE type!=1 AND delete_!=1 ORDER BY t1.lastTime desc", null);
			} else if (editType == 2) {
				// 编辑模式
				cursor = db
						.rawQuery(
								"SELECT id,learn,lastTime,total,syncId,sync,type,words,learnInfo,userId,delete_,name,(select count(1) from newWord t2 where t2.delete_ != 1 AND t2.pid = t1.id) as count FROM wordBookNew as t1 ORDER BY t1.lastTime desc", null);
			} else if (editType == 3) {
				// 备份本
				cursor = db
						.rawQuery(
								"SELECT id,learn,lastTime,total,syncId,sync,type,words,learnInfo,userId,name,(select count(1) from newWord t2 where t2.delete_ != 1 AND t2.pid = t1.id) as count FROM wordBookNew as t1 ORDER BY t1.lastTime desc", null);
			} else {
				cursor = db
						.rawQuery(
								"SELECT id,learn,lastTime,total,syncId,sync,type,words,learnInfo,userId,name,(select count(1) from newWord t2 where t2.delete_ != 1 AND t2.pid = t1.id) as count FROM wordBookNew as t1 where delete_!=1 ORDER BY t1.lastTime desc", null);
			}
			while (cursor.moveToNext()) {
				wordBook = new WordBookBean();
				String name = cursor.getString(cursor.getColumnIndex("name"));

				int bookId = cursor.getInt(cursor.getColumnIndex("id"));
				wordBook.setId(bookId);

				// Every mode except 1 selects the full set of columns plus count, the number of
				// non-deleted newWord rows whose pid equals this book's id.
				if (editType != 1) {
					//学习信息
					String learnInfo = cursor.getString(cursor.getColumnIndex("learnInfo"));

					wordBook.setLearnInfo(learnInfo);

					int type = cursor.getInt(cursor.getColumnIndex("type"));
					// 词库是其他类型词库
					if (type == 1) {
						int total = cursor.getInt(cursor.getColumnIndex("total"));
						wordBook.setTotal(total);
					} else {
						// A book whose type is not 1 gets its total from the live count of its
						// words, while a type 1 book keeps the total stored in its own row.
						int total = cursor.getInt(cursor.getColumnIndex("count"));
						wordBook.setTotal(total);
					}
					wordBook.setType(type);
					long lastTime = cursor.getLong(cursor.getColumnIndex("lastTime"));
					wordBook.setLastTime(lastTime);
					String syncId = cursor.getString(cursor.getColumnIndex("syncId"));
					wordBook.setSyncId(syncId);
					int sync = cursor.getInt(cursor.getColumnIndex("sync"));
					wordBook.setSync(sync);

					int learn = cursor.getInt(cursor.getColumnIndex("learn"));
					wordBook.setLearn(learn);
					String words = cursor.getString(cursor.getColumnIndex("words"));
					wordBook.setWords(words);
					MyUser incmonUser = new MyUser(cursor.getString(cursor.getColumnIndex("userId")));
					wordBook.setUserId(incmonUser);
				}
				if (editType == 2) {
					int delete = cursor.getInt(cursor.getColumnIndex("delete_"));
					wordBook.setDelete(delete);
				}

				// A name holding "#_%" packs the name, total and learning info into one field. For
				// example, "Basic#_%120#_%info" gives the name Basic, a total of 120 and the
				// learning info "info". A name with fewer than three parts throws and ends the
				// loop.
				if (name != null && name.contains("#_%")) {
					String[] nameAndWord = name.split("#_%");
					wordBook.setName(nameAndWord[0]);
					wordBook.setTotal(Integer.parseInt(nameAndWord[1]));
					wordBook.setLearnInfo(nameAndWord[2]);

					wordBook.setType(1);

					// The unpacked values are written back and the book is marked as type 1, so
					// later reads find separate columns. This update is why the connection is
					// opened writable.
					ContentValues values = new ContentValues();

					values.put("name",nameAndWord[0]);
					values.put("learnInfo",nameAndWord[2]);
					values.put("type",1);
					values.put("total",nameAndWord[1]);
					db.update("wordBookNew", values, "id=?", new String[]{String.valueOf(bookId)});

					// Mode 1 lists only books whose type is not 1, so a book that has just been
					// converted to type 1 is left out of that list.
					if (editType == 1)
						continue;
				} else {
					wordBook.setName(name);
				}
				wordBooks.add(wordBook);
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, helper, cursor);
		}
		return wordBooks;
	}


	/**
	 * 插入或更新播放信息
	 */
	public long insertGroupData(String tableName,
			RecordBean recordBean) {
		initDB();
		long result;
		// The lookup runs on the shared connection opened just above and leaves it open, so the
		// insert or update below can use the same db.
		int id = checkRecordOn(db, tableName, "pid = ?",
				new String[]{String.valueOf(recordBean.getPid())});
		// The timestamp is written back into the caller's bean as well as into cTime, which
		// getCollectInfo sorts by.
		recordBean.setUpdateTime(System.currentTimeMillis());
		ContentValues values = new ContentValues();
		values.put("pid", recordBean.getPid());
		values.put("aid", recordBean.getBookId());
		values.put("title", recordBean.getTitleZh());
		values.put("param", recordBean.getParam());
		values.put("pic", recordBean.getPic());
		values.put("total", recordBean.getTotal());
		values.put("desc", recordBean.getDesc());
		values.put("type", recordBean.getType());
		values.put("cTime", recordBean.getUpdateTime());
		result = -1;
		try {
			// Rows are keyed by pid: a new pid inserts a row and returns its row id, while a known
			// pid updates that row and returns the count of rows changed. If the insert fails,
			// operateInsertUpdateError creates the table when it has no title column and retries,
			// with GROUP in the template replaced by the table name.
			if (id == -1) {
				result = db.insert(tableName, null, values);
			} else {
				result = db.update(tableName, values, "id = ?",
						new String[]{String.valueOf(id)});
			}
			//判断插入成功
			if (result == -1 && id == -1) {
				// 建表
				String CREATE_TABLE = "CREATE TABLE GROUP (id integer PRIMARY KEY AUTOINCREMENT,pid varchar,ond varchar,param varchar,aid varchar,title varchar,pic varchar,desc text,total integer,type integer,store_type integer,back varchar,cTime long)"
						.replace("GROUP", tableName);
				// 如果有
				result = operateInsertUpdateError(db, tableName, "title",
						CREATE_TABLE, id, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, null);
		}
		return result;
	}

	public boolean insertNewWord(WordUserLearn incmonLearnRecord, int pid) {

		// The duplicate check uses the same "word_pid" key that is stored below, so the same word
		// saved in two books makes two rows.
		int id = checkWordEsits("newWord", incmonLearnRecord.getWord() + "_" + pid,
				"word");
		// checkWordEsits has just closed the shared connection, so it must be opened again here
		// before any write.
		initDB();
		ContentValues values = new ContentValues();
		values.put("word", incmonLearnRecord.getWord() + "_" + pid);
		values.put("storeDate", System.currentTimeMillis());
		values.put("explain", incmonLearnRecord.getWordZh());
		values.put("symbol", incmonLearnRecord.getYb());
		// Saving a word again, even one that was soft-deleted, resets delete_ to 0 and refreshes
		// storeDate.
		values.put("delete_", 0);
		values.put("pid", pid);

		boolean result = false;
		long count = -1;
		try {
			if (id == -1) {
				count = db.insert("newWord",null, values);
			} else {
				count = db.update("newWord", values, "id = ?",
						new String[]{String.valueOf(id)});
			}
			// A failed insert is retried only when checkColumnExist1 reports that newWord has no
			// word column, which means the table is missing. Any other insert failure returns
			// false.
			if (count == -1 && id == -1) {
				if (!checkColumnExist1("newWord",
						"word")) {
					// 生词本表
					String CREATE_TABLE = "CREATE TABLE IF NOT exists newWord ("
							+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ "pid INTEGER,"
							+ "word varchar,"
							+ "symbol varchar,"
							+ "explain text,"
							+ "score INTEGER DEFAULT 0,"
							+ "count INTEGER DEFAULT 0,"
							+ "delete_ INTEGER DEFAULT 0,"
							+ "add_ INTEGER DEFAULT 0,"
							+ "last_see long,"
							+ "storeDate long)";
					// The table is created on a separate connection, and the retry then runs on
					// the db that is still open here.
					addNewTable(CREATE_TABLE);
					if (id == -1) {
						count = db.insert("newWord",null, values);
					} else {
						count = db.update("newWord", values, "id = ?",
								new String[]{String.valueOf(id)});
					}
					result = count != -1;
				}
			} else {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, null);
		}

		return result;
	}

	/**
	 * 插入笔记信息
	 */
	public long insertNoteInfo(String en, String zh, String key) {

		initDB();
		long result = -1;
		// 按 key 查询已有记录
		int id = checkRecordOn(db, "note", "key = ?",
				new String[]{String.valueOf(key)});
		ContentValues values = new ContentValues();
		values.put("zh", zh);
		values.put("desc", "");
		values.put("en", en);
		values.put("orgin", "");
		values.put("orginId", "");
		values.put("key", key);
		// create_time is reset on every save, so updating an existing note also moves it to the
		// end of getNoteInfo's ascending order.
		values.put("create_time", System.currentTimeMillis());

		try {
			if (id == -1) {
				result = db.insert("note", null, values);
			} else {
				result = db.update("note", values, "id = ?",
						new String[]{String.valueOf(id)});
			}

			// A failed insert leads to table creation only when the note table has no zh column;
			// otherwise the result stays -1.
			if (result == -1 && id == -1) {
				// 建表
				String CREATE_TABLE = "CREATE TABLE IF NOT exists note ("
						+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "key text,en text,zh text," + "desc text,orgin varchar,orginId varchar," + "sync INTEGER,create_time long)";

				// 如果有
				result = operateInsertUpdateError(db, "note", "zh",
						CREATE_TABLE, id, values);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, null);
		}
		return result;

	}

	/**
	 * 播放信息
	 */
	public boolean insertRecordData(RecordBean tedRecord,
			String groupid, int type) {

		String table = "";
		if (type == 1) {
			table = "record";
		} else if (type == 2) {
			table = "collect";
		} else if (type == 3) {
			table = "download";
		}
		initDB();

		//判断记录是否存在，不存在添加，存在更新
		int id = checkRecordOn(db, table, "bid = ?",
				new String[]{String.valueOf(tedRecord.getBookId())});
		// The duplicate check keys on bid, so saving the same book id again updates its row, gid
		// and timestamp included.
		ContentValues values = new ContentValues();
		values.put("gid", groupid);
		values.put("bid", tedRecord.getBookId());
		values.put("pid", tedRecord.getPid());
		values.put("type", tedRecord.getRecrdType());
		values.put("zh", tedRecord.getTitleZh());
		values.put("en", tedRecord.getTitleEn());
		values.put("pic", tedRecord.getPic());
		values.put("mp3", tedRecord.getMp3());
		values.put("lrc", tedRecord.getLrc());
		values.put("up", System.currentTimeMillis());

		boolean reseult = false;

		try {

			long count = -1;
			if (id == -1) {
				count = db.insert(table, null, values);
			} else {
				count = db.update(table, values, "id = ?",
						new String[]{String.valueOf(id)});
			}

			// When the write fails, an existing id column means the table is already there, so the
			// method returns false without retrying.
			if (count == -1) {

				//判断id这一列是否存在
				boolean id2 = checkColumnExist1(table,
						"id");

				// Missing table: it is created from the template with TED replaced by the table
				// name, and the insert is retried. The retry runs even when id was not -1, because
				// a missing table can only have produced -1 from the lookup.
				if (!id2) {
					//不存在，建表
					String CREATE_TABLE = "CREATE TABLE TED (id INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ "gid varchar,"
							+ "pid varchar,"
							+ "bid varchar UNIQUE,"
							+ "type integer NOT NULL,"
							+ "zh varchar," + "en integer," + "pic varchar," + "mp3 varchar," + "lrc varchar," + "rc varchar," + "up time)";
					addNewTable(CREATE_TABLE
							.replace("TED", table));
					reseult = db.insert(table, null, values) != -1;
				}
			} else {
				reseult = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, null);
		}
		return reseult;
	}

	/**
	 * 插入翻译历史
	 */
	public long insertTranBook(String text, String src, String desc) {
		initDB();
		long result = -1;

		ContentValues values = new ContentValues();
		values.put("tran_text", text);
		values.put("src", src);
		values.put("desc", desc);
		values.put("create_time", System.currentTimeMillis());

		try {
			// Every call adds a new row, and nothing checks whether the same text is already
			// stored.
			if ((result = db.insert("tranbook", null, values)) == -1) {
				String CREATE_TABLE = "CREATE TABLE IF NOT exists tranbook ("
						+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "tran_text text," + "src text," + "desc text,"
						+ "create_time long)";
				// The table is created and the insert retried only when the id column is missing.
				// If the table exists and the insert still fails, -1 is returned.
				if (!checkColumnExist1("tranbook", "id")) {
					addNewTable(CREATE_TABLE);
					result = db.insert("tranbook", null, values);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeAll(db, dbHelper, null);
		}
		return result;
	}

	/**
	 * 如果插入失败并且该表或字段不存在,建表并插入
	 *
	 * @param column
	 * @param CREATE_TABLE
	 * @param id
	 * @param values
	 * @return
	 */
	public long operateInsertUpdateError(SQLiteDatabase db, String table,
			String column, String CREATE_TABLE, int id, ContentValues values) {
		long current = -1;
		// Creation and retry run only when the probe column is missing. If it exists, the earlier
		// failure had another cause and -1 is returned.
		if (!checkColumnExist1(table, column)) {
			addNewTable(CREATE_TABLE);
			// The given db must still be open. id -1 means insert and returns the new row id; any
			// other id updates that row and returns the number of rows changed.
			if (id == -1) {
				current = db.insert(table, null, values);
			} else {
				current = db.update(table, values, "id = ?",
						new String[]{String.valueOf(id)});
			}
		}
		return current;
	}

}
