/*
 * Shows the blood battle level the next challenge will fight and starts that fight from its one
 * button. The level is first worked out from the stored battle reply named by the BLOOD_LOG_ID
 * preference. After each successful BloodBattleLoader it is worked out again by levelAfter from
 * the loader's reply, so refresh only prints what the field holds.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.content.Context;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.task.BloodBattleLoader;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * The blood battle under way: each challenge fights the level, and a won battle opens the next.
 */
public final class BloodBattleScreen extends BasePage implements View.OnClickListener {
	/**
	 * The level the next challenge fights: where the latest blood battle left the lord (its reply,
	 * which BloodBattleLoader keeps under BLOOD_LOG_ID).
	 */
	private int level = levelAfter(GameContext.getGame().getStorage().get(GameContext.getGame()
			.getContext().getSharedPreferences("com.branelia.sgqlz.uc.location", Context.MODE_PRIVATE)
			.getLong("BLOOD_LOG_ID", 0L)));

	/**
	 * The battle's reply names the level it fought and whether it was won: a won level opens the
	 * next; without a battle the first.
	 */
	private static int levelAfter(PlayerInfo2 log) {
		// A missing reply and a reply at level 0 both count as no battle yet, so the first level
		// is fought.
		if (log == null || log.getLevel().intValue() == 0)
			return 1;
		// Only status 1 counts as a win: a reply at level 5 with status 1 gives 6, while any other
		// or null status gives 5 again, so a lost level is fought again.
		return log.getLevel().intValue() + (Integer.valueOf(1).equals(log.getStatus()) ? 1 : 0);
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("无尽血战");
		setContentLayout(R.layout.gradient_msg);
		addButton("挑战", this);
	}

	@Override
	public final void refresh() {
		super.refresh();
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "第" + level + "关");
	}

	@Override
	public final void onClick(View v) {
		// The challenge always fights the level held in the field at the moment of the click.
		new BloodBattleLoader(level) {
			@Override
			protected void onSuccess() {
				super.onSuccess();
				// The field changes only after the loader's own success handling has run; the
				// label takes the new value on the next refresh.
				level = levelAfter(bloodLog.getData());
			}
		}.start2();
	}
}
