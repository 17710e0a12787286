package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Flags;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class CityPropTable extends LazyLoadTable {
    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        Flags item = new Flags();
        item.setCityId(Byte.valueOf(TextUtil.nextString(sb)).byteValue());
        item.setCountryId(Byte.valueOf(TextUtil.nextString(sb)).byteValue());
        item.setLongitude((int) (Float.valueOf(TextUtil.nextString(sb)).floatValue() * 1000000f));
        item.setLatitude((int) (Float.valueOf(TextUtil.nextString(sb)).floatValue() * 1000000f));
        item.setName(TextUtil.nextString(sb));
        item.setDescription(TextUtil.nextString(sb));
        return item;
    }

    @Override
    public String getFileName() {
        return "prop_city.csv";
    }

    @Override
    public long getKey(Object obj) {
        return ((Flags) obj).getCityId();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((Flags) obj).getCountryId();
    }
}
