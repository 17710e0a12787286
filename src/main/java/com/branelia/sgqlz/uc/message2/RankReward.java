/*
 * Wraps a single ScoreInfo under key 10 and serializes itself, writing nothing when the reward is
 * unset.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RankReward implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankReward INSTANCE = new RankReward();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private ScoreInfo reward;


	@Override
	public final String a() {
		return RankReward.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankReward output = (RankReward) obj;
		int last = 0;
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				// The current reward is passed along with ScoreInfo.schema(), and the returned
				// object replaces the field.
				output.reward = input
						.a(output.reward, ScoreInfo.schema());
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankReward input = (RankReward) obj;
		// A null reward is skipped entirely, so the output for an unset reward is empty.
		if (null != input.reward) {
			output.a(10, input.reward, ScoreInfo.schema(), false);
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankReward();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final ScoreInfo getReward() {
		// With no reward set, a new ScoreInfo is returned per call and not kept, so callers cannot
		// tell unset from default here.
		return null == reward ? new ScoreInfo() : reward;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}
}
