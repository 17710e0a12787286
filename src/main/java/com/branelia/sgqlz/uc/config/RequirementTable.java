/*
 * Holds requirement rows of id, type, param and value, read lazily and looked up per id. The
 * static helpers fetch the rows of an id from CacheManager.requirementTable and test each row
 * against session state in SessionData, choosing the test by the row's type. checkRequirements
 * gives a yes or no, firstUnmetRequirement gives the text of the first blocking row, and
 * describeRequirements builds a text for every row, styling unmet ones with TextUtil.colorText.
 * The session objects must already be filled before these helpers are called.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ConditionRow;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class RequirementTable extends LazyLoadTable {
    /**
     * Passes true, so the level row inside checkRequirements is enforced.
     */
    public static boolean isUnlocked(int id) {
        return checkRequirements(id, true);
    }

    /**
     * Forwards the flag unchanged; passing false lets level rows pass whatever the user's level.
     */
    public static boolean isUnlockedWith(int id, boolean ignoreLevel) {
        return checkRequirements(id, ignoreLevel);
    }

    /**
     * Builds one text covering every row of id, in list order. Each part is appended plain when
     * the session meets it and through TextUtil.colorText when it does not. The tests match
     * firstUnmetRequirement, except that no level flag is applied here and type 10 parts are
     * always plain.
     */
    public static String describeRequirements(int id) {
        StringBuffer sb = new StringBuffer();
        List<ConditionRow> requrements = (List<ConditionRow>) CacheManager.requirementTable.getList((long) id);
        for (ConditionRow row : requrements) {
            // Types without a case add nothing to the text.
            switch (row.getType()) {
                case 1:
                    // Type 1 compares the user attribute chosen by param against value. For
                    // example, exploit 120 against value 100 is met and appends 100 plain; a param
                    // matching none of the three attributes adds nothing.
                    if (row.getParam() == AttrType.ATTR_TYPE_EXPLOIT.getValue()) {
                        sb.append((SessionData.user.getExploit() >= row.getValue() ? ""
                                + row.getValue() : TextUtil.colorText("" + row.getValue(),
                                        ""))).append("");
                    } else if (row.getParam() == AttrType.ATTR_TYPE_SCORE.getValue()) {
                        sb.append((SessionData.user.getScore() >= row.getValue() ? ""
                                + row.getValue() : TextUtil.colorText("" + row.getValue(),
                                        ""))).append("");
                    } else if (row.getParam() == AttrType.ATTR_TYPE_LEVEL.getValue()) {
                        sb.append((SessionData.user.getLevel() >= row.getValue() ? ""
                                + row.getValue() : TextUtil.colorText("" + row.getValue(),
                                        ""))).append("");
                    }
                    break;
                case 2:
                    // Type 2 looks up the property for param; a missing property adds nothing. A
                    // missing item, or an item amount below value, counts as unmet.
                    SkillProperty prop = CacheManager.getSkillProperty(row.getParam());
                    if (prop != null) {
                        ItemInstance item = SessionData.itemSet.getItem(prop);
                        if (item == null || item.getAmount() < row.getValue()) {
                            sb.append(TextUtil.colorText(
                                    prop.getLabel() + row.getValue()
                                            + "",
                                    "")).append("");
                        } else {
                            sb.append(prop.getLabel() + row.getValue()
                                    + "").append("");
                        }
                    }
                    break;
                case 3:
                    // Type 3 narrows value to short for the lookup, so values above 32767 wrap,
                    // for example 40000 becomes -25536. When no prop matches, the row adds
                    // nothing.
                    BuildingProp buildingProp = CacheManager.buildingPropTable.getByTypeAndLevel(
                            row.getParam(), (short) row.getValue());
                    if (buildingProp != null) {
                        Building building = SessionData.cityInfo
                                .findByRef(buildingProp);
                        // Unmet when the city has no building tied to that prop, or when that
                        // building's level is below the prop's level.
                        if (building == null
                                || building.getProp().getLevel() < buildingProp
                                        .getLevel()) {
                            sb.append(TextUtil.colorText(
                                    buildingProp.getName()
                                            + ""
                                            + buildingProp.getLevel(),
                                    "")).append("");
                        } else {
                            sb.append(buildingProp.getName()
                                    + ""
                                    + buildingProp.getLevel()).append("");
                        }
                    }
                    break;
                case 8:
                    // Type 8 uses the active general for param without a null check, so that
                    // general must exist; the part is plain when all its troops are ready.
                    General general = SessionData.gameDataLoader
                            .findActive(row.getParam());
                    sb.append((general.allTroopsReady() ? ""
                            + general.getTemplate().getName()
                            : TextUtil.colorText(
                                    "" + general.getTemplate().getName(),
                                    ""))).append("");
                    break;
                case 9:
                    // Type 9 is met when param is at most the level in the player stats.
                    sb.append((row.getParam() <= SessionData.getPlayerStats()
                            .getLevel() ? "" + row.getParam()
                            : TextUtil.colorText("" + row.getParam(), ""))).append("");
                    break;
                case 10:
                    // Type 10 is appended without any check against the session.
                    sb.append("" + row.getParam() + "").append("");
                    break;
            }
        }
        int a = sb.lastIndexOf("");
        if (a >= 0) {
            sb.deleteCharAt(a);
        }
        return sb.toString();
    }

    /**
     * Returns false at the first unmet row, and true when every row passes or id has no rows. Only
     * type 1 level rows and type 3 rows are tested here; every other type passes.
     */
    public static boolean checkRequirements(int id, boolean ignoreLevel) {
        List<ConditionRow> requrements = (List<ConditionRow>) CacheManager.requirementTable.getList((long) id);
        for (ConditionRow row : requrements) {
            switch (row.getType()) {
                case 1:
                    // The level row can fail only when ignoreLevel is true; with false it always
                    // passes.
                    if (row.getParam() == AttrType.ATTR_TYPE_LEVEL.getValue()
                            && ignoreLevel
                            && SessionData.user.getLevel() < row
                                    .getValue()) {
                        return false;
                    }
                    break;
                case 3:
                    boolean flag = false;
                    // Met when any building's prop has buildingId equal to param and a level of at
                    // least value. For example, param 5 with value 2 passes if the city holds
                    // building 5 at level 3.
                    for (Building building : (Iterable<Building>) SessionData.cityInfo.getBuildings()) {
                        if (building.getProp().getBuildingId() == row
                                .getParam()
                                && building.getProp().getLevel() >= row
                                        .getValue()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    // The exploit the requirement asks for, 0 when it asks for none.
    public final int getRequired(int id) {
        // Only the first type 1 exploit row counts. This reads through this instance's getList,
        // while the static helpers go through CacheManager.requirementTable.
        for (ConditionRow row : (List<ConditionRow>) getList((long) id)) {
            if (row.getType() == 1 && row.getParam() == AttrType.ATTR_TYPE_EXPLOIT.getValue()) {
                return row.getValue();
            }
        }
        return 0;
    }

    /**
     * Returns the text of the first unmet row in list order, using the same tests as
     * describeRequirements, so callers can show what blocks id. Reaching the final return means no
     * row failed. Level rows and type 8 rows can only fail when ignoreLevel is true.
     */
    public static String firstUnmetRequirement(int id, boolean ignoreLevel) {
        List<ConditionRow> requirements = (List<ConditionRow>) CacheManager.requirementTable.getList((long) id);
        for (ConditionRow row : requirements) {
            switch (row.getType()) {
                case 1:
                    if (row.getParam() == AttrType.ATTR_TYPE_EXPLOIT
                            .getValue()) {
                        if (SessionData.user.getExploit() < row
                                .getValue()) {
                            return "" + row.getValue();
                        }
                    } else if (row.getParam() == AttrType.ATTR_TYPE_SCORE
                            .getValue()) {
                        if (SessionData.user.getScore() < row
                                .getValue()) {
                            return "" + row.getValue();
                        }
                    } else if (row.getParam() == AttrType.ATTR_TYPE_LEVEL
                            .getValue()) {
                        if (ignoreLevel
                                && SessionData.user.getLevel() < row
                                        .getValue()) {
                            return "" + row.getValue();
                        }
                    }
                    break;
                case 2:
                    SkillProperty prop = CacheManager.getSkillProperty(row.getParam());
                    if (prop != null) {
                        ItemInstance item = SessionData.itemSet
                                .getItem(prop);
                        if (item == null
                                || item.getAmount() < row.getValue()) {
                            return prop.getLabel() + row.getValue()
                                    + "";
                        }
                    }
                    break;
                case 3:
                    // Unlike checkRequirements, which scans all buildings by id, this finds the
                    // prop for param and value and asks the city for the building tied to that
                    // prop.
                    BuildingProp buildingProp = CacheManager.buildingPropTable.getByTypeAndLevel(
                            row.getParam(), (short) row.getValue());
                    if (buildingProp != null) {
                        Building building = SessionData.cityInfo
                                .findByRef(buildingProp);
                        if (building == null
                                || building.getProp().getLevel() < buildingProp.getLevel()) {
                            return buildingProp.getName()
                                    + ""
                                    + buildingProp.getLevel();
                        }
                    }
                    break;
                case 8:
                    General general = SessionData.gameDataLoader
                            .findActive(row.getParam());
                    // Troop readiness blocks only when ignoreLevel is true.
                    if (ignoreLevel && !general.allTroopsReady()) {
                        return "" + general.getTemplate().getName();
                    }
                    break;
                case 9:
                    if (row.getParam() > SessionData
                            .getPlayerStats().getLevel()) {
                        return "" + row.getParam();
                    }
                    break;
                case 10:
                    // Type 10 blocks while ConfigHolder.currentType is below param.
                    if (ConfigHolder.currentType < row
                            .getParam()) {
                        return "" + row.getParam() + "";
                    }
                    break;
            }
        }
        return "";
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        ConditionRow item = new ConditionRow();
        // Four integer columns are read in the order id, type, param, value.
        item.setId(TextUtil.nextInt(sb));
        item.setType(TextUtil.nextInt(sb));
        item.setParam(TextUtil.nextInt(sb));
        item.setValue(TextUtil.nextInt(sb));
        return item;
    }

    @Override
    public String getFileName() {
        return "";
    }

    @Override
    public long getKey(Object obj) {
        // Rows are keyed by requirement id, which is the value the helpers pass to getList.
        return ((ConditionRow) obj).getId();
    }

    @Override
    public long getSubKey(Object obj) {
        // The sub key combines param and value through packKey instead of using a single column.
        return packKey(((ConditionRow) obj).getParam(),
                ((ConditionRow) obj).getValue());
    }
}
