/*
 * Adapts a WorldObject and its HonorRankRewardList into display values for a building list. Every
 * text getter returns an empty string and every number getter 0 when the part it needs is missing,
 * so callers may set the two parts in either order. Identity is the WorldObject's object id, which
 * equals and hashCode both use.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.HonorRankRewardList;
import com.branelia.sgqlz.uc.message2.IntPairRecord;
import com.branelia.sgqlz.uc.util.NumFormatter;

import java.util.List;

public final class BuildingView {

    private WorldObject building;

    private HonorRankRewardList buildingInfo;

    public final WorldObject getBuilding() {
        return building;
    }

    public final void setBuilding(WorldObject building) {
        this.building = building;
    }

    public final void setBuildingInfo(HonorRankRewardList buildingInfo) {
        this.buildingInfo = buildingInfo;
    }

    /**
     * The reward list's page number serves as the index into the building's resource names;
     * getLevelDesc passes the same index to getResourceNameOrMain.
     */
    public final String getLevelName() {
        String str = "";

        if (building != null && buildingInfo != null) {
            str = building.getResourceName(buildingInfo.getPage().intValue());
        }
        return str;
    }

    public final String getLevelDesc() {
        String str = "";

        if (building != null && buildingInfo != null) {
            str = building.getResourceNameOrMain(buildingInfo.getPage()
                    .intValue());
        }
        return str;
    }

    /**
     * Returns the owner's name from the building.
     */
    public final String getBuildingDesc() {
        String str = "";

        if (building == null) {
            str = "";
        } else {
            str = building.getOwnerName();
        }
        return str;
    }

    public final String getCategoryName() {
        String str = "";

        if (building != null && building.getEffectiveLocation() != null) {
            str = building.getEffectiveLocation().getName();
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {

        boolean flag = true;

        // Two views are equal when both hold buildings with the same object id; a view without a
        // building equals only itself.
        if (this != obj) {

            if (obj == null) {
                flag = false;
            } else if (getClass() != obj.getClass()) {
                flag = false;
            } else {

                BuildingView other = (BuildingView) obj;

                if (building != null && other.building != null) {
                    if (building.getObjectId() != other.building.getObjectId()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            }
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Hashes the same object id that equals compares, and falls back to the identity hash when
        // there is no building, matching equals.
        return building == null ? super.hashCode() : Long.valueOf(building.getObjectId()).hashCode();
    }

    public final int getLevel() {
        return building == null ? 0 : building.getLevel();
    }

    public final int getCost() {
        // The cost shown is the building's total troop count.
        return building == null ? 0 : building.getTotalTroops();
    }

    public final String getTitle() {

        String str = "";

        if (building != null) {
            str = building.getBattleStateKey();
        }
        return str;
    }

    /**
     * Builds one '#tag#amount ' piece per reward pair, with the tag from Reward2.getUnitTag of the
     * first value and the amount from NumFormatter.formatTenThousand of the second; two pairs give
     * two pieces, each followed by a space. Elements must be IntPairRecord or the cast fails.
     */
    public final String describeSkills() {

        String str = "";

        if (buildingInfo != null) {

            List<?> rewards = buildingInfo.getRewards();

            StringBuilder sb = new StringBuilder();

            for (final IntPairRecord pair : (List<IntPairRecord>) rewards) {

                final String tag = String.valueOf(Reward2.getUnitTag(pair.getFirst().intValue()));

                String flag = String.valueOf(NumFormatter.formatTenThousand(pair.getSecond()
                        .intValue()));

                sb.append("#" + tag + "#").append(flag + " ");
            }

            str = sb.toString();
        }

        return str;
    }
}
