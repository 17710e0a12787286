// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.net.Connection;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The locator and the game server on one port, in the frame of the program's own Connection. The
 * locator's question (ServerWhere) is answered with this server's own address; every other
 * request with its reply from the ReplyBook, status 0.
 */
final class GameSocketServer {
	private final ServerSocket serverSocket;
	private final ReplyBook replies;
	private final List<Socket> clients = new ArrayList<Socket>();
	private volatile boolean running = true;

	private GameSocketServer(ServerSocket serverSocket, ReplyBook replies) {
		this.serverSocket = serverSocket;
		this.replies = replies;
	}

	static GameSocketServer start(String host, int port, ReplyBook replies) throws IOException {
		ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
		final GameSocketServer server = new GameSocketServer(serverSocket, replies);
		Thread thread = new Thread(new Runnable() {
			public void run() {
				server.acceptLoop();
			}
		}, "stand-in socket");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	int getPort() {
		return serverSocket.getLocalPort();
	}

	void stop() {
		running = false;
		try {
			serverSocket.close();
		} catch (IOException e) {
			// closing anyway
		}
		synchronized (clients) {
			for (Socket socket : clients) {
				try {
					socket.close();
				} catch (IOException e) {
					// closing anyway
				}
			}
			clients.clear();
		}
	}

	private void acceptLoop() {
		while (running) {
			final Socket socket;
			try {
				socket = serverSocket.accept();
			} catch (IOException e) {
				if (running) {
					StandInServer.log("accept: " + e);
				}
				return;
			}
			synchronized (clients) {
				clients.add(socket);
			}
			Thread thread = new Thread(new Runnable() {
				public void run() {
					serve(socket);
				}
			}, "stand-in client " + socket.getPort());
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Answers the requests of one connection, one reply per request, until the client closes it.
	 */
	private void serve(Socket socket) {
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			for (;;) {
				Connection.Frame frame;
				try {
					frame = Connection.readRequestFrame(in);
				} catch (EOFException e) {
					return;
				}
				MessageType type = ReplyBook.typeOf(frame.msgId);
				byte[] body;
				if (type == null) {
					StandInServer.log("request of unknown type " + frame.msgId + ", user "
							+ frame.userId + ": empty reply");
					body = new byte[0];
				} else if (type == MessageType.MSG_REQ_SERVER_WHERE) {
					StandInServer.log(type + " user " + frame.userId + " seq " + frame.seq
							+ ": this server, port " + getPort());
					body = locatorReply(StandInServer.HOST, getPort());
				} else {
					try {
						body = replies.reply(type, frame.body);
					} catch (IOException e) {
						StandInServer.log(type + ": " + e.getMessage());
						body = new byte[0];
					}
					StandInServer.log(type + " user " + frame.userId + " seq " + frame.seq
							+ " body " + replies.describeRequest(type, frame.body) + " -> "
							+ (replies.hasData(type) ? replies.getReplyClass(type).getSimpleName()
									+ " (" + body.length + " bytes)" : "empty reply"));
				}
				Connection.writeReplyFrame(out, frame.msgId, (short) 0, body);
			}
		} catch (SocketException e) {
			// closed by the client or by stop
		} catch (IOException e) {
			StandInServer.log("connection: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closing anyway
			}
			synchronized (clients) {
				clients.remove(socket);
			}
		}
	}

	/**
	 * The locator's answer, read by QueryServerResponse: the host in UTF-16LE in 64 bytes, then the
	 * port as a big-endian short.
	 */
	static byte[] locatorReply(String host, int port) {
		byte[] body = new byte[66];
		byte[] text = host.getBytes(StandardCharsets.UTF_16LE);
		System.arraycopy(text, 0, body, 0, Math.min(text.length, 62));
		body[64] = (byte) (port >> 8);
		body[65] = (byte) port;
		return body;
	}
}
