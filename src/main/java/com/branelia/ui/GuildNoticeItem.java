/*
 * Notice row for guild events: the notice exposes eight kind flags, and both execute and bindView
 * act on the first flag that is set. Kinds 1 and 6 open dialogs bound to the notice, while the
 * other kinds show an alert whose text the notice builds itself, and bindView puts a short
 * matching message in the row.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.GuildNotice;
import com.branelia.sgqlz.uc.ui.dialog.GuildJoinDialog;
import com.branelia.sgqlz.uc.ui.dialog.GuildRequestDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class GuildNoticeItem implements NoticeItem {

    final NotifyPanel owner;
    private GuildNotice notify;

    public GuildNoticeItem(NotifyPanel owner, GuildNotice notify) {
        this.owner = owner;
        this.notify = notify;
    }
    
    @Override
    public final void execute() {
        // Kinds are tested in order 1 to 8 and only the first true flag acts; a notice with no
        // flag set does nothing when executed.
        if (notify.isKind1()) {
            // Kind 1 opens a join dialog bound to this notice.
            new GuildJoinDialog(notify).show();
        } else if(notify.isKind2()){// 您已被踢出家族
            GameContext.getActivity().alert(notify.buildLeaveByKick());
        }else if(notify.isKind3()){
            // Kind 3 alerts with the text from buildLeaveByTransfer.
            GameContext.getActivity().alert(notify.buildLeaveByTransfer());
        }else if(notify.isKind4()){// 您已加入家族
            GameContext.getActivity().alert(notify.buildAccept());
            
        }else if(notify.isKind5()){// 您被拒绝加入家族
            GameContext.getActivity().alert(notify.buildReject());
            
        }else if(notify.isKind6()){ // 玩家申请加入家族
            // Kind 6 is the only kind besides 1 that opens a dialog instead of an alert.
            new GuildRequestDialog(notify).show();
            
        }else if(notify.isKind7()){ // 提升为长老
            GameContext.getActivity().alert(notify.buildPromote());
            
        }else if(notify.isKind8()){ // 贬为平民
            GameContext.getActivity().alert(notify.buildDemote());
        }
    }

    @Override
    public final void bindView(View v) {
        // The icon is set before the null checks, so a row with no notice or no world object still
        // gets the guild icon.
        ViewUtil.setBackgroundById(v, R.id.icon,
                Integer.valueOf(R.drawable.notify_guild));
        // In that case the message view is left as it was.
        if (notify == null || notify.getWorldObject() == null)
            return;
        // Kinds 1 and 3 show the world object's name.
        if (notify.isKind1()) {
            ViewUtil.setTextOfChild(v, R.id.msg,
                    notify.getWorldObject().getName() + "");
        } else if(notify.isKind2()){// 您已被踢出家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "您已被踢出家族:"+notify.getWorldObject().getName());
        }else if(notify.isKind3()){
            ViewUtil.setTextOfChild(v, R.id.msg,
                    notify.getWorldObject().getName() + "");
        } else if(notify.isKind6()){ // 玩家申请加入家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "玩家申请加入家族");
        }else if(notify.isKind4()){// 您已加入家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你已加入家族");
            
        }else if(notify.isKind5()){// 您被拒绝加入家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你被拒绝加入家族");
            
        }else if(notify.isKind7()){ // 提升为长老
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你被提升为长老");
            
        }else if(notify.isKind8()){ // 贬为平民
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你被贬为平民");
        }
    }

}
