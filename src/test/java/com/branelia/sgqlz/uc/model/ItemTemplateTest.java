/*
 * Feeds single CSV rows to ItemTemplate.parseTroop and ItemTemplate.parse and checks each getter
 * against the column it should read. Most values in the rows are distinct, which shows which
 * column was taken.
 */
package com.branelia.sgqlz.uc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Table rows parsed into templates, column by column.
 */
public class ItemTemplateTest {

    @Test
    public void troopRowReadsEveryColumnInOrder() {
        // prop_troop.csv: ..., type, locked, cost, gateValue, level, rare, (unused), active,
        // premium, quality, slot, minRank
        ItemTemplate troop = ItemTemplate.parseTroop("201,枪兵,icon_1,擅长防守,e,t,g,3,10,11,12,13,14,15,16,17,18,"
                + "19,20,21,22,23,24,2,1,100,250,4,1,-,1,2,5,6,7");
        assertEquals(201, troop.getId());
        assertEquals("icon_1", troop.getIcon());
        assertEquals("g", troop.getGroup());
        assertEquals(3, troop.getCategory());
        assertEquals(10, troop.getAtk());
        assertEquals(15, troop.getHp());
        assertEquals(20, troop.getWeight());
        assertEquals(2, troop.getType());
        assertFalse(troop.isMergeable());
        assertEquals(100, troop.getCost());
        assertEquals(4, troop.getLevel());
        assertTrue(troop.isRare());
        // past the unused column; only 1 counts as set
        assertTrue(troop.isActive());
        assertFalse(troop.isPremium());
        assertEquals(5, troop.getQuality());
        assertEquals(6, troop.getSlot());
    }

    @Test
    public void itemRowKeepsItsRankOneAboveTheColumn() {
        // holy_prop.csv: the rank column counts from 0, and the column after quality is not kept
        ItemTemplate item = ItemTemplate.parse("501,玉玺,s,d,en,st,icon_5,1,2,3,4,5,6,7,8,r,9,0,10,20,30,40,50,60,70,"
                + "et,11,12,13,n,sum,title,icon_name,4,-,80,90");
        assertEquals("玉玺", item.getName());
        assertEquals(2, item.getKind());
        assertEquals(7, item.getCount());
        assertEquals(1, item.getRank());
        assertEquals(10, item.getLevelMin());
        assertEquals(40, item.getRate());
        assertEquals(12, item.getMaxLevel());
        assertEquals("icon_name", item.getIconName());
        assertEquals(4, item.getQuality());
        assertEquals(80, item.getExtraA());
        assertEquals(90, item.getExtraB());
    }
}
