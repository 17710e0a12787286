/*
 * Honor ranking whose rank text shows the account total after a fixed label.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.model.ContextHolder;

/**
 * Honor ranking by the gold spent yesterday.
 */
public final class CostRankAdapter extends HonorRankAdapter {

	@Override
	protected final String getRankText(ContextHolder item) {
		return "昨日消耗元宝：" + item.getAccount().getTotal();
	}
}
