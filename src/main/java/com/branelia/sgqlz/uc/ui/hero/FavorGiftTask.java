/*
 * Sends the selected favor gifts to the server and then updates the gift dialog. The background
 * step turns every adapter item with a pending count into a request entry and makes a single
 * server call. It then gathers the items whose consume call returns false. onSuccess removes those
 * items from the adapter, refreshes the user, and reports the favor gain.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.message2.HonorRankAward;
import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.message.ItemDetailResponse;
import com.branelia.sgqlz.uc.util.NumFormatter;

// FavorGiftTask -> GiftDialog
final class FavorGiftTask extends AsyncInvoker {
	private FavorGiftTask(GiftDialog owner) {
		super();
		this.pendItems = new ArrayList();
		this.owner = owner;
	}

	FavorGiftTask(GiftDialog owner, byte b) {
		this(owner);
	}

	@Override
	final protected String getFailText() {
		return "馈赠失败";
	}

	@Override
	final protected String getLoadingText() {
		return "馈赠";
	}

	@Override
	final protected void loadInBackground() throws GameException {
		// Taken before the request so onSuccess can compute the gain from the refreshed user
		// value.
		this.favValBefore = SessionData.user.getFavorValue();
		List items = new ArrayList();
		for (Iterator it = this.owner.adapter.getItems().iterator();
				it.hasNext();) {
			TimedItem ti = (TimedItem) it.next();
			// Only items with a positive pending count are sent, with the amount as rankId and the
			// pending count as score.
			if (ti.getPending() > 0) {
				HonorRankAward ra = new HonorRankAward();
				ra.setRankId(Integer.valueOf(ti.getAmount()));
				ra.setScore(Integer.valueOf(ti.getPending()));
				items.add(ra);
			}
		}

		// If nothing is selected, the task fails with a prompt message and makes no server call.
		if (items.isEmpty()) {
			throw new GameException("请选择馈赠宝石");
		} else {
			this.result = ServerApi.getInstance().queryStarLevels(items);
			Iterator allItems = this.owner.adapter.getItems().iterator();
			while (allItems.hasNext()) {
				TimedItem ti1 = (TimedItem) allItems.next();
				// Items that consume reports as finished are kept so they can be removed later in
				// onSuccess.
				if (!ti1.consume()) {
					this.pendItems.add(ti1);
				}
			}
		}
	}

	@Override
	final protected void onSuccess() {
		if (!this.pendItems.isEmpty()) {
			Iterator sb = this.pendItems.iterator();
			while (sb.hasNext()) {
				TimedItem s = (TimedItem) sb.next();
				// The contains check skips items that have already left the adapter.
				if (this.owner.adapter.getItems().contains(s)) {
					this.owner.adapter.removeItem(s);
				}
			}
			this.owner.adapter.notifyDataSetChanged();
		}
		this.owner.game.refreshUser(this.result.getInfo());

		StringBuilder sb1 = new StringBuilder();
		// The raw favor delta is divided by 10 and shown as a percentage. For example, 25 becomes
		// 2.5%.
		sb1.append("好感度增加了")
				.append(NumFormatter
						.formatUpToOneDecimal((double) ((SessionData.user
								.getFavorValue() - this.favValBefore) / 10.0F)))
				.append("%");
		this.owner.game.showMessage(sb1.toString());
	}

	private ItemDetailResponse result;
	private List pendItems;
	final GiftDialog owner;
	private int favValBefore;

}
