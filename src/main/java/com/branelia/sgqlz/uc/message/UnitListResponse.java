/*
 * Decodes a unit list reply: parse builds a BattleState from the header of an
 * ActivityPlayerListMessage and converts each indexed item into an Equipment, keeping their order.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.model.Equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询兵找将信息返回
 */
public final class UnitListResponse extends Response {
	/**
	 * 战场参数
	 */
	private BattleState info;

	private List units;

	public final BattleState getInfo() {
		return info;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		ActivityPlayerListMessage soldiers = new ActivityPlayerListMessage();
		r.a(data, soldiers, soldiers);
		this.info = BattleState.fromMessage(soldiers.getHeader());
		// units is rebuilt on each parse and stays empty when the reply has no items; before
		// parse, getUnits returns null.
		this.units = new ArrayList();
		if (soldiers.hasItems()) {
			for (int i = 0; i < soldiers.getItemCount(); i++) {
				units.add(Equipment.fromMessage(soldiers.getItem(i)));
			}
		}
	}

	public final List getUnits() {
		return units;
	}
}
