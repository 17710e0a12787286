/*
 * Holds an order value, a count and a text tag, set through chained setters. The write method
 * emits them under tags 10, 20 and 30 and leaves out any field that is null. Reading assigns each
 * field as its tag arrives and passes unknown tags to input.a(tag, this).
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 购买消息
 * 
 * 
 */
public final class GoodsOrder implements com.b.a.o,
		com.b.a.v, Externalizable {

	static final GoodsOrder INSTANCE = new GoodsOrder();
	
	private com.b.a.b order;
	
	/**
	 * Each setter returns this, so an order can be built as new
	 * GoodsOrder().setOrder(o).setCount(2).setTag(t). Passing null drops that field from the
	 * written output.
	 */
	public final GoodsOrder setOrder(final com.b.a.b order) {
		this.order = order;
		return this;
	}

	private Integer count;
	
	public final GoodsOrder setCount(final Integer count) {
		this.count = count;
		return this;
	}

	/**
	 * Inside the read method, the local int named tag holds the field number and shadows this
	 * field. The field must therefore be reached as target.tag there.
	 */
	private String tag;

	public final GoodsOrder setTag(final String tag) {
		this.tag = tag;
		return this;
	}

	@Override
	public final String a() {
		return GoodsOrder.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final GoodsOrder target = (GoodsOrder) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.order = input.j();
				break;
			case 20:
				target.count = input.g();
				break;
			case 30:
				target.tag = input.i();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final GoodsOrder target = (GoodsOrder) obj;
		if (target.order != null) {
			output.a(10, target.order, false);
		}
		if (target.count != null) {
			output.c(20, target.count, false);
		}
		if (target.tag != null) {
			output.a(30, target.tag, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new GoodsOrder();
	}

	@Override
	public final com.b.a.v c() {
		return GoodsOrder.INSTANCE;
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
