/*
 * Bundles a UserDataType, an Integer count and seven repeated lists, each bound to its own number.
 * Reading loops until 0, setting kind and count directly and appending one element per occurrence
 * to the matching list, which is created on first use. Writing emits kind and count when set, then
 * each list in the fixed order 40, 50, 70, 80, 100, 110, 120, leaving out null elements. Each list
 * has a has method that tells a missing list from an empty one, and a getter that never returns
 * null.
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
 * 一个数据类型、一个数量和七种不同元素的列表
 */
public final class MultiListMessage implements o, v, Externalizable
{

	/**
	 * Read through UserDataType.fromCode on stream.h() and written back as its code field under
	 * 10.
	 */
	private UserDataType kind;
	/**
	 * Read with stream.g and written with stream.c under 20. Null is not written.
	 */
	private Integer count;
	/**
	 * The lists are raw and stay null until their first element is read. Their numbers are 40 for
	 * rankBoards, 50 for rewardInfos, 70 for details, 80 for rankEntries, 100 for battleReports,
	 * 110 for rankDetails and 120 for playerInfos.
	 */
	private List rankBoards;
	private List rewardInfos;
	private List details;
	private List rankEntries;
	private List battleReports;
	private List rankDetails;
	private List playerInfos;
	static final MultiListMessage INSTANCE = new MultiListMessage();

	@Override
	public String a()
	{
		return MultiListMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final MultiListMessage msg = (MultiListMessage) obj;
		// Numbers may come in any order and may repeat. A list number appends, while 10 and 20
		// overwrite, so the last kind or count read wins.
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				msg.kind = UserDataType.fromCode(stream.h());
				break;
			case 20:
				msg.count = stream.g();
				break;
			case 40:
				if (msg.rankBoards == null)
				{
					msg.rankBoards = new ArrayList<>();
				}
				msg.rankBoards.add(stream.a(
						null, RankBoard.schema()));
				break;
			case 50:
				if (msg.rewardInfos == null)
				{
					msg.rewardInfos = new ArrayList<>();
				}
				// The result is cast to RewardInfo2 here and to BattleReport2 under 100. The other
				// lists add the returned value without a cast.
				msg.rewardInfos.add((RewardInfo2) stream.a(
						null, RewardInfo2.descriptor()));
				break;
			case 70:
				if (msg.details == null)
				{
					msg.details = new ArrayList<>();
				}
				msg.details.add(stream.a(
						null, DetailMessage2.getDefaultInstance()));
				break;
			case 80:
				if (msg.rankEntries == null)
				{
					msg.rankEntries = new ArrayList<>();
				}
				msg.rankEntries.add(stream.a(
						null, RankEntry.getInstance()));
				break;
			case 100:
				if (msg.battleReports == null)
				{
					msg.battleReports = new ArrayList<>();
				}
				msg.battleReports.add((BattleReport2) stream.a(
						null, BattleReport2.schema()));
				break;
			case 110:
				if (msg.rankDetails == null)
				{
					msg.rankDetails = new ArrayList<>();
				}
				msg.rankDetails.add(stream.a(
						null, RankDetail.getInstance()));
				break;
			case 120:
				if (msg.playerInfos == null)
				{
					msg.playerInfos = new ArrayList<>();
				}
				msg.playerInfos.add(stream.a(
						null, PlayerInfo3.schema()));
				break;
			default:
				// Any number not handled above, such as 30, 60 or 90, goes to stream.a(i, this).
				stream.a(i, this);
				break;
			}
		}
	}

	@Override
	public void a(p stream, Object obj) throws IOException
	{
		final MultiListMessage msg = (MultiListMessage) obj;
		if (msg.kind != null)
		{
			// The enum's code is written, not its ordinal, matching fromCode on read.
			stream.a(10, msg.kind.code, false);
		}
		if (msg.count != null)
		{
			stream.c(20, msg.count, false);
		}
		if (msg.rankBoards != null)
		{
			// Null elements are skipped. Every list element passes true as the last argument,
			// while kind and count pass false.
			for (final Iterator i = msg.rankBoards.iterator(); i.hasNext();)
			{
				final Object obj1 = i.next();
				if (obj1 != null)
					stream.a(
							40,
							obj1,
							RankBoard.schema(), true);
			}
			
		}
		// Same pattern for rewardInfos under 50 with RewardInfo2.descriptor(). Each later block
		// repeats it with its own number and handler.
		if (msg.rewardInfos != null)
		{
			for (final Iterator i1 = msg.rewardInfos.iterator(); i1.hasNext();)
			{
				final Object obj2 = i1.next();
				if (obj2 != null)
					stream.a(
							50,
							obj2,
							RewardInfo2.descriptor(), true);
			}
			
		}
		if (msg.details != null)
		{
			for (final Iterator i2 = msg.details.iterator(); i2.hasNext();)
			{
				final Object obj3 = i2.next();
				if (obj3 != null)
					stream.a(
							70,
							obj3,
							DetailMessage2.getDefaultInstance(),
							true);
			}
			
		}
		if (msg.rankEntries != null)
		{
			for (final Iterator i3 = msg.rankEntries.iterator(); i3.hasNext();)
			{
				final Object obj4 = i3.next();
				if (obj4 != null)
					stream.a(
							80,
							obj4,
							RankEntry.getInstance(), true);
			}
			
		}
		if (msg.battleReports != null)
		{
			for (final Iterator i4 = msg.battleReports.iterator(); i4.hasNext();)
			{
				final Object obj5 = i4.next();
				if (obj5 != null)
					stream.a(
							100,
							obj5,
							BattleReport2.schema(), true);
			}
			
		}
		if (msg.rankDetails != null)
		{
			for (final Iterator i5 = msg.rankDetails.iterator(); i5.hasNext();)
			{
				final Object obj6 = i5.next();
				if (obj6 != null)
					stream.a(
							110,
							obj6,
							RankDetail.getInstance(), true);
			}
			
		}
		if (msg.playerInfos != null)
		{
			for (final Iterator i6 = msg.playerInfos.iterator(); i6.hasNext();)
			{
				final Object obj7 = i6.next();
				if (obj7 != null)
					stream.a(
							120,
							obj7,
							PlayerInfo3.schema(), true);
			}
			
		}
	}

	@Override
	public boolean a(Object message)
	{
		// Always reports true.
		return true;
	}

	@Override
	public Object b()
	{
		return new MultiListMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public boolean hasRankBoards()
	{
		// True even for an empty list, so it tells whether a list exists, not whether it has
		// items.
		return rankBoards != null;
	}
	public List getRankBoards()
	{
		// When unset, each call returns a fresh empty list, and adding to it leaves the message
		// unchanged.
		return rankBoards != null ? rankBoards : new ArrayList<>();
	}
	public boolean hasRewardInfos()
	{
		// Returns true once a 50 has been read, even if later code emptied the list.
		return rewardInfos != null;
	}
	public List getRewardInfos()
	{
		return rewardInfos != null ? rewardInfos : new ArrayList<>();
	}
	public boolean hasDetails()
	{
		return details != null;
	}
	public List getDetails()
	{
		return details != null ? details : new ArrayList<>();
	}
	public boolean hasRankEntries()
	{
		return rankEntries != null;
	}
	public List getRankEntries()
	{
		return rankEntries != null ? rankEntries : new ArrayList<>();
	}
	public boolean hasBattleReports()
	{
		return battleReports != null;
	}
	public List getBattleReports()
	{
		return battleReports != null ? battleReports : new ArrayList<>();
	}
	public boolean hasRankDetails()
	{
		return rankDetails != null;
	}
	public List getRankDetails()
	{
		return rankDetails != null ? rankDetails : new ArrayList<>();
	}
	public boolean hasPlayerInfos()
	{
		return playerInfos != null;
	}
	public List getPlayerInfos()
	{
		// Like the other list getters, an unset playerInfos yields a new list that is not stored.
		return playerInfos != null ? playerInfos : new ArrayList<>();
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
