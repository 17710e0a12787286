/*
 * Runnable from postBattleNotice that first removes every BattleNotice row for the same troop id
 * and then adds a fresh one, so the latest event replaces earlier rows for that city.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.model.CityData;

final class BattleNotifyTask implements Runnable {
    private final int kind;
    private final CityData troop;

    BattleNotifyTask(NotifyPanel panel, CityData troop, int kind) {
        this.owner = panel;
        this.troop = troop;
        this.kind = kind;
    }
    
    @Override
    public final void run() {
        this.owner.removeEntriesByTroop(this.troop.getId());
        this.owner.addEntry(new BattleNotice(this.owner, this.kind, this.troop));
    }

    private final NotifyPanel owner;
}
