/*
 * Lazily loads prop_city.csv into Flags rows keyed by kind code, with state code as the sub key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Flags;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class CityPropTable extends LazyLoadTable {
    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        Flags item = new Flags();
        // Both codes are parsed with Byte.valueOf, so a non-number or a value outside -128 to 127
        // throws NumberFormatException.
        item.setKindCode(Byte.valueOf(TextUtil.nextString(sb)).byteValue());
        item.setStateCode(Byte.valueOf(TextUtil.nextString(sb)).byteValue());
        // The two decimal columns are scaled by 1,000,000 and truncated to int, so 0.25 becomes
        // 250000. Values above about 2147.48 clamp to Integer.MAX_VALUE under Java's float-to-int
        // rule.
        item.setIndex((int) (Float.valueOf(TextUtil.nextString(sb)).floatValue() * 1000000f));
        item.setCount((int) (Float.valueOf(TextUtil.nextString(sb)).floatValue() * 1000000f));
        item.setTitle(TextUtil.nextString(sb));
        item.setSubtitle(TextUtil.nextString(sb));
        return item;
    }

    @Override
    public String getFileName() {
        return "prop_city.csv";
    }

    @Override
    public long getKey(Object obj) {
        return ((Flags) obj).getKindCode();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((Flags) obj).getStateCode();
    }
}
