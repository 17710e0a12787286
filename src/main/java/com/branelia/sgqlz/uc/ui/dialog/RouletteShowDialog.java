/*
 * Confirm dialog that shows one reward item. The constructor resolves the item from the first
 * attribute of a Reward2, and onLayout fills the title, description, prompt text and icon from it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

public final class RouletteShowDialog extends ConfirmDialog {
	private SkillProperty rewardItem;

	public RouletteShowDialog(Reward2 reward) {
		super("", 0);
		if (reward != null) {
			List attributes = reward.getAttributes();
			if (!ListUtil.isEmpty(attributes)) {
				// The item is looked up in propItemTable by the first attribute's position; any
				// exception, such as a failed cast, leaves rewardItem null.
				try {
					this.rewardItem = (SkillProperty) CacheManager.propItemTable.get(Integer.valueOf(
							((ItemInstance) attributes.get(0)).getPosition()));
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public final View createContentView() {
		return this.viewInflater.inflateView(R.layout.alert_roulette_show, this.contentFrame, false);
	}

	@Override
	public final void onLayout() {
		// With no resolved item the whole layout is skipped, including the parent's onLayout.
		if (this.rewardItem != null) {
			ViewUtil.setChildText(this.contentView, R.id.item_title, "" + this.rewardItem.getLabel());
			ViewUtil.setChildText(this.contentView, R.id.item_desc, "宝石镶嵌到装备上才能获得效果");
			ViewUtil.setChildText(this.contentView, R.id.item_promt, this.rewardItem.getMoneyText());
			View iconLayout = this.contentView.findViewById(R.id.iconLayout);
			// The icon is sized to an 80 by 80 square scaled by GameContext.scale, so a scale of
			// 1.5 gives 120 by 120.
			new SizedBackgroundLoader(this.rewardItem.getRmbText(), iconLayout.findViewById(R.id.icon),
					GameContext.scale * 80.0F, GameContext.scale * 80.0F);
			super.onLayout();
		}
	}
}
