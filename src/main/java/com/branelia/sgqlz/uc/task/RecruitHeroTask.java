package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.BuildingBuyCostTable;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.RequirementTable;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.FiefInfoResponse;
import com.branelia.sgqlz.uc.message.ManorInfoResponse2;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Recruits count units of a hero type at a recruit building. Before recruiting, it may first
 * unlock the related building with a separate server call. The success step shows any unlock
 * bonus, plays the recruit sound and shows the recruit reward. It then shows a congratulation
 * message, copies the returned resources into the city info and runs the callback.
 */
public final class RecruitHeroTask extends AsyncInvoker {
	private int count;
	private StatBlock3 recruit;
	private ItemTemplate heroType;
	private Callback callback;
	/**
	 * Set only when the unlock request was sent. onSuccess shows unlock options only when it is
	 * non-null.
	 */
	private FiefInfoResponse bonusResult;
	private ManorInfoResponse2 result;

	public RecruitHeroTask(StatBlock3 recruit,
			ItemTemplate heroType, int count, Callback callback) {
		this.count = count;
		this.recruit = recruit;
		this.heroType = heroType;
		this.callback = callback;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The building property is looked up by the recruit's value A, which is also the first
		// argument of upgradeBuilding below.
		BuildingProp buildingProperty = (BuildingProp) CacheManager.buildingPropTable
				.get(Integer.valueOf(recruit.getValueA()));
		// The unlock request is sent only when all three checks pass: the requirement is met, the
		// city has no building for this property yet, and buying it costs nothing.
		if ((RequirementTable.isUnlockedWith(
				buildingProperty.getId(), buildingProperty.isFlagged()))
				&& (SessionData.cityInfo
						.findByRef(buildingProperty) == null)
				&& (BuildingBuyCostTable
						.isFree(buildingProperty.getId()))) {
			bonusResult = ServerApi.getInstance().queryStockpile(
					GameConstants.UNLOCK_BUILDING,
					buildingProperty.getId());
		}
		// The third argument is fixed at 1, and the count is passed through unchanged.
		result = ServerApi.getInstance().upgradeBuilding(
				recruit.getValueA(), heroType.getId(), 1,
				count);
	}

	@Override
	protected final void onSuccess() {
		if (bonusResult != null) {
			game.showRewardOptions(bonusResult.getOwner(), true,
					true);
		}
		SoundEffects.playRaw(R.raw.sfx_recruit);
		game.showReward(result.getManor());
		// The message reads "Congratulations, you recruited" followed by the count in a highlight
		// colour and then the hero type's name. For example, count 3 shows a coloured 3 before the
		// name.
		game.showAskCancelable("",
				"恭喜你招募了"
						+ TextUtil.colorText(
								count + "",
								R.color.k7_color5)
						+ heroType.getName(), null,
				false);
		// City resources are replaced from the response before the callback runs, so callback code
		// sees the updated values.
		SessionData.cityInfo.copyFrom(result.getResources());
		if (callback != null) {
			callback.onComplete();
		}
	}
}
