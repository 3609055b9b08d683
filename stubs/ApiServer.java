// A stand-in for the app's web API, not part of the app: register and login over an in-memory store
// of accounts. Run as java stubs/ApiServer.java PORT; the tests start it in-process.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

	// email -> { uid, pass, fullname }
	final Map<String, String[]> accounts = new HashMap<String, String[]>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("API at http://127.0.0.1:" + server.getAddress().getPort() + "/v2.php/api/");
	}

	public static HttpServer start(int port) throws IOException {
		ApiServer api = new ApiServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/v2.php/api/reg", api::register);
		server.createContext("/v2.php/api/login", api::login);
		server.start();
		return server;
	}

	void register(HttpExchange ex) throws IOException {
		Map<String, String> form = form(ex);
		String email = form.getOrDefault("email", "");
		if (email.isEmpty() || accounts.containsKey(email)) {
			answer(ex, email.isEmpty() ? 400 : 409, "{\"status\":false}");
			return;
		}
		accounts.put(email, new String[] { String.valueOf(accounts.size() + 1), form.getOrDefault("pass", ""), form.getOrDefault("fullname", "") });
		answer(ex, 200, "{\"status\":true}");
	}

	void login(HttpExchange ex) throws IOException {
		Map<String, String> form = form(ex);
		String email = form.get("email");
		String[] account = accounts.get(email);
		if (account == null || !account[1].equals(form.get("pass"))) {
			answer(ex, 401, "{\"status\":false}");
			return;
		}
		answer(ex, 200, "{\"data\":{\"uid\":\"" + account[0] + "\",\"email\":\"" + json(email) + "\",\"fullname\":\"" + json(account[2]) + "\"}}");
	}

	static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	static String json(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	static void answer(HttpExchange ex, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
