/*
 * Wraps HttpURLConnection for the game's GET and POST traffic: fetching text, bytes, integers and
 * config JSON, posting JSON and reading the reply, and pushing log lines to fixed upload URLs.
 * fetchBytes and httpGet build on openGetConnection, postJson on openPostConnection, and fetchInt
 * and fetchConfigJson on fetchBytes. The fetch methods and postJson pass IOException to the
 * caller, while httpPost, postBatch and uploadLog catch every exception themselves.
 */
package com.branelia.sgqlz.uc.net;

import android.util.Log;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.GzipUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient2 {
	/**
	 * Read once when the class initializes; used as milliseconds for connect and, in the open
	 * helpers, read timeouts.
	 */
	public static final int serverTimeout = GameContext.getSetting("serverTimeout");
	private static final HttpClient2 instance;

	/**
	 * Drains the stream in 1024-byte chunks until read returns -1; it does not close the stream.
	 */
	private static byte[] readAll(InputStream is) throws IOException {
		byte[] buffer = new byte[1024];
		int byteReaded;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while ((byteReaded = is.read(buffer)) != -1)
			baos.write(buffer, 0, byteReaded);
		return baos.toByteArray();
	}

	// A gzip response body (1f 8b) is decompressed before decoding; a plain one is decoded as is
	public static String readString(InputStream is, String charset)
			throws IOException {
		byte[] data = readAll(is);
		if (data.length > 1 && data[0] == (byte) 0x1f && data[1] == (byte) 0x8b)
			data = GzipUtil.decompress(data);
		return new String(data, charset);
	}

	private static HttpURLConnection openGetConnection(String url)
			throws IOException {
		java.net.URL m = new java.net.URL(url);
		HttpURLConnection conn = (HttpURLConnection) m.openConnection();
		conn.setRequestMethod("GET");
		conn.setRequestProperty("Accept-Language", "zh-CN");
		conn.setRequestProperty("Cache-Control", "no-cache");
		conn.setRequestProperty("User-Agent",
				"Mozilla/5.0 (compatible; MSIE 6.0; Windows NT)");
		conn.setDoInput(true);
		conn.setConnectTimeout(serverTimeout);
		conn.setReadTimeout(serverTimeout);
		// This is a JVM-wide system property, so it turns off keep-alive for every later
		// connection in the process, not just this one.
		System.setProperty("http.keepAlive", "false");
		conn.setUseCaches(false);
		conn.setDefaultUseCaches(false);
		conn.connect();
		// Any status other than exactly 200 raises IOException carrying the code and URL.
		if (conn.getResponseCode() != 200)
			throw new IOException("get http error,response code:"
					+ conn.getResponseCode() + "url:" + url);
		return conn;
	}

	public static String httpGet(String url) throws IOException {
		HttpURLConnection conn = openGetConnection(url);
		InputStream input = conn.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(input,
				"UTF-8"));
		StringBuilder resultData = new StringBuilder();
		String s;
		// readLine strips line breaks, so a multi-line body comes back joined into one line.
		while ((s = r.readLine()) != null)
			resultData.append(s);
		r.close();
		String rw = resultData.toString();
		// Records the body's UTF-8 byte length under traffic type 0 with isDown false, which
		// NetStat adds to that type's sent total.
		NetStat.getInstance().recordTraffic(0, false,rw.getBytes("UTF-8").length);
		conn.disconnect();
		return rw;
	}

	/**
	 * Sends p as the raw UTF-8 body; any failure, including a non-200 status, is caught and only
	 * printed, so the caller gets no result.
	 */
	public static void httpPost(String p, String url) {
		try {
			URL m = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) m.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setConnectTimeout(serverTimeout);
			conn.connect();
			OutputStream os = conn.getOutputStream();
			os.write(p.getBytes("UTF-8"));
			os.flush();
			os.close();
			int responseCode = conn.getResponseCode();
			if (responseCode != 200)
				throw new IOException("http error,response code:" + responseCode);
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes each string back to back with no separator, so each must carry its own line ending,
	 * as NetStat's records do; exceptions are dropped.
	 */
	public static void postBatch(List p) {
		try {
			URL m = new URL(GameContext.batchUrl);
			HttpURLConnection conn = (HttpURLConnection) m.openConnection();

			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setConnectTimeout(serverTimeout);
			conn.connect();
			OutputStream os = conn.getOutputStream();
			for (Iterator it = p.iterator(); it.hasNext();) {
				String r = (String) it.next();
				os.write(r.getBytes("UTF-8"));
			}
			os.flush();
			os.close();
			int responseCode = conn.getResponseCode();
			conn.disconnect();
			if (responseCode != 200)
				throw new IOException("http error,response code:" + responseCode);
		} catch (Exception e) {
		}
	}

	/**
	 * Synchronized on the shared instance, so concurrent postJson calls run one at a time; a gzip
	 * reply is unpacked by readString.
	 */
	public final synchronized String postJson(String url, JSONObject data)
			throws IOException {
		HttpURLConnection conn = openPostConnection(url);
		OutputStream output = conn.getOutputStream();
		output.write(data.toString().getBytes("UTF-8"));
		output.flush();
		// For error statuses getInputStream throws IOException itself, so the check below only
		// catches other non-200 codes.
		InputStream inputStream = conn.getInputStream();
		String str = readString(inputStream, "UTF-8");
		int code = conn.getResponseCode();
		conn.disconnect();
		if (code != 200)
			throw new IOException("get http error,response code:" + code);
		return str;
	}

	public static JSONObject fetchConfigJson() throws IOException,
			JSONException {
		String urlStr = GameContext.configUrl;
		// A timestamp query defeats caches; this expects configUrl to carry no query string of its
		// own.
		urlStr += "?" + System.currentTimeMillis();
		return new JSONObject(new String(fetchBytes(urlStr), "UTF-8"));
	}

	public static byte[] fetchBytes(String address) throws IOException {
		HttpURLConnection conn = openGetConnection(address);
		InputStream stream = conn.getInputStream();
		byte[] data = readAll(stream);
		conn.disconnect();
		return data;
	}

	/**
	 * Unlike the GET helper it does not check the status; callers write the body and then read the
	 * code.
	 */
	public static HttpURLConnection openPostConnection(String url)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new java.net.URL(url)
				.openConnection();
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Accept-Language", "zh-CN");
		conn.setRequestProperty("Cache-Control", "no-cache");
		conn.setRequestProperty("User-Agent",
				"Mozilla/5.0 (compatible; MSIE 6.0; Windows NT)");
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setConnectTimeout(serverTimeout);
		conn.setReadTimeout(serverTimeout);
		System.setProperty("http.keepAlive", "false");
		conn.setUseCaches(false);
		conn.setDefaultUseCaches(false);
		conn.connect();
		return conn;
	}

	/**
	 * Unlike httpPost, failures go to the Android log under the tag upload.
	 */
	public static void uploadLog(String log) {
		try {
			URL m = new URL(GameContext.logUrl);
			HttpURLConnection conn = (HttpURLConnection) m.openConnection();

			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setConnectTimeout(serverTimeout);
			conn.connect();
			OutputStream os = conn.getOutputStream();
			os.write(log.getBytes("UTF-8"));
			os.flush();
			os.close();
			int responseCode = conn.getResponseCode();
			if (responseCode != 200)
				throw new IOException("http error,response code:" + responseCode);
			conn.disconnect();
		} catch (Exception e) {
			Log.e("upload", e.getMessage(), e);
		}
	}

	// Appends a timestamp to bypass caches
	public static int fetchIntWithStamp(String address) throws IOException {
		return fetchInt(address + "?" + System.currentTimeMillis());
	}

	public static int fetchInt(String address) throws IOException {
		byte[] bytes = fetchBytes(address);
		String content = new String(bytes, "UTF-8");
		// Throws NumberFormatException if the body is not a bare integer, for example with a
		// trailing newline or spaces.
		return Integer.parseInt(content);
	}

	private HttpClient2() {
	}

	public static HttpClient2 getInstance() {
		return instance;
	}

	static {
		instance = new HttpClient2();
	}
}
