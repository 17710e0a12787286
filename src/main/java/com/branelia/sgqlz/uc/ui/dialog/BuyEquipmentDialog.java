/*
 * Detail dialog for a piece of equipment offered for purchase. The constructor caches the layout's
 * child views, hides the limit and discount widgets, and wires the buy button to
 * BuyEquipmentClickListener. show() fills the equipment card, rarity, type, power, upgrade effect,
 * stone attributes, price, suit bonus and description from the EquipmentInfo and its template,
 * then displays the dialog. If the template is null, show() returns without displaying anything.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.EquipTemplate;
import com.branelia.sgqlz.uc.model.EquipTypeInfo;
import com.branelia.sgqlz.uc.model.EquipUpgrade;
import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class BuyEquipmentDialog extends ConfirmDialog {
	private ViewGroup equipmentLayout;
	private ViewGroup effectLayout;
	private ViewGroup stoneLayout;
	private ViewGroup suitLayout;
	private TextView typeView;
	private TextView priceView;
	private TextView propView;
	private TextView descView;
	private ImageView ratingView;
	/**
	 * Template resolved once in the constructor; when it is null, show() does nothing.
	 */
	private Equipment2 equipmentInfo;
	/**
	 * Package-visible so BuyEquipmentClickListener can pass it to the confirmation dialog.
	 */
	EquipmentInfo equipment;

	public BuyEquipmentDialog(EquipmentInfo equipment) {
		super(equipment.getName());
		this.equipment = equipment;
		this.equipmentInfo = this.equipment.getTemplate();

		equipmentLayout = (ViewGroup) contentView
				.findViewById(R.id.equipmentLayout);
		effectLayout = (ViewGroup) contentView
				.findViewById(R.id.equipmentEffectLayout);
		stoneLayout = (ViewGroup) contentView
				.findViewById(R.id.stoneEffectLayout);
		suitLayout = (ViewGroup) contentView
				.findViewById(R.id.suitEffectLayout);
		// The shared buy layout also holds purchase-limit and discount widgets, and this dialog
		// always hides them.
		ViewUtil.hideChild(contentView, R.id.limitLayout);
		typeView = (TextView) contentView.findViewById(R.id.type);
		ViewUtil.hideChild(contentView, R.id.discountName);
		ViewUtil.hideChild(contentView, R.id.oldPrice);
		priceView = (TextView) contentView.findViewById(R.id.price);
		propView = (TextView) contentView.findViewById(R.id.prop);
		descView = (TextView) contentView.findViewById(R.id.equipmentDesc);
		ratingView = (ImageView) contentView.findViewById(R.id.rating);

		setButton(0, "", new BuyEquipmentClickListener(this));
		setButton(1, "", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		View view = host.inflateView(R.layout.alert_buy_equipment,
				contentFrame, false);
		return view;
	}

	@Override
	public final void show() {
		if (equipmentInfo == null)
			return;

		// Binds the card using the equipment's type, refine level and forge experience, then hides
		// the card's item row.
		EquipViewUtil.bindEquipmentInfo(equipmentLayout, equipmentInfo, equipment.getType(),
				equipment.getRefineLevel(), equipment.getForgeExp());
		ViewUtil.hideChild(equipmentLayout, R.id.equipmentLayoutItem);
		ViewUtil.setRichText(ratingView, equipmentInfo.getRarityIcon());
		ViewUtil.setTextValue(typeView, "" + equipmentInfo.getTypeName());
		ViewUtil.show(propView);
		ViewUtil.setRichText(propView, ""
				+ TextUtil.colorText(equipment.getKindLabel() + ""
						+ equipment.getPower(), R.color.color16));
		EquipUpgrade upgrade = equipment.getUpgrade();
		// An upgrade whose id is 0 or below counts as no upgrade and only clears the effect text.
		if (upgrade != null && upgrade.getId() > 0) {
			EquipTemplate template = CacheManager.getEquipTemplate(upgrade.getId());
			// When the equipment level meets the requirement, the effect is shown in color15.
			// Otherwise it is shown in color29, followed by the name of the type entry keyed by
			// the required level cast to a byte; the cast keeps the low 8 bits, so 40 stays 40 and
			// 200 becomes -56.
			if (equipment.getLevel() >= upgrade.getRequiredLevel()) {
				ViewUtil.setTextById(effectLayout, R.id.effectTitle,
						TextUtil.colorText("", R.color.color15));
				ViewUtil.setTextById(effectLayout, R.id.effect,
						TextUtil.colorText(template.getDesc(), R.color.color15));
			} else {
				// A GameException from the table lookup only prints a stack trace, and the effect
				// views keep whatever text they already held.
				try {
					EquipTypeInfo typeInfo = (EquipTypeInfo) CacheManager.equipmentDescTable
							.get(Byte.valueOf((byte) upgrade.getRequiredLevel()));
					ViewUtil.setTextById(effectLayout, R.id.effectTitle,
							TextUtil.colorText("", R.color.color29));
					ViewUtil.setTextById(
							effectLayout,
							R.id.effect,
							TextUtil.colorText(template.getDesc(), R.color.color29)
									+ TextUtil.colorText("" + typeInfo.getName()
											+ "", R.color.color20));
				} catch (GameException e) {
					e.printStackTrace();
				}
			}
		}else {
			ViewUtil.setTextById(effectLayout, R.id.effect, "");
		}
		if (equipment.hasAttrs()) {
			ViewUtil.setTextById(stoneLayout, R.id.effect, equipment.getAttrs().getDesc());
		} else {
			ViewUtil.setTextById(stoneLayout, R.id.effect, "");
		}
		// A positive price is shown as a number; zero or below shows color11 text instead.
		if (equipmentInfo.getPrice() > 0) {
			ViewUtil.setRichText(priceView, "" + equipmentInfo.getPrice());
		} else {
			ViewUtil.setRichText(
					priceView,
					""
							+ TextUtil
									.colorText("",
											GameContext.getConfig().getColor(
													R.color.color11)));
		}
		// The suit bonus is shown only when the template is a suit and the table returns a
		// positive suit id for its type and the equipment level. Short-circuiting skips getSuitId
		// for non-suit items, and any other case hides the section.
		Badge suitInfo = null;
		int suitId;
		if (equipmentInfo.isSuit()
				&& (suitId = CacheManager.heroExpTable.getSuitId(
						equipmentInfo.getType(), equipment.getLevel())) > 0) {
			suitInfo = CacheManager.getBadgeById(suitId);
		}
		if (suitInfo != null) {
			ViewUtil.show(suitLayout);
			ViewUtil.setTextById(suitLayout, R.id.effect,
					suitInfo.getDesc());
		} else {
			ViewUtil.hide(suitLayout);
		}
		ViewUtil.setRichText(descView, equipmentInfo.getDesc());
		// Called last so the dialog appears with every field already filled.
		super.show();
	}
}
