/*
 * Runs LoginActivity against an ApiServer started on a free local port for each test, with its
 * base URL set in the system property weburi. tap fills the form, clicks a button, and pumps the
 * main looper until the answer from the worker thread shows as a toast or the activity finishes.
 * The tests cover register then login storing the account in AppLogic, refusals that store no uid,
 * and skipping the form when a uid is already stored.
 */
package com.eldetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.eldetix.activity.LoginActivity;
import com.eldetix.activity.MainActivity;
import com.eldetix.basic.R;
import com.eldetix.controls.AppLogic;
import com.eldetix.models.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	HttpServer server;
	LoginActivity login;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		server = ApiServer.start(0);
		System.setProperty("weburi", "http://127.0.0.1:" + server.getAddress().getPort() + "/v2.php/api/");
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		// stop(0) closes at once; the property is cleared so it doesn't carry over into other test
		// classes.
		server.stop(0);
		System.clearProperty("weburi");
	}

	void tap(int button, String email, String pass) throws InterruptedException {
		((EditText) login.findViewById(R.id.txt_email)).setText(email);
		((EditText) login.findViewById(R.id.txt_pass)).setText(pass);
		((EditText) login.findViewById(R.id.txt_fullname)).setText("Anna Lee");
		// Reset so the loop below waits for this tap's toast, not one left by the previous tap.
		ShadowToast.reset();
		login.findViewById(button).performClick();
		// the answer comes on the main thread: idle it until a toast or the next screen shows, 10 s at most
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && !login.isFinishing(); i++) {
			// The sleep gives the worker time to finish its HTTP call before the looper runs the
			// answer it posts.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void registerThenLoginOpensTheLessons() throws Exception {
		tap(R.id.btn_register, "anna@example.org", "secret");
		assertEquals("Registered", ShadowToast.getTextOfLatestToast());
		tap(R.id.btn_login, "anna@example.org", "secret");
		// Robolectric records the start of MainActivity rather than launching it, so the test
		// reads it from the shadow.
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		AppLogic app = new AppLogic(login);
		// The first registered account gets uid "1", and the login answer's fields are stored
		// under uid, email and fullname.
		assertEquals("1", app.get("uid").getValue());
		assertEquals("anna@example.org", app.get("email").getValue());
		assertEquals("Anna Lee", app.get("fullname").getValue());
	}

	@Test
	public void aWrongPasswordOrATakenEmailIsRefused() throws Exception {
		tap(R.id.btn_register, "anna@example.org", "secret");
		// The same email a second time is refused by the server, so the toast says the register
		// failed.
		tap(R.id.btn_register, "anna@example.org", "other");
		assertEquals("Register failed", ShadowToast.getTextOfLatestToast());
		// "other" was never stored as this email's password, so the login is refused.
		tap(R.id.btn_login, "anna@example.org", "other");
		assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
		// A refused login keeps the form open and stores no uid.
		assertFalse(login.isFinishing());
		assertNull(new AppLogic(login).get("uid").getValue());
	}

	@Test
	public void aStoredUidOpensTheLessonsAtOnce() {
		// Stores a uid as an earlier login would, then builds a second LoginActivity to find it.
		new AppLogic(login).add(new App() {{
			setKey("uid");
			setValue("1");
		}});
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		// onCreate called finish and returned before setContentView.
		assertTrue(again.isFinishing());
	}
}
