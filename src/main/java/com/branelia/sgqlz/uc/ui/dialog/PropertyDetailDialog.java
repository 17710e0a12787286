/*
 * Reuses the store item layout as a view-only item card. The constructor loads the icon, fills in
 * the kind and description, and hides the count, the price and every action button except close.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * An item's picture, kind and description, without any action on it.
 */
public final class PropertyDetailDialog extends ConfirmDialog {

	public PropertyDetailDialog(SkillProperty info) {
		super(info.getLabel());
		// The image named by the item's getRmbText value is loaded at 81 scaled by
		// GameContext.density on each side; for example, density 2 gives 162 by 162.
		new SizedBackgroundLoader(info.getRmbText(), contentView.findViewById(R.id.icon),
				81 * GameContext.density, 81 * GameContext.density);
		// Adding "" turns the tip into text, whatever its type.
		ViewUtil.setTextValue(contentView.findViewById(R.id.type), info.getTip() + "");
		ViewUtil.setRichTextByName(contentView.findViewById(R.id.desc), info.getMoneyText());
		ViewUtil.hideChild(contentView, R.id.count);
		ViewUtil.hideChild(contentView, R.id.price);
		ViewUtil.hideChild(contentView, R.id.openBtn);
		ViewUtil.hideChild(contentView, R.id.overBtn);
		ViewUtil.hideChild(contentView, R.id.sellBtn);
		contentView.findViewById(R.id.closeBtn).setOnClickListener(closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_store_item, contentFrame, false);
	}
}
