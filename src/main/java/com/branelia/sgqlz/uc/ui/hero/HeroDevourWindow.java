/*
 * Levels a general up with up to four items. Each slot button opens a DevourChooseDialog given the
 * general, the shared selectedIds array and the slot index. refresh relabels the slots from
 * selectedIds. The upgrade button collects the non-zero ids and, if there are any, runs
 * DevourTask. DevourTask sends the ids and reloads the heroes from config. On success it clears
 * the slots and shows the general as found again in SessionData.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Levels a general up by feeding it experience items: the player fills the item slots and
 * upgrades.
 */
public final class HeroDevourWindow extends HeroPropsPanel {
	private static final int SLOT_COUNT = 4;

	private final Army2 army;
	/** Item id chosen for each slot, 0 for an empty slot. */
	private final int[] selectedIds = new int[SLOT_COUNT];
	/**
	 * Null until initView builds the buttons, which is why refreshSlots returns early before then.
	 */
	private View[] slots;

	public HeroDevourWindow(Army2 army) {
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
		super.setTitle("将领升级");
		slots = new View[SLOT_COUNT];
		for (int i = 0; i < SLOT_COUNT; i++) {
			slots[i] = addButton("添加", new SlotClickListener(i));
		}
		addButton("升级", new DevourClickListener());
	}

	@Override
	public final void refresh() {
		super.refresh();
		refreshSlots();
	}

	private void refreshSlots() {
		if (slots == null) {
			return;
		}
		for (int i = 0; i < SLOT_COUNT; i++) {
			// An id of 0, or one with no skill property, shows 添加; with {5,0,0,0}, only the first
			// slot gets an item label.
			SkillProperty item = selectedIds[i] == 0 ? null : CacheManager.getSkillProperty(selectedIds[i]);
			ViewUtil.setTextValue(slots[i], item == null ? "添加" : item.getLabel());
		}
	}

	private final class SlotClickListener implements View.OnClickListener {
		private final int index;

		SlotClickListener(int index) {
			this.index = index;
		}

		@Override
		public final void onClick(View v) {
			new DevourChooseDialog(army, selectedIds, index).show();
		}
	}

	private final class DevourClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			List items = new ArrayList();
			for (int i = 0; i < SLOT_COUNT; i++) {
				if (selectedIds[i] != 0) {
					// Empty slots are skipped and ids are widened to Long, so {5,0,7,0} sends [5,
					// 7].
					items.add(Long.valueOf(selectedIds[i]));
				}
			}
			if (items.isEmpty()) {
				controller.showToast("请添加升级道具");
			} else {
				new DevourTask(items).start2();
			}
		}
	}

	private final class DevourTask extends AsyncInvoker {
		private final List items;

		DevourTask(List items) {
			this.items = items;
		}

		@Override
		protected final String getLoadingText() {
			return "升级" + army.getNameWithLevel();
		}

		@Override
		protected final String getFailText() {
			return "升级失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			// The count sent is the number of filled slots, 2 in that example; heroes are reloaded
			// here in the background, before onSuccess reads them.
			ServerApi.getInstance().sendTroops(army.getHeroId(), items, items.size());
			SessionData.heroes.refreshHeroFromConfig();
		}

		@Override
		protected final void onSuccess() {
			SoundEffects.playRaw(R.raw.sfx_leveup);
			for (int i = 0; i < SLOT_COUNT; i++) {
				// Slots are cleared only on success, so a failed request keeps the player's
				// choice.
				selectedIds[i] = 0;
			}
			refreshSlots();
			// The general is looked up again by id rather than reusing army, which this task never
			// updates.
			setHero(SessionData.heroes.findHeroById(army.getHeroId()));
		}
	}
}
