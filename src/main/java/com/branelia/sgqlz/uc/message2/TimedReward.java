/*
 * Holds a Long timestamp, a reward id and three amounts under fields 10 to 50, and also exposes
 * chained setters for building one before writing. Reading stores the value for each recognised
 * number until input.a(this) returns 0. Writing emits each non-null field, the timestamp through
 * output.b and the integers through output.c. Getters turn null into 0 or 0L, and Java
 * serialization goes through h.a with this object twice.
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

public final class TimedReward implements o, v, Externalizable {
	static final TimedReward INSTANCE = new TimedReward();

	private Long timestamp;
	private Integer rewardId;
	private Integer amount1;
	private Integer amount2;
	private Integer amount3;

	
	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return TimedReward.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		TimedReward messageV3Base = (TimedReward) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				// timestamp is the one field read with c(); its write uses output.b, and the two
				// calls must change together.
				messageV3Base.timestamp = input.c();
				break;
			}
			case 20: {
				messageV3Base.rewardId = input.g();
				break;
			}
			case 30: {
				messageV3Base.amount1 = input.g();
				break;
			}
			case 40: {
				messageV3Base.amount2 = input.g();
				break;
			}
			case 50: {
				messageV3Base.amount3 = input.g();
				break;
			}
			default: {
				input.a(number, this);
			}
			}
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		TimedReward messageV3Base = (TimedReward) message;
		if (messageV3Base.timestamp != null) {
			output.b(10, messageV3Base.timestamp, false);
		}
		if (messageV3Base.rewardId != null) {
			output.c(20, messageV3Base.rewardId, false);
		}
		if (messageV3Base.amount1 != null) {
			output.c(30, messageV3Base.amount1, false);
		}
		if (messageV3Base.amount2 != null) {
			output.c(40, messageV3Base.amount2, false);
		}
		if (messageV3Base.amount3 != null) {
			output.c(50, messageV3Base.amount3, false);
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new TimedReward();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final Long getTimestamp() {
		// An unset timestamp reads as 0L without being stored, so it is still left out on write.
		return (timestamp) == null ? (0L) : (timestamp);
	}

	
	public final Integer getRewardId() {
		return (rewardId) == null ? (0) : (rewardId);
	}

	
	public final Integer getAmount1() {
		return (amount1) == null ? (0) : (amount1);
	}

	
	public final Integer getAmount2() {
		return (amount2) == null ? (0) : (amount2);
	}

	
	public final Integer getAmount3() {
		return (amount3) == null ? (0) : (amount3);
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		h.a(output, this, this);
	}

	
	/**
	 * Returns this so calls can chain. For example, new
	 * TimedReward().setTimestamp(t).setRewardId(5).setAmount1(100) sets three fields and leaves
	 * amount2 and amount3 null, so the write emits only fields 10, 20 and 30.
	 */
	public final TimedReward setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	
	public final TimedReward setRewardId(Integer rewardId) {
		this.rewardId = rewardId;
		return this;
	}

	
	public final TimedReward setAmount1(Integer amount1) {
		this.amount1 = amount1;
		return this;
	}

	
	public final TimedReward setAmount2(Integer amount2) {
		this.amount2 = amount2;
		return this;
	}

	
	/**
	 * Passing null to any of these setters clears the field: it is then skipped on write, and its
	 * getter returns 0.
	 */
	public final TimedReward setAmount3(Integer amount3) {
		this.amount3 = amount3;
		return this;
	}
}
