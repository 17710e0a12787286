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
        if (notify.isInvite()) {
            new GuildJoinDialog(notify).show();
        } else if(notify.isKicked()){// 您已被踢出家族
            GameContext.getActivity().alert(notify.getKickedMessage());
        }else if(notify.isGuildMessage()){
            GameContext.getActivity().alert(notify.getGuildMessage());
        }else if(notify.isJoined()){// 您已加入家族
            GameContext.getActivity().alert(notify.getJoinedMessage());
            
        }else if(notify.isRejected()){// 您被拒绝加入家族
            GameContext.getActivity().alert(notify.getRejectedMessage());
            
        }else if(notify.isApply()){ // 玩家申请加入家族
            new GuildRequestDialog(notify).show();
            
        }else if(notify.isPromoted()){ // 提升为长老
            GameContext.getActivity().alert(notify.getPromotedMessage());
            
        }else if(notify.isDemoted()){ // 贬为平民
            GameContext.getActivity().alert(notify.getDemotedMessage());
        }
    }

    @Override
    public final void bindView(View v) {
        ViewUtil.setBackgroundById(v, R.id.icon,
                Integer.valueOf(R.drawable.notify_guild));
        if (notify == null || notify.getGuild() == null)
            return;
        if (notify.isInvite()) {
            ViewUtil.setTextOfChild(v, R.id.msg,
                    notify.getGuild().getName() + "");
        } else if(notify.isKicked()){// 您已被踢出家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "您已被踢出家族:"+notify.getGuild().getName());
        }else if(notify.isGuildMessage()){
            ViewUtil.setTextOfChild(v, R.id.msg,
                    notify.getGuild().getName() + "");
        } else if(notify.isApply()){ // 玩家申请加入家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "玩家申请加入家族");
        }else if(notify.isJoined()){// 您已加入家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你已加入家族");
            
        }else if(notify.isRejected()){// 您被拒绝加入家族
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你被拒绝加入家族");
            
        }else if(notify.isPromoted()){ // 提升为长老
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你被提升为长老");
            
        }else if(notify.isDemoted()){ // 贬为平民
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "你被贬为平民");
        }
    }

}
