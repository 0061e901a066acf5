/*
 * Every static call opens a fresh helper and writable database and closes it with
 * try-with-resources, so no connection is held between calls. Both tables share one schema, and
 * callers pick one by passing BOOK_MARK or HISTORY as the table name.
 */
package com.quavinia.fastbrowser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavinia.fastbrowser.FastApp;
import com.quavinia.fastbrowser.bean.BookMark;

import java.util.ArrayList;
import java.util.List;

/** The app's SQLite store: a table of bookmarks and one of history, each row a BookMark. */
public class GreenDaoManager extends SQLiteOpenHelper {

  /**
   * Table names are pasted into SQL directly, so they must stay plain identifiers.
   */
  public static final String BOOK_MARK = "book_mark";
  public static final String HISTORY = "history";

  private GreenDaoManager(Context context) {
    super(context, "fast_browser.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Runs only when the database file is first made; the columns are in the order that list reads
    // them by index.
    for (String table : new String[]{BOOK_MARK, HISTORY}) {
      db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, time INTEGER)");
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  private static SQLiteDatabase open() {
    // Needs FastApp.onCreate to have run, since the Context comes from its static instance.
    return new GreenDaoManager(FastApp.getInstance()).getWritableDatabase();
  }

  public static void insertBookMark(BookMark bookMark) {
    insert(BOOK_MARK, bookMark);
  }

  public static void insert(String table, BookMark bookMark) {
    ContentValues values = new ContentValues();
    values.put("name", bookMark.getName());
    values.put("url", bookMark.getUrl());
    values.put("time", bookMark.getTime());
    try (SQLiteDatabase db = open()) {
      db.insert(table, null, values);
    }
  }

  /** The table's rows, newest first. */
  public static List<BookMark> list(String table) {
    List<BookMark> list = new ArrayList<>();
    try (SQLiteDatabase db = open();
      Cursor cursor = db.query(table, null, null, null, null, null, "time DESC, id DESC")) {
      while (cursor.moveToNext()) {
        BookMark bookMark = new BookMark();
        // Index 0 is id and is skipped; 1 to 3 are name, url and time, as created in onCreate.
        bookMark.setName(cursor.getString(1));
        bookMark.setUrl(cursor.getString(2));
        bookMark.setTime(cursor.getLong(3));
        list.add(bookMark);
      }
    }
    return list;
  }

  public static void deleteAll(String table) {
    try (SQLiteDatabase db = open()) {
      db.delete(table, null, null);
    }
  }
}
