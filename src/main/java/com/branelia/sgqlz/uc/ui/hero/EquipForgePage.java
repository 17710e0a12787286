/*
 * Forge page for one piece of equipment. setEquipment stores the item and its wearer and opens the
 * page, which draws the equipment and offers a forge button. ForgeTask makes the server call in
 * the background and copies the returned equipment into equip. If a hero comes back, it copies the
 * wearer's updated version instead. On success the same object is drawn again, after the reward is
 * shown and before the ForgeResultDialog opens.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.EquipmentForgeResponse;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.dialog.ForgeResultDialog;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Forges a piece of equipment, which gives it a forge state; the result is shown in the forge
 * result dialog.
 */
public final class EquipForgePage extends BasePage implements View.OnClickListener {
	private EquipmentInfo equip;
	/** The hero wearing the equipment, or null. */
	private Army2 army;
	private ViewGroup equipLayout;

	/**
	 * Both fields are set before open(), so initView and refresh have the equipment to draw.
	 */
	public final void setEquipment(EquipmentInfo equip, Army2 army) {
		this.equip = equip;
		this.army = army;
		open();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("锻造");
		setContentLayout(R.layout.alert_equipment_desc);
		equipLayout = (ViewGroup) content.findViewById(R.id.equipmentLayout);
		addButton("锻造", this);
	}

	@Override
	public final void refresh() {
		super.refresh();
		EquipViewUtil.bindEquipment(equipLayout, (byte) 0, equip, false);
	}

	@Override
	public final void onClick(View v) {
		new ForgeTask().start2();
	}

	private final class ForgeTask extends AsyncInvoker {
		private EquipmentForgeResponse result;

		@Override
		protected final String getLoadingText() {
			return "锻造中";
		}

		@Override
		protected final String getFailText() {
			return "锻造失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			// With no wearer, the hero id sent is 0.
			result = ServerApi.getInstance().collectTax(equip.getUid(), army == null ? 0 : army.getHeroId(), 0, false);
			// The returned equipment is copied into the existing object rather than replacing it,
			// so everything holding equip sees the change.
			if (result.getEquipInfo() != null) {
				equip.copyFrom(result.getEquipInfo());
			}
			// A returned hero is added to the session's heroes, and the equipment is read back
			// from that hero by its uid, so this copy overrides the one above.
			if (result.getItemInfo() != null) {
				SessionData.heroes.addHero(result.getItemInfo());
				equip.copyFrom(result.getItemInfo().findSkillByKey(equip.getUid()));
			}
		}

		@Override
		protected final void onSuccess() {
			// The reward is shown first, then the page is redrawn, and then the result dialog
			// opens with the updated equipment.
			game.showReward(result.getServerInfo());
			refresh();
			new ForgeResultDialog(equip).show();
		}
	}
}
