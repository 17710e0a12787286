package com.branelia.sgqlz.uc.model;

/**
 * One battle log line, named by its id.
 */
public final class LogEntry {
	private long id;

	public final long getId() {
		return id;
	}
}
