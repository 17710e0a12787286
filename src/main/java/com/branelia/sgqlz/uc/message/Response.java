/*
 * Gives every reply type one entry point: callers hand the body bytes to readBody, which runs
 * parse, handleResponse and parseBody in turn until one is overridden. Because parseBody's default
 * is empty, a reply type that overrides nothing accepts any body and keeps no data.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;

/**
 * Base of every reply read from the game connection. A subclass reads the body in one of parse,
 * handleResponse or parseBody; each default hands on to the next, so readBody reaches whichever
 * one the subclass overrides.
 */
public abstract class Response {

	/**
	 * Reads the body of a reply whose status is ok.
	 */
	public final void readBody(byte[] data) throws GameException {
		parse(data);
	}

	protected void parse(byte[] data) throws GameException {
		handleResponse(data);
	}

	protected void handleResponse(byte[] data) throws GameException {
		parseBody(data);
	}

	/**
	 * The body is ignored unless a subclass reads it.
	 */
	protected void parseBody(byte[] data) throws GameException {
	}
}
