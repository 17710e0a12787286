/*
 * Notice row for soldiers lost to a food shortage: bindView shows a fixed message, and execute
 * builds a description from the event time and the total soldier count, then asks for confirmation
 * before opening the troop log.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.message2.AttributeEntry;
import com.branelia.sgqlz.uc.message2.RankDetail;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.ui.dialog.ConfirmDialog2;

import java.util.Date;

final class TroopNoticeItem implements NoticeItem {

    final NotifyPanel owner;
    private RankDetail troop;

    public TroopNoticeItem(NotifyPanel owner, RankDetail troop) {
        this.owner = owner;
        this.troop = troop;
    }
    
    /**
     * Sums the value of every detail entry; entries of 30 and 20 give 50, and an empty detail
     * gives 0.
     */
    private int totalSoldiers(){
        int cnt = 0;
        for(AttributeEntry entry : troop.getDetail().getItems()){
            cnt += entry.getValue();
        }
        return cnt;
    }
    
    @Override
    public final void execute() {
        // getRank is read as seconds since the epoch; casting to long before multiplying avoids
        // int overflow, since 1,700,000,000 * 1000 exceeds the int range.
        Date date = new Date((long)troop.getRank() * 1000);
        String time =  DateUtil.dateTimeFormat.format(date);
        String desc = time+""+totalSoldiers()+""+
                TextUtil.colorText("", R.color.color20)+"“或在世界掠夺“"+
                TextUtil.colorText("", R.color.color20)+"“都可获得粮草";    
        new ConfirmDialog2("查看部队日志",desc, new TroopLogClickListener(this)).show();
    }

    @Override
    public final void bindView(View v) {
        ViewUtil.setBackgroundById(v, R.id.icon,
                Integer.valueOf(R.drawable.notify_troop));
        ViewUtil.setTextById(v, R.id.msg, "由于缺粮，士兵逃跑了");
    }

}
