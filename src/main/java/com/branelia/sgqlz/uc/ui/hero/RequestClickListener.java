/*
 * Sends a friend confirmation for the chat window's friend. If that friend's id is already in the
 * accepted set, error text 47 is shown instead. After a send, RequestDoneCallback reloads the
 * window's requests.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.task.AddFriendConfirmInvoker;

final class RequestClickListener implements View.OnClickListener {
	final PrivateChatWindow page;

	RequestClickListener(PrivateChatWindow chatWindow) {
		this.page = chatWindow;
	}

	@Override
	public final void onClick(View view) {
		if (SessionData.acceptedIds.contains(this.page.friend.getId()
				.intValue())) {
			this.page.host.showMessage(CacheManager.errorCodeCache
					.getErrorText((short) 47));
			return;
		}
		new AddFriendConfirmInvoker(this.page.friend, new RequestDoneCallback(
				this)).start2();
	}
}
