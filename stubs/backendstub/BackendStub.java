// Stand-in for the app's backend server, which can't be had here: an HTTP server on 127.0.0.1
// that answers the two requests the app sends, sendsms and createpay, from what each carries.
// Start: mvn -q compile exec:java -Dexec.mainClass=backendstub.BackendStub
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import cn.melnotec.util.Constants;
import cn.melnotec.util.MD5Hash;

public class BackendStub {
	private final HttpServer server;
	private final AtomicLong orders = new AtomicLong();

	/** Listens on 127.0.0.1 at the given port (0 picks a free one). */
	public BackendStub(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/" + Constants.server_sendsms_url, new HttpHandler() {
			public void handle(HttpExchange exchange) {
				reply(exchange, sendSms(form(exchange)));
			}
		});
		server.createContext("/" + Constants.server_createpay_url, new HttpHandler() {
			public void handle(HttpExchange exchange) {
				reply(exchange, createPay(form(exchange)));
			}
		});
		server.start();
	}

	/** The value for Constants.server_host that reaches this server. */
	public String host() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private String sendSms(Map<String, String> p) {
		String expected = new MD5Hash().getMD5ofStr(
				p.get("agentId") + p.get("loginId") + p.get("smsType") + Constants.server_md5key);
		if (!Constants.server_agent_id.equals(p.get("agentId")) || !expected.equals(p.get("chkValue"))) {
			return json("respCode", "101", "respDesc", "校验值错误");
		}
		return json("respCode", "000", "respDesc", "验证码已发送至" + p.get("loginId"));
	}

	private String createPay(Map<String, String> p) {
		if (empty(p.get("merId")) || empty(p.get("sessionId"))) {
			return json("respCode", "201", "respDesc", "登录已失效，请重新登录");
		}
		String transSeqId = String.format("%d%06d", System.currentTimeMillis(), orders.incrementAndGet());
		return json("respCode", "000", "respDesc", "下单成功", "transSeqId", transSeqId,
				"credNo", p.get("credNo"), "transAmt", p.get("transAmt"), "transFee", "0.00");
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static Map<String, String> form(HttpExchange exchange) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			for (String pair : body.toString("UTF-8").split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	private static String json(String... keysAndValues) {
		StringBuilder out = new StringBuilder("{");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			out.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
		}
		return out.append('}').toString();
	}

	private static String quote(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	private static void reply(HttpExchange exchange, String body) {
		try {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception {
		BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stub at " + stub.host() + "; run the app with -Dserver_host=" + stub.host());
	}
}
