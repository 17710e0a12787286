/*
 * Keeps the parsed values of charge_common_config.csv in fields instead of in row objects.
 * parseRow overwrites those fields and returns the raw line, and getDiscount and getMaxCharge read
 * them back afterwards.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class ChargeCommonConfigTable extends CsvCache {

    private int typeCode;
	private int maxCharge;
	private int maxLevel;
	private int minLevel;
	private int discount;
	private int levelCode;

    @Override
    public Object getKey(Object obj) {
        // Every line gets this same constant key rather than a value taken from the row.
        return "charge_common_config.csv";
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        // Each call overwrites all six fields, so after loading they hold the last parsed line.
        // Columns are read as type, level code, min level, max level, discount, max charge.
        typeCode = TextUtil.nextInt(sb);
        levelCode = TextUtil.nextInt(sb);
        minLevel = TextUtil.nextInt(sb);
        maxLevel = TextUtil.nextInt(sb);
        discount = TextUtil.nextInt(sb);
        maxCharge = TextUtil.nextInt(sb);
        return line;
    }

    @Override
    public String getFileName() {
        return "charge_common_config.csv";
    }

    public int getDiscount() {
        return discount;
    }

    public int getMaxCharge() {
        return maxCharge;
    }
}
