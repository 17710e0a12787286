/*
 * Combines a three-int record (x, y, level id) with the matching TileSpec and cost rows for a
 * given kind. The constructor takes the first spec whose height and width equal the record's first
 * and second values. Only when it finds one does it build two Reward2 layouts from ArmEnhanceCost
 * rows and load the ItemTemplate for the kind. hasConfig reports whether that match happened, and
 * the accessors that read config or detail need it to be true.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ThreeIntMessage;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.Iterator;
import java.util.List;

public final class PlaceState {
    private ThreeIntMessage data;

    private TileSpec config;

    private Reward2 layoutA;

    private Reward2 layoutB;

    private ItemTemplate detail;

    public PlaceState(ThreeIntMessage data, int kind) {
        this.data = data;
        List<TileSpec> specs = (List<TileSpec>)CacheManager.armEnhancePropTable.getList(kind);
        for (TileSpec spec : specs) {
            // Example: record (3, 2, ...) matches a spec with height 3 and width 2, and the loop
            // stops at the first match.
            if ((spec.getHeight() != data.getFirst()
                    .intValue())
                    || (spec.getWidth() != data.getSecond()
                    .intValue()))
                continue;
            this.config = spec;
            break;
        }
        if (this.config != null) {
            this.layoutA = new Reward2();
            this.layoutB = new Reward2();
            // Every cost row whose slot and level equal the record's first and second values adds
            // one entry to each layout. layoutA uses the amount and layoutB the alternate amount,
            // so both hold the same types and item ids.
            for (ArmEnhanceCost cost : (List<ArmEnhanceCost>)CacheManager.armEnhanceCostTable
                    .getList(kind)) {
                if ((cost.getSlot() != data.getFirst()
                        .intValue())
                        || (cost.getLevel() != data
                        .getSecond().intValue()))
                    continue;
                this.layoutA.addEntry(cost.getType(),
                        cost.getItemId(), cost.getAmount());
                this.layoutB.addEntry(cost.getType(),
                        cost.getItemId(), cost.getAltAmount());
            }

            try {
                this.detail = ((ItemTemplate)CacheManager.propTroopTable
                        .get(Integer.valueOf(kind)));
            } catch (GameException e) {
                // A failed template lookup leaves an empty ItemTemplate, so later reads of detail
                // do not hit null.
                this.detail = new ItemTemplate();

                e.printStackTrace();
            }
        }
    }

    public final boolean hasConfig() {
        return this.config != null;
    }

    public final Integer getX() {
        return this.data.getFirst();
    }

    public final Integer getY() {
        return this.data.getSecond();
    }

    public final Integer getLevelId() {
        return this.data.getThird();
    }

    public final String getCodeName() {
        return AttrIds.getName(this.data.getFirst());
    }

    public final int getWidth() {
        return this.config.getDy();
    }

    public final int getHeight() {
        return this.config.getDx();
    }

    public final int getDepth() {
        return this.config.getCount();
    }

    public final Reward2 getLayoutA() {
        return this.layoutA;
    }

    public final TileSpec getConfigSpec() {
        return this.config;
    }

    // True when no spec of the same kind goes beyond the current one
    public final boolean isMaxLevel() {
        List specs = CacheManager.armEnhancePropTable.getList(this.config
                .getKind());
        boolean bool = true;
        for (Iterator iterator = specs.iterator(); iterator
                .hasNext();) {
            TileSpec spec = (TileSpec)iterator.next();
            if ((spec.getHeight() != this.data.getFirst().intValue())
                    || (spec.getWidth() <= this.data.getSecond()
                    .intValue()))
                continue;
            bool = false;

            break;
        }

        return bool;
    }

    public final int getDetailId() {
        return this.detail.getId();
    }
}
