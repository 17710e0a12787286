/*
 * Decodes a player info reply into a ShopSlot: parse reads the prop record of a CodedRecordMessage
 * that r.a was given, then copies the max count, the level and up to four optional sections into
 * the slot.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.CodedRecordMessage;
import com.branelia.sgqlz.uc.message2.CodedRecord;
import com.branelia.sgqlz.uc.model.EquipEntry;
import com.branelia.sgqlz.uc.model.ItemEntry;
import com.branelia.sgqlz.uc.model.RuleSet;
import com.branelia.sgqlz.uc.model.ShopSlot;

import java.util.ArrayList;

/**
 * 查询玩家信息返回
 */
public final class CharacterInfoResponse extends Response {
	/**
	 * 库房信息
	 */
	private ShopSlot info;

	public final ShopSlot getInfo() {
		return info;
	}

	@Override
	public final void parse(byte[] data) {
		CodedRecordMessage piInfo = new CodedRecordMessage();
		r.a(data, piInfo, piInfo);
		CodedRecord codedInfo = piInfo.getProp();
		// info is null when the reply has no prop record; getInfo then returns null and no section
		// is read.
		this.info = null == codedInfo ? null : new ShopSlot();
		if (null != codedInfo) {
			info.setMaxCount(codedInfo.getBase().getSecond().intValue());
			info.setLevel(codedInfo.getCode().intValue());
			if (codedInfo.hasFirst()) {
				info.setRuleSet(RuleSet.fromData(codedInfo.getFirst().getExtra()));
			}
			// Missing hero, equipment and item sections become empty lists rather than null, so
			// callers can iterate without checks; the rule set, by contrast, is only set when it
			// is present.
			if (codedInfo.hasSecond()) {
				info.setHeroIds(ShopSlot.toIntIds(codedInfo.getSecond().getEntries()));
			} else {
				info.setHeroIds(new ArrayList());
			}
			if (codedInfo.hasThird()) {
				info.setEquipList(EquipEntry.fromData(codedInfo.getThird().getItems()));
			} else {
				info.setEquipList(new ArrayList());
			}
			if (codedInfo.hasFourth()) {
				info.setItemList(ItemEntry.fromData(codedInfo.getFourth().getItems()));
			} else {
				info.setItemList(new ArrayList());
			}
		}
	}
}
