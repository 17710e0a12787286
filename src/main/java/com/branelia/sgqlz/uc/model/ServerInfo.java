/*
 * Holds one server's id, name, type, host, url and a byte flag as mutable fields with plain
 * getters and setters and no checks, so a fresh instance reads as zeros and nulls.
 */
package com.branelia.sgqlz.uc.model;

public final class ServerInfo {

	private int id;
	private String name;

	private int type;

	private String host;
	private String url;
	/**
	 * Being a byte, the flag only holds values from -128 to 127.
	 */
	private byte flag;

	public final int getType() {
		return this.type;
	}

	public final void setFlag(byte flag) {
		this.flag = flag;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setHost(String host) {
		this.host = host;
	}

	public final String getName() {
		return this.name;
	}

	public final void setUrl(String urlStr) {
		this.url = urlStr;
	}

	public final String getHost() {
		return this.host;
	}

	public final String getUrl() {
		return this.url;
	}

	public final byte getFlag() {
		return this.flag;
	}
}
