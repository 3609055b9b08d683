/*
 * Holds one score row with lesson id, points, speed and post date, matching the score table's
 * columns.
 */
package com.eldetix.models;

/**
 * Abstract with no abstract members, so instances come only from subclasses or anonymous bodies.
 */
public abstract class Score {
	
	private int _id;
	private int lessonId;
	private int poin;
	private double speed;
	/**
	 * Kept as a String for the DATE column.
	 */
	private String datePost;
	
	public Score() {
	}
	
	public Score(int lessonId, int poin, double speed, String datePost) {
		this.lessonId = lessonId;
		this.poin = poin;
		this.datePost = datePost;
		this.speed = speed;
	}
	
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public int getPoin() {
		return poin;
	}

	public void setPoin(int poin) {
		this.poin = poin;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public String getDatePost() {
		return datePost;
	}

	public void setDatePost(String datePost) {
		this.datePost = datePost;
	}
	
}
