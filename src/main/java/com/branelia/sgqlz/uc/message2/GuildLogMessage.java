/*
 * Carries one guild log record: a time, four integer fields, an event and some text. It converts
 * the record to and from a field-numbered stream through its own schema methods. Reading assigns
 * each field as it arrives, and writing sends only the non-null ones. Each getter turns an absent
 * field into a default, so the getters cannot show whether a field was set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//===========================================================帮派事件读取

public final class GuildLogMessage implements com.b.a.o, com.b.a.v,
		Externalizable {

	/**
	 * Guild log entry: time 10, guild id 15, member id 20, level 30, count 35, event type 40,
	 * content 50.
	 */
	static final GuildLogMessage DEFAULT_INSTANCE = new GuildLogMessage();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return GuildLogMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		GuildLogMessage msg = (GuildLogMessage) message;
		// Field numbers come from input.a(this) until 0. They need not be contiguous; 15 and 35
		// sit between 10, 20 and 30.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				// time is the only Long field here: it is read with c and written with b, while
				// the Integer fields use g and c.
				msg.time = input.c();
				break;
			case 15:

				msg.guildId = input.g();
				break;
			case 20:

				msg.memberId = input.g();
				break;
			case 30:

				msg.level = input.g();
				break;
			case 35:

				msg.count = input.g();
				break;
			case 40:

				// The raw code goes through fromValue, so an unknown code such as 3 leaves
				// eventType null. That field is then left out when writing, and getEventType
				// reports GUILD_LOG_EVENT_JOIN.
				msg.eventType = GuildLogEvent.fromValue(input.h());
				break;
			case 50:

				msg.content = input.i();
				break;
			default:
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		GuildLogMessage msg = (GuildLogMessage) message;
		if (msg.time != null) {

			output.b(10, msg.time, false);
		}
		if (msg.guildId != null) {

			output.c(15, msg.guildId, false);
		}
		if (msg.memberId != null) {

			output.c(20, msg.memberId, false);
		}
		if (msg.level != null) {

			output.c(30, msg.level, false);
		}
		if (msg.count != null) {

			output.c(35, msg.count, false);
		}
		if (msg.eventType != null) {

			// The event is written as its numeric code, for example 4 for GUILD_LOG_EVENT_REMOVE.
			output.a(40, msg.eventType.value, false);
		}
		if (msg.content != null) {

			output.a(50, msg.content, false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	@Override
	public java.lang.Object b() {

		return new GuildLogMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private Long time;
	private Integer guildId;
	private Integer memberId;
	private Integer level;
	private Integer count;
	private GuildLogEvent eventType;
	private String content;

	public Long getTime() {
		// An absent time reads as 0, the same as a stored 0.
		return (time == null) ? ((long)0) : (time);
	}

	public Integer getGuildId() {
		// Absent integer fields read as 0, so a stored 0 and a missing field look alike here and
		// in the next three getters.
		return (guildId == null) ? 0 : (guildId);
	}

	public Integer getMemberId() {
		return (memberId == null) ? 0 : (memberId);
	}

	public Integer getLevel() {
		return (level == null) ? 0 : (level);
	}

	public Integer getCount() {
		return (count == null) ? 0 : (count);
	}

	public GuildLogEvent getEventType() {
		// A missing event reports GUILD_LOG_EVENT_JOIN, which can't be told apart from a real join
		// through this getter.
		return (eventType == null) ? (GuildLogEvent.GUILD_LOG_EVENT_JOIN)
				: (eventType);
	}

	public String getContent() {
		// A missing content reads as an empty string rather than null.
		return (content == null) ? "" : (content);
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
