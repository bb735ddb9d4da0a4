/*
 * Opens checkTheQueryHistory.db at version 1 and, on first creation, builds history_table with an
 * autoincrement _id and a unique search_key_world column, which is what makes CheckTheQueryDao.add
 * refuse duplicate keywords.
 */
package com.elvano.healthyarchives.com.jklc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CheckTheQueryHistoryHelper extends SQLiteOpenHelper{

	public CheckTheQueryHistoryHelper(Context context) {
		super(context,"checkTheQueryHistory.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite does not enforce the varchar(20) length, so longer keywords are stored whole.
		String sql = "create table history_table(_id integer primary key autoincrement,search_key_world varchar(20) unique)";
		db.execSQL(sql);		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
