/*
 * Builds a recruit dialog for one troop type in one building. The constructor loads the troop icon
 * and makes it open the troop's details, then fills in the owned count through refresh. onLayout
 * focuses the amount field and posts a runnable that brings up the keyboard. The recruit button
 * checks the typed amount through getAmount, and only when it is positive does it hand this dialog
 * to a RecruitTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Recruits soldiers of one troop type in its building: the amount is typed in, the troop's icon
 * opens its details.
 */
public final class RecruitDialog extends ConfirmDialog implements View.OnClickListener {
	final BuildingProp buildingInfo;
	final ItemTemplate troopInfo;
	EditText amountEdit;

	public RecruitDialog(BuildingProp buildingInfo, ItemTemplate troopInfo) {
		super("招募" + troopInfo.getName(), 0);
		this.buildingInfo = buildingInfo;
		this.troopInfo = troopInfo;
		View icon = contentView.findViewById(R.id.icon);
		// The icon is 80 times GameContext.scale on each side, so it is 160 when scale is 2.
		new SizedBackgroundLoader(troopInfo.getIcon(), icon, 80 * GameContext.scale,
				80 * GameContext.scale);
		icon.setOnClickListener(new OpenHeroDetailClickListener(this, troopInfo));
		amountEdit = (EditText) contentView.findViewById(R.id.amount);
		setButton(0, "招募", this);
		setButton(1, "关闭", closeClickListener);
		// The count is read from SessionData.fiefList only when refresh runs, so a change after
		// that shows only on another refresh call.
		refresh();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_recruit, contentFrame, false);
	}

	@Override
	public final void onLayout() {
		super.onLayout();
		amountEdit.requestFocus();
		// The keyboard request is posted so that it runs after the focus request above and the
		// work already queued on the field.
		amountEdit.post(new ShowSoftInputRunnable(this));
	}

	/**
	 * The amount typed in, 0 when none or not a valid number.
	 */
	final int getAmount() {
		String text = amountEdit.getText().toString().trim();
		try {
			// Trimmed empty text gives 0 without parsing. Text such as "12a", or a number past int
			// range, throws and also gives 0, so callers take 0 to mean no valid amount.
			return TextUtil.isEmpty(text) ? 0 : Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Shows how many of the troop the player has.
	 */
	final void refresh() {
		ViewUtil.setRichTextById(contentView, R.id.desc, "当前拥有"
				+ TextUtil.colorText("" + SessionData.fiefList.getUnitCountByType(troopInfo.getId()),
						R.color.k7_color5) + "名" + troopInfo.getName());
	}

	@Override
	public final void onClick(View v) {
		// Zero and negatives such as "-3", which parse without error, both show the toast instead
		// of starting the task.
		if (getAmount() <= 0) {
			game.showToast("请输入招募数量");
		} else {
			new RecruitTask(this, (byte) 0).start2();
		}
	}
}
