/*
 * Holds one battle's numeric values and two nested messages, reading them from an l input and
 * writing them to a p output by field number, with each instance acting as its own schema. The
 * write method emits only non-null fields, and the read method assigns them back by the same
 * numbers. A field that was never set stays null, and its getter reports 0 or a new empty object.
 * Java serialization goes through readExternal and writeExternal, which hand the instance to h.a
 * as both message and schema. Only timeStamp, playerId and count have setters; the other fields
 * are filled only by reading.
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

// 带自身读写模式的可序列化消息
public final class BattleInfo implements o, v, Externalizable
{
	/**
	 * Null means absent: the write method skips it and getTimeStamp turns it into 0. So
	 * setTimeStamp(0L) is written under 10, while an unset value is not written at all.
	 */
	private Long timeStamp;

	private Integer playerId;

	private Integer count;

	private ItemList detail;

	private Integer power;

	private Integer speed;

	private Integer defense;

	private Integer health;

	private Integer gold;

	private ListMessage info;

	private Integer extra;

	/**
	 * Shared by getDefaultInstance and c(). The setters change the object in place and return
	 * this, so calling them on this instance changes what every caller of those methods receives.
	 */
	static final BattleInfo DEFAULT_INSTANCE = new BattleInfo();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return BattleInfo.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		BattleInfo output = (BattleInfo) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			// The numbers here must match the write method. If only one side changes, for example
			// writing speed under 115, the reader sends 115 to the default branch and speed stays
			// null.
			case 10:
				output.timeStamp = input.c();
				break;
			case 20:
				output.playerId = input.g();
				break;
			case 30:
				output.count = input.g();
				break;
			case 40:
				// The current detail, which is null the first time, is handed in with
				// ItemList.schema(), and the returned object replaces the field.
				output.detail = input.a(output.detail, ItemList.schema());
				break;
			case 100:
				output.power = input.g();
				break;
			case 110:
				output.speed = input.g();
				break;
			case 120:
				output.defense = input.g();
				break;
			case 130:
				output.health = input.g();
				break;
			case 150:
				output.gold = input.g();
				break;
			case 160:
				output.info = input.a(output.info, ListMessage.schema());
				break;
			case 170:
				output.extra = input.g();
				break;
			default:
				{
					// Numbers that have no field here, such as 50 or 140, are passed back to the
					// input, nothing is stored, and the loop reads the next number.
					input.a(number, this);
				}
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException
	{
		BattleInfo messageInstance = (BattleInfo) message;
		if(messageInstance.timeStamp != null)
			output.b(10, messageInstance.timeStamp.longValue(), false);

		if(messageInstance.playerId != null)
			output.c(20, messageInstance.playerId, false);

		if(messageInstance.count != null)
			output.c(30, messageInstance.count, false);

		if(messageInstance.detail != null)
			output.a(40, messageInstance.detail, ItemList.schema(), false);

		if(messageInstance.power != null)
			output.c(100, messageInstance.power, false);

		if(messageInstance.speed != null)
			output.c(110, messageInstance.speed, false);

		if(messageInstance.defense != null)
			output.c(120, messageInstance.defense, false);

		if(messageInstance.health != null)
			output.c(130, messageInstance.health, false);

		if(messageInstance.gold != null)
			output.c(150, messageInstance.gold, false);

		if(messageInstance.info != null)
			output.a(160, messageInstance.info, ListMessage.schema(), false);

		if(messageInstance.extra != null)
			output.c(170, messageInstance.extra, false);

	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		return new BattleInfo();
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

	public final Integer getCount()
	{
		return count == null ? 0 : count.intValue();
	}

	public final ItemList getDetail()
	{
		return detail == null ? new ItemList() : detail;
	}

	public final Integer getPower()
	{
		return power == null ? 0 : power.intValue();
	}

	public final Integer getSpeed()
	{
		return speed == null ? 0 : speed.intValue();
	}

	public final Integer getDefense()
	{
		return defense == null ? 0 : defense.intValue();
	}

	public final Integer getHealth()
	{
		return health == null ? 0 : health.intValue();
	}

	public final Integer getGold()
	{
		return gold == null ? 0 : gold.intValue();
	}

	public final ListMessage getInfo()
	{
		return info == null ? new ListMessage() : info;
	}

	public final Integer getExtra()
	{
		return extra == null ? 0 : extra.intValue();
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


	public final BattleInfo setPlayerId(Integer playerId)
	{
		this.playerId = playerId;
		return this;
	}

	public final BattleInfo setTimeStamp(Long timeStamp)
	{
		this.timeStamp = timeStamp;
		return this;
	}

	public final BattleInfo setCount(Integer count)
	{
		this.count = count;
		return this;
	}

}
