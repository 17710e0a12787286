/*
 * Holds a player's status and reads and writes it by field number, with the instance as its own
 * schema. The status is made of optional scalars, two Boolean flags, one nested StatsMessage and a
 * repeated list of integer codes. Unset fields are not written and come back null. The getters
 * report them as 0, false, a new StatsMessage or a new empty list. Each code travels as its own
 * entry under 120 and is appended on reading, so order and duplicates are kept.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 带自身读写模式的可序列化消息
public final class PlayerStatus2 implements o, v, Externalizable
{
	private Long timeStamp;

	private Integer playerId;

	private Integer score;

	/**
	 * Three states: null, true or false. The write method sends only non-null values, and
	 * getActive maps null to false.
	 */
	private Boolean active;

	private Boolean locked;

	private Integer weight;

	private Integer rank;

	private Integer tier;

	private StatsMessage detail;

	private List codes;

	static final PlayerStatus2 DEFAULT_INSTANCE = new PlayerStatus2();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return PlayerStatus2.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		PlayerStatus2 output = (PlayerStatus2) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				output.timeStamp = input.c();
				break;
			case 20:
				output.playerId = input.g();
				break;
			case 30:
				output.score = input.g();
				break;
			case 40:
				output.active = input.f();
				break;
			// locked is read from 41 and written back under 41, using the same Boolean handling as
			// active under 40.
			case 41:
				output.locked = input.f();
				break;
			case 50:
				output.weight = input.g();
				break;
			case 80:
				output.rank = input.g();
				break;
			case 90:
				output.tier = input.g();
				break;
			case 110:
				// The existing detail is handed in with StatsMessage.getInstance(), and the result
				// replaces the field.
				output.detail = input.a(output.detail, StatsMessage.getInstance());
				break;
			case 120:
				if(output.codes == null)
					output.codes = new ArrayList();
				// Every 120 adds one element. Codes [5, 5, 7] are written as three entries and
				// read back as [5, 5, 7]; null entries are skipped when writing.
				output.codes.add(Integer.valueOf(input.g()));
				break;
			default:
				{
					input.a(number, this);
				}
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException
	{
		PlayerStatus2 messageInstance = (PlayerStatus2) message;
		if(messageInstance.timeStamp != null)
			output.b(10, messageInstance.timeStamp.longValue(), false);

		if(messageInstance.playerId != null)
			output.c(20, messageInstance.playerId, false);

		if(messageInstance.score != null)
			output.c(30, messageInstance.score, false);

		if(messageInstance.active != null)
			output.a(40, messageInstance.active.booleanValue(), false);

		if(messageInstance.locked != null)
			output.a(41, messageInstance.locked.booleanValue(), false);

		if(messageInstance.weight != null)
			output.c(50, messageInstance.weight, false);

		if(messageInstance.rank != null)
			output.c(80, messageInstance.rank, false);

		if(messageInstance.tier != null)
			output.c(90, messageInstance.tier, false);

		if(messageInstance.detail != null)
			output.a(110, messageInstance.detail, StatsMessage.getInstance(), false);

		// An empty codes list writes nothing, so after a round trip codes is null and getCodes
		// returns a new, unstored empty list.
		if(messageInstance.codes != null)
		{
			for(Iterator iterInteger = messageInstance.codes.iterator(); iterInteger.hasNext();)
			{
				Integer integer = (Integer) iterInteger.next();
				if(integer != null)
					output.c(120, integer, true);
			}
			
		}
		
	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		return new PlayerStatus2();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final Long getTimeStamp()
	{
		return timeStamp == null ? 0L : timeStamp.longValue();
	}

	public final Integer getPlayerId()
	{
		return playerId == null ? 0 : playerId.intValue();
	}

	public final Integer getScore()
	{
		return score == null ? 0 : score.intValue();
	}

	public final Boolean getActive()
	{
		return active == null ? false : active.booleanValue();
	}

	public final Integer getWeight()
	{
		return weight == null ? 0 : weight.intValue();
	}

	public final Integer getRank()
	{
		return rank == null ? 0 : rank.intValue();
	}

	public final Integer getTier()
	{
		return tier == null ? 0 : tier.intValue();
	}

	public final StatsMessage getDetail()
	{
		// When detail is absent, a new StatsMessage is returned and not stored, so changes made to
		// it are not kept.
		return detail == null ? new StatsMessage() : detail;
	}

	public final List getCodes()
	{
		return codes == null ? new ArrayList() : codes;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException
	{
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException
	{
		h.a(output, this, this);
	}
}
