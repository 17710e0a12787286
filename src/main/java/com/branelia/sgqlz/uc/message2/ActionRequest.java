/*
 * Carries a request kind plus three optional integers and maps them to and from numbered fields.
 * The read method loops over field numbers until it gets 0, storing 10 as the kind and 20, 30 and
 * 40 as the integers. The write method emits each non-null field in that same order. Both
 * Externalizable hooks pass the stream and this object to com.b.a.h.a, so Java serialization uses
 * this same layout.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//动作请求
public final class ActionRequest implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private HonorRankType kind;
	private Integer first;
	private Integer second;
	private Integer third;

	/**
	 * Shared instance with all fields null, handed out by c().
	 */
	static final ActionRequest DEFAULT = new ActionRequest();

	/**
	 * for deserialization...
	 */
	public ActionRequest() {

		//请求类型
		this.kind = null;
		//参数1
		this.first = null;
		//参数2
		this.second = null;
		//参数3
		this.third = null;
	}

	/**
	 * setter for kind:请求类型.
	 */
	public final ActionRequest setKind(HonorRankType kind) {
		this.kind = kind;
		return this;
	}

	/**
	 * setter for first:参数1.
	 */
	public final ActionRequest setFirst(Integer first) {
		this.first = first;
		return this;
	}

	/**
	 * setter for second:参数2.
	 */
	public final ActionRequest setSecond(Integer second) {
		this.second = second;
		return this;
	}

	/**
	 * setter for third:参数3.
	 */
	public final ActionRequest setThird(Integer third) {
		this.third = third;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return ActionRequest.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		ActionRequest m = (ActionRequest) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The kind travels as its code: the writer sends kind.code, and this line turns
				// the value read back into a HonorRankType through fromCode.
				m.kind = HonorRankType.fromCode(input
						.h());
				break;
			case 20:
				m.first = input.g();
				break;
			case 30:
				m.second = input.g();
				break;
			case 40:
				m.third = input.g();
				break;
			default:
				// Field numbers not listed above are passed to input.a together with this schema
				// rather than stored.
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		ActionRequest m = (ActionRequest) o;
		// A null field is skipped, so on reading it stays null as the constructor left it.
		if (null != m.kind) {
			output.a(10, m.kind.code, false);
		}
		if (null != m.first) {
			output.c(20, m.first, false);
		}
		if (null != m.second) {
			output.c(30, m.second, false);
		}
		if (null != m.third) {
			output.c(40, m.third, false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new ActionRequest();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
