/*
 * Reads a manor-info reply into two fields for the caller, the manor reward from the info part and
 * the resources from the status part. Nothing in SessionData is touched.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.InfoRequest;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class ManorInfoResponse2 extends Response {
	private Reward2 manor;
	private BuildingInfo resources;
	
	public final Reward2 getManor() {
		return manor;
	}
	
	@Override
	public final void handleResponse(byte[] data) throws GameException {
		InfoRequest message = new InfoRequest();
		com.b.a.r.a(data, message, message);
		this.manor = Reward2.fromData(message.getInfo());
		resources = BuildingInfo.fromMessage(message.getStatus());
	}
	
	public final BuildingInfo getResources() {
		return resources;
	}
}
