/*
 * Turns a battle event on a city into a notification row and, on click, into a confirm dialog. The
 * kind given to the constructor (1, 2 or 3) selects the branch in both execute and bindView.
 * Within each kind, the city's flag and state are compared with the current user's role id to pick
 * the text, the icon and the callback the dialog runs.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.ui.dialog.ConfirmDialog2;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class BattleNotice implements NoticeItem { 
	public   BattleNotice(NotifyPanel panel, int level, CityData cityData) {
		owner=panel;
		troop=cityData;
		kind=level;
		
	}
	/**
	 * Builds the message and callback for the kind, then always shows a ConfirmDialog2 that also
	 * gets troop and kind. For a kind outside 1 to 3 the message stays empty and the callback
	 * stays null.
	 */
	@Override
	public final void execute(){
		String title="", message="";
        Object callback=null;
        switch(this.kind) {
        case 1:
            if(this.troop.getFlag() == SessionData.user.getRoleId()) {
                // The owner's display name is passed through TextUtil.colorText with the k7_color4
                // resource color and padded with a space on each side; which text is used depends
                // on whether the flag equals the user's role id.
                message = "" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "已被包围，请下令进攻";
            } else {
                message = "你的部队已完成对" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "的包围，请下令进攻";
            }

            title = "";
            callback = new ConfirmAttackCallback(this.owner, this.troop);
            break;
        case 2:
            // Kind 2 is the only branch that tests for a null troop; it then shows fixed text, and
            // DefeatCallback opens DefendLogPanel.
            if(this.troop == null) {
                title = "";
                callback = new DefeatCallback(this.owner, (byte)0);
                message = "你的领地被攻击了，请查看遇袭日志";
            } else if(this.troop.getState() == SessionData.user.getRoleId()) {
                message = "" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "的战斗结束了";
                callback = new BattleOverCallback(this.owner, (byte)0);
                title = "";
            } else if(this.troop.getFlag() == SessionData.user.getRoleId()) {
                message = "" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "的战斗结束了";
                title = "";
                callback = new DefeatCallback(this.owner, (byte)0);
            } else {
                message = "" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "的战斗结束了";
                callback = new BattleOverCallback(this.owner, (byte)0);
                title = "";
            }
            break;
        case 3:
            if(this.troop.getFlag() == SessionData.user.getRoleId()) {
                message = "" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "遭到攻击，请前往查看";
            } else {
                message = "" + (" " + TextUtil.colorText(this.troop.getOwner().getDisplayName(), GameContext.getResources().getColor(R.color.k7_color4)) + " ") + "，请前往查看";
            }

            title = "";
            // Kind 3 confirms through ConfirmAttackCallback, like kind 1, so the dialog leads to
            // WarInfoPage for the city's owner.
            callback = new ConfirmAttackCallback(this.owner, this.troop);
        }

        (new ConfirmDialog2(title, message, (Callback)callback, this.troop, this.kind)).show();
	}
	
	/**
	 * Sets the row's icon and msg text using the same branch tests as execute. The defend icon is
	 * used when the flag matches the user or the troop is null, the attack icon for a matching
	 * state or the remaining kind 1 and 3 branches, and the reinforce icon otherwise.
	 */
	@Override
	public final void bindView(View item){
		switch(this.kind) {
        case 1:
            if(this.troop.getFlag() == SessionData.user.getRoleId()) {
            	
                ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_defend);
                ViewUtil.setTextOfChild(item, R.id.msg, (Object) (this.troop.getOwner().getDisplayName() + "已被包围，请下令突围"));
            } else {
            	 ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_attack);
            	 ViewUtil.setTextOfChild(item, R.id.msg, (Object) ("" + this.troop.getOwner().getDisplayName() + "，请下令进攻"));
            }

            return;
        case 2:
            // With a null troop only the icon is set, so the msg child keeps whatever text it
            // already had.
            if(this.troop == null) {
            	ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_defend);
            } else if(this.troop.getState() == SessionData.user.getRoleId()) {
            	 ViewUtil.setTextOfChild(item, R.id.msg, (Object) ("" + this.troop.getOwner().getDisplayName() + "的战斗结束了"));
            	 ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_attack);
            } else if(this.troop.getFlag() == SessionData.user.getRoleId()) {
            	ViewUtil.setTextOfChild(item, R.id.msg, (Object) ("" + this.troop.getOwner().getDisplayName() + "的战斗结束了"));
            	ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_defend);
            } else {
            	ViewUtil.setTextOfChild(item, R.id.msg, (Object) ("" + this.troop.getOwner().getDisplayName() + "的战斗结束了"));
            	ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_reinforce);
            }

            return;
        case 3:
            if(this.troop.getFlag() == SessionData.user.getRoleId()) {
            	 ViewUtil.setTextOfChild(item, R.id.msg, (Object) (this.troop.getOwner().getDisplayName() + "遭到攻击，请前往查看"));
            	 ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_defend);
            } else {
            	 ViewUtil.setTextOfChild(item, R.id.msg, (Object) ("" + this.troop.getOwner().getDisplayName() + "，请前往查看"));
            	 ViewUtil.setBackgroundById(item, R.id.icon,R.drawable.notify_attack);
            }
        }
	}
	
	/**
	 * Package-visible so that NotifyPanel.removeEntriesByTroop can match rows by the troop's id.
	 */
	CityData troop;

	/**
	 * Event kind, 1 to 3, set by the constructor and read by both execute and bindView.
	 */
	int kind;
	final NotifyPanel owner;

	
}
