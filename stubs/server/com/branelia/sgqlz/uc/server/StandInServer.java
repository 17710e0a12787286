// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Starts the socket server (locator and game server in one) and the web server, on 127.0.0.1.
 * The ports come from the program's settings (serverPort, and the port of serverUrl); the start
 * method's arguments override them.
 */
public final class StandInServer {
	public static final String HOST = "127.0.0.1";
	/** The program's settings, relative to the project's root. */
	public static final String SETTINGS = "src/main/res/raw/settings.properties";
	/** The data files, relative to the project's root. */
	public static final String DATA = "stubs/server/data";

	private static final List<String> logged = Collections.synchronizedList(
			new ArrayList<String>());

	private final Properties settings;
	private final GameData data;
	private final ReplyBook replies;
	private final GameSocketServer socketServer;
	private final WebServer webServer;

	private StandInServer(Properties settings, GameData data, ReplyBook replies,
			GameSocketServer socketServer, WebServer webServer) {
		this.settings = settings;
		this.data = data;
		this.replies = replies;
		this.socketServer = socketServer;
		this.webServer = webServer;
	}

	/**
	 * Starts both servers with the project's settings and data files. A port of 0 takes a free
	 * port below 32768 (the locator's reply carries the port as a signed short).
	 */
	public static StandInServer start(int socketPort, int httpPort) throws IOException {
		return start(new File(SETTINGS), new File(DATA), socketPort, httpPort);
	}

	public static StandInServer start(File settingsFile, File dataDir, int socketPort, int httpPort)
			throws IOException {
		Properties settings = loadSettings(settingsFile);
		ReplyBook replies = ReplyBook.load(dataDir);
		GameSocketServer socketServer = GameSocketServer.start(HOST,
				socketPort == 0 ? freePort() : socketPort, replies);
		WebServer webServer;
		try {
			if (httpPort == 0) {
				httpPort = freePort();
			}
			GameData data = GameData.load(dataDir, "http://" + HOST + ":" + httpPort);
			webServer = WebServer.start(HOST, httpPort, settings, data);
		} catch (IOException e) {
			socketServer.stop();
			throw e;
		}
		socketPort = socketServer.getPort();
		log("socket (locator and game) on " + HOST + ":" + socketPort + ", web on http://" + HOST
				+ ":" + httpPort);
		return new StandInServer(settings, webServer.getData(), replies, socketServer, webServer);
	}

	/**
	 * Starts both servers on the ports the program's settings name (serverPort, and the port of
	 * serverUrl), where the program looks for them.
	 */
	public static StandInServer start() throws IOException {
		Properties settings = loadSettings(new File(SETTINGS));
		return start(Integer.parseInt(settings.getProperty("serverPort").trim()),
				new URL(settings.getProperty("serverUrl").trim()).getPort());
	}

	/**
	 * Starts with the settings' ports and blocks. Arguments: [socketPort [httpPort]].
	 */
	public static void main(String[] args) throws Exception {
		if (args.length > 0) {
			start(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		} else {
			start();
		}
		Object forever = new Object();
		synchronized (forever) {
			forever.wait();
		}
	}

	public int getSocketPort() {
		return socketServer.getPort();
	}

	public int getHttpPort() {
		return webServer.getPort();
	}



	public GameData getData() {
		return data;
	}

	public void stop() {
		webServer.stop();
		socketServer.stop();
	}

	static Properties loadSettings(File file) throws IOException {
		Properties settings = new Properties();
		InputStream in = new FileInputStream(file);
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		return settings;
	}

	private static int freePort() throws IOException {
		for (int port = 20000 + (int) (System.nanoTime() % 10000); port < 32768; port++) {
			try {
				new ServerSocket(port, 1, java.net.InetAddress.getByName(HOST)).close();
				return port;
			} catch (IOException e) {
				// taken, try the next one
			}
		}
		throw new IOException("no free port below 32768");
	}

	/** What the servers have logged since the start (the requests they answered), in order. */
	public List<String> getLog() {
		synchronized (logged) {
			return new ArrayList<String>(logged);
		}
	}

	static void log(String text) {
		logged.add(text);
		System.out.println("[stand-in server] " + text);
	}
}
