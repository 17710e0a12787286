/*
 * Carries a login or sync reply as public fields with no behaviour. Each ChangeRecord in it is
 * applied by the caller through its applyTo methods.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.HonorRankList;
import com.branelia.sgqlz.uc.message2.InfoEntriesMessage;
import com.branelia.sgqlz.uc.message2.ListResult;

/**
 * What the server sends after a login or a sync: the version, the changed player and the change
 * lists for each kind of session data, as PlayerInfoMapper fills them from a LargeRecord.
 */
public final class DeltaResponse {
	/**
	 * Every field except rankUpdate starts as null or 0, so a reader must check each section
	 * before using it.
	 */
	public int version;
	public ChangeRecord user;
	public ChangeRecord[] acceptedIds;
	public ChangeRecord[] rejectedIds;
	public ChangeRecord[] items;
	public ChangeRecord[] rewards;
	public ChangeRecord cityInfo;
	public ChangeRecord[] tasks;
	public ChangeRecord fiefList;
	public ChangeRecord[] fiefChanges;
	public int battleState;
	public ChangeRecord[] battleDeltas;
	public ChangeRecord techData;
	public ChangeRecord[] heroes;
	public ListResult events;
	public ListResult sixteenthValue;
	// no section of the reply carries it: empty, like an absent message2 part
	public HonorRankList rankUpdate = new HonorRankList();
	public InfoEntriesMessage unitList;
	public ChangeRecord pendingFriends;
	public Object armyData;
	public int roundId;
}
