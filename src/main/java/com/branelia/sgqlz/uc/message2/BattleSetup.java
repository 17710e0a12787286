/*
 * Holds six unit ids, a slot count and a level, and moves them in and out of numbered fields. The
 * a(l, Object) method fills a message from the field numbers that input.a(this) returns, and a(p,
 * Object) writes each non-null field under a fixed number. The shared INSTANCE is the v returned
 * by schema() and c(), and b() makes the new objects to fill. readExternal and writeExternal pass
 * this object as both arguments to h.a, so Java serialization goes through the same pair of
 * methods.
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

public final class BattleSetup implements o, v, Externalizable {
	/**
	 * Shared instance returned by schema() and c(); it serves as the v for every read and write of
	 * this class.
	 */
	static final BattleSetup INSTANCE = new BattleSetup();
	/**
	 * Every new instance starts with level set to this one shared object, so getLevel on a fresh
	 * BattleSetup returns 1 while the unit id getters return 0.
	 */
	static final Integer DEFAULT_LEVEL = new Integer(1);

	private Integer unitId1;
	private Integer unitId2;
	private Integer unitId3;
	private Integer slotCount;
	private Integer level;
	private Integer unitId4;
	private Integer unitId5;
	private Integer unitId6;

	{
		level = DEFAULT_LEVEL;
	}

	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return BattleSetup.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		com.branelia.sgqlz.uc.message2.BattleSetup messageV3Base = (com.branelia.sgqlz.uc.message2.BattleSetup) message;
		// Loops until input.a(this) returns 0, so fields may arrive in any order, and a repeated
		// number overwrites the earlier value. Example: the numbers 10, 41, 0 set unitId1, replace
		// level, then return, leaving every other field as it was.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				messageV3Base.unitId1 = input.g();
				break;
			}
			case 20: {
				messageV3Base.unitId2 = input.g();
				break;
			}
			case 30: {
				messageV3Base.unitId3 = input.g();
				break;
			}
			case 40: {
				// slotCount and level are read with e() and written with b(), while the unit ids
				// pair g() with c(); when changing a field, keep its read call matched to its
				// write call.
				messageV3Base.slotCount = input.e();
				break;
			}
			case 41: {
				messageV3Base.level = input.e();
				break;
			}
			case 50: {
				messageV3Base.unitId4 = input.g();
				break;
			}
			case 60: {
				messageV3Base.unitId5 = input.g();
				break;
			}
			case 70: {
				messageV3Base.unitId6 = input.g();
				break;
			}
			default: {
				// Any number not listed above is passed back to input.a together with this schema
				// instead of being stored.
				input.a(number, this);
			}
			}
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		com.branelia.sgqlz.uc.message2.BattleSetup messageV3Base = (com.branelia.sgqlz.uc.message2.BattleSetup) message;
		if (messageV3Base.unitId1 != null) {
			output.c(10, messageV3Base.unitId1, false);
		}
		if (messageV3Base.unitId2 != null) {
			output.c(20, messageV3Base.unitId2, false);
		}
		if (messageV3Base.unitId3 != null) {
			output.c(30, messageV3Base.unitId3, false);
		}
		if (messageV3Base.slotCount != null) {
			output.b(40, messageV3Base.slotCount, false);
		}
		// A level that is still the shared DEFAULT_LEVEL object set by the initializer is left
		// out, so an untouched instance writes no field 41, and a reader starting from b() gets
		// level 1 again.
		if (messageV3Base.level != null && messageV3Base.level != DEFAULT_LEVEL) {
			output.b(41, messageV3Base.level, false);
		}
		if (messageV3Base.unitId4 != null) {
			output.c(50, messageV3Base.unitId4, false);
		}
		if (messageV3Base.unitId5 != null) {
			output.c(60, messageV3Base.unitId5, false);
		}
		if (messageV3Base.unitId6 != null) {
			output.c(70, messageV3Base.unitId6, false);
		}
	}

	@Override
	public final boolean a(Object m) {
		// Returns true for any argument without looking at a single field.
		return true;
	}

	@Override
	public final Object b() {
		// Each call makes a new object whose level already holds DEFAULT_LEVEL from the
		// initializer.
		return new BattleSetup();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final Integer getUnitId1() {
		// An unset field reads as 0 here, but the field stays null, so it is still skipped on
		// write.
		return (unitId1) == null ? (0) : (unitId1);
	}

	
	public final Integer getUnitId2() {
		return (unitId2) == null ? (0) : (unitId2);
	}

	
	public final Integer getUnitId3() {
		return (unitId3) == null ? (0) : (unitId3);
	}

	
	public final Integer getSlotCount() {
		return (slotCount) == null ? (0) : (slotCount);
	}

	
	public final Integer getLevel() {
		return (level) == null ? (0) : (level);
	}

	
	public final Integer getUnitId4() {
		return (unitId4) == null ? (0) : (unitId4);
	}

	
	public final Integer getUnitId5() {
		return (unitId5) == null ? (0) : (unitId5);
	}

	
	public final Integer getUnitId6() {
		return (unitId6) == null ? (0) : (unitId6);
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		h.a(output, this, this);
	}
}
