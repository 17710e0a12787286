/*
 * Card-turning window. Each of the CARD_COUNT buttons starts a CardTask with its 1-based card id.
 * The task fetches the reward from the server and, on success, animates that card turning. When
 * the animation reports completion it shows the reward and closes the window. CardTask is both the
 * task and the animation callback, so the reward it loaded is still held when onComplete runs.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.battle.anim.CardFlipAnimator;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Dungeon cards (副本翻牌): the player turns one of the cards and gets its reward once the card has
 * turned over.
 */
public final class DungeonCardWindow extends BaseWindow implements View.OnClickListener {
	private static final int CARD_COUNT = 3;

	private View[] cards;

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("副本翻牌");
		setContentLayout(R.layout.gradient_msg);
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "选择一张卡牌翻开");
		cards = new View[CARD_COUNT];
		for (int i = 0; i < CARD_COUNT; i++) {
			cards[i] = addButton("卡牌" + (i + 1), this);
		}
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < CARD_COUNT; i++) {
			if (cards[i] == v) {
				// Card ids are 1-based: the second button, at index 1, sends card 2.
				new CardTask(i + 1).start2();
				return;
			}
		}
	}

	private final class CardTask extends AsyncInvoker implements Callback {
		private final int cardId;
		private Reward2 reward;

		CardTask(int cardId) {
			this.cardId = cardId;
		}

		@Override
		protected final String getLoadingText() {
			return "翻牌";
		}

		@Override
		protected final String getFailText() {
			return "翻牌失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			reward = ServerApi.getInstance().queryHeroCard(cardId);
		}

		@Override
		protected final void onSuccess() {
			// cardId - 1 maps back to the button, so card 3 flips cards[2].
			new CardFlipAnimator(cards[cardId - 1], this).startFlip();
		}

		@Override
		public final void onComplete() {
			game.showReward(reward);
			close();
		}
	}
}
