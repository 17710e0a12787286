/*
 * Holds a Long reward id under number 10 and a list of TimedReward rewards under number 20.
 * Writing passes the id when set, then every non-null reward with TimedReward.schema(); reading
 * sets the id, appends one reward per 20 and stops when input.a yields 0. readExternal and
 * writeExternal hand this object to h.a.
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
import java.util.List;

public final class RewardListMessage implements o, v, Externalizable {

	public RewardListMessage(){}
	
	/**
	 * Shared instance that c() returns; b() creates a fresh one.
	 */
	static final RewardListMessage INSTANCE = new RewardListMessage();
	private Long rewardId;
	private List rewards;

	public final RewardListMessage setRewardId(Long rewardId) {
		this.rewardId = rewardId;
		return this;
	}
	
	/**
	 * Stores the caller's list as given; elements must be TimedReward or null for the write loop's
	 * cast.
	 */
	public final RewardListMessage setRewards(List rewards) {
		this.rewards = rewards;
		return this;
	}
	

	@Override
	public final String a() {
		return RewardListMessage.class.getName();
	}
	

	@Override
	public final Object b() {
		return new RewardListMessage();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final RewardListMessage obj = (RewardListMessage) message;
		if (obj.rewardId != null) {
			output.b(10,obj.rewardId,false);
		}
		if (obj.rewards != null) {
			// Rewards [r1, null, r2] pass two entries under 20, each with true as the last
			// argument.
			for (TimedReward co : (List<TimedReward>) obj.rewards) {
				if (co != null) {
				output.a(20,co,TimedReward.schema(),true);                                
				}
			}
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final RewardListMessage obj = (RewardListMessage) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				case 10:
					obj.rewardId =input.c();
					break;
				case 20:
					// Created on the first 20 only, and appended to if a list was already set.
					if (obj.rewards == null) {
						obj.rewards = new ArrayList<TimedReward>();
					}
					obj.rewards.add((TimedReward)input.a(null,TimedReward.schema()));                                
					break;
				default:
					input.a(number, this); 
					break;
			}
		}		
	}

	@Override
	public final boolean a(final Object message) {
		return true;
	}

	@Override
	public final void readExternal(final ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
