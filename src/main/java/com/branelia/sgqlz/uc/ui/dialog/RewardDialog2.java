/*
 * Level-up dialog: plays a sound, looks up the entry for the user's current level, and builds a
 * view that shows the new level and any unlocked feature. Buttons or a tap on the whole view lead
 * to the level-up listeners. The dismiss listener set in show runs the follow-up for type 1
 * entries and for guide steps.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.LevelUpDesc;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.core.GameContext;

public final class RewardDialog2 extends AlertDialogBase {
	private Reward2 reward;
	/**
	 * Package-private so the level-up listeners can read it; null when the cache has no entry for
	 * the current level.
	 */
	LevelUpDesc levelInfo;

	/**
	 * The flag passed to AlertDialogBase is true when the current level has no LevelUpDesc or
	 * when its type is 1 or 3. The cache lookup may run up to three times.
	 */
	public RewardDialog2(Reward2 r) {
		super(CacheManager.levelUpDescTable.find(SessionData.user.getLevel(),
				1L) == null
				|| ((LevelUpDesc) CacheManager.levelUpDescTable.find(SessionData.user.getLevel(),
						1L)).getType() == 1
				|| ((LevelUpDesc) CacheManager.levelUpDescTable.find(SessionData.user.getLevel(),
						1L)).getType() == 3);

		this.reward = r;
	}

	/**
	 * levelInfo is set before showContent because the content view and its listeners read it; the
	 * lookup uses the level at show time.
	 */
	public void show() {
		SoundEffects.playRaw(R.raw.sfx_leveup);
		this.levelInfo = (LevelUpDesc) CacheManager.levelUpDescTable.find(SessionData.user.getLevel(),
				1L);
		super.dialog.setOnDismissListener(new LevelUpDismissListener(this));

		showContent();
	}

	@Override
	protected View getContentView() {
		// Hides the feature section at level 22 with guide step 2 or above, and at level 40 with
		// step 3 or above; for example level 22 at step 1 still shows it.
		boolean visbile = levelInfo != null
				&& !((SessionData.user.getLevel() == 22 && SessionData.user
						.getGuideStep() >= 2)
						|| (SessionData.user.getLevel() == 40 && SessionData.user
								.getGuideStep() >= 3));

		View view = ViewInflater.inflateView(R.layout.result_levelup,
				rewardLayout, false);

		ViewGroup ll = (ViewGroup) view.findViewById(R.id.items);
		Button goBtn = (Button) view.findViewById(R.id.goBtn);
		Button closeBtn = (Button) view.findViewById(R.id.closeBtn);

		if (visbile) {
			ViewUtil.showChild(this.root, R.id.title);
			ViewUtil.setTextById(this.root, R.id.title, "解锁以下功能");

			View cell = ViewInflater.inflateView(
					R.layout.user_level_up_func, ll, false);
			new SizedBackgroundLoader(levelInfo.getTip(),
					cell.findViewById(R.id.icon), GameContext.density * 70.0F,
					GameContext.density * 70.0F);
			ViewUtil.setTextOfChild(cell, R.id.funName,
					levelInfo.getTitle());
			ViewUtil.setTextById(cell, R.id.desc,
					levelInfo.getDesc());
			ll.addView(cell);

			// Type 2 offers explicit go and close buttons; any other type hides them and closes on
			// a tap anywhere.
			if  (levelInfo.getType() == 2) {
				ViewUtil.show(goBtn);
				goBtn.setOnClickListener(new LevelUpGoListener(this));

				ViewUtil.show(closeBtn);
				closeBtn.setOnClickListener(new LevelUpCloseListener(this));
			} else {
				ViewUtil.hide(goBtn);
				ViewUtil.hide(closeBtn);

				view.setOnClickListener(new LevelUpViewClickListener(this));
				ViewUtil.showChild(view, R.id.closeDesc);
			}
		} else {
			ViewUtil.hide(goBtn);
			ViewUtil.hide(closeBtn);

			view.setOnClickListener(new LevelUpNoFuncListener(this));
			ViewUtil.showChild(view, R.id.closeDesc);
			ViewUtil.hideChild(this.root, R.id.title);
		}

		ViewUtil.setBackgroundById(view,
				R.id.levelIcon1, R.drawable.txt_gxnsd);
		// Shows the current level as number images, for example level 15 becomes
		// toNumberImage("v", 15).
		ViewUtil.setTextOfChild(view, R.id.level,
				TextUtil.toNumberImage("v", SessionData.user.getLevel()));
		ViewUtil.setBackgroundById(view,
				R.id.levelIcon2, R.drawable.txt_ji);
		return view;
	}

	@Override
	protected int getTitleResId() {
		return R.drawable.txt_gxsj;
	}

}
