/*
 * Holds four optional nested parts (a RoleDetail, a BattleRecord2, a WrapperInfo and a RankList2)
 * and converts them to and from a stream keyed by field number. The reader and the writer share
 * the numbers 10, 20, 40 and 50, so a number changed on one side must also change on the other.
 * The getters return a fresh, empty part whenever one is unset.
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

public final class CompositeInfo implements o, v, Externalizable {
	private RoleDetail header;
	private BattleRecord2 body;
	private WrapperInfo footer;
	private RankList2 extra;
	/**
	 * Shared by every call to c(), and all four of its parts stay null.
	 */
	static final CompositeInfo DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new CompositeInfo();
	}
	
	
	
	// message type name
	@Override
	public final String a()
	{
		return CompositeInfo.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		// This fills the object passed in, which need not be this; this is used only as the
		// argument to input.a.
		CompositeInfo message = (CompositeInfo) object;
		int number;
		do {
			number = input.a(this);
			switch (number) {
			default:
				input.a(number, this);
				break;
			case 0:
				return;
			case 10:
				// The current header, which may be null, is passed to input.a together with
				// RoleDetail's default instance, and the result replaces it. Cases 40 and 50 do
				// the same, using WrapperInfo.descriptor() and RankList2.getInstance().
				message.header = input.a(
						message.header, RoleDetail
								.getDefaultInstance());
				break;
			case 20:

				message.body = input.a(
						message.body, BattleRecord2
								.getDefaultInstance());
				break;
			case 40:

				message.footer = input.a(
						message.footer, WrapperInfo.descriptor());
				break;
			case 50:

				message.extra = input.a(
						message.extra, RankList2.getInstance());
				break;
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		CompositeInfo message = (CompositeInfo) object;
		// A null part writes nothing at all, so it reads back as null.
		if (message.header != null)
			output.a(10, message.header, RoleDetail
					.getDefaultInstance(), false);
		if (message.body != null)
			output.a(20, message.body, BattleRecord2
					.getDefaultInstance(), false);
		if (message.footer != null)
			output.a(40, message.footer, WrapperInfo.descriptor(),
					false);
		if (message.extra != null)
			output.a(50, message.extra, RankList2.getInstance(),
					false);
	}

	/**
	 * Returns true for any argument without looking at a field.
	 */
	@Override
	public final boolean a(Object object) {
		return true;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new CompositeInfo();
	}

	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * An unset header yields a new RoleDetail that is never stored, so edits to it do not reach
	 * this message. The other three getters behave the same way.
	 */
	public final RoleDetail getHeader() {
		if (this.header == null)
			return new RoleDetail();
		return this.header;
	}

	public final BattleRecord2 getBody() {
		if (this.body == null)
			return new BattleRecord2();
		return this.body;
	}

	public final WrapperInfo getFooter() {
		if (this.footer == null)
			return new WrapperInfo();
		return this.footer;
	}

	public final RankList2 getExtra() {
		if (this.extra == null)
			return new RankList2();
		return this.extra;
	}

	@Override
	public final void readExternal(ObjectInput input)
			throws IOException {
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output)
			throws IOException {
		h.a(output, this, this);
	}
}
