/*
 * Holds guild search criteria (a page, a keyword, a level, a level range and a flags value) and
 * converts them to and from a field-numbered stream. Setters return this, so a request can be
 * built in one chain. The writer sends only the fields that were set, and the getters give 0 or an
 * empty string for the rest.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//==============================================================================================	
//帮派搜索

public final class GuildSearchMessage implements com.b.a.o, com.b.a.v,
		Externalizable {

	static final GuildSearchMessage DEFAULT_INSTANCE = new GuildSearchMessage();


	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns this for chaining, for example setPage(2).setLevel(10) on one new instance. Passing
	 * null clears the field so it is not written.
	 */
	public GuildSearchMessage setPage(Integer value) {
		page = value;
		return this;
	}

	public GuildSearchMessage setKeyword(String  value) {
		keyword = value;
		return this;
	}

	@Override
	public java.lang.String a() {
		return GuildSearchMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		GuildSearchMessage msg = (GuildSearchMessage) message;
		// Each value from input.a(this) is read as a field number until 0, and a repeated field
		// overwrites the earlier value.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.page = input.g();
				break;
			case 20:

				// The keyword is the only text field and is read with i, while the numeric fields
				// use g.
				msg.keyword = input.i();
				break;
			case 30:

				msg.level = input.g();
				break;
			case 40:

				msg.minLevel = input.g();
				break;
			case 50:

				msg.maxLevel = input.g();
				break;
			case 60:

				msg.flags = input.g();
				break;
			default:
				// Unrecognised field numbers are handed to input.a with this schema rather than
				// stopping the read.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		GuildSearchMessage msg = (GuildSearchMessage) message;
		// Fields are sent in order 10 through 60, and each null field is left out.
		if (msg.page != null) {

			output.c(10, msg.page, false);
		}
		if (msg.keyword != null) {

			output.a(20, msg.keyword, false);
		}
		if (msg.level != null) {

			output.c(30, msg.level, false);
		}
		if (msg.minLevel != null) {

			output.c(40, msg.minLevel, false);
		}
		if (msg.maxLevel != null) {

			output.c(50, msg.maxLevel, false);
		}
		if (msg.flags != null) {

			output.c(60, msg.flags, false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	public GuildSearchMessage setLevel(Integer value) {
		level = value;
		return this;
	}

	@Override
	public java.lang.Object b() {

		return new GuildSearchMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * The range bounds are stored as given, with no check against each other or against level.
	 */
	public GuildSearchMessage setMinLevel(Integer value) {
		minLevel = value;
		return this;
	}

	public GuildSearchMessage setMaxLevel(Integer value) {
		maxLevel = value;
		return this;
	}

	private Integer page;
	private String keyword;
	private Integer level;
	private Integer minLevel;
	private Integer maxLevel;
	private Integer flags;

	public Integer getPage() {
		// Unset page reads as 0.
		return (page == null) ? 0 : (page);
	}

	public String getKeyword() {
		return (keyword == null) ? ("") : (keyword);
	}

	public Integer getLevel() {
		return (level == null) ? 0 : (level);
	}

	public Integer getMinLevel() {
		// Unset bounds read as 0, so a range that was never set looks like 0 to 0 through these
		// getters.
		return (minLevel == null) ? 0 : (minLevel);
	}

	public Integer getMaxLevel() {
		return (maxLevel == null) ? 0 : (maxLevel);
	}

	public Integer getFlags() {
		// Unset flags read as 0, the same as an explicit 0.
		return (flags == null) ? 0 : (flags);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
