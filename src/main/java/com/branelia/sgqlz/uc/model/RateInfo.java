/*
 * Pairs a rate fraction with the EquipDetail it comes from and renders the rate as coloured
 * percentage text; both describe methods need source set first.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class RateInfo {

    private float rate;

    private EquipDetail source;

    public final String describe() {
        StringBuilder stringBuilder = new StringBuilder(
                String.valueOf(source.getName())).append("");

        stringBuilder.append("");

        // rate is capped at 100%
        String rateStr = TextUtil.formatDecimal((rate > 1f ? 1f : rate) * 100);

        rateStr += "%";

        stringBuilder.append(TextUtil.colorText(rateStr, R.color.color21));

        return stringBuilder.toString();
    }

    public final void setRate(float rate) {
        this.rate = rate;
    }

    public final void setSource(EquipDetail source) {
        this.source = source;
    }

    public final float getRate() {
        return rate;
    }

    public final EquipDetail getSource() {
        return source;
    }

    public final String describeRate() {
        if (source.isInsertEffect()) {
            // Truncates to decide the zero case: rate 0.004 gives 0.4, truncated to 0, so the text
            // is 0.0% yet coloured color19 because the rate is still above zero.
            int rateInt = (int) (rate * 100);

            String rateStr = rateInt <= 0 ? "0.0" : TextUtil.formatDecimal(rate * 100);

            rateStr += "%";

            return TextUtil.colorText(rateStr, rate > 0f ? R.color.color19
                    : R.color.color11);
        }
        return TextUtil.colorText("", R.color.color19);
    }
}
