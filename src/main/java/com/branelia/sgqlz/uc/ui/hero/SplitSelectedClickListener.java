/*
 * Click handler that gathers every hero marked selected in the session's hero list. It opens a
 * GuildMemberDialog with them, or shows a toast asking the player to pick generals to break down
 * when none are selected.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.ui.dialog.GuildMemberDialog;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

final class SplitSelectedClickListener implements View.OnClickListener {
    final HeroSplitPage owner;

    SplitSelectedClickListener(HeroSplitPage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        HeroSplitPage page = this.owner;
        List<Army2> selected = new ArrayList();
        // The selection is stored on each hero, so the session list is scanned rather than the
        // page.
        for (Army2 hero : (List<Army2>) SessionData.heroes.getHeroList()) {
            if (hero.isSelected()) {
                selected.add(hero);
            }
        }
        if (ListUtil.isEmpty(selected)) {
            GameContext.getGame().showToast("请选择需要分解的将领！");
        } else {
            new GuildMemberDialog(selected).show();
        }
    }
}
