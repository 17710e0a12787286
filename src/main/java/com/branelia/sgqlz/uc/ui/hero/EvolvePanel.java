/*
 * Evolves one general. open stores the general, shows it through setHero and opens the panel. The
 * evolve button asks for confirmation, or, when autoStart is set, starts the request at once.
 * EvolveTask sends the general's id with getMana() + 1 in the background. On success it copies the
 * returned general into the stored one, puts it into SessionData's heroes, shows the reward and
 * redraws the panel. open(Army2) must run before any click, since onClick and the task both read
 * army.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.HeroEvolveResponse;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

import com.branelia.sgqlz.uc.R;

/**
 * Evolves a general to the next quality. The player confirms first, unless the tutorial has
 * set autoStart.
 */
public final class EvolvePanel extends HeroPropsPanel implements View.OnClickListener {
	/** Set by the tutorial: the next evolve starts without asking. */
	public static boolean autoStart = false;

	private Army2 army;

	public final void open(Army2 army) {
		this.army = army;
		setHero(army);
		open();
	}

	@Override
	protected final boolean isSelectable() {
		return true;
	}

	@Override
	protected final void initView() {
		super.initView();
		super.setTitle("将领进化");
		// Only the evolve button stays; the other HeroPropsPanel action buttons are hidden.
		ViewUtil.hide(strengthBtn);
		ViewUtil.hide(upgradeBtn);
		ViewUtil.hide(favourBtn);
		evolveBtn.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		if (autoStart) {
			// Cleared before the task starts, so only one click skips the confirmation.
			autoStart = false;
			new EvolveTask().start2();
		} else {
			controller.showConfirm("将领进化", 0, "确定要进化" + army.getNameWithLevel() + "吗？", "",
					new EvolveConfirmCallback());
		}
	}

	private final class EvolveConfirmCallback implements Callback {
		@Override
		public final void onComplete() {
			new EvolveTask().start2();
		}
	}

	private final class EvolveTask extends AsyncInvoker {
		private HeroEvolveResponse result;

		@Override
		protected final String getLoadingText() {
			return "进化" + army.getNameWithLevel();
		}

		@Override
		protected final String getFailText() {
			return "进化失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			// The second argument is one above the general's getMana value, e.g. 3 sends 4.
			result = ServerApi.getInstance().queryTerritory(army.getHeroId(), army.getMana() + 1);
		}

		@Override
		protected final void onSuccess() {
			SoundEffects.playRaw(R.raw.sfx_evolution);
			// copyFrom updates the same object, so every holder of army sees the new values;
			// setHero runs last to redraw with them.
			army.copyFrom(result.getHero());
			SessionData.heroes.addHero(army);
			game.showReward(result.getReward());
			setHero(army);
		}
	}
}
