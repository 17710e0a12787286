/*
 * Dialog with one panel per entry in levels. Each panel shows the first available Hero for that
 * level with a star rating, a description and an action button. refreshButtons fills the panels;
 * it runs after onLayout and again after each successful UpgradeRequest. Each button carries its
 * Hero as a tag, so onClick can start an UpgradeRequest for an open entry or dismiss the dialog
 * and route a blocked one.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Hero;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class UpgradeDialog extends ConfirmDialog implements View.OnClickListener{
	
	/**
	 * levels, buttonIds and specs are parallel arrays, so index i pairs a level with its panel id
	 * and its spec text.
	 */
	public static final int[] levels = {1, 2, 3};
	public final int[] buttonIds = { R.id.general_upgrade,
			R.id.equipmen_upgrade, R.id.soldier_upgrade };
	public final String[] specs = {"",
			"", ""};

	public UpgradeDialog() {
		super("");
		setButton(0, "", closeClickListener);
	}
	
	/**
	 * Returns true at the first level whose first available Hero is open. It returns false when
	 * every lookup is null or not open.
	 */
	public static boolean hasUpgradable() {
		boolean hasUpgrade = false;
		for (int i = 0; i < levels.length; i++) {
			Hero first = Hero.findFirstAvailable(levels[i]);
			if ((first != null) && first.isOpen()) {
				hasUpgrade = true;
				break;
			}
		}
		return hasUpgrade;
	}

	final void refreshButtons() {
		int rec = Hero.chooseBestTeam();
		for (int i = 0; i < levels.length; i++) {
			Hero first = Hero.findFirstAvailable(levels[i]);
			ViewGroup v = (ViewGroup) findContentView(buttonIds[i]);
			// A level with no Hero shows five stars and its colored spec text, and hides both the
			// action button and the recommendation mark.
			if (first == null) {
				EquipViewUtil.setStarLevel(v, 5);
				ViewUtil.setTextById(v, R.id.upgrade_spec, TextUtil
						.colorText(specs[i], R.color.color19));
				v.findViewById(R.id.go_upgrade).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.recommand).setVisibility(View.INVISIBLE);
			} else {
				// An open entry shows its level in stars and a blocked one shows its level minus
				// one. An entry that is neither keeps its previous star and button look but still
				// gets the tag and listener.
				if (first.isOpen())
					EquipViewUtil.setStarLevel(v, first.getLevel());
				else if (first.isBlocked())
					EquipViewUtil.setStarLevel(v, first.getLevel() - 1);
				Button b = (Button) v.findViewById(R.id.go_upgrade);
				if (first.isOpen()) {
					b.setBackgroundResource(R.drawable.honoree_bg_btn);
					b.setText("");
				} else if (first.isBlocked()) {
					b.setBackgroundResource(R.drawable.upgrade_bg_btn);
					b.setText("");
				}
				b.setTag(first);
				b.setOnClickListener(this);

				// Only an open entry at level 5 shows the spec text; every other entry shows the
				// Hero's description.
				if (first.isOpen() && first.getLevel() == 5)
					ViewUtil.setTextById(v, R.id.upgrade_spec, specs[i]);
				else
					ViewUtil.setTextById(v, R.id.upgrade_spec, first.getDesc());

				// Only a panel whose Hero type equals the chooseBestTeam result shows the
				// recommendation mark.
				if (rec == first.getType())
					v.findViewById(R.id.recommand).setVisibility(View.VISIBLE);
				else
					v.findViewById(R.id.recommand).setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	protected View createContentView() {
		return controller.inflateView(R.layout.stronger_layout, dialogView, false);
	}
	
	@Override
	public void onLayout() {
		super.onLayout();
		refreshButtons();
	}

	/**
	 * A blocked type-1 entry shows its tag text as a message, and other blocked types go to
	 * UpgradeAction.dispatch. A Hero that is neither open nor blocked does nothing when clicked.
	 */
	@Override
	public final void onClick(View v) {
		Hero first = (Hero) v.getTag();
		if (first.isOpen())
			new UpgradeRequest(this, first.getHandler()).start2();
		else if (first.isBlocked()) {
			dismiss();
			if (first.getType() == 1)
				controller.showMessage(first.getTag());
			else
				UpgradeAction.dispatch(first.getType());
		}
	}
}
