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
	private Equipment2 equipmentInfo;
	EquipmentInfo equipment;

	public BuyEquipmentDialog(EquipmentInfo equipment) {
		super(equipment.getName());
		this.equipment = equipment;
		this.equipmentInfo = this.equipment.getEquipment();

		equipmentLayout = (ViewGroup) contentView
				.findViewById(R.id.equipmentLayout);
		effectLayout = (ViewGroup) contentView
				.findViewById(R.id.equipmentEffectLayout);
		stoneLayout = (ViewGroup) contentView
				.findViewById(R.id.stoneEffectLayout);
		suitLayout = (ViewGroup) contentView
				.findViewById(R.id.suitEffectLayout);
		ViewUtil.hideById(contentView, R.id.limitLayout);
		typeView = (TextView) contentView.findViewById(R.id.type);
		ViewUtil.hideById(contentView, R.id.discountName);
		ViewUtil.hideById(contentView, R.id.oldPrice);
		priceView = (TextView) contentView.findViewById(R.id.price);
		propView = (TextView) contentView.findViewById(R.id.prop);
		descView = (TextView) contentView.findViewById(R.id.equipmentDesc);
		ratingView = (ImageView) contentView.findViewById(R.id.rating);

		setButton(0, "", new BuyEquipmentClickListener(this));
		setButton(1, "", closeClickListener);
	}

	@Override
	protected final View getContent() {
		View view = host.inflateViewAttached(R.layout.alert_buy_equipment,
				contentFrame, false);
		return view;
	}

	@Override
	public final void show() {
		if (equipmentInfo == null)
			return;

		EquipViewUtil.bindEquipmentInfo(equipmentLayout, equipmentInfo, equipment.getQualityInfo(),
				equipment.getForgeLevel(), equipment.getForgeExp());
		ViewUtil.hideById(equipmentLayout, R.id.equipmentLayoutItem);
		ViewUtil.setRichText(ratingView, equipmentInfo.getRatingIcon());
		ViewUtil.setTextValue(typeView, "" + equipmentInfo.getTypeName());
		ViewUtil.show(propView);
		ViewUtil.setRichText(propView, ""
				+ TextUtil.colorText(equipment.getPropName() + ""
						+ equipment.getPropValue(), R.color.color16));
		EquipUpgrade upgrade = equipment.getUpgrade();
		if (upgrade != null && upgrade.getEffectId() > 0) {
			EquipTemplate template = CacheManager.getEquipTemplate(upgrade.getEffectId());
			if (equipment.getLevel() >= upgrade.getRequiredLevel()) {
				ViewUtil.setHtmlById(effectLayout, R.id.effectTitle,
						TextUtil.colorText("", R.color.color15));
				ViewUtil.setHtmlById(effectLayout, R.id.effect,
						TextUtil.colorText(template.getEffectDesc(), R.color.color15));
			} else {
				try {
					EquipTypeInfo typeInfo = (EquipTypeInfo) CacheManager.equipTypeCache
							.get(Byte.valueOf((byte) upgrade.getRequiredLevel()));
					ViewUtil.setHtmlById(effectLayout, R.id.effectTitle,
							TextUtil.colorText("", R.color.color29));
					ViewUtil.setHtmlById(
							effectLayout,
							R.id.effect,
							TextUtil.colorText(template.getEffectDesc(), R.color.color29)
									+ TextUtil.colorText("" + typeInfo.getName()
											+ "", R.color.color20));
				} catch (GameException e) {
					e.printStackTrace();
				}
			}
		}else {
			ViewUtil.setTextById(effectLayout, R.id.effect, "");
		}
		if (equipment.hasStone()) {
			ViewUtil.setHtmlById(stoneLayout, R.id.effect, equipment.getStone().getEffect());
		} else {
			ViewUtil.setTextById(stoneLayout, R.id.effect, "");
		}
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
		Badge suitInfo = null;
		int suitId;
		if (equipmentInfo.isSuit()
				&& (suitId = CacheManager.suitCache.getSuitId(
						equipmentInfo.getSuitType(), equipment.getLevel())) > 0) {
			suitInfo = CacheManager.getBadge(suitId);
		}
		if (suitInfo != null) {
			ViewUtil.show(suitLayout);
			ViewUtil.setHtmlById(suitLayout, R.id.effect,
					suitInfo.getEffectDesc());
		} else {
			ViewUtil.hide(suitLayout);
		}
		ViewUtil.setRichText(descView, equipmentInfo.getDesc());
		super.show();
	}
}
