// Stand-in for the internet hosts the app calls (cloud functions, lesson files, lyrics and audio,
// dictionary, translators, config, update, upload, payment). stubs/hosts points their names at
// 127.0.0.1 (-Djdk.net.hosts.file); this server answers on ports 80, 88 (card payment) and 443 from the files under
// stubs/data/www/<host>/<path> (a missing file falls back to the nearest "_any" file above it)
// and computes the replies that depend on the request. Hosts with no data (payment, activation)
// get a refusal.
package standin;

import cn.bmob.v3.AsyncCustomEndpoints;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers each request by logging it in requests and merging its query and body fields into one
 * map. It then sends a reply from answer if there is one, or else the file that find picks, first
 * under UPLOADS and then under the data folder. start must run before clients connect, because it
 * also sets the JVM trust store they use when none is already set.
 */
public class StandInServer implements HttpHandler {

	/** Requests seen, as "METHOD host/path?query". */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	static final File DATA = new File(System.getProperty("standin.data", "stubs/data"));
	static final File UPLOADS = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");
	private static boolean started;

	/** Upload tokens handed out, one per token request. */
	static final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());

	static String issueToken() {
		String token = "standin-" + UUID.randomUUID();
		tokens.add(token);
		return token;
	}

	/** Starts the server once; a server another class loader of this JVM started is kept. */
	public static synchronized void start() throws Exception {
		if (started)
			return;
		// the stand-in certificate of the https hosts is the one the clients trust
		String store = new File(DATA, "standin.p12").getAbsolutePath();
		if (System.getProperty("javax.net.ssl.trustStore") == null) {
			System.setProperty("javax.net.ssl.trustStore", store);
			System.setProperty("javax.net.ssl.trustStorePassword", "standin");
			System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		}
		try {
			for (int port : new int[] { 80, 88 }) {
				HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
				http.createContext("/", new StandInServer());
				http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
				http.start();
			}
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(new FileInputStream(store), "standin".toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, "standin".toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", new StandInServer());
			https.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
			https.start();
		} catch (BindException e) {
			// already listening (started through another class loader of this JVM)
			if (!String.valueOf(e.getMessage()).contains("in use"))
				throw e;
		}
		started = true;
	}

	public void handle(HttpExchange ex) {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
			String path = ex.getRequestURI().getRawPath();
			byte[] body = readAll(ex);
			requests.add(ex.getRequestMethod() + " " + host + path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
			// the upload host takes a file only with a token it issued
			if (path.startsWith("/api/proxy/") && !tokens.contains(ex.getRequestHeaders().getFirst("Authorization"))) {
				send(ex, 403, "{\"code\":\"InvalidToken\",\"message\":\"token not issued here\"}".getBytes());
				return;
			}
			Map<String, String> p = new HashMap<String, String>();
			form(ex.getRequestURI().getRawQuery(), p);
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (type.startsWith("multipart/"))
				multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
			else
				form(new String(body, StandardCharsets.UTF_8), p);
			String reply = answer(host, path, p);
			if (reply != null) {
				send(ex, 200, reply.getBytes(host.startsWith("whois.") ? "GBK" : "UTF-8"));
				return;
			}
			File file = find(new File(UPLOADS, host + path));
			file = file != null ? file : find(new File(DATA, "www/" + host + path));
			if (file != null)
				sendFile(ex, Files.readAllBytes(file.toPath()));
			else if (new File(DATA, "www/" + host).isDirectory() || host.equals("cloud.bmob.cn"))
				send(ex, 404, "not found".getBytes());
			else
				send(ex, 200, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><Success>false</Success><Result_Code>11</Result_Code>"
						+ "<resultCode>11</resultCode><Result_String>refused: no payment or activation here</Result_String></result>").getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(ex, 500, String.valueOf(e).getBytes());
			} catch (Exception ignored) {
				// the client went away
			}
		}
	}

	/** The replies computed from the request, or null where a data file answers. */
	static String answer(String host, String path, Map<String, String> p) throws Exception {
		String fn = path.substring(path.lastIndexOf('/') + 1);
		if (path.startsWith("/api/proxy/upload")) {
			// the media upload: the file is kept and handed out again from the file host
			File file = new File(UPLOADS, "file.bmob.cn/" + p.get("dir") + "/" + p.get("name"));
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), p.get("content").getBytes(StandardCharsets.ISO_8859_1));
			String uri = p.get("dir") + "/" + p.get("name");
			return new JSONObject().put("dir", p.get("dir")).put("name", p.get("name")).put("uri", uri)
					.put("url", "http://file.bmob.cn/" + uri).put("fileSize", file.length()).put("requestId", "standin").toString();
		}
		if (path.startsWith("/api/token/getUploadToken.json"))
			return new JSONObject().put("token", issueToken()).put("expiration", System.currentTimeMillis() + 3600000L).put("requestId", "standin").toString();
		if (path.equals("/api/token"))
			return new JSONObject().put("token", issueToken()).put("endTime", System.currentTimeMillis() + 3600000L).toString();
		if (host.equals("cloud.bmob.cn") || path.startsWith("/api/") && host.endsWith("server.example"))
			return AsyncCustomEndpoints.answer(fn, new JSONObject(p));
		JSONObject dict = new JSONObject(new String(Files.readAllBytes(new File(DATA, "dict.json").toPath()), StandardCharsets.UTF_8));
		if (host.equals("api.shanbay.com")) {
			JSONObject w = dict.optJSONObject(String.valueOf(p.get("word")).trim().toLowerCase());
			if (w == null)
				return new JSONObject().put("status_code", 1).put("msg", "SUCCESS NOT FOUND").toString();
			String audio = "http://dict.youdao.com/dictvoice?audio=" + p.get("word") + "&type=";
			JSONObject data = new JSONObject().put("content", p.get("word")).put("definition", w.getString("definition"))
					.put("pronunciations", new JSONObject().put("uk", w.getString("uk")).put("us", w.getString("us")))
					.put("uk_audio", audio + 1).put("us_audio", audio + 2);
			return new JSONObject().put("status_code", 0).put("msg", "SUCCESS").put("data", data).toString();
		}
		if (host.equals("dict.hujiang.com")) {
			JSONObject w = dict.optJSONObject(String.valueOf(p.get("word")).trim().toLowerCase());
			return w == null ? "{}" : new JSONObject().put("Word", p.get("word")).put("Comment", w.getString("definition")).toString();
		}
		String text = p.containsKey("w") ? p.get("w") : p.containsKey("i") ? p.get("i") : p.get("q");
		if (text == null)
			return null;
		// Every translator host gets the same word-by-word result built from dict.json, unlike the
		// real services, whose translations do not come from this one local dictionary.
		String out = translate(text, dict);
		if (host.equals("fy.iciba.com"))
			return new JSONObject().put("status", 1).put("content", new JSONObject().put("out", out)).toString();
		if (host.equals("fanyi.youdao.com"))
			return new JSONObject().put("errorCode", 0).put("translateResult", new JSONArray().put(new JSONArray().put(new JSONObject().put("src", text).put("tgt", out)))).toString();
		if (host.equals("fanyi-api.baidu.com"))
			return new JSONObject().put("from", p.get("from")).put("to", p.get("to")).put("trans_result", new JSONArray().put(new JSONObject().put("src", text).put("dst", out))).toString();
		if (host.equals("translate.google.cn"))
			return "[[" + new JSONArray().put(out).put(text).put("").put("") + "],,\"en\"]";
		return null;
	}

	/** Word by word from the dictionary's short meanings (Chinese to English the other way round). */
	static String translate(String text, JSONObject dict) throws Exception {
		boolean chinese = text.matches("(?s).*[\\u4e00-\\u9fa5].*");
		Map<String, String> back = new HashMap<String, String>();
		for (Iterator<String> it = dict.keys(); it.hasNext();) {
			String word = it.next();
			back.put(dict.getJSONObject(word).getString("zh"), word);
		}
		StringBuilder sb = new StringBuilder();
		if (chinese) {
			for (String part : text.split("[，。,. ]+"))
				sb.append(sb.length() > 0 ? " " : "").append(back.containsKey(part) ? back.get(part) : part);
			return sb.toString();
		}
		for (String word : text.split("\\s+")) {
			String key = word.replaceAll("[^A-Za-z']", "").toLowerCase();
			sb.append(" ").append(dict.has(key) ? dict.getJSONObject(key).getString("zh") : word);
		}
		return sb.toString().replaceAll("(?<=[\\u4e00-\\u9fa5]) (?=[\\u4e00-\\u9fa5])", "").trim();
	}

	static File find(File file) {
		if (file.isDirectory())
			file = new File(file, "index");
		for (File dir = file.getParentFile(); !file.isFile(); dir = dir.getParentFile()) {
			if (dir == null || dir.equals(UPLOADS) || dir.getName().equals("www"))
				return null;
			file = new File(dir, "_any");
		}
		return file;
	}

	static void form(String text, Map<String, String> p) throws Exception {
		if (text == null)
			return;
		for (String pair : text.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	static void multipart(String body, String boundary, Map<String, String> p) {
		for (String part : body.split("--" + boundary.replace("\"", ""))) {
			int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head)
				continue;
			String value = part.substring(head + 4);
			p.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
		}
	}

	static byte[] readAll(HttpExchange ex) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = ex.getRequestBody().read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	/** A file, or its rest from the offset of a resumed download ("Range: bytes=N-"). */
	static void sendFile(HttpExchange ex, byte[] data) throws Exception {
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range == null || !range.startsWith("bytes=")) {
			send(ex, 200, data);
			return;
		}
		// Only the start offset of the Range header is read, so a bounded range such as
		// "bytes=0-99" still returns the whole rest of the file. An HTTP server that honours
		// ranges as the HTTP standard describes would send only the bytes asked for.
		int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
		if (from >= data.length) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
			send(ex, 416, new byte[0]);
			return;
		}
		ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		send(ex, 206, java.util.Arrays.copyOfRange(data, from, data.length));
	}

	static void send(HttpExchange ex, int code, byte[] data) throws Exception {
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		OutputStream os = ex.getResponseBody();
		os.write(data);
		os.close();
	}
}
