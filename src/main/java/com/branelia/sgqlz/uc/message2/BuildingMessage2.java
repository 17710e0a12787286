/*
 * Wraps a single optional ListHolder under number 10. It reads by looping over numbers until 0 and
 * writes only when the holder is set. Java serialization goes through readExternal and
 * writeExternal, which pass the stream and this object to h.a.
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
public final class BuildingMessage2 implements o, v, Externalizable
{

	/**
	 * Null until a number 10 arrives; null means nothing is emitted on write.
	 */
	private com.branelia.sgqlz.uc.message2.ListHolder data;
	static final BuildingMessage2 INSTANCE = new BuildingMessage2();

	@Override
	public String a()
	{
		return BuildingMessage2.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final BuildingMessage2 msg = (BuildingMessage2) obj;
		// Number 0 ends the read. Number 10 hands the existing data and ListHolder.getSerializer()
		// to the stream and keeps the returned value. Every other number goes to stream.a(i,
		// this).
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
		final BuildingMessage2 msg = (BuildingMessage2) obj;
		// Writing is skipped entirely when data is null, leaving an empty message.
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
		// Always true, whatever message is passed.
		return true;
	}

	@Override
	public Object b()
	{
		return new BuildingMessage2();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public com.branelia.sgqlz.uc.message2.ListHolder getData()
	{
		// An unset holder reads as a fresh empty ListHolder on each call, and that object is not
		// stored back into data.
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
