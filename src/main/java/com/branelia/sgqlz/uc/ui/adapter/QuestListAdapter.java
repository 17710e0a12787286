/*
 * Builds the rows of the quest list. Each row shows the quest icon, type badge, title, expiry
 * countdown and, once the quest is complete, a finish button. An expanded row also shows the
 * description, targets with progress and rewards laid out two per line. Expansion is stored on
 * each item and toggled by QuestItemClickListener, which redraws the list and calls the
 * ListCallback given here. The finish button starts a QuestSubmitTask that refreshes the list on
 * success. Views are inflated through GameContext and reused through a QuestViewHolder kept in the
 * row's tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Quest;
import com.branelia.sgqlz.uc.model.QuestEffect;
import com.branelia.sgqlz.uc.model.Reward;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.Snapshot;
import com.branelia.sgqlz.uc.ui.hero.ListCallback;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任务列表
 */
public final class QuestListAdapter extends BaseListAdapter {

	/**
	 * Receives scroll and hide-detail requests from the row click listener, which reads this field
	 * directly.
	 */
	ListCallback callback;

	public QuestListAdapter(ListCallback callback) {
		this.callback = callback;
	}

	@Override
	public int getLayoutId() {
		return R.layout.quest_list_item;
	}

	@Override
	public void bindView(View view, Object item, int pos) {

	}

	/**
	 * A recycled row brings back the holder from its tag, so each bind must set or reset every
	 * view state it touches.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(
					R.layout.quest_list_item);
			holder = new QuestViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.timeLimitText = (TextView) convertView
					.findViewById(R.id.timeLimitdesc);
			holder.finishButton = (ImageButton) convertView
					.findViewById(R.id.finishBtn);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.type);
			holder.itemLayout = (ViewGroup) convertView
					.findViewById(R.id.itemLayout);
			holder.detailLayout = (ViewGroup) convertView
					.findViewById(R.id.detailLayout);
			holder.targetLayout = convertView.findViewById(R.id.targetLayout);
			holder.rewardLayout = convertView.findViewById(R.id.rewardLayout);

			holder.targetView = (ViewGroup) convertView
					.findViewById(R.id.targetView);
			holder.rewardView = (ViewGroup) convertView
					.findViewById(R.id.rewardView);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (QuestViewHolder) convertView.getTag();
		}
		ActivatableItem acItem = (ActivatableItem) this.getItem(position);
		if (acItem.isExpanded()) {
			ViewUtil.show(holder.detailLayout);
			Quest quest = acItem.getQuest();
			if (quest != null) {
				ViewUtil.setRichText(holder.descView, quest.getDescription(), true);

				List<Reward> targets = acItem.getTargets();

				List<Snapshot> snapshots = acItem.getSnapshots();
				if (targets != null && !targets.isEmpty()) {
					ViewUtil.show(holder.targetLayout);
					// Sorts the item's own target list in place by ascending rate, so the
					// numbering below follows rate order.
					Collections.sort(targets, new QuestTargetComparator(this));
					List<Reward> pre = new ArrayList<Reward>();
					List<Reward> isPre = new ArrayList<Reward>();
					// Type 1 targets go to pre and all others go to isPre; whether isPre is empty
					// decides the display mode below.
					for (Reward reward : targets) {
						if (reward.getType() == 1) {
							pre.add(reward);
						} else {
							isPre.add(reward);
						}
					}
					// Clears the target rows left over from the quest this view showed before
					// adding new ones.
					if (holder.targetView.getChildCount() > 0) {
						holder.targetView.removeAllViews();
					}
					// When every target is type 1, all targets are listed and numbered from 1
					// (e.g. "1.desc"), with progress taken from snapshots. Otherwise only the type
					// 1 targets are shown, with icons.
					if (isPre.isEmpty()) {
						for (int i = 0; i < targets.size(); i++) {
							Reward t = targets.get(i);
							ViewGroup vg = (ViewGroup) GameContext
									.getInstance().getViewAt(
											R.layout.mission_target);
							String desc = (i + 1) + "." + t.getDesc();
							ViewUtil.setTextById(vg, R.id.desc, desc);
							// Starts at 0/count and is overwritten by any snapshot whose first and
							// second values match the target's type and level.
							ViewUtil.setTextOfChild(vg, R.id.progress, "0" + "/"
									+ t.getCount());
							ViewUtil.hideChild(vg, R.id.confirm);
							for (Snapshot s : snapshots) {
								if (t.getType() == s.getFirst() && t.getLevel() == s.getSecond()) {
									int val = s.getThird();
									// Reaching the count colors the text: a third value of 5
									// against a count of 3 shows a colored "5/3", while 2 of 3
									// shows a plain "2/3".
									if (s.getThird() >= t.getCount()) {
										ViewUtil
												.setTextOfChild(
														vg,
														R.id.progress,
														TextUtil
																.toColorText(
																		val
																				+ "/"
																				+ t
																						.getCount(),
																		GameContext
																				.getInstance()
																				.getColor(
																						R.color.k7_color12)));
									} else {
										ViewUtil.setTextOfChild(vg,
												R.id.progress, val + "/"
														+ t.getCount());
									}
								}
							}

							holder.targetView.addView(vg);
						}
					} else {
						for (Reward t : pre) {
							ViewGroup vg = (ViewGroup) GameContext
									.getInstance().getViewAt(
											R.layout.mission_target);
							ViewUtil.setBackgroundById(vg, R.id.icon,
									t.getName());
							ViewUtil.setTextById(vg, R.id.desc, t.getDesc());
							// These targets have no per-target progress: they show count/count in
							// color when the whole item is complete, and 0/count otherwise.
							if (acItem.isComplete()) {
								ViewUtil.setTextOfChild(vg, R.id.progress,
										TextUtil.toColorText(t.getCount() + "/" + t.getCount(),
												GameContext.getInstance().getColor(
														R.color.k7_color12)));
							} else {
								ViewUtil.setTextOfChild(vg, R.id.progress, "0"
										+ "/" + t.getCount());
							}
							holder.targetView.addView(vg);
						}
					}
				} else {
					// The target layout is hidden here, and shown again when a recycled row gets
					// a quest with targets.
					ViewUtil.hide(holder.targetLayout);
				}

				bindRewards(holder, acItem);
			}
		} else {
			// Collapsed rows hide the whole detail area, so description, targets and rewards are
			// filled only for expanded items.
			ViewUtil.hide(holder.detailLayout);
		}

		// The header fields below are refreshed for every row, whether expanded or not.
		Quest q = acItem.getQuest();
		new CachedIconLoader(q.getIcon(), holder.icon);

		int type = q.getType();
		ViewUtil.show(holder.typeIcon);
		// 任务类型：1 主线任务，2 日常任务，3 活动任务，4 巅峰活动
		if (type == 1) {
			ViewUtil.setBackgroundValue(holder.typeIcon, "mainline_task.png");
		} else if (type == 2) {
			ViewUtil.setBackgroundValue(holder.typeIcon, "daily_task.png");
		} else if (type == 3) {
			ViewUtil.setBackgroundValue(holder.typeIcon, "active_task.png");
		} else if (type == 4) {
			ViewUtil.setBackgroundValue(holder.typeIcon, "peak_reward.png");
		}
		ViewUtil.setTextValue(holder.name, q.getTitle());

		if (acItem.hasTimeLimit()) {
			ViewUtil.show(holder.timeLimitText);
			// A positive remaining time shows a formatted countdown with an expiry suffix; zero or
			// less shows the expired text.
			int time = acItem.getRemainingTime();
			if (time > 0) {
				ViewUtil.setTextValue(holder.timeLimitText, DateUtil
						.formatCountdown(time)
						+ "后过期");
			} else {
				ViewUtil.setTextValue(holder.timeLimitText, "已过期");
			}
		} else {
			ViewUtil.hide(holder.timeLimitText);
		}

		// A complete item swaps the type badge for the finish button, which is bound to this item
		// so that tapping it submits the quest.
		if (acItem.isComplete()) {
			holder.finishButton.setOnClickListener(new QuestSubmitClickListener(
					this, acItem));
			ViewUtil.hide(holder.typeIcon);
			ViewUtil.show(holder.finishButton);
		} else {
			// Clearing the listener stops a recycled row from submitting the quest it showed
			// before.
			holder.finishButton.setOnClickListener(null);
			ViewUtil.hide(holder.finishButton);
		}

		// A fresh listener on each bind ties the row's click to the item now shown, not to the one
		// the recycled view held.
		holder.itemLayout.setOnClickListener(new QuestItemClickListener(this,
				acItem));
		return convertView;
	}

	/**
	 * 填某一个奖励单元格的信息
	 */
	private static void bindRewardCell(ViewGroup rewardCell, QuestEffect effect) {
		ImageView icon = (ImageView) rewardCell.findViewById(R.id.icon);
		TextView name = (TextView) rewardCell.findViewById(R.id.name);
		TextView value = (TextView) rewardCell.findViewById(R.id.value);
		// Exactly one branch fills the cell, checked in the order resource, item, hero, troop. An
		// effect of none of these kinds leaves the cell as inflated.
		if (effect.isResource()) {
			ViewUtil.setBackgroundValue(icon, Reward2.getIconRes(effect.getId()));
			ViewUtil.setTextValue(name, Reward2.getUnitSuffix(effect.getId()));
			ViewUtil.setTextValue(value, "+" + effect.getAmount());
		} else if (effect.isItem()) {
			// Item, hero and troop icons are loaded as backgrounds sized 35 by 35, scaled by
			// screen density.
			new SizedBackgroundLoader(effect.getItem().getRmbText(), icon,
					35 * GameContext.density, 35 * GameContext.density);
			ViewUtil.setTextValue(name, effect.getItem().getLabel());
			ViewUtil.setTextValue(value, "+" + effect.getAmount());
		} else if (effect.isHero()) {
			new SizedBackgroundLoader(effect.getHero().getIcon(), icon,
					35 * GameContext.density, 35 * GameContext.density);
			ViewUtil.setTextValue(name, effect.getHero().getName());
			ViewUtil.setTextValue(value, "+" + effect.getAmount());
		} else if (effect.isTroop()) {
			new SizedBackgroundLoader(effect.getTroop().getIcon(), icon,
					35 * GameContext.density, 35 * GameContext.density);
			ViewUtil.setTextValue(name, effect.getTroop().getName());
			ViewUtil.setTextValue(value, "+" + effect.getAmount());
		}
	}

	/**
	 * 填充任务奖励信息。
	 */
	private static void bindRewards(QuestViewHolder holder,
			ActivatableItem acItem) {
		// The reward area is hidden when the item has no effects, or when none of them pass the
		// filter below.
		List<QuestEffect> rewards = acItem.getEffects();
		if (rewards == null || rewards.isEmpty()) {
			ViewUtil.hide(holder.rewardLayout);
			return;
		}
		// Removes the reward rows left from an earlier bind of this recycled view.
		if (holder.rewardView.getChildCount() > 0) {
			holder.rewardView.removeAllViews();
		}
		// 只保留提供确切奖励的信息
		List<QuestEffect> effects = new ArrayList<QuestEffect>();
		for (int i = 0; i < rewards.size(); i++) {
			QuestEffect effect = rewards.get(i);
			// Effects with a negative id or a negative amount are skipped.
			if (effect.getId() < 0 || effect.getAmount() < 0) {
				continue;
			}
			effects.add(effect);
		}

		if (effects.isEmpty()) {
			ViewUtil.hide(holder.rewardLayout);
			return;
		}

		ViewUtil.show(holder.rewardLayout);
		// Lays rewards out two per row. For example, three effects give one row with effects 0 and
		// 1, then a row with effect 2 and its second cell hidden.
		for (int i = 0; i < effects.size(); i += 2) {
			ViewGroup vg = (ViewGroup) GameContext.getInstance().getViewAt(
					R.layout.mission_reward);
			ViewGroup vg1 = (ViewGroup) vg.findViewById(R.id.reward1);
			ViewGroup vg2 = (ViewGroup) vg.findViewById(R.id.reward2);

			bindRewardCell(vg1, effects.get(i));
			if (i + 1 >= effects.size()) {
				ViewUtil.hide(vg2);
				holder.rewardView.addView(vg);
				break;
			}

			bindRewardCell(vg2, effects.get(i + 1));
			holder.rewardView.addView(vg);
		}
	}
}
