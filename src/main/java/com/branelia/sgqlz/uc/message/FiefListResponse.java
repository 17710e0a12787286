/*
 * Turns a server-data reply into two lists: one ArmyInfo per config entry and one BuildingInfo per
 * wrapper entry, both held in lists created empty by the constructor.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.message2.ServerConfig;
import com.branelia.sgqlz.uc.protocol.ServerDataMessage;
import com.branelia.sgqlz.uc.message2.WrapperInfo;

import java.util.ArrayList;
import java.util.List;

public final class FiefListResponse extends Response {
	private List<ArmyInfo> fiefs;
	private List<BuildingInfo> lands;

	public FiefListResponse() {
		fiefs = new ArrayList<ArmyInfo>();
		lands = new ArrayList<BuildingInfo>();
	}

	public final List<ArmyInfo> getFiefs() {
		return fiefs;
	}

	public final List<BuildingInfo> getLands() {
		return lands;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		ServerDataMessage rq = new ServerDataMessage();
		r.a(data, rq, rq);
		// When hasData is false neither list is touched, so both getters return empty lists.
		if (rq.hasData()) {
			for (ServerConfig data1 : rq.getConfigs()) {
				fiefs.add(ArmyInfo.fromConfig(data1));
			}
			// The two loops run independently, so the lists can differ in length.
			for (WrapperInfo info : rq.getWrappers()) {
				lands.add(BuildingInfo.fromMessage(info));
			}
		}
	}
}
