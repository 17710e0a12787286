/*
 * Holds a list of ItemBatch objects, each read or written under number 10 with
 * ItemBatch.getDefaultInstance() as the handler. Repeated 10s append in order. Null elements are
 * left out when writing.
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
 * 一组ItemBatch
 */
public final class ItemBatchListMessage implements o, v, Externalizable
{

	/**
	 * Null until the first 10 arrives. An empty but non-null list writes nothing, the same as
	 * null.
	 */
	private List itemBatches;
	static final ItemBatchListMessage INSTANCE = new ItemBatchListMessage();

	@Override
	public String a()
	{
		return ItemBatchListMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final ItemBatchListMessage msg = (ItemBatchListMessage) obj;
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				if (msg.itemBatches == null)
				{
					// Created lazily so a message with no batches keeps itemBatches null.
					msg.itemBatches = new ArrayList<>();
				}
				// Passes null as the existing value, then adds whatever the stream call returns.
				msg.itemBatches.add(stream.a(
						null, ItemBatch.getDefaultInstance()));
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
		final ItemBatchListMessage msg = (ItemBatchListMessage) obj;
		if (msg.itemBatches != null)
		{
			for (final Iterator i = msg.itemBatches.iterator(); i.hasNext();)
			{
				final Object obj1 = i.next();
				// Skipping nulls means a list of three items with one null writes two entries.
				if (obj1 != null)
					stream.a(
							10,
							obj1,
							ItemBatch.getDefaultInstance(),
							true);
			}
			
		}
	}

	@Override
	public boolean a(Object message)
	{
		// Accepts any message unconditionally.
		return true;
	}

	@Override
	public Object b()
	{
		return new ItemBatchListMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public List getItemBatches()
	{
		// Returns a new empty list when unset. Items added to it are not stored in this message.
		return itemBatches != null ? itemBatches : new ArrayList<>();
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
