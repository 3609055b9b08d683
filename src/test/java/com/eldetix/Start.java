/*
 * Builds LoginActivity on a 360 by 760 dp screen with native graphics, lets pending main-thread
 * work run, then draws the whole window into an ARGB bitmap and saves it as a PNG.
 */
package com.eldetix;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.eldetix.activity.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app: run by mvn test -Dtest=Start, it opens the launcher activity and writes
 * its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class Start {

	@Test
	public void start() throws Exception {
		// The decor view covers the whole window, including its background, not just the layout.
		View screen = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
		// Idling runs layout and anything posted during setup, so the view has its size before the
		// bitmap is sized from it.
		shadowOf(Looper.getMainLooper()).idle();
		// Width and height are in pixels; a zero size would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// try-with-resources closes the file even if compress throws; the target folder must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value 100 is ignored.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
