/*
 * Wraps one URL for form POSTs: postData encodes the map, sends it, keeps the answer's body in
 * output and reports whether the status was 200. output is "" until a call reads a body, and after
 * that it keeps the last body read. The Context argument isn't kept.
 */
package com.eldetix.lib;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class HttpConnect {
	
	// class attributes
	private String url;
	private String output = "";
	
	// constructor
	public HttpConnect(String url, Context context) {
		this.url = url;
	}
	
	// public method
	public String getOutput() {
		return output;
	}
	
	/**
	 * POSTs data form-encoded to the url and keeps the body of the answer for getOutput. True only
	 * when the answer is HTTP 200; false too when the server can't be reached.
	 */
	public boolean postData(HashMap<String, String> data) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> item : data.entrySet()) {
				// The ampersand goes between pairs only, so a map of email a and pass b becomes
				// email=a&pass=b, in the HashMap's order rather than the order of insertion.
				if (body.length() > 0) {
					body.append('&');
				}
				// Keys and values are percent-encoded as UTF-8, and a space becomes +.
				body.append(URLEncoder.encode(item.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(item.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			
			int code = conn.getResponseCode();
			// Statuses of 400 and up carry their body on the error stream; getInputStream would
			// throw for them, so the error body is still read.
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in != null) {
				// \A matches only at the start of input, so next() returns the whole stream as one
				// token.
				Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A");
				// An empty body leaves hasNext false and gives "".
				output = sc.hasNext() ? sc.next() : "";
				sc.close();
			}
			conn.disconnect();
			// Only exactly 200 counts: a 201 gives false, even though its body is kept.
			return code == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			e.printStackTrace();
			// On an exception, output keeps what an earlier call left in it.
			return false;
		}
	}
}
