/*
 * Defines the SQLite schema for the app's key/value table, content table and score table in the
 * file ntbs.db at schema version 17.
 */
package com.eldetix.lib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBClass extends SQLiteOpenHelper {

	public DBClass(Context context) {
		// Raising 17 makes onUpgrade run on existing installs.
		super(context, "ntbs.db", null, 17);
		// Deletes a database file named ntbsdb, which is not ntbs.db, each time a helper is built.
		context.deleteDatabase("ntbsdb");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE if not exists app (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"key TEXT, " +
				"value TEXT" +
				");");

		db.execSQL("CREATE TABLE if not exists content (_id INTEGER PRIMARY KEY, " +
				"content_title TEXT, " +
				"content_desc TEXT, " +
				"content_img TEXT, " +
				"content_var TEXT, " +
				"poin INT" +
				");");

		db.execSQL("CREATE TABLE if not exists score (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"lesson_id INT, " +
				"poin INT, " +
				"speed DOUBLE, " +
				"datepost DATE" +
				");");

	}

	/**
	 * Drops and recreates all three tables, so any version change discards every stored row.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS app");
        db.execSQL("DROP TABLE IF EXISTS content");
        db.execSQL("DROP TABLE IF EXISTS score");
        onCreate(db);
	}

}
