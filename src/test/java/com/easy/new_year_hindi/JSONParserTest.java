/*
 * Tests JSONParser.makeHttpRequest against a local HTTP server obtained from Screens.feed(). One
 * test adds an echo handler that turns each request's method, raw query and body into JSON, so the
 * parsed result shows how the parser sent its parameters. The other checks that failed or non-JSON
 * responses yield an empty object.
 */
package com.easy.new_year_hindi;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	private static final String BASE = "http://localhost:8765";
	private final List<NameValuePair> params = Arrays.<NameValuePair>asList(
			new BasicNameValuePair("q", "new year"), new BasicNameValuePair("page", "2"));

	@Test
	public void requestCarriesItsMethodAndParams() throws Exception {
		HttpServer feed = Screens.feed();
		feed.createContext("/echo", exchange -> {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			in.transferTo(sent);
			String echo = "{\"method\":\"" + exchange.getRequestMethod() + "\",\"query\":\""
					+ exchange.getRequestURI().getRawQuery() + "\",\"body\":\"" + sent + "\"}";
			byte[] body = echo.getBytes(StandardCharsets.UTF_8);
			// Sending the exact byte length, not the character count, keeps the response correct
			// for multi-byte characters.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		try {
			String get = new JSONParser().makeHttpRequest(BASE + "/echo", "GET", params).toString();
			// For GET the parameters go in the form-encoded query, so the space becomes '+', and
			// the body stays empty.
			assertEquals("{\"method\":\"GET\",\"query\":\"q=new+year&page=2\",\"body\":\"\"}", get);
			String post = new JSONParser().makeHttpRequest(BASE + "/echo", "POST", params).toString();
			// For POST the parameters move to the body; getRawQuery() returns null, which
			// concatenation writes as "null".
			assertEquals("{\"method\":\"POST\",\"query\":\"null\",\"body\":\"q=new+year&page=2\"}", post);
		} finally {
			// HttpServer.createContext throws on a path already registered, so removing the
			// handler in finally lets a later run add it again even after a failed assertion.
			feed.removeContext("/echo");
		}
	}

	@Test
	public void failedRequestOrUnreadableBodyGivesAnEmptyObject() throws Exception {
		Screens.feed();
		List<NameValuePair> none = Arrays.asList();
		assertEquals(0, new JSONParser().makeHttpRequest(BASE + "/missing.json", "GET", none).length());
		// The image body is not JSON, so parsing fails and yields length 0.
		assertEquals(0, new JSONParser().makeHttpRequest(BASE + "/images/1.jpg", "GET", none).length());
	}
}
