/*
 * Sells count of a bag item by its uid through sellItem. onSuccess titles the returned reward and
 * shows it in a SellResultPanel.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.ui.SellResultPanel;

/**
 * Sells count of a bag item and shows what the sale gave.
 */
public class SellItemTask extends AsyncInvoker {
	protected ItemInstance item;
	protected int count;
	protected Reward2 result;

	public SellItemTask(ItemInstance item, int count) {
		this.item = item;
		this.count = count;
	}

	@Override
	protected final String getLoadingText() {
		return "出售...";
	}

	@Override
	protected final String getFailText() {
		return "出售失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		result = ServerApi.getInstance().sellItem(item.getUid(), count);
	}

	@Override
	protected void onSuccess() {
		// The title is set only on a non-null result; the panel is still called with a null one.
		if (result != null)
			result.setTitle("出售成功");
		new SellResultPanel().showSellResult(result, true, false);
	}
}
