/*
 * Holds the database name, version, table name, column names and create statement shared by
 * MedicalSearchHistoryHelper and MedicalSearchDao.
 */
package com.elvano.healthyarchives.com.jklc.db;

public interface DbConstants {
	int MEDICAL_DB_VERSION = 1;
	String MEDICAL_DATABASE_NAME = "medicalSearchInfo1.db";
	String SEARCH_KEY_WORLD = "search_key_world";
	String SEARCH_KEY_WORLD_ID = "search_key_world_id";
	String SEARCH_HISTORY = "search_history";
	/**
	 * Both the keyword and its id are unique, so a row whose keyword or id is already present
	 * cannot be inserted.
	 */
	String CREATE_HISTORY_TABLE = "create table search_history(_id integer primary key autoincrement,"+SEARCH_KEY_WORLD+"  varchar(20) unique,"+SEARCH_KEY_WORLD_ID+" integer(20) unique)";
}
