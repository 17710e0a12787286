/*
 * Sets up a full-screen assist dialog that sweeps one chapter. setCampaign stores the General and
 * takes the chapter from its getStrongestTroop. initView shows the chapter's icon, name,
 * difficulty and cost text. startCampaign sends the sweep through ScanBattlefieldInvoker.
 * setCampaign must run before initView or startCampaign, because both read the fields it sets.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.task.ScanBattlefieldInvoker;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class CampaignDetailPage extends AssistDialog {
	private General campaign;

	public void setCampaign(General campaign) {
		this.campaign = campaign;
		// chapter is the inherited field that initView and startCampaign read, so it is assigned
		// before bindChapter passes it to the parent.
		this.chapter = campaign.getStrongestTroop();
		super.bindChapter(chapter);
		// The sweep page shows no general slots: the chapter is swept without a general.
		this.noHeroNeeded = true;
		// A sweep costs the 30 stamina that the page names.
		this.staminaCost = 30;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected void initView() {
		View icon = dialogView.findViewById(R.id.campaignIcon);
		new SizedBackgroundLoader(chapter.getLevelInfo().getIcon(), icon
				.findViewById(R.id.icon), GameConstants.iconWidth,
				GameConstants.iconHeight);

		ViewUtil.setTextOfChild(dialogView, R.id.campaignName, chapter.getName());// nopcheckall
		ViewUtil.setBackgroundById(dialogView, R.id.difficultIcon, Integer.valueOf(chapter.getDifficulty()));// nopcheckall
		ViewUtil.setTextById(dialogView, R.id.heroName, "花费30体力扫荡该章，获得章节所有奖励");// nopcheckall
		ViewUtil.hideChild(dialogView, R.id.armCount);

	}

	@Override
	protected int getCampaignId() {
		// The id given to the parent is the General's getTotalAttack value, not its getId.
		return campaign.getTotalAttack();
	}

	@Override
	protected void startCampaign() {
		// If getSquads throws a GameException, this empty list is kept, so the sweep still starts
		// with no squads.
		List squs = new ArrayList();
		try {
			squs =  getSquads();
		} catch (GameException e) {
		}

		new ScanBattlefieldInvoker(campaign.getId(), chapter,squs).start2();

	}
}
