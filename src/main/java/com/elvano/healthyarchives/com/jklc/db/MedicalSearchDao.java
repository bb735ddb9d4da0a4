/*
 * Records searches as keyword and numeric id pairs in the search_history table that
 * MedicalSearchHistoryHelper creates, and reads them back as SearchHistoryEntity objects. All
 * table and column names come from DbConstants. Each method opens a writable database, runs one
 * statement and closes it, so calls carry no shared connection.
 */
package com.elvano.healthyarchives.com.jklc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvano.healthyarchives.com.jklc.entity.SearchHistoryEntity;

import java.util.ArrayList;

public class MedicalSearchDao {
	private Context mContext;
	private MedicalSearchHistoryHelper mHelper;

	public MedicalSearchDao(Context context) {
		super();
		this.mContext = context;
		mHelper = new MedicalSearchHistoryHelper(context);
	}

	/**
	 * Both columns are unique, so the insert fails and this returns false if either the keyword or
	 * the id is already stored. For example, after adding ("a", 5), adding ("b", 5) returns false.
	 */
	public boolean add(String keyWorlds, int keyWorldId) {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		long num = -1;
		if (database != null) {
			ContentValues values = new ContentValues();
			values.put(DbConstants.SEARCH_KEY_WORLD, keyWorlds);
			values.put(DbConstants.SEARCH_KEY_WORLD_ID, keyWorldId);

			num = database.insert(DbConstants.SEARCH_HISTORY, null, values);
			database.close();
		}

		return num != -1;
	}

	/**
	 * Matches on the keyword column only; the id plays no part. Returns true when at least one row
	 * was removed.
	 */
	public boolean delete(String number) {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		int num = 0;
		if (database != null) {
			String selection = DbConstants.SEARCH_KEY_WORLD + " = ?";
			String[] selectionArgs = { number };
			num = database.delete(DbConstants.SEARCH_HISTORY, selection,
					selectionArgs);
			database.close();
		}
		return num > 0;
	}

	/**
	 * Column 0 is the keyword and column 1 the id, in the order the select names them, and each
	 * row becomes one entity. The list is empty, never null, when the table has no rows.
	 */
	public ArrayList<SearchHistoryEntity> findAll() {
		ArrayList<SearchHistoryEntity> infos = new ArrayList<SearchHistoryEntity>();
		SQLiteDatabase database = mHelper.getWritableDatabase();

		if (database != null) {
			String sql = "select " + DbConstants.SEARCH_KEY_WORLD + ","
					+ DbConstants.SEARCH_KEY_WORLD_ID + " from "
					+ DbConstants.SEARCH_HISTORY;
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
					String number = cursor.getString(0);
					int type = cursor.getInt(1);
					searchHistoryEntity.setKeywords(number);
					searchHistoryEntity.setId(type);
					infos.add(searchHistoryEntity);
				}
				cursor.close();
			}

			database.close();
		}

		return infos;
	}

	/**
	 * A null where clause deletes every row and returns their count, so an empty table yields
	 * false.
	 */
	public boolean deleteAll() {
		SQLiteDatabase database = mHelper.getWritableDatabase();
		int num = 0;
		if (database != null) {
			num = database.delete(DbConstants.SEARCH_HISTORY, null, null);
			database.close();
		}

		return num > 0;
	}

}
