/*
 * Notice row for a hunt order: bindView shows the attack icon and a message chosen by whether the
 * current user is the defender, and execute either asks for confirmation or opens the fief bonus
 * list directly.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.ui.dialog.ConfirmDialog2;
import com.branelia.sgqlz.uc.ui.dialog.FiefBonusList;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class AttackNoticeItem implements NoticeItem {
    final NotifyPanel owner;
    private AttackNotice attack;

    public AttackNoticeItem(NotifyPanel owner, AttackNotice attack) {
        this.owner = owner;
        this.attack = attack;
    }

    @Override
    public final void execute() {
        // The null check on the defender comes before the id comparison; when the current user is
        // the target, the notice text is shown in a confirm dialog whose callback leads to the
        // bonus list.
        if (attack.getDefender() != null
                && attack.getDefender().getId().intValue() == SessionData.user.getUserId()) {
            new ConfirmDialog2("查看追杀令列表", attack.getNotice(),
                    new AttackClickListener(this)).show();
        } else {
            // Notices about other players, or with no defender, skip the dialog.
            new FiefBonusList().show();
        }
    }

    @Override
    public final void bindView(View v) {
        ViewUtil.setBackgroundById(v, R.id.icon,
                Integer.valueOf(R.drawable.notify_attack));
        // 被人使用了江湖追杀令
        if (attack.getDefender().getId().intValue() == SessionData.user
                .getUserId()) {
            ViewUtil.setTextOfChild(v, R.id.msg,
                    "有人对你使用了江湖追杀令，点击查看详情");
        } else {
            // Notices about other players name both the attacker and the defender.
            ViewUtil.setTextOfChild(v, R.id.msg,
                    attack.getAttacker().getName()
                            + "" + attack.getDefender().getName()
                            + ")发布了江湖追杀令!点击查看详情");
        }
    }
}
