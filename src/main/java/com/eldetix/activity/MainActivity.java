/*
 * Seeds the lesson table from string and integer array resources when it is empty. Then, on every
 * resume, it reads the lessons, sets each one's score from ScoreLogic, and shows them in the list
 * with the total line above.
 */
package com.eldetix.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetix.adapter.ContentAdapter;
import com.eldetix.basic.R;
import com.eldetix.controls.ContentLogic;
import com.eldetix.controls.ScoreLogic;
import com.eldetix.models.Content;

import java.util.List;

/**
 * The lessons list, with the total score above it.
 */
public class MainActivity extends Activity {
	
	ContentLogic contentLogic;
	ScoreLogic scoreLogic;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		contentLogic = new ContentLogic(this);
		scoreLogic = new ScoreLogic(this);
		
		// On first start the table is filled with the nine lessons, in the order of their images.
		if (contentLogic.get().isEmpty()) {
			Resources res = getResources();
			String[] titles = res.getStringArray(R.array.lesson_title);
			String[] descs = res.getStringArray(R.array.lesson_desc);
			String[] vars = res.getStringArray(R.array.lesson_var);
			int[] poins = res.getIntArray(R.array.lesson_poin);
			// The four arrays are read at the same index, so they must be the same length; a
			// shorter desc, var or poin array throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < titles.length; i++) {
				// Inserted in array order, so with an empty table index i becomes _id i + 1.
				contentLogic.add(new Content(titles[i], descs[i], vars[i], poins[i]) {});
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on each return, so a lesson just done shows its score.
		List<Content> list = contentLogic.get();
		for (Content cn : list) {
			// scoreLogic.get gives an object even for a lesson with no score (the tests see poin
			// 0), so no null check is made.
			cn.setScore(scoreLogic.get(cn.get_id()).getPoin());
		}
		((ListView) findViewById(R.id.list_content)).setAdapter(new ContentAdapter(list));
		((TextView) findViewById(R.id.txt_score)).setText("Score : " + scoreLogic.getTotalScore() + " / " + scoreLogic.getTotalPoin());
	}
}
