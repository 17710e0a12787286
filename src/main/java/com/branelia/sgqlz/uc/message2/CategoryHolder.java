/*
 * Wraps one MachinePlayType and maps it to and from field number 10. It is written as the enum's
 * value and read back through MachinePlayType.fromValue. Reading stops when field number 0 comes
 * up, and other numbers go to input.a(number, this). A null category is not written, so the reader
 * keeps the constructor's null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//机台类型
public final class CategoryHolder implements
		com.b.a.o, com.b.a.v, Externalizable {

	//字段
	private MachinePlayType category;

	/**
	 * Empty instance returned by c().
	 */
	static final CategoryHolder DEFAULT = new CategoryHolder();

	/**
	 * for deserialization...
	 */
	public CategoryHolder() {

		this.category = null;
	}

	/**
	 * setter for category.
	 */
	public final CategoryHolder setCategory(
			MachinePlayType category) {
		this.category = category;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return CategoryHolder.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		CategoryHolder m = (CategoryHolder) o;
		// If field 10 repeats, the last one read wins.
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				m.category = MachinePlayType
						.fromValue(input.h());
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		CategoryHolder m = (CategoryHolder) o;
		if (null != m.category) {
			output.a(10, m.category.value, false);
		}
	}

	/**
	 * Accepts any object.
	 */
	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new CategoryHolder();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
