/*
 * Carries one optional ListHolder under number 10, filled on read through ListHolder's serializer
 * and emitted on write only when present. The class also serves as its own handler and as the
 * shared INSTANCE returned by c(), and Java serialization is routed through h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * 封装一个建筑基础信息
 */
public final class BuildingStatusMessage implements o, v, Externalizable
{

	/**
	 * Null until read; it is not written while null.
	 */
	private com.branelia.sgqlz.uc.message2.ListHolder data;
	static final BuildingStatusMessage INSTANCE = new BuildingStatusMessage();

	@Override
	public String a()
	{
		return BuildingStatusMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final BuildingStatusMessage msg = (BuildingStatusMessage) obj;
		// Repeats until stream.a(this) yields 0. Number 10 replaces data with the stream call's
		// result for the current value. Unknown numbers are passed to stream.a(i, this).
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				msg.data = stream.a(
						msg.data, com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());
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
		final BuildingStatusMessage msg = (BuildingStatusMessage) obj;
		// Only a non-null holder reaches the stream, with false as the last argument.
		if (msg.data != null)
		{
			stream.a(10, msg.data,
					com.branelia.sgqlz.uc.message2.ListHolder
							.getSerializer(), false);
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
		// Each call creates a separate empty message, so no state is shared with INSTANCE.
		return new BuildingStatusMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public com.branelia.sgqlz.uc.message2.ListHolder getData()
	{
		// Returns the stored holder, or a new empty one that is not saved when data is unset.
		return data != null ? data
				: new com.branelia.sgqlz.uc.message2.ListHolder();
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
