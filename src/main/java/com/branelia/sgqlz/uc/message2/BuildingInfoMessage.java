/*
 * Holds one optional ListHolder that is read and written under number 10. The message is its own
 * handler, so a(l, Object) and a(p, Object) take the instance to fill or write as an argument.
 * Java serialization goes through readExternal and writeExternal, which pass the stream and this
 * object to h.a.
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
public final class BuildingInfoMessage implements o, v, Externalizable
{

	/**
	 * Stays null until number 10 is read, and a null value writes nothing.
	 */
	private com.branelia.sgqlz.uc.message2.ListHolder data;
	/**
	 * Shared instance returned by c(). It carries no data of its own.
	 */
	static final BuildingInfoMessage INSTANCE = new BuildingInfoMessage();

	@Override
	public String a()
	{
		return BuildingInfoMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final BuildingInfoMessage msg = (BuildingInfoMessage) obj;
		// Loops until stream.a(this) returns 0. Number 10 passes the current data with
		// ListHolder's serializer and stores whatever comes back. Any other number goes to
		// stream.a(i, this).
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
		final BuildingInfoMessage msg = (BuildingInfoMessage) obj;
		// A null holder is not written, so reading the output back leaves data null.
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

	/**
	 * Returns a new, empty message on each call, unlike c(), which always returns the shared
	 * INSTANCE.
	 */
	@Override
	public Object b()
	{
		return new BuildingInfoMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public com.branelia.sgqlz.uc.message2.ListHolder getData()
	{
		// Builds a new empty ListHolder when unset, so callers never see null. Changes to that
		// holder are not kept in this message.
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
