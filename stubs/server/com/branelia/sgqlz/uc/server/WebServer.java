// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web server, at the paths of the program's settings (serverUrl, configUrl, dataUrl,
 * batchUrl, logUrl, the image folders, subscribeCheckKey, updateUrl, webFeeUrl): platform
 * sign-in and orders, the config JSON and the data parts, placeholder images and sounds, the
 * subscribe check, the client's update package, guild and private chat, the uploads, and the
 * web-fee server. Orders and web-fee payments are never paid. Fixed answers come from
 * data/web.json.
 */
final class WebServer {
	private final HttpServer server;
	private final GameData data;
	private final JSONObject answers;
	private final byte[] sound;
	private final byte[] image;
	private final AtomicInteger orders = new AtomicInteger();
	private final Set<String> paths = new HashSet<String>();

	private WebServer(HttpServer server, GameData data, JSONObject answers, byte[] sound) {
		this.server = server;
		this.data = data;
		this.answers = answers;
		this.sound = sound;
		this.image = Placeholder.png(64, 64, 0x8c7853);
	}

	static WebServer start(String host, int port, Properties settings, GameData data)
			throws IOException {
		File dataDir = data.getDir();
		JSONObject answers;
		try {
			answers = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "web.json")
					.toPath()), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException("web.json: " + e.getMessage());
		}
		byte[] sound = Files.readAllBytes(new File(dataDir, "silence.ogg").toPath());
		HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 50);
		WebServer web = new WebServer(server, data, answers, sound);
		String base = path(settings, "serverUrl");
		web.handle("/", new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				send(exchange, 404, "text/plain", "not here".getBytes(StandardCharsets.UTF_8));
			}
		});
		web.handle(base + "/charge/loginUC", web.json(new Reply() {
			JSONObject reply(JSONObject request) throws JSONException {
				return web.loginUC(request);
			}
		}));
		web.handle(base + "/charge/orderUC", web.json(new Reply() {
			JSONObject reply(JSONObject request) throws JSONException {
				// An order only names a payment to come; nothing is paid here.
				return new JSONObject().put("rs", 0).put("orderId",
						"SI" + System.currentTimeMillis() + "-" + web.orders.incrementAndGet());
			}
		}));
		web.handle(base + "/charge/prepay", web.json(new Reply() {
			JSONObject reply(JSONObject request) throws JSONException {
				return new JSONObject().put("rs", 0);
			}
		}));
		web.handle(base + "/chat/guild/get", web.json(new Reply() {
			JSONObject reply(JSONObject request) throws JSONException {
				JSONObject posted = ChatState.guildMessage;
				return posted != null ? posted : web.answers.getJSONObject("guildChat");
			}
		}));
		web.handle(base + "/chat/guild/send", web.json(new Reply() {
			JSONObject reply(JSONObject request) throws JSONException {
				ChatState.guildMessage = new JSONObject(web.answers.getJSONObject("guildChat")
						.toString()).put("id", ChatState.guildVersion.incrementAndGet())
						.put("level", request.optInt("from")).put("label", request.optString("text"));
				return new JSONObject().put("rs", 0);
			}
		}));
		web.handle(base + "/chat/private/send", web.json(new Reply() {
			JSONObject reply(JSONObject request) throws JSONException {
				ChatState.messageWaiting.set(true);
				return new JSONObject().put("rs", 0);
			}
		}));
		web.handle(base + "/data/", new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				String path = exchange.getRequestURI().getPath();
				byte[] part = web.data.file(path.substring(path.lastIndexOf('/') + 1));
				if (part == null) {
					send(exchange, 404, "text/plain", "no such part".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "application/octet-stream", part);
				}
			}
		});
		web.handle(base + "/web/", new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				// The pages the game's web views open (the dict's links): a plain page.
				send(exchange, 200, "text/html",
						web.answers.optString("page").getBytes(StandardCharsets.UTF_8));
			}
		});
		for (String upload : new String[] { base + "/tiles", base + "/guildicon/upload",
				base + "/icon/upload", path(settings, "batchUrl"), path(settings, "logUrl") }) {
			web.handle(upload, web.accept());
		}
		web.handle(path(settings, "configUrl"), new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				send(exchange, 200, "application/json",
						web.data.indexJson().getBytes(StandardCharsets.UTF_8));
			}
		});
		web.handle(path(settings, "dataUrl"), new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				send(exchange, 200, "application/octet-stream",
						web.answers.optString("userData").getBytes(StandardCharsets.UTF_8));
			}
		});
		web.handle(path(settings, "subscribeCheckKey"), new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				// A bare integer: 0, not subscribed.
				send(exchange, 200, "text/plain", "0".getBytes(StandardCharsets.UTF_8));
			}
		});
		web.handle(path(settings, "updateUrl"), new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				// The client's update package: web.json's "update" stands for it.
				send(exchange, 200, "application/vnd.android.package-archive",
						web.answers.optString("update").getBytes(StandardCharsets.UTF_8));
			}
		});
		for (String key : new String[] { "IMAGE_BASE_URL", "imageDir", "guildIconDir",
				"defaultPath", "defaultIconPath" }) {
			web.handle(path(settings, key), new Handler() {
				void answer(HttpExchange exchange, byte[] body) throws IOException {
					String name = exchange.getRequestURI().getPath();
					if (name.endsWith("/")) {
						// the folder itself names no picture
						send(exchange, 404, "text/plain", "not here".getBytes(StandardCharsets.UTF_8));
					} else if (name.endsWith(".ogg") || name.endsWith(".mp3") || name.endsWith(".wav")) {
						send(exchange, 200, "audio/ogg", web.sound);
					} else {
						send(exchange, 200, "image/png", web.image(name));
					}
				}
			});
		}
		web.handle(path(settings, "webFeeUrl"), new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				web.webFee(exchange, path(settings, "webFeeUrl"));
			}
		});
		server.setExecutor(Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
			public Thread newThread(Runnable task) {
				Thread thread = new Thread(task, "stand-in web");
				thread.setDaemon(true);
				return thread;
			}
		}));
		server.start();
		return web;
	}

	int getPort() {
		return server.getAddress().getPort();
	}

	GameData getData() {
		return data;
	}

	void stop() {
		server.stop(0);
	}

	/** The path of a URL setting, without a trailing slash. */
	private static String path(Properties settings, String key) throws IOException {
		String path = new URL(settings.getProperty(key).trim()).getPath();
		return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
	}

	private void handle(String path, HttpHandler handler) {
		if (path.length() == 0) {
			path = "/";
		}
		if (paths.add(path)) {
			server.createContext(path, handler);
		}
	}

	/**
	 * The platform's sign-in check: any session id is taken, and names the account of the data.
	 */
	private JSONObject loginUC(JSONObject request) throws JSONException {
		if (request.optString("sid").length() == 0) {
			return new JSONObject().put("rs", 1).put("error", "no sid");
		}
		JSONObject account = answers.getJSONObject("loginUC");
		return new JSONObject().put("rs", 0).put("ucid", account.getString("ucid"))
				.put("nickName", account.getString("nickName"));
	}

	/**
	 * The placeholder of a picture: web.json's "images" gives some pictures, by file name, their
	 * own size and colour {"width", "height", "rgb"}; any other is the small default.
	 */
	private byte[] image(String path) {
		JSONObject images = answers.optJSONObject("images");
		JSONObject own = images == null ? null
				: images.optJSONObject(path.substring(path.lastIndexOf('/') + 1));
		if (own == null) {
			return image;
		}
		return Placeholder.png(own.optInt("width", 64), own.optInt("height", 64),
				Integer.parseInt(own.optString("rgb", "8c7853"), 16));
	}

	/**
	 * The web-fee server: the fixed answers of web.json by path; a path it does not name answers
	 * "not paid". None of them pays.
	 */
	private void webFee(HttpExchange exchange, String base) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(base.length());
		JSONObject fees = answers.optJSONObject("webFee");
		JSONObject reply = fees == null ? null : fees.optJSONObject(path);
		if (path.startsWith("/recharge/")) {
			send(exchange, 200, "text/html", answers.optString("webFeePage").getBytes(
					StandardCharsets.UTF_8));
			return;
		}
		if (reply == null) {
			reply = fees == null ? new JSONObject() : fees.optJSONObject("unpaid");
		}
		send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	// ---- handlers ----

	private abstract static class Handler implements HttpHandler {
		public final void handle(HttpExchange exchange) throws IOException {
			try {
				byte[] body = readAll(exchange.getRequestBody());
				StandInServer.log(exchange.getRequestMethod() + " " + exchange.getRequestURI()
						+ (body.length > 0 ? " (" + body.length + " bytes)" : ""));
				answer(exchange, body);
			} catch (IOException e) {
				StandInServer.log(exchange.getRequestURI() + ": " + e);
				throw e;
			} catch (RuntimeException e) {
				StandInServer.log(exchange.getRequestURI() + ": " + e);
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		}

		abstract void answer(HttpExchange exchange, byte[] body) throws IOException;
	}

	private abstract static class Reply {
		abstract JSONObject reply(JSONObject request) throws JSONException;
	}

	/** A JSON request (plain or gzip) answered with JSON. */
	private Handler json(final Reply reply) {
		return new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				JSONObject request;
				try {
					request = body.length == 0 ? new JSONObject() : new JSONObject(text(body));
					StandInServer.log("  " + request);
					send(exchange, 200, "application/json", reply.reply(request).toString()
							.getBytes(StandardCharsets.UTF_8));
				} catch (JSONException e) {
					send(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
				}
			}
		};
	}

	/** An upload: taken and logged. */
	private Handler accept() {
		return new Handler() {
			void answer(HttpExchange exchange, byte[] body) throws IOException {
				String text = text(body);
				StandInServer.log("  " + (text.length() > 200 ? text.substring(0, 200) + "..." : text)
						.replace("\r", "").replace("\n", " | "));
				send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
			}
		};
	}

	private static String text(byte[] body) throws IOException {
		if (body.length > 1 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b) {
			body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
		}
		return new String(body, StandardCharsets.UTF_8);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
