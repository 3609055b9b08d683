/*
 * Posts registration and login form fields to the web API and, after a successful login, saves the
 * account's uid, email and fullname through AppLogic. Each call builds a new HttpConnect for the
 * base URL plus an endpoint name and reports the result of postData.
 */
package com.eldetix.lib;

import android.content.Context;

import com.eldetix.controls.AppLogic;
import com.eldetix.models.App;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessApi {
	
	// class attributes
	private Context context;
	/**
	 * The "weburi" system property can override this; endpoint names are appended directly, so the
	 * URL must end with a slash.
	 */
	private String weburi = System.getProperty("weburi", "http://learning.example/v2.php/api/");
	private boolean res;
	
	// constructor
	public AccessApi(Context context) {
		this.context = context;
	}
	
	// public method
	public boolean getConnection() {
		return res;
	}
	
	/**
	 * data must be {email, pass, fullname}; a shorter array throws ArrayIndexOutOfBoundsException
	 * before any request is sent.
	 */
	public boolean postRegister(String[] data) {
		HttpConnect conn;
		HashMap<String, String> sendData = new HashMap<String, String>();
		
		sendData.put("email", data[0]);
		sendData.put("pass", data[1]);
		sendData.put("fullname", data[2]);
		
		conn = new HttpConnect(weburi+"reg", this.context);
		return conn.postData(sendData);
	}
	
	
	public boolean postLogin(String[] data) {
		HttpConnect conn;
		AppLogic app;
		App item;
		JSONObject jsonResult;
		boolean rs = false;
		
		try {
			conn = new HttpConnect(weburi+"login", this.context);
			HashMap<String, String> sendData = new HashMap<String, String>();
			
			sendData.put("email", data[0]);
			sendData.put("pass", data[1]);
			
			rs = conn.postData(sendData);
			String output = conn.getOutput();
			// The reply is parsed only after a successful post; it needs a "data" object with
			// string uid, email and fullname, or a JSONException reaches the catch.
			if(rs){
				jsonResult = new JSONObject(output);
				jsonResult = jsonResult.getJSONObject("data");
				app = new AppLogic(context);
				item = new App(){ };
				app.remove();
				item.setKey("uid");
				item.setValue(jsonResult.getString("uid"));
				app.add(item);
				item.setKey("email");
				item.setValue(jsonResult.getString("email"));
				app.add(item);
				item.setKey("fullname");
				item.setValue(jsonResult.getString("fullname"));
				app.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// an answer without the account fields is no login: keep none of them
			new AppLogic(context).remove();
			rs = false;
		}
		return rs;
	}

}
