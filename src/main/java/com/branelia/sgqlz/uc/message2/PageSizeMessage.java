/*
 * Carries a page number and a size under fields 10 and 20 and converts them to and from a
 * field-numbered stream. The class is its own schema. Chaining setters build a request, and
 * getters read unset values as 0.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PageSizeMessage implements com.b.a.o, com.b.a.v, Externalizable {

	static final PageSizeMessage DEFAULT_INSTANCE = new PageSizeMessage();


	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns this, so a request can be built as setPage(1).setSize(20) on one new instance; null
	 * clears the field.
	 */
	public PageSizeMessage setPage(Integer value) {
		page = value;
		return this;
	}

	@Override
	public java.lang.String a() {
		return PageSizeMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		PageSizeMessage msg = (PageSizeMessage) message;
		// Values from input.a(this) are taken as field numbers until 0, and a later page or size
		// overwrites an earlier one.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.page = input.g();
				break;
			case 20:

				msg.size = input.g();
				break;
			default:
				// Unknown field numbers are handed to input.a with this schema.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		PageSizeMessage msg = (PageSizeMessage) message;
		// Writes page before size, and skips either one when it is null.
		if (msg.page != null) {

			output.c(10, msg.page, false);
		}
		if (msg.size != null) {

			output.c(20, msg.size, false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	public PageSizeMessage setSize(Integer value) {
		size = value;
		return this;
	}

	@Override
	public java.lang.Object b() {

		return new PageSizeMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private Integer page;
	private Integer size;

	public Integer getPage() {
		// Unset values read as 0, so a request built with only setPage(3) reports a size of 0.
		return (page == null) ? 0 : (page);
	}

	public Integer getSize() {
		return (size == null) ? 0 : (size);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		// The instance acts as both message and schema for Java serialization.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
