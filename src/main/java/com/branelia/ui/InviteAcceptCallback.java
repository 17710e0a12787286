/*
 * Accept action used by FriendNotice for invites not yet accepted; when confirmed it starts an
 * AddFriendInvoker for the stored invite through start2.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.task.AddFriendInvoker;

final class InviteAcceptCallback implements Callback {
	public InviteAcceptCallback(NotifyPanel panel,ArmyInfo acceptInviteData){
		owner=panel;
		invite=acceptInviteData;
	}
	@Override
	public final void onComplete() {

        (new AddFriendInvoker(this.invite)).start2();

	}
	final NotifyPanel owner;
	private ArmyInfo invite;
}
