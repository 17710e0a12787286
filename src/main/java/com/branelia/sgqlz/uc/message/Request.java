/*
 * Every request type builds on this base: the message id and the body each come from a chain of
 * overridable defaults, and callers only use the chain heads getMsgId, getBodyBytes and
 * getSenderId. getBodyBytes runs the body chain into a fresh in-memory buffer, and getSenderId
 * reads the logged-in role from the shared SessionData. The public static sequence counter is
 * shared by every request instance, whatever its type.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.o;
import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base of every request sent over the game connection. A subclass names its message type through
 * one of getMsgId, getMsgType, getMessageType or getCommand, and writes its body through one of
 * writeTo, writeBody or write; each default hands on to the next, so getMsgId and writeTo reach
 * whichever one the subclass overrides.
 */
public abstract class Request {
	/**
	 * Counts the requests sent; each frame carries the next value. Reset to 0 before a fresh
	 * login.
	 */
	public static int sequence = 0;

	public short getMsgId() {
		return getMsgType();
	}

	public short getMsgType() {
		return getMessageType();
	}

	public short getMessageType() {
		return getCommand();
	}

	public short getCommand() {
		// The id chain ends here, so a request that overrides none of the four links reports id 0.
		return 0;
	}

	protected void writeTo(OutputStream out) {
		writeBody(out);
	}

	protected void writeBody(OutputStream out) {
		write(out);
	}

	/**
	 * The body is empty unless a subclass writes one.
	 */
	protected void write(OutputStream out) {
	}

	/**
	 * The user the frame header names: the session's role, or 0 before one is logged in.
	 */
	protected int getUserId() {
		// Read on every call rather than stored, so the value follows SessionData.user as it
		// stands at the time of the call.
		return SessionData.user != null ? SessionData.user.getRoleId() : 0;
	}

	/**
	 * Writes a message2 body in the protobuf format.
	 */
	protected final void writeMessage(o message, OutputStream out) {
		try {
			// The message's own c() result is passed along with it; for the message classes shown,
			// c() returns the class's shared INSTANCE.
			r.a(out, message, message.c());
		} catch (IOException e) {
			// The body is written to memory, so this only happens for a message that cannot be
			// written at all.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * An overload that takes a message; it is not part of the body chain, which starts from
	 * writeTo(OutputStream).
	 */
	protected final void writeTo(o message, OutputStream out) {
		writeMessage(message, out);
	}

	/**
	 * The body as the frame carries it.
	 */
	public final byte[] getBodyBytes() {
		// A new buffer on each call, so repeated calls rebuild the body from the fields as they
		// are then.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		return out.toByteArray();
	}

	public final int getSenderId() {
		return getUserId();
	}
}
