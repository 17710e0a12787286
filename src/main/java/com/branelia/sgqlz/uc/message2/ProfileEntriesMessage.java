/*
 * Pairs one optional ListHolder under number 10 with a repeated list of HonorRankAward entries
 * under 20. Reading sets the holder through its serializer and appends each entry in arrival
 * order. Writing emits the holder if set and then each non-null entry. hasEntries tells a missing
 * list from one that is present, and the getters give empty defaults.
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
 * 一个建筑基础信息加一组HonorRankAward
 */
public final class ProfileEntriesMessage implements o, v, Externalizable
{

	/**
	 * Handled through ListHolder.getSerializer() in both directions. Null is not written.
	 */
	private com.branelia.sgqlz.uc.message2.ListHolder profile;
	/**
	 * Raw list that is null until the first 20 is read.
	 */
	private List entries;
	static final ProfileEntriesMessage INSTANCE = new ProfileEntriesMessage();

	@Override
	public String a()
	{
		return ProfileEntriesMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final ProfileEntriesMessage msg = (ProfileEntriesMessage) obj;
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				// Passes the current holder in and keeps the returned one, so a later 10 replaces
				// it with whatever the call returns.
				msg.profile = stream.a(
						msg.profile, com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());
				break;
			case 20:
				if (msg.entries == null)
				{
					msg.entries = new ArrayList();
				}
				// Each 20 adds one award read with null as the existing value, using
				// HonorRankAward.schema().
				msg.entries.add(stream.a(
						null,
						com.branelia.sgqlz.uc.message2.HonorRankAward
								.schema()));
				break;
			default:
				// Numbers other than 0, 10 and 20 are handed to stream.a(i, this).
				stream.a(i, this);
				break;
			}
		}
	}

	@Override
	public void a(p stream, Object obj) throws IOException
	{
		final ProfileEntriesMessage msg = (ProfileEntriesMessage) obj;
		if (msg.profile != null)
		{
			// Written before the entries, with false as the final argument.
			stream.a(10, msg.profile,
					com.branelia.sgqlz.uc.message2.ListHolder
							.getSerializer(), false);
		}
		if (msg.entries != null)
		{
			for (final Iterator i = msg.entries.iterator(); i.hasNext();)
			{
				final Object obj1 = i.next();
				// A null award is left out, so the count read back can be smaller than the list
				// written.
				if (obj1 != null)
					stream.a(
							20,
							obj1,
							com.branelia.sgqlz.uc.message2.HonorRankAward
									.schema(), true);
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
		return new ProfileEntriesMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public com.branelia.sgqlz.uc.message2.ListHolder getProfile()
	{
		// While unset, a fresh ListHolder is built on each call, so two calls return different
		// objects.
		return profile != null ? profile
				: new com.branelia.sgqlz.uc.message2.ListHolder();
	}
	public boolean hasEntries()
	{
		// True once any 20 was read, even if the list is empty.
		return entries != null;
	}
	public List getEntries()
	{
		// The default list is new on each call and is not kept.
		return entries != null ? entries : new ArrayList();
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
