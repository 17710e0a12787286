/*
 * Applies the reply to a rise-troop order, mirroring BattleReinforceResponse but reading a
 * RecordMessage. parse turns its config, settings, header and status into model objects, hands the
 * world object and city data to CacheManager.fillBattleEntry, then updates the controller's world
 * object, the army manager, the hero list and the session's city info in that order. getGuild is
 * the only getter.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.RecordMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.List;

/**
 * 战斗起兵响应
 */
public final class BattleRiseTroopResponse extends Response {
    private WorldObject heroInfo;
    private CityData troopInfo;

    private List itemList;
    private Reward2 guild;
    private BuildingInfo fief;

    public Reward2 getGuild() {
        return guild;
    }

    @Override
    public void parse(byte[] data) throws GameException {
        RecordMessage message = new RecordMessage();
        r.a(data, message, message);

        this.heroInfo = WorldObject.fromMessage(message.getConfig());
        this.troopInfo = CityData.fromInfo(message.getSettings());
        // This call comes before either object reaches the controller or the army manager, so both
        // receive them after fillBattleEntry has run.
        CacheManager.fillBattleEntry(this.heroInfo, this.troopInfo);
        this.guild = Reward2.fromData(message.getHeader());
        if (message.hasRecords()) {
            this.itemList = Army2.fromMessages(message.getRecords());
        }
        this.fief = BuildingInfo.fromMessage(message.getStatus());

        GameContext.getController().updateWorldObject(this.heroInfo);
        SessionData.armyManager.updateBattleInfo(this.troopInfo);
        SessionData.heroes.updateHeroList(this.itemList);
        SessionData.cityInfo.copyFrom(this.fief);
    }
}
