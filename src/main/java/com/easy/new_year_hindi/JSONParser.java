/*
 * Builds a URL-encoded query from the pairs and sends it in one of two ways: as the query string
 * for GET, or as a form body for any other method. It then reads the whole reply and parses it as
 * a single JSON object.
 */
package com.easy.new_year_hindi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Fetches a JSON object over HTTP. Callers use the result unguarded and rely on JSONException for
 * a missing key, so a failed request or an unreadable body gives an empty object, never null.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				// The '&' goes only between pairs, so an empty list gives an empty query.
				if (query.length() > 0) {
					query.append('&');
				}
				// For example, ("q","new year") and ("page","2") become q=new+year&page=2.
				query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			boolean get = "GET".equals(method);
			if (get && query.length() > 0) {
				// Uses '&' when the URL already has a query, so a?x=1 becomes a?x=1&q=….
				url += (url.contains("?") ? "&" : "?") + query;
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			// The comparison is exact and case-sensitive, so any method other than "GET" writes a
			// body, even an empty one.
			if (!get) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			// For a status of 400 or above, getInputStream throws IOException, which the catch
			// turns into an empty object.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			// A body that is not a JSON object, such as image bytes, throws JSONException here and
			// also ends in the empty object.
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}
}
