/*
 * With a stored "uid" value, onCreate goes straight to MainActivity and shows no form. Otherwise
 * both buttons run post, which reads the three fields, calls AccessApi on a worker thread and goes
 * back to the main thread to show a toast or open the lessons. openLessons also finishes this
 * activity, so Back doesn't return to the form.
 */
package com.eldetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.eldetix.basic.R;
import com.eldetix.controls.AppLogic;
import com.eldetix.lib.AccessApi;

/**
 * Register and log in through the app's web API. A uid stored by an earlier login opens the
 * lessons at once.
 */
public class LoginActivity extends Activity {
	
	AccessApi api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (new AppLogic(this).get("uid").getValue() != null) {
			openLessons();
			// Returning before setContentView means this instance has no layout and no api.
			return;
		}
		setContentView(R.layout.activity_login);
		api = new AccessApi(this);
		findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				post(true);
			}
		});
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				post(false);
			}
		});
	}
	
	/**
	 * Calls the API off the main thread and answers on it: a toast, or the lessons after a good
	 * login.
	 */
	void post(final boolean register) {
		// The fields are read here on the main thread before the worker starts, because views may
		// only be touched there; register and login get the same three values.
		final String[] data = { text(R.id.txt_email), text(R.id.txt_pass), text(R.id.txt_fullname) };
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Network calls aren't allowed on Android's main thread, so the API call runs
				// here.
				final boolean ok = register ? api.postRegister(data) : api.postLogin(data);
				// Toasts and startActivity need the main thread, so the result is posted back to
				// it.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (register) {
							Toast.makeText(LoginActivity.this, ok ? "Registered" : "Register failed", Toast.LENGTH_SHORT).show();
						} else if (ok) {
							openLessons();
						} else {
							Toast.makeText(LoginActivity.this, "Wrong email or password", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
	
	String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}
	
	void openLessons() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
