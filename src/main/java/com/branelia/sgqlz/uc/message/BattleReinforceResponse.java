/*
 * Applies the reply to a reinforce order: parse builds model objects from the ConfigMessage,
 * passes the world object and city data together to CacheManager.fillBattleEntry, then pushes them
 * into the controller and the session stores. BattleRiseTroopResponse follows the same sequence
 * with a RecordMessage. Only the guild reward has a getter; the other fields feed the updates at
 * the end of parse.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ConfigMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.List;

/**
 * 战斗增援响应
 */
public final class BattleReinforceResponse extends Response {
    private WorldObject heroInfo;
    private CityData troopInfo;
    private Reward2 guild;
    private List itemList;
    private BuildingInfo fief;

    public Reward2 getGuild() {
        return guild;
    }

    @Override
    public void parse(byte[] data) throws GameException {
        ConfigMessage message = new ConfigMessage();
        r.a(data, message, message);
        this.heroInfo = WorldObject.fromMessage(message.getConfig());
        this.troopInfo = CityData.fromInfo(message.getSettings());
        CacheManager.fillBattleEntry(this.heroInfo,
                this.troopInfo);
        this.guild = Reward2.fromData(message.getHeader());
        // Without items, itemList keeps its previous value, null on a first parse, and that value
        // is what updateHeroList receives.
        if (message.hasItems()) {
            this.itemList = Army2.fromMessages(message.getItems());
        }
        this.fief = BuildingInfo.fromMessage(message.getStatus());

        GameContext.getController().updateWorldObject(this.heroInfo);
        SessionData.armyManager.updateBattleInfo(this.troopInfo);
        SessionData.heroes.updateHeroList(this.itemList);
        SessionData.cityInfo.copyFrom(this.fief);
    }
}
