/*
 * Keeps a capped, newest-first column of notification rows and routes clicks on them. Each post
 * method wraps its arguments in a Runnable and passes it to container.post, so the row is built
 * later on the UI thread. The task creates a NoticeItem and calls addEntry, and some tasks first
 * clear older rows for the same troop or name. addEntry stores the item as the row's tag, which
 * onClick and the remove methods read back, and it then queues NotifyRefreshTask so that a current
 * NotifyHost panel refreshes.
 */
package com.branelia.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.GuildApply;
import com.branelia.sgqlz.uc.model.GuildNotice;
import com.branelia.sgqlz.uc.message2.RankDetail;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotifyPanel extends UiPanel implements View.OnClickListener {
	private ViewGroup container;
	
	/**
	 * A single animation object shared by every new row; it slides the row in from slideOffset
	 * pixels to the left of its place over 500 ms.
	 */
	private TranslateAnimation slideIn;
	/**
	 * 170 scaled by GameContext.density and truncated to int, for example 340 at density 2.0.
	 */
	private int slideOffset;
	/**
	 * Row cap; addEntry trims the container back to this many children.
	 */
	private int maxVisible=10;
	
	public NotifyPanel(){
		slideOffset=(int)(170*GameContext.density);
		container=(ViewGroup)view.findViewById(R.id.msgNotify);
		slideIn = new TranslateAnimation(-slideOffset, 0, 0, 0);
		slideIn.setDuration(500);
	}

	/**
	 * Inserts at index 0 so the newest row is on top; with 10 rows already present the new one
	 * makes 11, and the row at index 10, the oldest, is removed. The tag must be set because
	 * onClick casts it back to NoticeItem. Synchronized, together with both remove methods, on
	 * this panel's monitor.
	 */
	synchronized void addEntry(NoticeItem item){
		View child=view.getViewAt(R.layout.msg_notify_item);
		child.setOnClickListener(this);
		item.bindView(child);
		child.setTag(item);
		container.addView(child, 0);
		if(container.getChildCount()>maxVisible)
			container.removeViewAt(maxVisible);
		child.startAnimation(slideIn);
		// The refresh is queued instead of run inline, so it happens after this row is in place.
		container.post(new NotifyRefreshTask(this));
	}

	/**
	 * Deferred to the UI thread; BattleNotifyTask then replaces any row for the same troop.
	 */
	public final void postBattleNotice(int kind, CityData troop) {
        this.container.post(new BattleNotifyTask(this, troop, kind));
    }

	 /**
	  * Matching rows are collected first and removed afterwards, because removing inside the index
	  * loop would shift later children down and skip one. Only BattleNotice rows with this troop
	  * id are removed; rows with other tags stay.
	  */
	 public final synchronized void removeEntriesByTroop(long troopId) {
	        ArrayList matches = new ArrayList();

	        for(int i = 0; i < this.container.getChildCount(); ++i) {
	            View child = this.container.getChildAt(i);
	            if(child.getTag() != null && child.getTag() instanceof BattleNotice && ((BattleNotice)child.getTag()).troop.getId() == troopId) {
	                matches.add(child);
	            }
	        }

	        Iterator iterator = matches.iterator();

	        while(iterator.hasNext()) {
	            View entry = (View)iterator.next();
	            this.container.removeView(entry);
	        }

	    }

	    public final void postInviteNotice(ArmyInfo invite) {
	        this.container.post(new InviteNotifyTask(this, invite));
	    }

	    public final void postGuildApply(GuildApply apply, int kind) {
	        this.container.post(new GuildApplyTask(this, apply, kind));
	    }

	    /**
	     * GuildNotice here is the model type from the single-type import, which shadows this
	     * package's GuildNotice class within this file.
	     */
	    public final void postStatusNotice(GuildNotice notice) {
	        this.container.post(new StatusNotifyTask(this, notice));
	    }

	/**
	 * A null message, or a message whose notice is null, posts nothing.
	 */
	public final void postMessageNotice(AttackNotice message) {
        if(message == null) {
           ;
        } else {
        	if(message.getNotice() == null) {
                return;
            }

            this.container.post(new MessageNotifyTask(this, message));
        }

    }

	 public final void postAllianceNotice(RankDetail detail) {
	        this.container.post(new AllianceNotifyTask(this, detail));
	    }

	    /**
	     * Uses the same two-pass removal as removeEntriesByTroop, but matches TroopNotice rows by
	     * name with equals.
	     */
	    public final synchronized void removeEntriesByName(String name) {
	        ArrayList matches = new ArrayList();

	        for(int i = 0; i < this.container.getChildCount(); ++i) {
	            View child = this.container.getChildAt(i);
	            if(child.getTag() != null && child.getTag() instanceof TroopNotice && ((TroopNotice)child.getTag()).name.equals(name)) {
	                matches.add(child);
	            }
	        }

	        Iterator iterator = matches.iterator();

	        while(iterator.hasNext()) {
	            View entry = (View)iterator.next();
	            this.container.removeView(entry);
	        }

	    }

	    public final void postSystemNotice(String name, String text) {
	        this.container.post(new TroopNotifyTask(this, name, text));
	    }

	    /**
	     * The row is detached before its item runs, so whatever execute opens starts with the
	     * entry already gone. Rows added through addEntry always carry the NoticeItem tag this
	     * cast needs.
	     */
	    @Override
	    public final void onClick(View clicked) {
	        this.container.removeView(clicked);
	        NoticeItem item = (NoticeItem)clicked.getTag();
	        item.execute();
	    }
	
	
}
