/*
 * Groups a timestamp, a count, a nested ItemListMessage6 and a list of TimedReward entries under
 * field numbers 20, 30, 100 and 110. The reader builds the nested message with ItemListMessage6's
 * default instance and each list item with TimedReward.schema(), and the writer uses the same pair
 * for each field. Field 110 repeats once per entry, so the list goes out as a run of items rather
 * than as one field.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

//列表数据
public final class ListPayload implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Long timestamp;
	private Integer count;
	private ItemListMessage6 detail;
	/**
	 * Raw List: the writer casts every non-null element to TimedReward, so an element of any other
	 * type fails with ClassCastException.
	 */
	private List entries;

	static final ListPayload DEFAULT = new ListPayload();

	/**
	 * for deserialization...
	 */
	public ListPayload() {

		//时间戳
		this.timestamp = null;
		//计数
		this.count = null;
		//详情
		this.detail = null;
		//列表
		this.entries = null;
	}

	/**
	 * setter for timestamp:时间戳.
	 */
	public final ListPayload setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	/**
	 * setter for count:计数.
	 */
	public final ListPayload setCount(Integer count) {
		this.count = count;
		return this;
	}

	/**
	 * setter for detail:详情.
	 */
	public final ListPayload setDetail(
			ItemListMessage6 detail) {
		this.detail = detail;
		return this;
	}

	/**
	 * setter for entries:列表.
	 */
	public final ListPayload setEntries(List entries) {
		this.entries = entries;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return ListPayload.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		ListPayload m = (ListPayload) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 20:
				m.timestamp = input.c();
				break;
			case 30:
				m.count = input.g();
				break;
			case 100:
				// The current detail is passed in together with the default instance, and whatever
				// input.a returns replaces it.
				m.detail = input
						.a(m.detail, ItemListMessage6
								.getDefaultInstance());
				break;
			case 110:
				// The list is created on the first field 110, so a message without entries leaves
				// it null, not empty; each further 110 appends one item.
				if (null == m.entries)
					m.entries = new ArrayList();
				m.entries
						.add(input
								.a(
										null,
										TimedReward
												.schema()));
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		ListPayload m = (ListPayload) o;
		if (null != m.timestamp) {
			output.b(20, m.timestamp, false);
		}
		if (null != m.count) {
			output.c(30, m.count, false);
		}
		if (null != m.detail) {
			output
					.a(
							100,
							m.detail,
							ItemListMessage6
									.getDefaultInstance(),
							false);
		}
		if (null != m.entries) {
			for (Object entrie : m.entries) {
				// Null elements are skipped, so a list [a, null, b] is written as two 110 fields
				// and reads back as [a, b].
				if (null != entrie)
					output.a(110, (TimedReward) entrie,
							TimedReward.schema(), true);
			}
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new ListPayload();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
