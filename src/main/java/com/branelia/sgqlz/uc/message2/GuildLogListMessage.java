/*
 * Carries a GuildLogType and a repeated list of GuildLogMessage entries. Reading fills them from
 * numbers 10 and 20. Writing emits the type's code under 10 and then each non-null entry under 20.
 * The getters supply defaults when a part was never set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * 一个数据类型加一组GuildLogMessage
 */
public final class GuildLogListMessage implements o, v, Externalizable
{

	private GuildLogType type;
	/**
	 * Raw list created on the first number 20 read. Each read appends, so entries keep stream
	 * order.
	 */
	private List entries;
	static final GuildLogListMessage INSTANCE = new GuildLogListMessage();

	@Override
	public String a()
	{
		return GuildLogListMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final GuildLogListMessage msg = (GuildLogListMessage) obj;
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				// The int from stream.h() goes through GuildLogType.fromCode and is stored as
				// returned.
				msg.type = GuildLogType.fromCode(stream.h());
				break;
			case 20:
				if (msg.entries == null)
				{
					msg.entries = new ArrayList();
				}
				// Each occurrence of 20 appends one GuildLogMessage read with null as the existing
				// value, so repeats build a list rather than replacing one.
				msg.entries.add(stream.a(
						null, GuildLogMessage.getDefaultInstance()));
				break;
			default:
				stream.a(i, this);
				break;
			}
		}
	}

	@Override
	public void a(p stream, Object obj) throws IOException
	{
		final GuildLogListMessage msg = (GuildLogListMessage) obj;
		if (msg.type != null)
		{
			// Writes the enum's code field, the same value fromCode maps back on read.
			stream.a(10, msg.type.code, false);
		}
		if (msg.entries != null)
		{
			for (final Iterator i = msg.entries.iterator(); i.hasNext();)
			{
				final Object obj1 = i.next();
				// Null elements are dropped, so a list of [a, null, b] writes two entries and
				// reads back with two.
				if (obj1 != null)
					stream.a(
							20,
							obj1,
							GuildLogMessage.getDefaultInstance(), true);
			}
			
		}
	}

	@Override
	public boolean a(Object message)
	{
		return true;
	}

	@Override
	public Object b()
	{
		return new GuildLogListMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public GuildLogType getType()
	{
		// An unset type reports STATIC_GUILD_DATA_TYPE_GUILD_LOG, although nothing is written for
		// it.
		return type != null ? type
				: GuildLogType.STATIC_GUILD_DATA_TYPE_GUILD_LOG;
	}
	public List getEntries()
	{
		return entries != null ? entries : new ArrayList();
	}
	public int getEntryCount()
	{
		// Counts without creating a list and gives 0 when entries is unset.
		return entries == null ? 0 : entries.size();
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException
	{
		h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException
	{
		h.a(output, this, this);
	}
}
