/*
 * Creates and upgrades the app's SQLite database, by default the file daily.db in a folder on
 * external storage. onCreate builds the word, word-book, note and translation tables from their
 * own statements. It builds three record tables and three listen tables by renaming a shared
 * template, then seeds one default word book. onUpgrade drops a subset of tables and reruns
 * onCreate, so it relies on which create statements use IF NOT EXISTS. executeOne is a standalone
 * drop-and-recreate helper for a single table.
 */
package com.ixtenia.voaenglish.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.ResourceUtil;

public class DBOpenHelper extends SQLiteOpenHelper {
	public static final int DB_VERSION = 8;
	/**
	 * Evaluated once when the class loads, so the folder reflects the external storage path at
	 * that moment.
	 */
	public static final String DB_TOPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/ixtenia/";
	public static final String DB_NAME = "daily.db";
	public static final String TABLE_RECORD = "record";
	public static final String TABLE_COLLECT = "collect";
	public static final String TABLE_NOTE = "note";
	public static final String TABLE_DOWNLOAD = "download";
	public static final String TABLE_LISTEN = "listen_collect";
	public static final String TABLE_STORE = "listen_store";
	public static final String TABLE_CACHE = "listen_cache";
	public static final String TABLE_WORDBOOK = "wordBookNew";
	public static final String TABLE_TRANBOOK = "tranbook";
	public static final String TABLE_NEWWORD = "newWord";

	/**
	 * Template whose literal GROUP is replaced by a real table name in onCreate; it is used for
	 * the listen tables.
	 */
	public static final String BB_GROUP = "CREATE TABLE IF NOT EXISTS GROUP (id integer PRIMARY KEY AUTOINCREMENT,pid varchar,ond varchar,param varchar,aid varchar,title varchar,pic varchar,desc text,total integer,type integer,store_type integer,back varchar,cTime long)";

	/**
	 * Template whose literal TED is replaced by a table name. It lacks IF NOT EXISTS, so it throws
	 * if the table already exists.
	 */
	public static final String BB_RECORD = "CREATE TABLE TED (id INTEGER PRIMARY KEY AUTOINCREMENT,gid varchar,pid varchar,bid varchar UNIQUE,type integer NOT NULL,zh varchar,en integer,pic varchar,mp3 varchar,lrc varchar,rc varchar,up time)";

	public static final String BB_NOTE = "CREATE TABLE IF NOT exists note (id INTEGER PRIMARY KEY AUTOINCREMENT,key text,en text,zh text,desc text,orgin varchar,orginId varchar,sync INTEGER,create_time long)";

	public static final String BB_wordBook = "CREATE TABLE IF NOT exists wordBookNew (id INTEGER PRIMARY KEY AUTOINCREMENT,name varchar,syncId varchar,sync integer,learn INTEGER,total INTEGER ,words text,learnInfo varchar,userId varchar,type INTEGER,onLearn INTEGER,delete_ INTEGER DEFAULT 0,lastTime long)";

	public static final String BB_translate = "CREATE TABLE IF NOT exists tranbook (id INTEGER PRIMARY KEY AUTOINCREMENT,tran_text text,src text,desc text,create_time long)";

	public static final String BB_word = "CREATE TABLE IF NOT exists newWord (id INTEGER PRIMARY KEY AUTOINCREMENT,pid INTEGER,word varchar,symbol varchar,explain text,score INTEGER DEFAULT 0,count INTEGER DEFAULT 0,delete_ INTEGER DEFAULT 0,add_ INTEGER DEFAULT 0,last_see long,storeDate long)";

	public DBOpenHelper(Context cxt) {
		this(cxt, DB_TOPATH + DB_NAME, DB_VERSION);
	}

	/**
	 * Prefixes the storage folder to the given file name, so dbName must be a bare file name.
	 */
	public DBOpenHelper(Context cxt, String dbName) {
		this(cxt, DB_TOPATH + dbName, DB_VERSION);
	}

	/**
	 * Unlike the shorter constructors, this one passes dbName through unchanged, so the caller
	 * supplies the full path.
	 */
	public DBOpenHelper(Context cxt, String dbName, int version) {
		this(cxt, dbName, null, version);
	}

	public DBOpenHelper(Context cxt, String dbName,
			SQLiteDatabase.CursorFactory cf, int version) {
		super(cxt, dbName, null, version);

	}

	/**
	 * Replaces table name with a fresh one built from sql, discarding its rows. On any exception
	 * it prints the trace and retries the same drop and create once. A second failure is silently
	 * swallowed, so the caller cannot tell whether the table exists.
	 */
	public void executeOne(SQLiteDatabase db, String name, String sql) {
		try {
			final String sqls = "DROP TABLE IF EXISTS " + name;
			db.execSQL(sqls);// 删除旧表
			db.execSQL(sql);// 根据新的语句创建新表
		} catch (Exception e2) {
			e2.printStackTrace();
			try {
				final String sqls = "DROP TABLE IF EXISTS " + name;
				db.execSQL(sqls);// 删除旧表
				db.execSQL(sql);// 根据新的语句创建新表
			} catch (Exception e4) {
			}
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL(BB_word);
		db.execSQL(BB_wordBook);
		db.execSQL(BB_NOTE);
		db.execSQL(BB_translate);

		// String.replace swaps every occurrence of the marker, which here appears only as the
		// table name.
		db.execSQL(BB_RECORD.replace("TED", TABLE_RECORD));
		db.execSQL(BB_RECORD.replace("TED", TABLE_COLLECT));
		db.execSQL(BB_RECORD.replace("TED", TABLE_DOWNLOAD));

		db.execSQL(BB_GROUP.replace("GROUP", TABLE_LISTEN));
		db.execSQL(BB_GROUP.replace("GROUP", TABLE_CACHE));
		db.execSQL(BB_GROUP.replace("GROUP", TABLE_STORE));
		// Seeds a default word book of type 0 named from a string resource, so a fresh database
		// always has one book.
		ContentValues cv = new ContentValues();
		cv.put("name", ResourceUtil.getString3(R.string.mainBookName));
		cv.put("lastTime", System.currentTimeMillis());
		cv.put("type", 0);
		db.insert(TABLE_WORDBOOK, null, cv);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Upgrades happen only when the target version is DB_VERSION. The record tables must be
		// dropped first because their template has no IF NOT EXISTS and onCreate would otherwise
		// fail. The listen tables and tranbook are not dropped; their IF NOT EXISTS statements
		// leave them and their rows in place. Rows in every dropped table are lost.
		if (newVersion == DB_VERSION) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORD);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_COLLECT);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOAD);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORDBOOK);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWWORD);
			onCreate(db);
		}
		final String DB_UPGRADE_INFO = "Upgrading database from version "
				+ oldVersion + " to " + newVersion;
		System.out.println(DB_UPGRADE_INFO);


	}
}
