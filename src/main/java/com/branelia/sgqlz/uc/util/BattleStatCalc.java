/*
 * Integer arithmetic over configured entries and timers. It covers count sums, count-weighted
 * template values, a capped total built from two lists plus an optional percentage bonus, timed
 * state changes, time divided by a configured speed, and price lookups turned into display text.
 * calcPower and calcPowerWithBonus are the only routes to the private calcTotal, and both return 0
 * when the two ids match or both lists are empty. CacheManager.dictTable supplies the cap and the
 * time divisor.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.AttributeBlock;
import com.branelia.sgqlz.uc.model.BaseConfig;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.ShowItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 数值计算工具
 */
public final class BattleStatCalc {
    public static int sumCount(final List items) {
        int total = 0;
        if (!ListUtil.isEmpty(items)) {
            for (int idx = 0, size = items.size(); idx < size; ++idx) {
                final LimitEntry entry = (LimitEntry) items.get(idx);
                total += entry.getCount();
            }
        }
        return total;
    }

    public static int sumWeightedValue(final List entries) {
        int result = 0;
        if (null != entries) {
            for (LimitEntry entry : (List<LimitEntry>) entries) {
                final ItemTemplate gate = entry.getDetail();
                // Each entry is divided by 1000 on its own with integer truncation. So count 3 at
                // value 500 adds 1, and two such entries add 2 rather than 3.
                result += entry.getCount() * gate.getGateValue() / 1000;
            }
        }
        return result;
    }

    private static int calcTotal(final List obelisks,
        final List equipList, final BaseConfig heroExt) {
        int total = 0;
        if (null != obelisks && !obelisks.isEmpty()) {
            for (int idx = 0, size = obelisks.size(); idx < size; ++idx) {
                final LimitEntry ult = (LimitEntry) obelisks.get(idx);
                final ItemTemplate data = ult.getDetail();
                if (null != data) {
                    // Each entry is rounded on its own before it is summed: count 3 at level 500
                    // gives 1.5 before ceilToInt. Entries with no detail are skipped.
                    total += NumFormatter.ceilToInt(ult.getCount() *
                        (data.getLevel() / 1000.0f));
                }
            }
        }
        if (null != equipList && !equipList.isEmpty()) {
            for (int idx = 0, size = equipList.size(); idx < size; ++idx) {
                final ItemListMapper mapper = (ItemListMapper) equipList
                    .get(idx);
                final BaseInfo baseInfo = mapper.getBaseInfo();
                if (null != baseInfo) {
                    total += NumFormatter.ceilToInt((float) baseInfo.getValue());
                }
            }
        }
        // The percentage applies to the subtotal from both lists; for example, 10 with cost 15
        // adds the rounded 1.5.
        if (null != heroExt) {
            // 按加成百分比增加
            total += NumFormatter.ceilToInt((float) total *
                (heroExt.getCost() / 100.0f));
        }
        // The cap is applied after the bonus, so the bonus cannot push the result past the
        // configured bound.
        final int upperbound = CacheManager.dictTable.getInt(1409, 5);
        if (total > upperbound) {
            total = upperbound;
        }
        return total;
    }

    public static int calcPowerWithBonus(
            final long fromId,
            final long toId,
            final List obelisks,
            final List equipList,
            final BaseConfig heroExt) {

        // Equal ids return 0 before either list is read; with a null heroExt the result is the
        // same as calcPower's.
        return fromId == toId || ((null == obelisks || obelisks.isEmpty()) && (null == equipList || equipList.isEmpty()))
                ? 0
                : calcTotal(obelisks, equipList, heroExt);
    }

    public static int calcPower(final long fromId, final long toId,
        final List obelisks,
        final List equipList) {
        return fromId == toId ||
                ((null == obelisks || obelisks.isEmpty()) && (null == equipList || equipList.isEmpty()))
            ? 0
            : calcTotal(obelisks, equipList, null);
    }

    public static int sumWeightedLevel(final List entries) {
        int result = 0;
        if (!ListUtil.isEmpty(entries)) {
            for (int idx = 0, size = entries.size(); idx < size; ++idx) {
                final LimitEntry entry = (LimitEntry) entries.get(idx);
                final ItemTemplate gate = entry.getDetail();
                result += entry.getCount() * gate.getAtk();
            }
        }
        return result;
    }

    /**
     * 到达指定时间后, 状态 2 变为 3, 状态 4 变为 0
     *
     * @param state
     *            当前状态
     * @param hasCharge
     *            到期时间 (秒)
     * @return 处理后的状态
     */
    public static int resolveState(int state, final int hasCharge) {
        if (state == 2) {
            final int now = (int) (GameContext.currentTimeMillis() / 1000);
            // hasCharge is an absolute time in epoch seconds, and the state switches once now
            // reaches it. For example, hasCharge 1000 with now 1000 gives remain 0 and the new
            // state. States other than 2 and 4 come back unchanged.
            final int remain = now - hasCharge;
            if (remain >= 0) {
                state = 3;
            }
        } else if (state == 4) {
            final int now = (int) (GameContext.currentTimeMillis() / 1000);
            final int remain = now - hasCharge;
            if (remain >= 0) {
                state = 0;
            }
        }
        return state;
    }

    public static int calcScaledTime(final int expected) {
        int speedup = CacheManager.dictTable.getInt(1409, 32);
        // A configured 0 falls back to 60, which keeps the division defined; expected 90 then
        // becomes 1.5 before ceilToInt.
        if(speedup == 0){
            speedup = 60;
        }
        return NumFormatter.ceilToInt(expected / (1f * speedup));
    }

    public static List queryItems(final int academyGate,
								  final int aroundGate) {
    	final List prices = CacheManager.manorDraftResourceTable.findByCoord(academyGate, aroundGate);
    	final Reward2 result = new Reward2();
    	// Each resource row at the given coordinates adds its C, D and E values as one entry of
    	// the Reward2.
    	for (AttributeBlock price : (List<AttributeBlock>)prices) {
            result.addEntry(price.getValueC(), price.getValueD(),
                    price.getValueE());
        }
        return result.getAllEntries();
    }

    public static String describePrice(final int academyGate,
                                       final int aroundGate) {
        final StringBuffer sb = new StringBuffer("单价: ");
        final List rawPrices = queryItems(academyGate, aroundGate);
        // "#.#" prints at most one fractional digit and drops a zero fraction, so 2.5 prints "2.5"
        // and 3.0 prints "3". Each price is appended as #icon# followed by its total divided by
        // GameConstants.initialScale.
        final DecimalFormat df = new DecimalFormat("#.#");
        for (int idx = 0, size = rawPrices.size(); idx < size; ++idx) {
            final ShowItem price = (ShowItem) rawPrices
                .get(idx);
            sb.append("#" + price.getIcon() + "#" +
                df.format(price.getTotal() / GameConstants.initialScale));
        }
        return sb.toString();
    }
}
