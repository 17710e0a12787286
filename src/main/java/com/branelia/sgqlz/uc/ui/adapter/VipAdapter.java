/*
 * Binds BuildingConfig2 tiers into vip_list_item rows against the header state that setupHeader
 * stores. A tier whose kind is at most the VIP level is marked as reached, and a higher tier shows
 * the points still to recharge. Each row's reward button gets a VipRewardClickListener. The claim
 * button shows only on the row whose kind equals noble, and only while an honor task exists.
 * setupHeader has to run before the rows bind, otherwise all four values keep their defaults.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * VIP tiers. Each row shows what the tier needs against the player's recharge points and opens the
 * tier's rewards; the noble tier of the player's honor task also offers claiming that task.
 */
public final class VipAdapter extends BaseListAdapter {
	/**
	 * Package-visible so that VipClaimClickListener can reach it after a claim.
	 */
	final Callback owner;
	private byte vipLevel;
	private byte noble;
	private int point;
	private ActivatableItem honorTask;

	public VipAdapter(Callback owner) {
		this.owner = owner;
	}

	/**
	 * The player's VIP level, noble tier (0 for none), recharge points and honor task.
	 */
	public final void setupHeader(byte vipLevel, byte noble, int point, ActivatableItem honorTask) {
		this.vipLevel = vipLevel;
		this.noble = noble;
		this.point = point;
		this.honorTask = honorTask;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.vip_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		BuildingConfig2 tier = (BuildingConfig2) item;
		ViewUtil.setTextOfChild(view, R.id.vipLevel, "VIP" + tier.getKind());
		ViewUtil.setRichTextById(view, R.id.desc, tier.getDesc());
		if (tier.getKind() <= vipLevel) {
			ViewUtil.setRichTextById(view, R.id.progressDesc, TextUtil.colorText("已达成", R.color.color19));
		} else {
			// The points still needed are the tier cost less the current points: a cost of 500
			// with 120 points reads 再充值380点可达成.
			ViewUtil.setRichTextById(view, R.id.progressDesc, "再充值" + (tier.getCost() - point) + "点可达成");
		}
		view.findViewById(R.id.rewardBtn).setOnClickListener(new VipRewardClickListener(tier));
		View claimButton = view.findViewById(R.id.claimBtn);
		if (honorTask != null && tier.getKind() == noble) {
			ViewUtil.show(claimButton);
			claimButton.setOnClickListener(new VipClaimClickListener(this, honorTask));
		} else {
			ViewUtil.hide(claimButton);
			// The listener is cleared as well, so a reused row cannot claim through a hidden
			// button.
			claimButton.setOnClickListener(null);
		}
	}
}
