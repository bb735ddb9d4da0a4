/*
 * Opens GuideQueryHistory.db at version 1 and, on first creation, builds history_table_GuideQuery
 * with an autoincrement _id and a unique search_key_world column, which makes GuideQueryDao.add
 * fail on a repeated keyword.
 */
package com.elvano.healthyarchives.com.jklc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GuideQueryHistoryHelper extends SQLiteOpenHelper{

	public GuideQueryHistoryHelper(Context context) {
		super(context,"GuideQueryHistory.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite keeps text longer than the declared varchar(20), since it does not enforce that
		// length.
		String sql = "create table history_table_GuideQuery(_id integer primary key autoincrement,search_key_world varchar(20) unique)";
		db.execSQL(sql);		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
