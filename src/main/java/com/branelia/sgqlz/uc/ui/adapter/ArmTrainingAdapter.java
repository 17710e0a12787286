/*
 * Binds a training list of ItemTemplate rows and checks unlock requirements read from
 * CacheManager.requirementTable for a building id. getView builds or reuses a row and delegates to
 * bindView. bindView takes the template's first manorDraftTable entry to find its BuildingProp and
 * whether the city owns that building. Owned buildings show the group text and an optional draft
 * cooldown, and open TroopDetailPanel on tap. Unowned ones show the text from buildRequirementText
 * and, depending on hasVipRequirement, canTrain, isOpen and isBuyable, either a shop button, a
 * purchase button or no button.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ConditionRow;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

/**
 * 训练页面
 * 
 */
public final class ArmTrainingAdapter extends BaseListAdapter {

	/**
	 * 获取训练解锁条件的文字
	 */
	public static String buildRequirementText(int buildingId) {
		// Adds one piece per requirement row: an unmet value goes through TextUtil.wrapColor and a
		// met one is appended unchanged. Only types 1, 2, 3, 8 and 9 are handled; rows of any
		// other type add nothing.
		StringBuffer sb = new StringBuffer();
		@SuppressWarnings("unchecked")
		List<ConditionRow> conditions = CacheManager.requirementTable.getList((long) buildingId);
		for (ConditionRow condition : conditions) {
			switch (condition.getType()) {
			case 1:
				// Type 1 compares the user's exploit, score or level with the row value, chosen by
				// param; a param matching none of the three adds nothing.
				if (condition.getParam() == AttrType.ATTR_TYPE_EXPLOIT.getValue()) {
					sb.append(SessionData.user.getExploit() >= condition.getValue() ? ""
							+ condition.getValue() : TextUtil.wrapColor("" + condition.getValue(), ""))
							.append("");
				} else if (condition.getParam() == AttrType.ATTR_TYPE_SCORE.getValue()) {
					sb.append(SessionData.user.getScore() >= condition.getValue() ? ""
							+ condition.getValue() : TextUtil.wrapColor("" + condition.getValue(), ""))
							.append("");
				} else if (condition.getParam() == AttrType.ATTR_TYPE_LEVEL.getValue()) {
					sb.append(
							SessionData.user.getLevel() >= condition
									.getValue() ? condition
									.getValue() + ""
									: TextUtil.wrapColor(condition
											.getValue() + "",
											"")).append("");
				}
				break;
			case 2:
				// Type 2 treats param as a skill property id and is met when the player's item set
				// holds at least value units of it. A missing item counts as unmet, and an unknown
				// property adds nothing.
				SkillProperty sp = CacheManager.getSkillProperty(condition.getParam());
				if (sp != null) {
					ItemInstance ii = SessionData.itemSet.getItem(sp);

					if (ii == null
							|| ii.getAmount() < condition
									.getValue()) {
						sb.append(
								TextUtil.wrapColor(
										sp.getLabel()
												+ condition
														.getValue() + "",
										"")).append("");
					} else
						sb.append(
								sp.getLabel()
										+ condition.getValue() + "").append("");
				}
				break;
			case 3:
				// Type 3 looks up the prop by building type (param) and level (value). It is met
				// only when the city has a building for that prop at that level or higher.
				BuildingProp fs = CacheManager.buildingPropTable
						.getByTypeAndLevel(condition.getParam(), (short) condition.getValue());
				if (fs != null) {
					Building b = SessionData.cityInfo.findByRef(fs);
					if (b == null || b.getProp().getLevel() < fs.getLevel())
						sb.append(
								TextUtil.wrapColor(fs.getName() + "" + fs.getLevel(),
										"")).append("");
					else
						sb.append(fs.getName() + "" + fs.getLevel()).append("");
				}
				break;
			case 8:
				// Type 8 is met when the active general for param has its flag set.
				General hero = SessionData.gameDataLoader.findActive(condition.getParam());
				sb.append(
						hero.isFlagSet() ? hero.getTemplate().getName() + "" : TextUtil
								.wrapColor(hero.getTemplate().getName() + "", ""))
						.append("");
				break;
			case 9:
				// Type 9 is met when param is at most the player's stats kind; for example, param
				// 3 with kind 5 is appended plainly, while param 6 with kind 5 is wrapped.
				sb.append(
						condition.getParam() <= SessionData.getPlayerStats().getKind() ? "VIP"
								+ condition.getParam() + "" : TextUtil.wrapColor(""
								+ condition.getParam()
								+ "", "")).append("");
				break;
			}
		}
		int endIndex = sb.lastIndexOf("");
		if (endIndex >= 0)
			sb.deleteCharAt(endIndex);

		return sb.toString();
	}

	/**
	 * Returns false at the first unmet row and true otherwise, including for an empty list.
	 * Building (type 3) and VIP (type 9) rows are always checked. Level rows of type 1 and general
	 * rows (type 8) are checked only when onlyConfitionHero is true, and every other row is
	 * ignored. Unlike buildRequirementText, type 3 here scans all city buildings for a matching
	 * type at the required level or higher.
	 */
	public static boolean canTrain(int buildingId, boolean onlyConfitionHero) {
		@SuppressWarnings("unchecked")
		List<ConditionRow> conditions = CacheManager.requirementTable.getList((long) buildingId);
		for (ConditionRow condition : conditions) {
			switch (condition.getType()) {
			case 3:
				boolean isOwn = false;
				for (Building b : (List<Building>) SessionData.cityInfo.getBuildings())
					if (b.getProp().getType() == condition.getParam()
							&& b.getProp().getLevel() >= condition.getValue()) {
						isOwn = true;
						break;
					}
				if (!isOwn)
					return false;
				break;
			case 9:
				// VIP等级
				if (condition.getParam() > SessionData.getPlayerStats().getKind())
					return false;
				break;
			default:
				if (onlyConfitionHero) {
					switch (condition.getType()) {
					case 1:
						if (condition.getParam() == AttrType.ATTR_TYPE_LEVEL
								.getValue()
								&& SessionData.user.getLevel() < condition
										.getValue())
							return false;
						else
							break;
					case 8:
						General hero = SessionData.gameDataLoader.findActive(condition
								.getParam());
						if (!hero.isFlagSet())
							return false;
						break;
					default:
						break;
					}
				}
			}
		}
		return true;
	}

	/**
	 * True when any type 9 row asks for a higher kind than the player's stats hold. bindView
	 * checks this before canTrain, so a VIP shortfall always leads to the shop button.
	 */
	private static boolean hasVipRequirement(int buildingId) {
		@SuppressWarnings("unchecked")
		List<ConditionRow> conditions = CacheManager.requirementTable.getList((long) buildingId);
		for (ConditionRow condition : conditions) {
			if (condition.getType() == 9
					&& condition.getParam() > SessionData.getPlayerStats()
							.getKind()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.arm_training_item;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void bindView(View itemView, Object item, int position) {
		// Templates without a manorDraftTable entry leave the row untouched.
		ItemTemplate arm = (ItemTemplate) getItem(position);

		List<StatBlock3> trainingList = CacheManager.manorDraftTable
				.getList(arm.getId());
		if (!ListUtil.isEmpty(trainingList)) {
			BuildingProp armInfo = null;
			Building armBuilding = null;
			StatBlock3 trainingCost;
			try {
				// Only the first draft entry is used: its valueA is the BuildingProp id, and the
				// city's building for that prop decides which branch below runs. A GameException
				// from the lookup prints its stack trace and stops binding.
				trainingCost = trainingList.get(0);
				armInfo = (BuildingProp) CacheManager.buildingPropTable.get(trainingCost
						.getValueA());
				armBuilding = SessionData.cityInfo.findByRef(armInfo);
			} catch (GameException e) {
				e.printStackTrace();
				return;
			}

			// The holder comes from the tag set in getView, so bindView must only receive views
			// created there.
			ItemViewHolder holder = (ItemViewHolder) itemView.getTag();
			ViewUtil.setTextValue((View) holder.title, (Object) arm.getName());
			ViewUtil.setBackgroundValue((View) holder.badge, (Object) arm.getTag());
			ViewUtil.show((View) holder.name);
			ViewUtil.setRichText(holder.name, "" + SessionData.fiefList.getUnitCountByType(arm.getId()), true);
			holder.icon.setOnClickListener(new ShowBuildingClickListener(this, arm));
			// On every bind the button is hidden and tagged with its position; only the unowned
			// branches show it again.
			ViewUtil.hide((View) holder.actionButton);
			holder.actionButton.setTag(Integer.valueOf(position));

			// The icon is requested at 80 by 80 times GameContext.scale; for example, scale 2
			// gives 160 by 160.
			new SizedBackgroundLoader(arm.getIcon(), holder.icon,
					80 * GameContext.scale, 80 * GameContext.scale);

			if (armBuilding != null) {
				
				ViewUtil.setTextValue((View) holder.desc,
						(Object) arm.getGroup());
				ViewUtil.hideChild(holder.mark, R.id.blackIcon);
				ViewUtil.hideChild(holder.flag, R.id.stateIcon);
				
				// The cooldown views show only while getDraftCooldown is positive; zero or less
				// hides them.
				if(armBuilding.getDraftCooldown() > 0)
				{
					ViewUtil.show((View) holder.level);
					ViewUtil.show((View) holder.value);
					ViewUtil.setTextValue((View) holder.value, (Object) "");
				}
				else
				{
					ViewUtil.hide((View) holder.level);
					ViewUtil.hide((View) holder.value);
				}
					
					
				// Only owned buildings make the whole row clickable; the unowned branch sets the
				// row listener to null, so a recycled row loses it.
				itemView.setOnClickListener(new OpenArmDetailClickListener(this, arm));
			} else {
				// An unowned building starts from the locked look with its requirement text, then
				// gets at most one action below.
				ViewUtil.hide((View) holder.level);
				ViewUtil.hide((View) holder.value);
				ViewUtil.showChild(holder.flag, R.id.stateIcon);
				ViewUtil.hide((View) holder.name);
				ViewUtil.setRichTextByName(
						holder.desc,
						""
								+ buildRequirementText(armInfo.getId()));
				ViewUtil.show(holder.mark);
				ViewUtil.setBackgroundValue(holder.flag, Integer.valueOf(R.drawable.building_state_wjs1));
				itemView.setOnClickListener(null);
				// The shop button comes first. Otherwise a purchase is offered only when canTrain
				// passes on building and VIP rows, and the prop is both open and buyable.
				if (hasVipRequirement(armInfo.getId())) {
					ViewUtil.show(holder.mark);
					ViewUtil.setBackgroundValue(holder.flag, Integer.valueOf(R.drawable.building_state_wjs1));

					ViewUtil.show((View) holder.actionButton);
					holder.actionButton
							.setOnClickListener(new OpenArmShopListener(this));
				} else if (canTrain(armInfo.getId(), false)
						&& armInfo.isOpen()) {
					ViewUtil.show(holder.mark);
					ViewUtil.setBackgroundValue(holder.flag, Integer.valueOf(R.drawable.building_state_wjs1));

					if (armInfo.isBuyable()) {
						// For buyable props, the price is appended after the requirement text.
						ViewUtil.setRichTextByName(
								holder.desc,
								""
										+ buildRequirementText(armInfo
												.getId())
										+ ""
										+ armInfo.getPrice() + "");
						ViewUtil.show((View) holder.actionButton);
						// A null first draft entry leaves the button visible but with no listener.
						if (trainingCost != null)
							holder.actionButton
									.setOnClickListener(new StartTrainingClickListener(
											this, arm, armInfo,
											trainingCost,
											itemView, holder));
						else
							holder.actionButton.setOnClickListener(null);
					}
				}
			}
		}

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// New rows are built from arm_training_item and their views cached in an ItemViewHolder
		// tag. Recycled rows are passed straight to bindView, which reads that tag.
		if (convertView == null) {
			view = GameContext.getInstance().getViewAt(R.layout.arm_training_item);

			ItemViewHolder entry = new ItemViewHolder((byte) 0);
			entry.icon = (ImageView) view.findViewById(R.id.icon);
			entry.badge = (ImageView) view.findViewById(R.id.armicon);
			entry.flag = (ImageView) view.findViewById(R.id.stateIcon);
			entry.mark = (ImageView) view.findViewById(R.id.blackIcon);
			entry.title = (TextView) view.findViewById(R.id.name);
			entry.desc = (TextView) view.findViewById(R.id.desc);
			entry.actionButton = (Button) view.findViewById(R.id.buyBtn);
			entry.name = (TextView) view.findViewById(R.id.count);
			entry.level = (TextView)view.findViewById(R.id.draftCd);
			entry.value = (TextView)view.findViewById(R.id.draftCdDesc);
			view.setTag(entry);
		} else
			view = convertView;

		bindView(view, getItem(position), position);
		return view;
	}
}
