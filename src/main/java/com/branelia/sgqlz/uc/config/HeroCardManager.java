/*
 * Keeps the player's heroes as a list of Army2 objects and updates it from server data. addHero
 * and updateHeroList merge by hero id, refreshHeroes applies change records, applyHeroAttrs adds
 * exp and level gains from item grids, and removeHeroes drops heroes by id. addHero,
 * updateHeroList, applyHeroAttrs and removeHeroes lock on the list itself; refreshHeroes and the
 * lookups do not. getHeroesByCategory returns a sorted copy, while getHeroList hands out the live
 * list.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ItemGrid;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ChangeRecord;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.EffectRecord;
import com.branelia.sgqlz.uc.model.HeroInfoBase;
import com.branelia.sgqlz.uc.model.SkillSet;
import com.branelia.sgqlz.uc.model.UnitInfo;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HeroCardManager {
    /**
     * Created once in the constructor and used both as the store and as the lock object for every
     * synchronized block.
     */
    private List heroList;

    public HeroCardManager() {
        heroList = new ArrayList();
    }

    /**
     * Linear scan by hero id that returns the first match, or null when none matches.
     */
    public final Army2 findHeroById(long id) {
        if (heroList != null) {
            Iterator iterator = heroList.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                Army2 hero = (Army2) iterator.next();

                if (hero.getHeroId() != id)
                    continue;
                return hero;
            } while (true);
        }
        return null;
    }

    /**
     * A null hero returns null. If a hero with the same id is already stored, that stored object
     * is updated in place through copyFrom and copyFrom's result is returned. Otherwise the
     * argument itself is appended and returned, so callers should use the return value rather than
     * their own argument.
     */
    public final Army2 addHero(Army2 hero) {
        Army2 ret = null;
        if (hero == null) {
            ret = null;
        } else {
            synchronized (heroList) {
                boolean findout = false;
                if (heroList != null) {
                    Iterator iterator = heroList.iterator();
                    do {
                        if (!iterator.hasNext())
                            break;

                        Army2 item = (Army2) iterator.next();
                        if (item.getHeroId() == hero.getHeroId()) {
                            ret = item.copyFrom(hero);
                            findout = true;
                            break;
                        }
                    } while (true);
                }
                if (!findout) {
                    heroList.add(hero);
                    ret = hero;
                }
            }
        }
        return ret;
    }

    public final List getHeroList() {
        return heroList;
    }

    /**
     * Attaches the unit's id to each hero in the unit's skill set that this manager holds. Heroes
     * not held here are skipped, and a unit without a skill set changes nothing.
     */
    public final void updateHeroExpFromBattle(UnitInfo unit) {
        SkillSet set = unit.getSkillSet();
        if (set != null) {
            for (Iterator iterator = set.getAll().iterator(); iterator.hasNext();) {
                HeroInfoBase heroInfo = (HeroInfoBase) iterator.next();
                long heroId = heroInfo.getHeroId();
                long unitId = unit.getId();
                Army2 hero = findHeroById(heroId);
                if (hero != null) {
                    hero.attachUnit(unitId);
                }
            }
        }
    }

    /**
     * Merges an incoming list by hero id: each incoming hero is copied into every stored hero with
     * the same id and is appended only when none matched. Unlike addHero, the inner loop does not
     * stop at the first match.
     */
    public final void updateHeroList(List list) {
        if (list != null) {
            synchronized (heroList) {
                if (heroList != null) {
                    for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                        Army2 item = (Army2) iterator.next();
                        boolean fineout = false;
                        for (Iterator iterator1 = heroList.iterator(); iterator1
                                .hasNext();) {
                            Army2 fie = (Army2) iterator1.next();
                            if (fie.getHeroId() == item.getHeroId()) {
                                fie.copyFrom(item);
                                fineout = true;
                            }
                        }

                        if (!fineout)
                            heroList.add(item);
                    }

                }
            }
        }
    }

    /**
     * Records are applied to the live list in array order, so later records see the changes of
     * earlier ones. A null array throws NullPointerException on length.
     */
    public final void refreshHeroes(ChangeRecord records[]) {
        for (int i = 0; i < records.length; i++) {
            ChangeRecord record = records[i];
            record.applyTo(heroList);
        }

    }

    /**
     * Collects the distinct non-zero hero ids from the session's equipped fiefs. It then returns
     * the first stored hero that is neither in team slot 10000 nor among those ids, or null.
     */
    public final Army2 getFirstAvailableHero() {
        List equippedFief = SessionData.getEquippedFiefs();
        final ArrayList equippedHeroList = new ArrayList();
        for (Iterator iterator = equippedFief.iterator(); iterator.hasNext();) {
            Army2 fief = (Army2) iterator.next();
            // The long ids are boxed to Long for both add and contains, so the duplicate check
            // uses Long equality.
            if (fief.getHeroId() != 0L
                    && !equippedHeroList.contains(fief.getHeroId())) {
                equippedHeroList.add(fief.getHeroId());
            }

        }

        if (!ListUtil.isEmpty(heroList)) {
            Iterator iterator1 = heroList.iterator();
            do {
                if (!iterator1.hasNext()) {
                    break;
                }
                Army2 hero = (Army2) iterator1.next();

                if (hero.getTeamSlot() == 10000
                        || equippedHeroList.contains(hero.getHeroId())) {
                    continue;
                }

                return hero;
            } while (true);
        }
        return null;
    }

    /**
     * The same scan as findHeroById, reduced to a yes or no.
     */
    public final boolean hasHero(long heroId){
        for(Iterator iterator = heroList.iterator();iterator.hasNext();){
            Army2 hero = (Army2) iterator.next();
            if (hero.getHeroId() == heroId){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取一个分类的英雄
     * @param categoryId 分类
     * @return 该分类的英雄
     */
    public final List getHeroesByCategory(long categoryId){
        List resultList = new ArrayList();
        for (Iterator iterator = heroList.iterator();iterator.hasNext();){
            Army2 hero = (Army2) iterator.next();
            if(categoryId == hero.getCategory()){
                resultList.add(hero);
            }
        }
        //排序
        Collections.sort(resultList,new HeroSortComparator(this));
        return resultList;
    }


    /**
     * Queries the server's equip catalog and applies any hero change records it carries through
     * refreshHeroes; a GameException from the query propagates to the caller.
     */
    public final void refreshHeroFromConfig() throws GameException{
       DeltaResponse rsp = ServerApi.getInstance().queryEquipCatalog();
       if(rsp.heroes!= null){
          refreshHeroes(rsp.heroes);
       }
    }

    /**
     * For each stored hero, every item grid whose timestamp equals the hero id adds its exp and
     * level gains and overwrites the star. Several matching grids add up: two grids of 100 exp
     * each raise exp by 200, and the last grid's star remains.
     */
    public final void applyHeroAttrs(List equips) throws GameException {
        if (!ListUtil.isEmpty(equips)) {
            synchronized (heroList) {
                if (heroList != null && equips != null) {
                    Iterator heroIte = heroList.iterator();
                    while (heroIte.hasNext()) {
                        Army2 hero = (Army2) heroIte.next();
                        Iterator equipIte = equips.iterator();
                        while (equipIte.hasNext()) {
                            ItemGrid equip = (ItemGrid) equipIte.next();
                            if (hero.getHeroId() == equip.getTimestamp()) {
                                EffectRecord record = EffectRecord.fromItemGrid(equip);
                                hero.setExp(hero.getExp() + record.getExpGain());
                                hero.setLevel(hero.getLevel() + record.getLevelGain());
                                hero.setStar(record.getStar());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes each stored hero whose id, boxed to Long, is in the given list, using the iterator's
     * own remove so the scan can continue. The list must hold Long values, because Integer ids
     * never equal a Long.
     */
    public final void removeHeroes(final List heros) {
        if (heros != null && !heros.isEmpty()) {
            synchronized (heroList) {
                if (heroList != null) {
                    Iterator heroIte = heroList.iterator();

                    while (heroIte.hasNext()) {
                        Army2 hero = (Army2)heroIte.next();

                        if (heros.contains(Long.valueOf(hero.getHeroId()))) {
                            heroIte.remove();
                        }
                    }
                }
            }
        }
    }

    public final int getHeroCount() {
        return heroList == null ? 0 : heroList.size();
    }
}
