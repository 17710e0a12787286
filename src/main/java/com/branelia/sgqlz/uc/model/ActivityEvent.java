/*
 * Builds a displayable event from a MachineInfo message and turns it into one colored text line.
 * fromMessage resolves the message id to an ArmyInfo through the shared user cache and parses the
 * payload into a Reward2. describe then joins the user's colored name, a colored segment picked by
 * the message's play type, fixed text and the reward's own description. describe reads all three
 * fields, so it needs an instance built by fromMessage.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.MachineInfo;
import com.branelia.sgqlz.uc.message2.MachinePlayType;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class ActivityEvent {
    private ArmyInfo item;
    private Reward2 hero;
    private MachineInfo machineInfo;

    /**
     * Returns null for a null message; otherwise it fills every field, and a failure in the user
     * lookup or reward parsing propagates as a GameException.
     */
    public static ActivityEvent fromMessage(MachineInfo machineInfo)
            throws GameException {
        if (machineInfo == null)
            return null;

        ActivityEvent event = new ActivityEvent();
        event.machineInfo = machineInfo;
        event.item = CacheManager.userCache.resolveUser(machineInfo.getId());
        event.hero = Reward2.fromData(machineInfo.getPayload(), false);
        return event;
    }

    public final ArmyInfo getItem() {
        return item;
    }

    /**
     * item and hero are dereferenced without checks, so a null from resolveUser or
     * Reward2.fromData makes this throw a NullPointerException.
     */
    public final String describe() {
        StringBuilder result = new StringBuilder("");
        result.append(TextUtil.colorize(item.getName(),
                R.color.color19));
        result.append("");
        // The play type is compared against the junior type first, then the middle type, and any
        // other type takes the last branch; the chosen text is colored with R.color.color8.
        result.append(TextUtil.colorize(
                MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == machineInfo
                        .getType() ? "" : MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE == machineInfo
                        .getType() ? "" : "", R.color.color8));
        result.append("  芳心蠢动， 获得了");
        result.append(hero.describe());
        return result.toString();
    }
}
