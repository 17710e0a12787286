/*
 * Carries every request to the game servers over one socket that is opened lazily, and reads the
 * matching reply frame. The first socket goes to the locator; connect or setPort then point the
 * link at the game server and mark it linked, while close, a failed exchange or a one-way send
 * drops it. All socket state is guarded by the object's lock. The static frame helpers are public,
 * so other code can read and write the same format.
 */
package com.branelia.sgqlz.uc.net;

import android.util.Log;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.Request;
import com.branelia.sgqlz.uc.message.Response;
import com.branelia.sgqlz.uc.util.BinaryIo;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one TCP link to the game servers. Each request goes out as one frame and is answered by one
 * frame, all numbers little-endian:
 * request: int32 length of the rest | int16 message type | int32 user id | int32 sequence | body
 * reply:   int32 length of the rest | int16 message type | int16 status (0 ok) | body
 * The link starts at the locator (settings serverHost and serverPort) and moves to the game server
 * the locator names.
 */
public final class Connection {
	private static final String TAG = "Connection";
	/**
	 * Header bytes after the length field: message type 2, user id 4, sequence 4.
	 */
	public static final int REQUEST_HEADER = 10;
	/**
	 * Header bytes after the length field: message type 2, status 2.
	 */
	public static final int REPLY_HEADER = 4;

	/**
	 * The locator address stays fixed so close can return to it; host and port are where the next
	 * socket opens.
	 */
	private final String locatorHost;
	private final int locatorPort;
	private final int timeout;
	private String host;
	private int port;
	/**
	 * Set once the game server address is known; needsReconnect reports its inverse.
	 */
	private boolean linked;
	private Socket socket;
	private InputStream input;
	private OutputStream output;

	/**
	 * One frame as read from a stream. A request frame fills userId and seq, a reply frame status.
	 */
	public static final class Frame {
		public short msgId;
		public int userId;
		public int seq;
		public short status;
		public byte[] body;
	}

	private Connection(String host, int port, int timeout) {
		this.locatorHost = host;
		this.locatorPort = port;
		this.timeout = timeout;
		this.host = host;
		this.port = port;
	}

	public static Connection create() {
		// The same timeout serves both for connecting and for each blocking read.
		return new Connection(GameContext.serverHost, GameContext.serverPort,
				GameContext.getSetting("serverTimeout"));
	}

	/**
	 * True until the game server is known (connect or setPort), and again after close or a failed
	 * send.
	 */
	public final synchronized boolean needsReconnect() {
		return !linked;
	}

	/**
	 * Closes the link; the next send goes to the locator again.
	 */
	public final synchronized void close() {
		closeSocket();
		linked = false;
		host = locatorHost;
		port = locatorPort;
	}

	public final synchronized void connect(InetAddress address, int port) throws GameException {
		closeSocket();
		// The textual IP is kept, so reopening the socket does not resolve a name again.
		this.host = address.getHostAddress();
		this.port = port;
		open();
		linked = true;
	}

	/**
	 * Opens the socket again to the same address and port.
	 */
	public final synchronized void reconnect() throws GameException {
		closeSocket();
		// linked is left as it is, so a link to the game server stays one.
		open();
	}

	/**
	 * Keeps the address and moves to another port; the next send opens the socket there.
	 */
	public final synchronized void setPort(int port) {
		closeSocket();
		this.port = port;
		linked = true;
	}

	/**
	 * Sends the request and reads its reply into the response. A non-zero status becomes the
	 * server form of GameException; an I/O failure closes the socket and keeps its cause. The
	 * reply is read into the response outside the link's lock, since reading it may send requests
	 * of its own through ServerApi.getInstance, which holds its lock while it asks this link.
	 */
	public final void send(Request request, Response response) throws GameException {
		Frame reply = exchange(request);
		if (reply.status != 0) {
			throw new GameException(request.getMsgId(), reply.status, response);
		}
		response.readBody(reply.body);
	}

	private synchronized Frame exchange(Request request) throws GameException {
		short msgId = request.getMsgId();
		byte[] body = request.getBodyBytes();
		long start = System.currentTimeMillis();
		Frame reply;
		try {
			// Opens lazily, after close, setPort or a failure has left no socket.
			if (socket == null) {
				open();
			}
			// The sequence number is taken and advanced under this lock, so two sends through this
			// link each get their own number.
			writeRequestFrame(output, msgId, request.getSenderId(), Request.sequence++, body);
			reply = readReplyFrame(input);
		} catch (IOException e) {
			// Any I/O failure, including a read timeout, drops the socket and marks the link lost,
			// so needsReconnect tells the caller to connect again.
			closeSocket();
			linked = false;
			throw new GameException("网络连接失败，请稍后重试", e);
		}
		// Traffic counts include the 4-byte length field: a 6-byte body goes up as 4 + 10 + 6 = 20
		// bytes.
		int up = 4 + REQUEST_HEADER + body.length;
		int down = 4 + REPLY_HEADER + reply.body.length;
		NetStat.getInstance().recordTraffic(msgId, false, up);
		NetStat.getInstance().recordTraffic(msgId, true, down);
		NetStat.getInstance().logRecord(msgId, System.currentTimeMillis() - start, up, down);
		return reply;
	}

	/**
	 * Sends the request without reading a reply. The link is closed afterwards, so no unread reply
	 * is left in the stream; failures are only logged.
	 */
	public final synchronized void send(Request request) {
		short msgId = request.getMsgId();
		byte[] body = request.getBodyBytes();
		try {
			if (socket == null) {
				open();
			}
			writeRequestFrame(output, msgId, request.getSenderId(), Request.sequence++, body);
			NetStat.getInstance().recordTraffic(msgId, false, 4 + REQUEST_HEADER + body.length);
		} catch (Exception e) {
			Log.w(TAG, "send " + msgId, e);
		}
		closeSocket();
		linked = false;
	}

	private void open() throws GameException {
		// The socket is stored only after both streams are obtained, so a failure leaves socket
		// null and the next send tries again.
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), timeout);
			s.setSoTimeout(timeout);
			input = new BufferedInputStream(s.getInputStream());
			output = s.getOutputStream();
			socket = s;
		} catch (IOException e) {
			try {
				s.close();
			} catch (IOException e1) {
			}
			throw new GameException("网络连接失败，请稍后重试", e);
		}
	}

	private void closeSocket() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				Log.w(TAG, "close", e);
			}
		}
		// The fields are cleared even when close fails, so no later call writes to a closed
		// stream.
		socket = null;
		input = null;
		output = null;
	}

	public static void writeRequestFrame(OutputStream out, short msgId, int userId, int seq,
			byte[] body) throws IOException {
		// Layout: length at 0, type at 4, user id at 6, sequence at 10, body from 14; the length
		// excludes its own 4 bytes, so a 6-byte body writes 16.
		byte[] frame = new byte[4 + REQUEST_HEADER + body.length];
		BinaryIo.putIntAt(frame, REQUEST_HEADER + body.length, 0);
		putShortAt(frame, msgId, 4);
		BinaryIo.putIntAt(frame, userId, 6);
		BinaryIo.putIntAt(frame, seq, 10);
		System.arraycopy(body, 0, frame, 4 + REQUEST_HEADER, body.length);
		out.write(frame);
		out.flush();
	}

	public static void writeReplyFrame(OutputStream out, short msgId, short status, byte[] body)
			throws IOException {
		byte[] frame = new byte[4 + REPLY_HEADER + body.length];
		// Same layout as a request but with status at 6 in place of user id and sequence, and the
		// body from 8.
		BinaryIo.putIntAt(frame, REPLY_HEADER + body.length, 0);
		putShortAt(frame, msgId, 4);
		putShortAt(frame, status, 6);
		System.arraycopy(body, 0, frame, 4 + REPLY_HEADER, body.length);
		out.write(frame);
		out.flush();
	}

	public static Frame readRequestFrame(InputStream in) throws IOException {
		byte[] rest = readFrame(in, REQUEST_HEADER);
		Frame frame = new Frame();
		frame.msgId = BinaryIo.readShortAt(rest, 0);
		// Offsets are those of writeRequestFrame less the 4 length bytes already read.
		frame.userId = BinaryIo.readIntAt(rest, 2);
		frame.seq = BinaryIo.readIntAt(rest, 6);
		frame.body = BinaryIo.copyBytes(rest, REQUEST_HEADER, rest.length - REQUEST_HEADER);
		return frame;
	}

	public static Frame readReplyFrame(InputStream in) throws IOException {
		byte[] rest = readFrame(in, REPLY_HEADER);
		Frame frame = new Frame();
		frame.msgId = BinaryIo.readShortAt(rest, 0);
		frame.status = BinaryIo.readShortAt(rest, 2);
		frame.body = BinaryIo.copyBytes(rest, REPLY_HEADER, rest.length - REPLY_HEADER);
		return frame;
	}

	/**
	 * Reads the length and then the rest of one frame; a stream that ends first throws
	 * EOFException.
	 */
	private static byte[] readFrame(InputStream in, int header) throws IOException {
		byte[] length = new byte[4];
		readFully(in, length);
		int size = BinaryIo.readIntAt(length, 0);
		// A length shorter than the header, negative values included, is refused before any
		// allocation.
		if (size < header) {
			throw new IOException("bad frame length " + size);
		}
		byte[] rest = new byte[size];
		readFully(in, rest);
		return rest;
	}

	private static void readFully(InputStream in, byte[] buf) throws IOException {
		int n = 0;
		while (n < buf.length) {
			// read may return fewer bytes than asked, so the loop keeps going until the buffer is
			// full.
			int count = in.read(buf, n, buf.length - n);
			if (count < 0) {
				throw new EOFException();
			}
			n += count;
		}
	}

	private static void putShortAt(byte[] buf, short value, int offs) {
		// Low byte first, matching the little-endian ints.
		buf[offs + 1] = (byte) (value >> 8);
		buf[offs + 0] = (byte) (value >> 0);
	}
}
