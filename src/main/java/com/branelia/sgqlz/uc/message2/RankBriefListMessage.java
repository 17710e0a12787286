/*
 * Carries a repeated list of RankBrief objects under number 10 and two optional Integers under 20
 * and 30. Reading appends each brief in order and overwrites the integers. Writing emits the
 * non-null briefs first, then each integer that is set.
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
 * 一组RankBrief加两个整形数据
 */
public final class RankBriefListMessage implements o, v, Externalizable
{

	/**
	 * Raw list created only on the first brief, so an absent list stays null and hasRankBriefs
	 * stays false.
	 */
	private List rankBriefs;
	/**
	 * Read with stream.g and written with stream.c under 20. It stays null when absent.
	 */
	private Integer firstValue;
	/**
	 * Stored under 30. getSecondValue reports it as 0 when unset.
	 */
	private Integer secondValue;
	static final RankBriefListMessage INSTANCE = new RankBriefListMessage();

	@Override
	public String a()
	{
		return RankBriefListMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final RankBriefListMessage msg = (RankBriefListMessage) obj;
		// Number 0 ends the read. Number 10 appends, 20 and 30 replace earlier values, and any
		// other number goes to stream.a(i, this).
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				if (msg.rankBriefs == null)
				{
					msg.rankBriefs = new ArrayList<>();
				}
				// Each brief is read with null as the existing value and RankBrief.getInstance()
				// as the handler.
				msg.rankBriefs.add(stream.a(
						null, RankBrief.getInstance()));
				break;
			case 20:
				msg.firstValue = stream.g();
				break;
			case 30:
				msg.secondValue = stream.g();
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
		final RankBriefListMessage msg = (RankBriefListMessage) obj;
		if (msg.rankBriefs != null)
		{
			for (final Iterator i = msg.rankBriefs.iterator(); i.hasNext();)
			{
				final Object obj1 = i.next();
				// Null briefs are skipped, so a list of [x, null] writes one.
				if (obj1 != null)
					stream.a(
							10,
							obj1,
							RankBrief.getInstance(), true);
			}
			
		}
		// The integers are written only when non-null, so an explicit 0 still goes out while null
		// does not.
		if (msg.firstValue != null)
		{
			stream.c(20, msg.firstValue, false);
		}
		if (msg.secondValue != null)
		{
			stream.c(30, msg.secondValue, false);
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
		return new RankBriefListMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public boolean hasRankBriefs()
	{
		return rankBriefs != null;
	}
	public List getRankBriefs()
	{
		// Returns a new list when unset, and changes to it are lost.
		return rankBriefs != null ? rankBriefs : new ArrayList();
	}
	public Integer getSecondValue()
	{
		// For example, a null secondValue gives 0, and a secondValue of 7 gives 7.
		return secondValue != null ? secondValue : 0;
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
