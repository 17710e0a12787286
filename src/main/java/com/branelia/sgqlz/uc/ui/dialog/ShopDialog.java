/*
 * Reward-style dialog that lists goods under a title and can also list newly received quests. Each
 * constructor hides the close description and the top-right close control, sets the title and
 * fills the goods into two columns through fillItems. The full constructor also builds quest rows
 * and links cancellation to an optional callback through CancelCallbackListener. The layout mode
 * passed to the base class depends on how many goods there are.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Quest;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.Iterator;
import java.util.List;

public class ShopDialog extends ConfirmDialog {
	public ShopDialog(String title, List<ShowItem> goodList) {
		this(title, goodList, (byte) 0);
	}

	public ShopDialog(String title, List<ShowItem> goodList, byte b) {
		// More than eight goods selects mode 1, otherwise mode 0: nine goods give 1, and eight
		// give 0.
		super("", goodList.size() > 8 ? 1 : 0, true);
		ViewUtil.hideChild(this.dialogView, R.id.closeDesc);
		ViewUtil.setTextById(this.contentView, R.id.rewardTitle, title);
		fillItems(goodList, false, false);
		ViewUtil.hideChild(this.dialogView, R.id.rtClose);
	}

	public ShopDialog(String title, List<ShowItem> goodList, boolean addTo, boolean off, Callback callback) {
		this(title, goodList, addTo, off, null, callback);
	}

	public ShopDialog(String title, List<ShowItem> goodList, boolean addTo, boolean off, List quests, Callback callback) {
		super("", goodList.size() > 8 ? 1 : 0, true);
		ViewUtil.hideChild(this.dialogView, R.id.closeDesc);
		ViewGroup questsLayout = (ViewGroup) this.contentView.findViewById(R.id.questsLayout);
		// Quest rows are built only for a non-empty list. Entries are cast to ActivatableItem, and
		// entries without a quest are skipped.
		if (!ListUtil.isEmpty(quests)) {
			ViewUtil.show(questsLayout);
			// The heading counts every list entry, including entries that produce no row.
			ViewUtil.setTextOfChild(questsLayout, R.id.questTitle, "您获得了" + quests.size() + "个任务");
			ViewGroup questsWrapper = (ViewGroup) questsLayout.findViewById(R.id.quests);
			Iterator entry = quests.iterator();
			while (entry.hasNext()) {
				ActivatableItem questItem = (ActivatableItem) entry.next();
				if (questItem.getQuest() != null) {
					Quest quest = questItem.getQuest();
					View questView = GameContext.getInstance().getViewAt(R.layout.common_item_line);
					// Loads the quest icon into the row's icon view, sized by gapX and gapY.
					new SizedBackgroundLoader(quest.getIcon(), questView
							.findViewById(R.id.itemIcon), GameConstants.gapX, GameConstants.gapY);
					ViewUtil.setTextOfChild(questView, R.id.itemName, quest.getTitle());
					ViewUtil.hideChild(questView, R.id.itemCount);
					questsWrapper.addView(questView);
				}
			}
		}
		ViewUtil.setTextById(this.contentView, R.id.rewardTitle, title);
		fillItems(goodList, addTo, off);
		ViewUtil.hideChild(this.dialogView, R.id.rtClose);
		// A null callback clears the cancel listener, so a cancel then runs nothing extra.
		if (callback == null)
			this.dialog.setOnCancelListener(null);
		else
			this.dialog.setOnCancelListener(new CancelCallbackListener(this, callback));
	}

	// Items with a positive total are laid out in two columns by list position
	private void fillItems(List<ShowItem> items, boolean addTo, boolean off) {
		ViewGroup itemsWrapper = (ViewGroup) this.contentView.findViewById(R.id.items);
		// Clicking the items area closes the dialog through the base class's close listener.
		itemsWrapper.setOnClickListener(this.closeClickListener);
		ViewGroup lines = (ViewGroup) game.getViewAt(R.layout.gamble_award_item);
		ViewUtil.hide(lines.findViewById(R.id.separateLine1));
		ViewGroup lines1 = (ViewGroup) lines.findViewById(R.id.content);
		ViewGroup lines2 = (ViewGroup) lines.findViewById(R.id.content1);
		for (int i = 0; i < items.size(); i++) {
			// The column follows the list index, not the count of shown items. Index 0 goes to
			// content, 1 to content1 and 2 to content, so with totals 5, 0, 3 both shown items
			// land in the first column.
			if (items.get(i).getTotal() > 0)
				if ((i + 1) % 2 == 0)
					lines2.addView(ViewUtil.createItemLineWithLabels(items.get(i), R.color.color15, addTo, off));
				else
					lines1.addView(ViewUtil.createItemLineWithLabels(items.get(i), R.color.color15, addTo, off));
		}
		// The two-column block is added to the items area once, after all rows are in place.
		itemsWrapper.addView(lines);
	}

	@Override
	protected final View createContentView() {
		// Clears the dialog's bg drawable before returning the reward tip layout as the content.
		this.dialogView.findViewById(R.id.bg).setBackgroundDrawable(null);
		return game.getViewAt(R.layout.alert_reward_tip);
	}
}
