/*
 * Carries seven optional battle values, one of them a nested ListHolder, and converts them to and
 * from a tagged stream. The write method emits only the fields that are set, each under its fixed
 * tag. The read method loops over incoming tags and assigns the matching field, so a field left
 * null on one side stays null on the other, and its getter then reports 0 or a new ListHolder.
 * readExternal and writeExternal route Java serialization through com.b.a.h.a, with this object as
 * both target and schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 战斗数据
 * 
 */
public final class BattleData implements com.b.a.o,
		com.b.a.v, Externalizable {

	/**
	 * 战斗数据
	 */
	static final BattleData INSTANCE = new BattleData();

	/**
	 * The tags are 10, 30, 40, 50, 60, 61 and 62, and no field uses 20. Reading and writing must
	 * keep the same number for each field, or values land in the wrong field or fall to the
	 * default branch.
	 */
	private Integer type;

	public final Integer getType() {
		return type == null ? 0 : type;
	}

	private Integer state;

	public final Integer getState() {
		return state == null ? 0 : state;
	}

	private Integer rank;

	public final Integer getRank() {
		return rank == null ? 0 : rank;
	}

	/**
	 * When position is unset, getPosition returns a new ListHolder without storing it, so changes
	 * made to that returned object do not reach this BattleData.
	 */
	private ListHolder position;

	public final ListHolder getPosition() {
		return position == null ? new ListHolder() : position;
	}

	private Integer hp;

	public final Integer getHp() {
		return hp == null ? 0 : hp;
	}

	private Integer mp;

	public final Integer getMp() {
		return mp == null ? 0 : mp;
	}

	private Integer speed;

	public final Integer getSpeed() {
		return speed == null ? 0 : speed;
	}

	@Override
	public final String a() {
		return BattleData.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final BattleData target = (BattleData) obj;
		int tag;
		// Reading stops when input.a(this) returns 0. Any tag not listed below is handed to
		// input.a(tag, this) and leaves every field unchanged.
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.type = input.g();
				break;
			case 30:
				target.state = input.g();
				break;
			case 40:
				target.rank = input.g();
				break;
			case 50:
				target.position = input.a(target.position,
						ListHolder.getSerializer());
				break;
			case 60:
				target.hp = input.g();
				break;
			case 61:
				target.mp = input.g();
				break;
			case 62:
				target.speed = input.g();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final BattleData target = (BattleData) obj;
		if (target.type != null) {
			output.c(10, target.type, false);
		}
		if (target.state != null) {
			output.c(30, target.state, false);
		}
		if (target.rank != null) {
			output.c(40, target.rank, false);
		}
		if (target.position != null) {
			output.a(50, target.position,
					ListHolder.getSerializer(), false);
		}
		if (target.hp != null) {
			output.c(60, target.hp, false);
		}
		if (target.mp != null) {
			output.c(61, target.mp, false);
		}
		if (target.speed != null) {
			output.c(62, target.speed, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new BattleData();
	}

	@Override
	public final com.b.a.v c() {
		return BattleData.INSTANCE;
	}

	@Override
	public final void readExternal(final ObjectInput oi) throws IOException {
		com.b.a.h.a(oi, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput oo) throws IOException {
		com.b.a.h.a(oo, this, this);
	}
}
