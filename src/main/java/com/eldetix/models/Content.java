/*
 * A lesson: title, description, var and poin with the table _id, plus score, which isn't stored
 * with the lesson but set from ScoreLogic before display. It is abstract without abstract methods,
 * so callers write new Content(...) {}.
 */
package com.eldetix.models;

public abstract class Content {
	
	private int _id;
	private String contentTitle;
	private String contentDesc;
	private String contentVar;
	private int poin;
	/**
	 * 0 until MainActivity sets it from the stored score for this lesson.
	 */
	private int score;
	
	/**
	 * Leaves every field unset (strings null, numbers 0); used for rows read back and for an id
	 * with no row.
	 */
	public Content() {
	}
	
	public Content(String contentTitle, String contentDesc, String contentVar, int poin) {
		this.contentTitle = contentTitle;
		this.contentDesc = contentDesc;
		this.contentVar = contentVar;
		this.poin = poin;
	}
	
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getContentDesc() {
		return contentDesc;
	}

	public void setContentDesc(String contentDesc) {
		this.contentDesc = contentDesc;
	}

	public String getContentVar() {
		return contentVar;
	}

	public void setContentVar(String contentVar) {
		this.contentVar = contentVar;
	}

	public int getPoin() {
		return poin;
	}

	public void setPoin(int poin) {
		this.poin = poin;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
}
