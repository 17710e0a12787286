/*
 * Wraps a single optional Integer. It is written under number 10 through stream.c and read back
 * through stream.g, with null meaning absent.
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
 * 仅封装一个整形数据
 */
public final class IntValueMessage2 implements o, v, Externalizable
{

	/**
	 * Null when unset. An explicit 0 is still written, since only null is skipped.
	 */
	private Integer value;
	static final IntValueMessage2 INSTANCE = new IntValueMessage2();

	@Override
	public String a()
	{
		return IntValueMessage2.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final IntValueMessage2 msg = (IntValueMessage2) obj;
		// Ends on 0. Number 10 stores stream.g(), and any other number goes to stream.a(i, this).
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				msg.value = stream.g();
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
		final IntValueMessage2 msg = (IntValueMessage2) obj;
		if (msg.value != null)
		{
			// The final false matches the single-value writes elsewhere, while list elements pass
			// true.
			stream.c(10, msg.value, false);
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
		return new IntValueMessage2();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public Integer getValue()
	{
		// Reports 0 for an unset value, so this getter cannot tell unset from an explicit 0.
		return value != null ? value : 0;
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
