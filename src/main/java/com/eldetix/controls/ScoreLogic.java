/*
 * Saves and reads lesson scores in the score table through DBClass and adds up points. Every
 * method opens the database, runs one statement, and closes it before returning. read turns the
 * cursor's current row into a Score and is shared by both get methods.
 */
package com.eldetix.controls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldetix.lib.DBClass;
import com.eldetix.models.Score;

import java.util.ArrayList;
import java.util.List;

public class ScoreLogic implements IScore {
	
	DBClass db;
	Context context;
	public ScoreLogic(Context context) {
		db = new DBClass(context);
		this.context = context;
	}
	
	@Override
	public void add(Score items) {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("poin", items.getPoin());
		values.put("lesson_id", items.getLessonId());
		values.put("datepost", items.getDatePost());
		values.put("speed", items.getSpeed());

		sqldb.insert("score", null, values);
		sqldb.close();
	}

	@Override
	public List<Score> get() {
		List<Score> list = new ArrayList<Score>();
		SQLiteDatabase sqldb = db.getWritableDatabase();
		
		Cursor cur = sqldb.rawQuery("Select _id, lesson_id, poin, speed, datepost From score", null);
		if (cur.moveToFirst()) {
			do {
				list.add(read(cur));
			} while (cur.moveToNext());
		}
		cur.close();
		sqldb.close();
		return list;
	}

	@Override
	public Score get(int lessonId) {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		
		// When a lesson has several saved scores, only the first row the query returns is read.
		Cursor cur = sqldb.rawQuery("Select _id, lesson_id, poin, speed, datepost From score where lesson_id=?", new String[] { String.valueOf(lessonId) });
		// When the lesson has no score, a Score with unset fields is returned, never null.
		Score sc = cur.moveToFirst() ? read(cur) : new Score() {};
		cur.close();
		sqldb.close();
		return sc;
	}

	@Override
	public int getTotalScore() {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		// Grouping by lesson_id gives one row per lesson carrying the poin of one of its rows, so
		// repeated attempts count once. For example, lesson 1 scored 10 and 20 plus lesson 2
		// scored 5 gives 5 plus either 10 or 20. The ordering does not change the sum.
		Cursor cur = sqldb.rawQuery("select poin as scores from score group by lesson_id order by datepost", null);
		int scores = 0;
		if (cur.moveToFirst()) {
			do {
				scores += cur.getInt(cur.getColumnIndex("scores"));
			} while (cur.moveToNext());
		}
		cur.close();
		sqldb.close();
		return scores;
	}
	
	public int getTotalPoin() {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		// Sums poin over every row of the content table, not the score table. An empty table gives
		// 0.
		Cursor cur = sqldb.rawQuery("select poin from content", null);
		int scores = 0;
		if (cur.moveToFirst()) {
			do {
				scores += cur.getInt(cur.getColumnIndex("poin"));
			} while (cur.moveToNext());
		}
		cur.close();
		sqldb.close();
		return scores;
	}
	
	/**
	 * Deletes every saved score.
	 */
	public void remove(){
		SQLiteDatabase sqldb = db.getWritableDatabase();
		String sql = "Delete From score";
		sqldb.execSQL(sql);
		sqldb.close();
	}
	
	/**
	 * Expects the cursor to sit on a row and to carry the five columns selected by the queries
	 * above.
	 */
	private Score read(Cursor cur) {
		Score sc = new Score() {};
		sc.set_id(cur.getInt(cur.getColumnIndex("_id")));
		sc.setLessonId(cur.getInt(cur.getColumnIndex("lesson_id")));
		sc.setPoin(cur.getInt(cur.getColumnIndex("poin")));
		sc.setSpeed(cur.getDouble(cur.getColumnIndex("speed")));
		sc.setDatePost(cur.getString(cur.getColumnIndex("datepost")));
		return sc;
	}
}
