/*
 * Parses machine info into an owner reward and a list of equipment items, and copies the machine
 * record into SessionData, both into the user through applyChange and its seventh value into
 * expedition.lastValue.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.protocol.MachineInfoMessage;
import com.branelia.sgqlz.uc.message2.ItemSlotMessage;
import com.branelia.sgqlz.uc.message2.OctIntRecord;

import java.util.ArrayList;
import java.util.List;

public final class MachineInfoResponse extends Response {
	private Reward2 owner;
	private OctIntRecord machine;
	private List<EquipmentInfo> items;

	public MachineInfoResponse() {
		items = new ArrayList<EquipmentInfo>();
	}

	public final Reward2 getOwner() {
		return owner;
	}

	public final List<EquipmentInfo> getItems() {
		return items;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		MachineInfoMessage rq = new MachineInfoMessage();
		r.a(data, rq, rq);
		owner = Reward2.fromData(rq.getHead());
		machine = rq.getBody();
		SessionData.user.applyChange(machine);

		SessionData.expedition.lastValue = machine.getSeventh();

		// A null or empty item list leaves items empty; otherwise each slot message becomes one
		// EquipmentInfo, in order.
		List<ItemSlotMessage> list = rq.getItems();
		List<EquipmentInfo> converted = new ArrayList<EquipmentInfo>();
		if (list != null && !list.isEmpty()) {
			for (ItemSlotMessage info : list) {
				converted.add(EquipmentInfo.fromSlotMessage(info));
			}
		}
		// Items are appended only after every conversion has finished.
		items.addAll(converted);
	}

}
