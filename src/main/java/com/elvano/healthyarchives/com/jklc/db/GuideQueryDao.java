/*
 * Stores search keywords in history_table_GuideQuery, in the database that GuideQueryHistoryHelper
 * opens, with add, delete by keyword, list and clear operations. Each method opens a writable
 * database, runs one statement and closes it before returning, so no connection is held between
 * calls.
 */
package com.elvano.healthyarchives.com.jklc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class GuideQueryDao {

	private GuideQueryHistoryHelper mHelper;
	private Context mContext;

	public GuideQueryDao(Context mContext) {
		super();
		this.mContext = mContext;
		mHelper = new GuideQueryHistoryHelper(mContext);
	}

	/**
	 * The keyword column is unique, so inserting a stored keyword again gives -1 from insert and
	 * false here, and the table still holds one copy.
	 */
	public boolean add(String keyWorld) {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		long num = -1;
		if (database != null) {
			ContentValues values = new ContentValues();
			values.put("search_key_world", keyWorld);

			num =  database
					.insert("history_table_GuideQuery", null, values);
			database.close();
		}

		return num != -1;
	}

	/**
	 * Deletes rows whose keyword equals the argument exactly; returns true only when at least one
	 * row went.
	 */
	public boolean delete(String number) {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		int num = 0;
		if (database != null) {
			String selection = "search_key_world" + " =?";
			String[] selectionArgs = { number };
			num = database.delete("history_table_GuideQuery", selection,
					selectionArgs);
			database.close();
		}
		return num > 0;
	}
	/**
	 * Returns an empty list, never null, when there are no rows; no ORDER BY is given.
	 */
	public ArrayList<String> findAll() {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		ArrayList<String> infos = new ArrayList<String>();

		if (database != null) {
			String sql = "select " + "search_key_world" + " from " + "history_table_GuideQuery";
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String number = cursor.getString(0);
					infos.add(number);
				}
				cursor.close();
			}

			database.close();
		}

		return infos;
	}
	/**
	 * With a null where clause every row is deleted and counted, so an already empty table gives
	 * false.
	 */
	public boolean deleteAll() {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		int num = 0;
		if (database != null) {
			num = database.delete("history_table_GuideQuery", null, null);
			database.close();
		}

		return num > 0;
	}
}
