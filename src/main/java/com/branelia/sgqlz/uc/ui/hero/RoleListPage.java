/*
 * Lists campaign types from propActTypeTable through RoleListAdapter and opens the chosen one:
 * type 99 goes to BloodScreen, any other type to ActPage with that row. It also offers toast
 * helpers for a given message, a locked campaign and a finished campaign. On init it sets the
 * title and divider and may start the role guide.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.PropActTypeRow;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.guide.PopupGuard;
import com.branelia.sgqlz.uc.ui.guide.RoleGuide;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class RoleListPage extends com.branelia.sgqlz.uc.widget.ListFrame
{

    /**
     * Returns the index of the first row whose type is 99, or -1 when none matches, including when
     * the table is empty.
     */
    public static int findDefaultRoleIndex() {
        List<PropActTypeRow> items = CacheManager.propActTypeTable.getAll();
        int i;
        for (i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 99)
            {
                return i;

            }

        }
        return -1;
    }		
    
	
	@Override
	protected final BaseListAdapter createAdapter() {
		RoleListAdapter adapter = new RoleListAdapter(this);
		adapter.setItems(CacheManager.propActTypeTable.getAll());
		return adapter;
	}

	/**
	 * Opens the chapters of a campaign type; type 99 is the endless blood battle.
	 */
	final void open(PropActTypeRow actType) {
		if (actType.getType() == 99)
			new BloodScreen().open();
		else
			new ActPage().open(actType);
	}

	final void showMessage(String message) {
		host.showToast(message);
	}

	final void showLocked() {
		// The toast says the player's level is too low and this campaign is not open yet.
		host.showToast("等级不足，该战役尚未开放");
	}

	final void showCompleted() {
		host.showToast("该战役已全部完成");
	}

	@Override
	protected final void initView() {
		super.setTitle("战役列表");
		listView.setDividerHeight(1);
		
		// The guide needs a type-99 row, no popup showing, and combined flag 9 unset.
		if(findDefaultRoleIndex()!=-1
				&& !PopupGuard.isShowing()
				&& !TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 9)){
			new RoleGuide().show();
		}
	}
}
