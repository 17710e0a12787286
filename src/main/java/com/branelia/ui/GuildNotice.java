/*
 * Row for a guild application: the icon is always the guild icon, and clicking opens a
 * GuildRequestDialog with the stored application and kind.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.GuildApply;
import com.branelia.sgqlz.uc.ui.dialog.GuildRequestDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class GuildNotice implements NoticeItem { 
	public   GuildNotice(NotifyPanel panel,GuildApply guild,int kind) {
		owner=panel;
		this.guild=guild;
		this.kind=kind;
	}

	@Override
	public final void execute() {
		  (new GuildRequestDialog(this.guild, this.kind)).show();
	}
	
	@Override
	public final  void bindView(View item){
		ViewUtil.setBackgroundById(item, R.id.icon, R.drawable.notify_guild);

        // Without an application only the icon is set, and the msg text is left as it was.
        if(this.guild != null) {
        	ViewUtil.setTextOfChild(item, R.id.msg, (Object) "玩家申请加入家族");
        }
	}
   private GuildApply guild;
   private int kind;
   final NotifyPanel owner;

	
}
