/*
 * Gathers a profile of scalar values and five repeated lists of nested messages, reading and
 * writing them by field number with the instance as its own schema. Each scalar is written once
 * when non-null. Every list element is written separately under its list's number and appended
 * again on reading, so element order survives a round trip. members and rewards share the StatInfo
 * type, units and buildings share PlayerStat, and heroes holds HonorRankAward. Getters replace
 * absent values with 0 or a new empty list, and the hasX methods tell whether a list field is set
 * at all.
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
public final class PlayerProfile3 implements o, v, Externalizable
{
	private Long timeStamp;

	private Integer amount;

	private Integer cost;

	private Integer duration;

	private Integer limit;

	private Integer rate;

	/**
	 * Created by the read loop on the first 100 it sees. An empty members list emits nothing when
	 * written, so it reads back as null.
	 */
	private List members;

	private List rewards;

	private Integer slot;

	private Integer level;

	private List units;

	private List buildings;

	private List heroes;

	private Integer attackMode;

	private Integer defendMode;

	/**
	 * Returned by both getDefaultInstance and c(), so every caller receives this same object.
	 */
	static final PlayerProfile3 DEFAULT_INSTANCE = new PlayerProfile3();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return PlayerProfile3.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		PlayerProfile3 output = (PlayerProfile3) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				// kind is declared at the end of the class but is read and written like any other
				// field.
				output.kind = input.g();
				break;
			case 20:
				output.timeStamp = input.c();
				break;
			case 40:
				output.amount = input.g();
				break;
			case 50:
				output.cost = input.g();
				break;
			case 60:
				output.duration = input.g();
				break;
			case 70:
				output.limit = input.g();
				break;
			case 80:
				output.rate = input.g();
				break;
			case 100:
				// The list is created before the first add, so a message with no 100 keeps members
				// null and hasMembers() false.
				if(output.members == null)
					output.members = new ArrayList();
				// null is passed instead of an existing element, so each occurrence of 100 yields
				// a separate StatInfo. Three occurrences give a list of three, in stream order.
				output.members.add((StatInfo)input.a(null, StatInfo.getDefaultInstance()));
				break;
			case 110:
				if(output.rewards == null)
					output.rewards = new ArrayList();
				output.rewards.add((StatInfo)input.a(null, StatInfo.getDefaultInstance()));
				break;
			case 120:
				output.slot = input.g();
				break;
			case 130:
				output.level = input.g();
				break;
			case 140:
				if(output.units == null)
					output.units = new ArrayList();
				// units and buildings use the same element type and schema. Only the numbers 140
				// and 150 keep them apart, so swapping those numbers on one side mixes the two
				// lists.
				output.units.add((PlayerStat)input.a(null, PlayerStat.getDescriptor()));
				break;
			case 150:
				if(output.buildings == null)
					output.buildings = new ArrayList();
				output.buildings.add((PlayerStat)input.a(null, PlayerStat.getDescriptor()));
				break;
			case 160:
				if(output.heroes == null)
					output.heroes = new ArrayList();
				output.heroes.add((HonorRankAward)input.a(null, HonorRankAward.schema()));
				break;
			case 170:
				output.attackMode = input.g();
				break;
			case 180:
				output.defendMode = input.g();
				break;
			default:
				{
					// Numbers that have no field, such as 30 or 90, are passed back to the input
					// and the loop continues.
					input.a(number, this);
				}
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException
	{
		PlayerProfile3 messageInstance = (PlayerProfile3) message;
		if(messageInstance.kind != null)
			output.c(10, messageInstance.kind, false);

		if(messageInstance.timeStamp != null)
			output.b(20, messageInstance.timeStamp.longValue(), false);

		if(messageInstance.amount != null)
			output.c(40, messageInstance.amount, false);

		if(messageInstance.cost != null)
			output.c(50, messageInstance.cost, false);

		if(messageInstance.duration != null)
			output.c(60, messageInstance.duration, false);

		if(messageInstance.limit != null)
			output.c(70, messageInstance.limit, false);

		if(messageInstance.rate != null)
			output.c(80, messageInstance.rate, false);

		// Each non-null element gets its own write under 100, with the last argument true instead
		// of the false used for single fields. Null elements are dropped, so a list [a, null, b]
		// reads back as [a, b].
		if(messageInstance.members != null)
		{
			for(Iterator iterOperation = messageInstance.members.iterator(); iterOperation.hasNext();)
			{
				StatInfo operation = (StatInfo) iterOperation.next();
				if(operation != null)
					output.a(100, operation, StatInfo.getDefaultInstance(), true);
			}
			
		}
		
		if(messageInstance.rewards != null)
		{
			for(Iterator iterOperation = messageInstance.rewards.iterator(); iterOperation.hasNext();)
			{
				StatInfo operation = (StatInfo) iterOperation.next();
				if(operation != null)
					output.a(110, operation, StatInfo.getDefaultInstance(), true);
			}
			
		}
		
		if(messageInstance.slot != null)
			output.c(120, messageInstance.slot, false);

		if(messageInstance.level != null)
			output.c(130, messageInstance.level, false);

		if(messageInstance.units != null)
		{
			for(Iterator iterPlayerStat = messageInstance.units.iterator(); iterPlayerStat.hasNext();)
			{
				PlayerStat playerStat = (PlayerStat) iterPlayerStat.next();
				if(playerStat != null)
					output.a(140, playerStat, PlayerStat.getDescriptor(), true);
			}
			
		}
		
		if(messageInstance.buildings != null)
		{
			for(Iterator iterPlayerStat = messageInstance.buildings.iterator(); iterPlayerStat.hasNext();)
			{
				PlayerStat playerStat = (PlayerStat) iterPlayerStat.next();
				if(playerStat != null)
					output.a(150, playerStat, PlayerStat.getDescriptor(), true);
			}
			
		}
		
		if(messageInstance.heroes != null)
		{
			for(Iterator iterHonorRankAward = messageInstance.heroes.iterator(); iterHonorRankAward.hasNext();)
			{
				HonorRankAward honorRankAward = (HonorRankAward) iterHonorRankAward.next();
				if(honorRankAward != null)
					output.a(160, honorRankAward, HonorRankAward.schema(), true);
			}
			
		}
		
		if(messageInstance.attackMode != null)
			output.c(170, messageInstance.attackMode, false);

		if(messageInstance.defendMode != null)
			output.c(180, messageInstance.defendMode, false);

	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		return new PlayerProfile3();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final Integer getKind()
	{
		return kind == null ? 0 : kind.intValue();
	}

	public final Long getTimeStamp()
	{
		return timeStamp == null ? 0L : timeStamp.longValue();
	}

	public final Integer getAmount()
	{
		return amount == null ? 0 : amount.intValue();
	}

	public final Integer getCost()
	{
		return cost == null ? 0 : cost.intValue();
	}

	public final Integer getDuration()
	{
		return duration == null ? 0 : duration.intValue();
	}

	public final Integer getLimit()
	{
		return limit == null ? 0 : limit.intValue();
	}

	public final Integer getRate()
	{
		return rate == null ? 0 : rate.intValue();
	}

	public final boolean hasMembers()
	{
		return members != null;
	}

	public final List getMembers()
	{
		// A missing list yields a fresh ArrayList on each call that is not stored, so adding to it
		// leaves members null. hasMembers tells an absent list apart from a present one.
		return members == null ? new ArrayList() : members;
	}

	public final boolean hasRewards()
	{
		return rewards != null;
	}

	public final List getRewards()
	{
		return rewards == null ? new ArrayList() : rewards;
	}

	public final Integer getSlot()
	{
		return slot == null ? 0 : slot.intValue();
	}

	public final Integer getLevel()
	{
		return level == null ? 0 : level.intValue();
	}

	public final boolean hasUnits()
	{
		return units != null;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException
	{
		h.a(input, this, this);
	}

	public final List getUnits()
	{
		return units == null ? new ArrayList() : units;
	}

	/**
	 * Counts without allocating a list: 0 when units is null, otherwise the size of the stored
	 * list.
	 */
	public final int getUnitCount()
	{
		return units == null ? 0 : units.size();
	}

	public final boolean hasBuildings()
	{
		return buildings != null;
	}

	public final List getBuildings()
	{
		return buildings == null ? new ArrayList() : buildings;
	}

	public final int getBuildingCount()
	{
		return buildings == null ? 0 : buildings.size();
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException
	{
		h.a(output, this, this);
	}

	public final boolean hasHeroes()
	{
		return heroes != null;
	}

	public final List getHeroes()
	{
		return heroes == null ? new ArrayList() : heroes;
	}

	public final Integer getAttackMode()
	{
		return attackMode == null ? 0 : attackMode.intValue();
	}

	public final Integer getDefendMode()
	{
		return defendMode == null ? 0 : defendMode.intValue();
	}

	private Integer kind;

}
