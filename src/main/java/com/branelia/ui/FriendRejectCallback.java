/*
 * Reject action of the invite dialog; it calls the view's handleFriend with the notice's friend,
 * the same call FriendAcceptCallback makes.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;

final class FriendRejectCallback implements Callback {
	 FriendRejectCallback(FriendNotice notice) {
	        this.notice = notice;
	    }


		@Override
		public final void onComplete() {
	        this.notice.owner.view.handleFriend(this.notice.friend);
	    }

	    final FriendNotice notice;
}
