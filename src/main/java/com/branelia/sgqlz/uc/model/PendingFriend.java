/*
 * Read-only: with no setters, id stays 0 and request stays null on objects made here.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A pending friend request waiting for payment: its id and the request to pay.
 */
public final class PendingFriend {
	private int id;
	private String request;

	public final int getId() {
		return id;
	}

	public final String getRequest() {
		return request;
	}
}
