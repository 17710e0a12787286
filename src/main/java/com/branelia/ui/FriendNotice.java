/*
 * Friend invitation row: it shows the invite's text under the friend icon. Clicking picks a dialog
 * based on whether SessionData already counts the invite as accepted.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.ui.dialog.CustomAlertDialog;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class FriendNotice implements NoticeItem { 
	public  FriendNotice(NotifyPanel panel,ArmyInfo invite){
		owner=panel;
		friend=invite;
	}
	
	@Override
	public final void execute() {
		String acceptText;
        Object acceptCallback;
        // An accepted invite gets a showAskExtended prompt whose confirm calls handleFriend.
        // Otherwise a CustomAlertDialog appears: its accept button starts AddFriendInvoker, and
        // its reject button calls handleFriend.
        if(SessionData.isAccepted(this.friend)) {
            acceptCallback = new FriendAcceptCallback(this);
            this.owner.view.showAskExtended("", TextUtil.formatName(this.friend.getName(), "") + "", "", "", (Callback)acceptCallback, "");
        } else {
            acceptText = "";
            acceptCallback = new InviteAcceptCallback(this.owner, this.friend);
            String middleText = "";
            FriendRejectCallback rejectCallback = new FriendRejectCallback(this);
            String rejectText = "";
            (new CustomAlertDialog("", false, TextUtil.formatName(this.friend.getName(), "") + "", acceptText, (Callback)acceptCallback, middleText, rejectCallback, rejectText, true)).show();
        }
	}
	
	@Override
	public final void bindView(View item) {
		ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_friend);
		ViewUtil.setTextOfChild(item, R.id.msg,(Object) ("" + this.friend.getText()+ ""));
	}
	
   /**
    * friend and owner are package-visible because FriendAcceptCallback and FriendRejectCallback
    * read both through the notice they hold.
    */
   ArmyInfo friend;
   final NotifyPanel owner;

	
}
