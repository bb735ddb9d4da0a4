/*
 * Opens the database named in DbConstants at the version given there and runs the shared create
 * statement the first time the file is made, so MedicalSearchDao finds search_history with its
 * unique keyword and id columns.
 */
package com.elvano.healthyarchives.com.jklc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MedicalSearchHistoryHelper extends SQLiteOpenHelper{
	public MedicalSearchHistoryHelper(Context context) {
		super(context, DbConstants.MEDICAL_DATABASE_NAME, null, DbConstants.MEDICAL_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DbConstants.CREATE_HISTORY_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
