/*
 * Builds a URL-encoded form body from the map, sends it as a POST and reads the whole reply as
 * UTF-8 text. A non-200 status and any thrown exception both collapse to the same "999999" string,
 * so a caller cannot tell a network failure from a server error.
 */
package cn.melnotec.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form parameters to the server and returns the reply body, or "999999" when the request
 * fails.
 */
public class HttpRequest {

	public static String getResponse(String path, Map<String, String> params) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Ampersand only between pairs: {a=1, b=2} gives a=1&b=2, in the order the map
				// iterates.
				if (body.length() > 0) {
					body.append('&');
				}
				// Key and value are both encoded, so a space becomes + and & becomes %26; a null
				// value throws and ends as "999999".
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
			// Ten seconds to connect and twenty per read; a timeout lands in the catch.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "999999";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads 4096-byte chunks until end of stream, so a reply of any length is whole before
			// it is decoded.
			for (int n; (n = in.read(buf)) != -1;) {
				reply.write(buf, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "999999";
		}
	}
}
