/*
 * Breaks a general through to the next star. The constructor stores the general and shows it. The
 * button shows a toast when isAwakeReady is false, and otherwise starts BreakthroughTask, which
 * sends the id with getStar() + 1. On success, the returned general is copied into the stored one,
 * put into SessionData's heroes, its state shown as a reward, and the panel redrawn.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.HeroEnhanceResponse;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Breaks a general through to the next star once it is ready to.
 */
public final class HeroBreakthroughPage extends HeroPropsPanel implements View.OnClickListener {
	private final Army2 army;

	public HeroBreakthroughPage(Army2 army) {
		this.army = army;
		setHero(army);
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.initView();
		super.setTitle("将领突破");
		addButton("突破", this);
	}

	@Override
	public final void onClick(View v) {
		// The check is local, and the server request runs only when it passes.
		if (!army.isAwakeReady()) {
			controller.showToast("尚未达到突破条件");
		} else {
			new BreakthroughTask().start2();
		}
	}

	private final class BreakthroughTask extends AsyncInvoker {
		private HeroEnhanceResponse result;

		@Override
		protected final String getLoadingText() {
			return "突破" + army.getNameWithLevel();
		}

		@Override
		protected final String getFailText() {
			return "突破失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			// A general at star 2 asks for star 3.
			result = ServerApi.getInstance().queryAlliance(army.getHeroId(), army.getStar() + 1);
		}

		@Override
		protected final void onSuccess() {
			SoundEffects.playRaw(R.raw.sfx_evolution);
			army.copyFrom(result.getHero());
			SessionData.heroes.addHero(army);
			game.showReward(result.getState());
			setHero(army);
		}
	}
}
