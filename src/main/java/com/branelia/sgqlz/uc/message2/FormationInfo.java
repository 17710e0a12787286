/*
 * Holds a formation id, row and column counts, and two repeated lists of integer ids under fields
 * 100 and 120. Reading appends one id for each occurrence of a list field and creates the list on
 * first use. Writing walks each list in order and emits every non-null element under the same
 * number. The shared INSTANCE is the schema, b() supplies new objects, and Java serialization goes
 * through h.a.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FormationInfo implements o, v, Externalizable {
	static final FormationInfo INSTANCE = new FormationInfo();

	private Integer formationId;
	private Integer rowCount;
	private Integer columnCount;
	/**
	 * Raw lists holding Integer values; each stays null until its first element is read, and the
	 * getters cover that case with an empty list.
	 */
	private List unitIds;
	private List assistIds;

	
	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return FormationInfo.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		FormationInfo messageV3Base = (FormationInfo) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				messageV3Base.formationId = input.g();
				break;
			}
			case 30: {
				messageV3Base.rowCount = input.g();
				break;
			}
			case 40: {
				messageV3Base.columnCount = input.g();
				break;
			}
			case 100: {
				if (messageV3Base.unitIds == null) {
					messageV3Base.unitIds = new ArrayList();
				}
				// Each occurrence adds one element, so three field-100 entries in the input give a
				// list of three ids in arrival order.
				messageV3Base.unitIds.add((Integer) input.g());
				break;
			}
			case 120: {
				if (messageV3Base.assistIds == null) {
					messageV3Base.assistIds = new ArrayList();
				}
				messageV3Base.assistIds.add((Integer) input.g());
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
		FormationInfo messageV3Base = (FormationInfo) message;
		if (messageV3Base.formationId != null) {
			output.c(10, messageV3Base.formationId, false);
		}
		if (messageV3Base.rowCount != null) {
			output.c(30, messageV3Base.rowCount, false);
		}
		if (messageV3Base.columnCount != null) {
			output.c(40, messageV3Base.columnCount, false);
		}
		if (messageV3Base.unitIds != null) {
			for (Iterator i = (messageV3Base.unitIds).iterator(); i.hasNext();) {
				Integer tmpUnitIds = (Integer) i.next();
				if (tmpUnitIds != null) {
					// List elements pass true as the last argument where single fields pass false.
					// Null elements are dropped, so a list [4, null, 7] writes two entries.
					output.c(100, tmpUnitIds, true);
				}
			}
		}
		if (messageV3Base.assistIds != null) {
			for (Iterator i = (messageV3Base.assistIds).iterator(); i.hasNext();) {
				Integer tmpAssistIds = (Integer) i.next();
				if (tmpAssistIds != null) {
					output.c(120, tmpAssistIds, true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new FormationInfo();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final Integer getFormationId() {
		return (formationId) == null ? (0) : (formationId);
	}

	
	public final Integer getRowCount() {
		return (rowCount) == null ? (0) : (rowCount);
	}

	
	public final Integer getColumnCount() {
		return (columnCount) == null ? (0) : (columnCount);
	}

	
	public final List getUnitIds() {
		// A null list yields a new empty ArrayList on each call, and that list is not stored, so
		// adding to it has no effect. A non-null list is returned as it is, so changes to it alter
		// what gets written.
		return (unitIds) == null ? (new ArrayList()) : (unitIds);
	}

	
	public final List getAssistIds() {
		return (assistIds) == null ? (new ArrayList()) : (assistIds);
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
