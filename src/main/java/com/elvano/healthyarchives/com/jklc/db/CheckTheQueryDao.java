/*
 * Stores search keywords in history_table, in the database that CheckTheQueryHistoryHelper opens,
 * with add, delete by keyword, list and clear operations. Each method opens a writable database,
 * runs one statement and closes it before returning, so calls share no open connection and can
 * come in any order.
 */
package com.elvano.healthyarchives.com.jklc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class CheckTheQueryDao {

	private  CheckTheQueryHistoryHelper mHelper;
	private Context mContext;

	public CheckTheQueryDao(Context mContext) {
		super();
		this.mContext = mContext;
		mHelper = new CheckTheQueryHistoryHelper(mContext);
	}

	/**
	 * The keyword column is unique, so adding a keyword already stored makes insert return -1 and
	 * this returns false. For example, adding "a" twice leaves one row, and the second call gives
	 * false.
	 */
	public boolean add(String keyWorld) {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		long num = -1;
		if (database != null) {
			ContentValues values = new ContentValues();
			values.put("search_key_world", keyWorld);

			num =  database
					.insert("history_table", null, values);
			database.close();
		}

		return num != -1;
	}

	/**
	 * Matches the keyword exactly through the bound ? argument, and returns true only if at least
	 * one row was removed.
	 */
	public boolean delete(String number) {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		int num = 0;
		if (database != null) {
			String selection = "search_key_world" + " =?";
			String[] selectionArgs = { number };
			num = database.delete("history_table", selection,
					selectionArgs);
			database.close();
		}
		return num > 0;
	}
	/**
	 * Returns an empty list, never null, when the table has no rows; the query sets no ORDER BY.
	 */
	public ArrayList<String> findAll() {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		ArrayList<String> infos = new ArrayList<String>();

		if (database != null) {
			String sql = "select " + "search_key_world" + " from " + "history_table";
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
	 * A null where clause removes every row and returns their count, so clearing an empty table
	 * returns false.
	 */
	public boolean deleteAll() {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		int num = 0;
		if (database != null) {
			num = database.delete("history_table", null, null);
			database.close();
		}

		return num > 0;
	}
}
