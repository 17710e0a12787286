/*
 * Lets the player buy troops for a battle. The constructor adds one radio button per troop
 * template, checks the first one, presets an amount of 1 and lists the support records. The
 * confirm button starts a ReinforceBuyTask, which reads getKind and getAmount when it is built and
 * calls showRecords again after a successful buy. warInfo and cityId are shared with the task, so
 * the dialog and the task key records by the same city and battle id.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SupportRecord;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

/**
 * 购买神兵 / 支援神兵: the lord picks a troop kind and an amount and buys them for the battle
 * (REINFORCE_BUY_UNIT); below, the support bought so far for the battle's city.
 */
public final class ReinforceBuyDialog extends ConfirmDialog implements View.OnClickListener {
	final BattleState warInfo;
	final long cityId;
	private final RadioGroup kinds;
	private final EditText amountInput;

	public ReinforceBuyDialog(String title, BattleState warInfo, long cityId) {
		super(title);
		this.warInfo = warInfo;
		this.cityId = cityId;
		kinds = (RadioGroup) findContentView(R.id.kinds);
		amountInput = (EditText) findContentView(R.id.amount);
		// Every kind of the troop table may be bought; the first is picked at the start.
		for (ItemTemplate troop : (List<ItemTemplate>) CacheManager.propTroopTable.getAll()) {
			RadioButton button = new RadioButton(kinds.getContext());
			// The button id is the troop template id, so getKind gets the troop id straight from
			// getCheckedRadioButtonId.
			button.setId(troop.getId());
			ViewUtil.setTextValue(button, troop.getName());
			kinds.addView(button);
		}
		// With an empty troop table no button is checked, and getKind then returns -1, which
		// RadioGroup reports when nothing is checked.
		if (kinds.getChildCount() > 0)
			kinds.check(kinds.getChildAt(0).getId());
		// Presets 1 with the cursor after it, so the player can confirm at once or edit the
		// amount.
		ViewUtil.setTextAndSelectEnd(amountInput, "1");
		setButton(0, "确定", this);
		setButton(1, "取消", closeClickListener);
		showRecords();
	}

	@Override
	protected View createContentView() {
		return game.inflateView(R.layout.alert_reinforce_buy, contentFrame, false);
	}

	final int getKind() {
		return kinds.getCheckedRadioButtonId();
	}

	final int getAmount() {
		// The amount is read when ReinforceBuyTask is built, so edits made after the tap don't
		// reach the request.
		return TextUtil.parseAmount(amountInput.getText().toString());
	}

	/**
	 * The support records of the city in this battle, the latest first.
	 */
	final void showRecords() {
		ViewGroup list = (ViewGroup) findContentView(R.id.records);
		// Clearing first lets the method run again after every buy: the list is rebuilt, not
		// appended to.
		list.removeAllViews();
		for (SupportRecord record : (List<SupportRecord>) SessionData.dataSync.getRecords(cityId,
				warInfo.getBattleId())) {
			TextView line = ViewUtil.createBattleLogTextView();
			// Each record's toString gives the rich text for its line.
			ViewUtil.setRichTextByName(line, record.toString());
			list.addView(line);
		}
	}

	@Override
	public void onClick(View v) {
		new ReinforceBuyTask(this).start2();
	}
}
