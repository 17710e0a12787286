/*
 * Callback that refreshes the hospital panel and rewrites its status line from the session's
 * wounded-troop list and the current selection. If the hero's level offset is positive, it returns
 * after the refresh and leaves the text unchanged. Otherwise it reports that there are no wounded
 * soldiers, asks for a selection, or shows the selected count against the limit.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.BuildingEffectTable;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.ManorReviveTable;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HealSoldiersTask implements Callback {
    final HospitalPanel hospital;

    public HealSoldiersTask(HospitalPanel hospital) {
        this.hospital = hospital;
    }

    @Override
    public final void onComplete() {
        ManorReviveTable manorReviveTable = CacheManager.manorReviveTable;
        int levelOffset = ManorReviveTable.getLevelOffset(this.hospital.hero);
        // The refresh runs after the offset is read and before the limits and selection are used.
        this.hospital.refresh();
        BuildingEffectTable buildingEffectTable = CacheManager.buildingEffectTable;
        // limits[0] is the most soldiers that may be selected, shown in the status text below.
        int[] limits = BuildingEffectTable.getEffects(this.hospital.hero, this.hospital.buildingLevel);
        if (levelOffset > 0) {
            return;
        }
        if (ListUtil.isEmpty(SessionData.fiefList.getWoundedTroops())) {
            ViewUtil.setTextValue(this.hospital.countdownView, "目前没有受伤的士兵");
        } else {
            // The panel is shown whenever wounded troops exist, even before anything is selected.
            ViewUtil.show(this.hospital.panel);
            if (ListUtil.isEmpty(this.hospital.getSelected())) {
                ViewUtil.setTextValue(this.hospital.countdownView, "请选择要救治的士兵");
                return;
            }
            // Example: 3 selected with limits[0] = 10 reads "已选择 3 人（最多选择 10人）".
            ViewUtil.setTextValue(this.hospital.countdownView, "已选择 " + this.hospital.getSelectedCount()
                    + " 人（最多选择 " + limits[0] + "人）");
            this.hospital.updateSelectionInfo();
        }
    }
}
