/*
 * Loads the battle log for the page's battle object in the background, stores the returned war
 * info on the page, and resolves the attacking and defending army leaders through the family cache
 * into page.atkLeader and page.defLeader. On success it may first show a CityResultDialog, saves
 * the page position, then either refreshes the skills and action button of the current page or
 * shows the page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.UnitListResponse;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.dialog.CityResultDialog;

import java.util.ArrayList;
import java.util.List;

final class LoadSiegeDataTask extends AsyncInvoker {
	final WarInfoPage page;
	
	LoadSiegeDataTask(WarInfoPage page){
		this.page = page;
	}
	@Override
	protected final String getLoadingText() {
		return "正在加载";
	}

	@Override
	protected final String getFailText() {
		return "获取数据失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		UnitListResponse resp = ServerApi.getInstance().refreshBattleLog(page.battle.getObjectId(), true);
		page.warInfo = resp.getInfo();
		// With no war info or battle city the leader lookup is skipped, leaving atkLeader and
		// defLeader as they were.
		if(page.warInfo == null || page.warInfo.getBattleCity() == null){
			return;
		}
		
		ArmyInfo atkInfo = page.warInfo.getBattleCity().getSourceArmy();
		ArmyInfo defInfo = page.warInfo.getBattleCity().getTargetArmy();
		List<Integer> leaderIdList = new ArrayList<Integer>();
		// Leader ids of 0 or less are not looked up, so the list holds zero, one or two ids.
		if(atkInfo != null && atkInfo.getLeaderId() > 0){
			leaderIdList.add(atkInfo.getLeaderId());
		}
		if(defInfo != null && defInfo.getLeaderId() > 0){
			leaderIdList.add(defInfo.getLeaderId());
		}
		List<WorldObjectInfo> leaderList = CacheManager.familyCache.getFamilies(leaderIdList);
		for(WorldObjectInfo leader : leaderList){
			// A leader matching the attacker id is checked first; if both armies share one leader
			// id, only atkLeader is set.
			if(atkInfo != null && leader.getTypeId() == atkInfo.getLeaderId()){
				page.atkLeader = leader;
			}else if(defInfo != null && leader.getTypeId() == defInfo.getLeaderId()){
				page.defLeader = leader;
			}
		}
	}
	@Override
	protected final void onSuccess() {
		int cityType = page.warInfo.getCityType();
		// city types 0 and 4 show the battle result first
		if(cityType == 0 || 
				4 == cityType){
			new CityResultDialog(page.warInfo.getBattleMode(), page.battle.getObjectId()).show();
		}
		
		page.position();
		if(page.isCurrentPage()){
			page.refreshSkills();
			page.refreshActionButton();
		}else{
			page.showPage();
		}
	}
}
