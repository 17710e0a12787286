/*
 * Plain text notice keyed by name: the row shows an icon and the name, and clicking opens a
 * ConfirmDialog2 with no callback that shows the stored text prefixed with the current time.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.ConfirmDialog2;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.Date;

final class TroopNotice implements NoticeItem { 
	public   TroopNotice(NotifyPanel panel, String name,String msg,int icon) {
		owner=panel;
		this.name=name;
		text=msg;
		this.icon=icon;
	
	}
	@Override
	public final void execute(){
		  // The time comes from GameContext.currentTimeMillis and is formatted with
		  // DateUtil.dateTimeFormat; the stamped text is written back to the field, so each call
		  // adds one more prefix.
		  Date now = new Date(GameContext.currentTimeMillis());
	        String previous = this.text;
	        this.text = DateUtil.dateTimeFormat.format(now) + "" + previous;
	        (new ConfirmDialog2("", this.text, (Callback)null)).show();	
	}
	
	@Override
	public final void bindView(View item){
		ViewUtil.setBackgroundById(item, R.id.icon,this.owner.view.loadIcon(this.icon));
		// The row shows the name, not the text, passed through TextUtil.truncate with a limit of
		// 16.
		ViewUtil.setTextOfChild(item, R.id.msg,(Object) TextUtil.truncate(this.name, 16));
	}
	
	private int icon;
	private String text;
	/**
	 * Package-visible so that NotifyPanel.removeEntriesByName can match rows by name.
	 */
	String name;
	final NotifyPanel owner;

	
}
