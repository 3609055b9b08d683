/*
 * Stores and reads key/value pairs in the app table through DBClass. Each method opens the
 * database, runs one statement or query, and closes it before returning, so no connection is held
 * between calls.
 */
package com.eldetix.controls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldetix.lib.DBClass;
import com.eldetix.models.App;

import java.util.ArrayList;
import java.util.List;

public class AppLogic implements IApp {

	DBClass database;
	Context context;
	public AppLogic(Context context) {
		database = new DBClass(context);
		this.context = context;
	}
	
	@Override
	public void add(App items) {
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("key", items.getKey());
		values.put("value", items.getValue());
		
		db.insert("app", null, values);
		db.close();
		
	}

	@Override
	public List<App> get() {
		List<App> list = new ArrayList<App>();
		SQLiteDatabase db = database.getWritableDatabase();
		
		Cursor cur = db.rawQuery("Select _id, key, value From app", null);
		// An empty table skips the loop and returns an empty list.
		if (cur.moveToFirst()) {
			do {
				App ap = new App() {};
				
				ap.set_id(cur.getInt(cur.getColumnIndex("_id")));
				ap.setKey(cur.getString(cur.getColumnIndex("key")));
				ap.setValue(cur.getString(cur.getColumnIndex("value")));
				list.add(ap);
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return list;
	}

	@Override
	public App get(String key) {
		SQLiteDatabase db = database.getWritableDatabase();
		
		Cursor cur = db.rawQuery("Select _id, key, value From app where key=?", new String[] { String.valueOf(key) });
		App ap = new App() {};
		// When no row matches the key, the App comes back with unset fields rather than null. When
		// several rows match, only the first one returned is read.
		if (cur.moveToFirst()) {
			ap.set_id(cur.getInt(cur.getColumnIndex("_id")));
			ap.setKey(cur.getString(cur.getColumnIndex("key")));
			ap.setValue(cur.getString(cur.getColumnIndex("value")));
		}
		cur.close();
		db.close();
		return ap;
	}
	
	/**
	 * Deletes every row of the app table.
	 */
	public void remove(){
		SQLiteDatabase db = database.getWritableDatabase();
		String sql = "Delete From app";
		db.execSQL(sql);
		db.close();
	}

	
}
