/*
 * Builds a family's rules from a RecordHolderMessage and tracks its leader and single deputy.
 * Sellable and reserved are answered per member: only the leader's heroes are sellable, only the
 * deputy's are reserved, and with no deputy (id 0) no member is reserved.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.DetailedInfoMessage;
import com.branelia.sgqlz.uc.message2.RecordHolderMessage;
import com.branelia.sgqlz.uc.message2.RecordMessage3;

/**
 * A family's rules: its leader, name, settings, how many icons it may pick (its level) and its
 * deputy. The leader's heroes are the sellable ones, the deputy's the reserved ones.
 */
public final class RuleSet extends WorldObjectInfo {
	private int iconLimit;
	private int deputyId;

	public static RuleSet fromData(RecordHolderMessage holder) {
		RuleSet rules = new RuleSet();
		RecordMessage3 m = holder.getItem();
		rules.setLeaderId(m.getCode().intValue());
		rules.setName(m.getText());
		rules.setStage(m.getLevel().intValue());
		rules.setItem(new DetailedInfoMessage().setTitle(m.getTitle()).setDescription(m.getLabel())
				.setEnabled(m.getEnabled()));
		// The family level from the message sets both the stage above and the icon limit, so the
		// two start equal.
		rules.iconLimit = m.getLevel().intValue();
		rules.deputyId = m.getExtra().intValue();
		return rules;
	}

	public final void setLeader(int memberId) {
		setLeaderId(memberId);
	}

	// the elder is the deputy
	public final void promoteMember(int memberId) {
		// One deputy at a time: promoting a second member replaces the first.
		this.deputyId = memberId;
	}

	public final void demoteMember(int memberId) {
		// Demoting anyone but the current deputy changes nothing.
		if (this.deputyId == memberId)
			this.deputyId = 0;
	}

	public final int getIconLimit() {
		return iconLimit;
	}

	public final boolean isSellable(int memberId) {
		return getLeaderId() == memberId;
	}

	public final boolean isReserved(int memberId) {
		return deputyId != 0 && deputyId == memberId;
	}
}
