/*
 * Fills the pager in the layout with a CustomPagerAdapter built from this activity and the lesson
 * id, once, in onCreate.
 */
package com.eldetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.eldetix.adapter.CustomPagerAdapter;
import com.eldetix.basic.R;

/**
 * The image pages of the lesson named by the extra "id".
 */
public class DetailActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// Without the extra, id is 0, and that value still goes to the adapter.
		int id = getIntent().getIntExtra("id", 0);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new CustomPagerAdapter(this, id));
	}
}
