/*
 * updateView scans every template of CacheManager.propTroopTable and asks SessionData.fiefList for
 * the unit count of its id. It keeps a LimitEntry for each type with a positive count, replaces
 * the adapter's items and updates the empty state. refresh always rebuilds the list before the
 * base refresh runs. TroopAdapter binds each entry into the shared review_enemy_item layout and
 * attaches a TroopDetailClickListener for the entry's template.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The lord's troops (部队): each troop type he has soldiers of, with the count; a row opens the
 * troop's details. The bottom button configures the standing troop.
 */
public final class TroopPanel extends ListFrame {

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new TroopAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("部队");
		addButton("部队配置", new ShowHeroPageClickListener(this));
	}

	@Override
	public final void refresh() {
		// Rebuilding first lets the base refresh work on the new items.
		updateView();
		super.refresh();
	}

	final void updateView() {
		List troops = new ArrayList();
		for (Iterator it = CacheManager.propTroopTable.getAll().iterator(); it.hasNext();) {
			ItemTemplate troop = (ItemTemplate) it.next();
			// The list follows the order of the table's getAll; types with no soldiers are left
			// out.
			int count = SessionData.fiefList.getUnitCountByType(troop.getId());
			if (count > 0) {
				try {
					// A type whose entry cannot be built is printed and skipped; the other types
					// are still listed.
					troops.add(new LimitEntry(troop.getId(), count));
				} catch (GameException e) {
					e.printStackTrace();
				}
			}
		}
		// Clear then set replaces the list wholly, so types that dropped to zero vanish.
		adapter.clear();
		adapter.setItems(troops);
		adapter.notifyDataSetChanged();
		// Runs after the items change, so the empty text shows exactly when no type qualified.
		updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "您还没有士兵";
	}

	/**
	 * A row as ReviewEnemyAdapter shows it; it opens the troop's details with the lord's bonuses
	 * for the troop.
	 */
	private final class TroopAdapter extends BaseListAdapter {
		@Override
		public final int getLayoutId() {
			return R.layout.review_enemy_item;
		}

		@Override
		public final void bindView(View view, Object item, int position) {
			LimitEntry entry = (LimitEntry) item;
			EquipViewUtil.showTroopIcon(view.findViewById(R.id.icon), entry, null, null);
			ViewUtil.setTextOfChild(view, R.id.name, entry.getDetail().getName());
			ViewUtil.setTextOfChild(view, R.id.count, "× " + entry.getCount());
			ViewUtil.setTextOfChild(view, R.id.desc, entry.getDetail().getGroup());
			// The shared layout's armType view has no use in this row.
			ViewUtil.hideChild(view, R.id.armType);
			// A new listener per bind, so a reused row view opens the template of the entry it now
			// shows.
			view.setOnClickListener(new TroopDetailClickListener(TroopPanel.this, entry.getDetail()));
		}
	}
}
