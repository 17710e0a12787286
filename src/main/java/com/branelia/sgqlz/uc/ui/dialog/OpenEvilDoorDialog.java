/*
 * Confirm dialog for opening a door world object. When the door's resource info is a CityGeoInfo,
 * show takes its quality, uses its minimum level as a required item id and its maximum level as
 * the required count. It then writes the territory type and quality line. If an item is required,
 * it also writes the item label, the required count and the amount held. itemId and requiredCount
 * stay on the dialog so OpenEvilDoorListener can check them again on click.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BaseConfig;
import com.branelia.sgqlz.uc.model.CityGeoInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class OpenEvilDoorDialog extends ConfirmDialog {
	WorldObject door;
	private TextView descView;
	private TextView descExtView;
	/**
	 * Keep their last values, 0 if show never set them, when the resource info is not a
	 * CityGeoInfo; the listener treats 0 as no item requirement.
	 */
	int itemId;
	int requiredCount;

	public OpenEvilDoorDialog(WorldObject door, final Callback openOkCallback) {
		super("开启恶魔之门", 0);
		this.door = door;
		this.descView = (TextView) this.contentView.findViewById(R.id.desc);
		this.descExtView = (TextView) this.contentView
				.findViewById(R.id.descExt);

		// Button 0 confirms through OpenEvilDoorListener with the caller's callback, and button 1
		// uses the inherited closeListener.
		setButton(0, "", new OpenEvilDoorListener(this, openOkCallback));
		setButton(1, "", closeListener);
	}

	@Override
	protected final View createContentView() {
		return this.viewInflater.inflateView(R.layout.alert_open_evil_door_confirm,
				this.dialogView, false);
	}

	@Override
	public final void show() {
		String desc = "";
		int quality = 0;
		ItemInstance item = null;
		SkillProperty property = null;
		BaseConfig resourceInfo = this.door.getResourceInfo();
		if (resourceInfo != null && resourceInfo instanceof CityGeoInfo) {
			CityGeoInfo cityGeoInfo = (CityGeoInfo) resourceInfo;
			quality = cityGeoInfo.getQuality();
			itemId = cityGeoInfo.getLevelMin();
			requiredCount = cityGeoInfo.getLevelMax();
			if (itemId > 0 && requiredCount > 0) {
				property = CacheManager.getSkillProperty(itemId);
				item = SessionData.itemSet.getItem(itemId);
			}
		}
		desc = desc
				+ TextUtil
						.colorByRes(door.getTerritoryType() + "", R.color.k7_color8)
				+ (quality > 0 ? TextUtil.colorByRes(quality + "", R.color.k7_color8)
						: "");

		ViewUtil.setRichTextByName(descView, desc);
		if (property != null) {
			int amount = 0;
			if (item != null) {
				amount = item.getAmount();
			}
			// A held amount at or above the required count is shown in parentheses. A shortfall is
			// shown in the highlight colour instead, for example 2 held against 5 required.
			ViewUtil.setRichTextByName(descExtView, property.getLabel() + ""
					+ requiredCount
					+ (amount >= requiredCount ? "(" + amount + ")" : TextUtil.colorByRes(amount +"", R.color.k7_color8)));
		}
		// The texts are set before super.show, so the dialog appears already filled.
		super.show();
	}

}
