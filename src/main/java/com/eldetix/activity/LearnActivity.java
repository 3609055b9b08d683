/*
 * Loads one lesson through ContentLogic, shows its title and description, and starts a clock; the
 * Done button turns the time passed into seconds, saves a Score and closes the screen. The fields
 * carry the id, the loaded lesson and the start time from onCreate into the click handler.
 */
package com.eldetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.eldetix.basic.R;
import com.eldetix.controls.ContentLogic;
import com.eldetix.controls.ScoreLogic;
import com.eldetix.models.Content;
import com.eldetix.models.Score;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The exercise of the lesson named by the extra "id". Done stores its score with the seconds spent
 * here.
 */
public class LearnActivity extends Activity {
	
	int id;
	Content content;
	long start;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn);
		id = getIntent().getIntExtra("id", 0);
		// For an id with no row, getDetail gives a Content with unset fields rather than null.
		content = new ContentLogic(this).getDetail(id);
		((TextView) findViewById(R.id.txt_title)).setText(content.getContentTitle());
		((TextView) findViewById(R.id.txt_desc)).setText(content.getContentDesc());
		// elapsedRealtime counts from boot, so a change to the wall clock while the lesson is open
		// doesn't skew the seconds.
		start = SystemClock.elapsedRealtime();
		
		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Milliseconds to fractional seconds: 12500 ms gives 12.5.
				double speed = (SystemClock.elapsedRealtime() - start) / 1000.0;
				// Locale.US keeps the digits ASCII whatever the device language.
				String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
				new ScoreLogic(LearnActivity.this).add(new Score(id, content.getPoin(), speed, now) {});
				finish();
			}
		});
	}
}
