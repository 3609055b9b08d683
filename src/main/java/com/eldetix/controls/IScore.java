/*
 * Contract for saving lesson scores, listing them, fetching one lesson's score and totalling.
 */
package com.eldetix.controls;

import com.eldetix.models.Score;

import java.util.List;

public interface IScore {
	void add(Score score);
	int getTotalScore();
	List<Score> get();
	Score get(int lessonId);
}
