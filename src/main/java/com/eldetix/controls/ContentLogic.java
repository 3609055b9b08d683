/*
 * Maps Content objects to rows of the "content" table and back through DBClass. add writes one
 * lesson, get reads all of them in _id order, getDetail reads one by id, and remove empties the
 * table. read is the row-to-object step shared by both queries.
 */
package com.eldetix.controls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldetix.lib.DBClass;
import com.eldetix.models.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson storage over the "content" table. Every method opens its own database handle and closes
 * it before returning.
 */
public class ContentLogic implements IContent {

	DBClass database;
	public ContentLogic(Context context) {
		database = new DBClass(context);
	}
	
	@Override
	public void add(Content items) {
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues values = new ContentValues();
		// These column names must match the ones selected in get and getDetail; score isn't stored
		// here, because MainActivity fills it in from ScoreLogic.
		values.put("content_title", items.getContentTitle());
		values.put("content_desc", items.getContentDesc());
		values.put("content_var", items.getContentVar());
		values.put("poin", items.getPoin());
		
		// _id is left to the table, so lessons added to an empty table get ids 1, 2, 3 in order.
		db.insert("content", null, values);
		db.close();
	}

	@Override
	public List<Content> get() {
		List<Content> list = new ArrayList<Content>();
		// A writable handle is taken even though this method only reads.
		SQLiteDatabase db = database.getWritableDatabase();
		
		Cursor cur = db.rawQuery("Select _id, content_title, content_desc, content_var, poin From content order by _id", null);
		// moveToFirst is false on an empty table, so an empty list is returned.
		if (cur.moveToFirst()) {
			do {
				list.add(read(cur));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return list;
	}

	@Override
	public Content getDetail(int id) {
		SQLiteDatabase db = database.getWritableDatabase();
		
		// The id is a bound argument, not part of the SQL text.
		Cursor cur = db.rawQuery("Select _id, content_title, content_desc, content_var, poin From content where _id=?", new String[] { String.valueOf(id) });
		// When no row matches, a Content with unset fields is returned, never null.
		Content cn = cur.moveToFirst() ? read(cur) : new Content() {};
		// The row is already copied into cn, so closing the cursor and then the database leaves
		// the result intact.
		cur.close();
		db.close();
		return cn;
	}
	
	/**
	 * Deletes every row in the table.
	 */
	public void remove(){
		SQLiteDatabase db = database.getWritableDatabase();
		String sql = "Delete From content";
		db.execSQL(sql);
		db.close();
	}
	
	/**
	 * Columns are looked up by name, so their order in the SELECT doesn't matter; a column left
	 * out of the query gives index -1.
	 */
	private Content read(Cursor cur) {
		// Content is abstract, so an empty anonymous subclass is made; score keeps its default 0.
		Content cn = new Content() {};
		cn.set_id(cur.getInt(cur.getColumnIndex("_id")));
		cn.setContentTitle(cur.getString(cur.getColumnIndex("content_title")));
		cn.setContentDesc(cur.getString(cur.getColumnIndex("content_desc")));
		cn.setContentVar(cur.getString(cur.getColumnIndex("content_var")));
		cn.setPoin(cur.getInt(cur.getColumnIndex("poin")));
		return cn;
	}
}
