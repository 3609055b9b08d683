/*
 * Drives the lesson screens under Robolectric against the app's database and resources. It covers
 * the list seeded on first start, a row opening its pages, the last page opening the exercise,
 * Done saving a score the list then shows, and ScoreLogic's handling of repeats and missing rows.
 * Each test builds a fresh MainActivity in the field initializer, and its onCreate seeds the
 * table; row and open build the views and activities the assertions read.
 */
package com.eldetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetix.activity.DetailActivity;
import com.eldetix.activity.LearnActivity;
import com.eldetix.activity.MainActivity;
import com.eldetix.basic.R;
import com.eldetix.controls.AppLogic;
import com.eldetix.controls.ScoreLogic;
import com.eldetix.models.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	/**
	 * setup runs create, start and resume, so the list and the score line already exist.
	 */
	ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

	/**
	 * Asks the adapter for a fresh row view, so the test doesn't depend on which rows the ListView
	 * has laid out.
	 */
	TextView row(int position, int view) {
		ListView list = main.get().findViewById(R.id.list_content);
		return list.getAdapter().getView(position, null, list).findViewById(view);
	}

	<T extends Activity> T open(Class<T> type, int id) {
		// setup brings the activity up to resumed; "id" is the extra both DetailActivity and
		// LearnActivity read.
		return Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get();
	}

	@Test
	public void listShowsTheNineLessonsOnFirstStart() {
		assertEquals(9, ((ListView) main.get().findViewById(R.id.list_content)).getAdapter().getCount());
		// Position 1 is the second lesson, _id 2.
		assertEquals("Self Introduction", row(1, R.id.txt_promo1).getText().toString());
		// The nine lessons add up to 90 poin, and nothing is done yet, so the score is 0.
		assertEquals("Score : 0 / 90", ((TextView) main.get().findViewById(R.id.txt_score)).getText().toString());
	}

	@Test
	public void tappingARowOpensItsLessonPages() {
		ListView list = main.get().findViewById(R.id.list_content);
		// Tapping the row's icon is what starts DetailActivity.
		list.getAdapter().getView(1, null, list).findViewById(R.id.ic_promo).performClick();
		// The shadow records the started intent instead of launching it, so the test replays it to
		// build the activity.
		Intent started = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
		ViewPager pager = Robolectric.buildActivity(DetailActivity.class, started).setup().get().findViewById(R.id.pager);
		// Lesson 2 has three pages.
		assertEquals(3, pager.getAdapter().getCount());
	}

	@Test
	public void tappingTheLastPageOpensTheExercise() {
		DetailActivity detail = open(DetailActivity.class, 2);
		ViewPager pager = detail.findViewById(R.id.pager);
		((View) pager.getAdapter().instantiateItem(pager, 2)).findViewById(R.id.imageView).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LearnActivity.class.getName(), started.getComponent().getClassName());
		// The exercise gets the same lesson id.
		assertEquals(2, started.getIntExtra("id", 0));
		// The pages close once the exercise opens.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void doneStoresTheScoreThatTheListThenShows() {
		LearnActivity learn = open(LearnActivity.class, 2);
		assertEquals("Self Introduction", ((TextView) learn.findViewById(R.id.txt_title)).getText().toString());
		learn.findViewById(R.id.btn_done).performClick();
		assertTrue(learn.isFinishing());
		// Pausing and resuming reruns onResume, which reloads the scores from the database.
		main.pause().resume();
		// Row 1 is lesson 2, the one done; row 2 is lesson 3, which has no score and shows empty
		// text.
		assertEquals("Score : 10", row(1, R.id.txt_promo3).getText().toString());
		assertEquals("", row(2, R.id.txt_promo3).getText().toString());
		assertEquals("Score : 10 / 90", ((TextView) main.get().findViewById(R.id.txt_score)).getText().toString());
	}

	@Test
	public void aLessonDoneTwiceCountsOnceAndMissingRowsGiveUnsetObjects() {
		ScoreLogic scores = new ScoreLogic(main.get());
		// Before any add, get gives an object with poin 0 and a null date rather than null.
		assertEquals(0, scores.get(2).getPoin());
		assertNull(scores.get(2).getDatePost());
		assertNull(new AppLogic(main.get()).get("uid").getValue());
		scores.add(new Score(2, 10, 3, "2026-01-01 10:00:00") {});
		scores.add(new Score(2, 10, 2, "2026-01-02 10:00:00") {});
		// Both results for lesson 2 are stored (size 2), but the total counts the lesson once: 10,
		// not 20.
		assertEquals(10, scores.getTotalScore());
		assertEquals(2, scores.get().size());
	}
}
