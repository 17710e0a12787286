/*
 * Removes one selected stone when its slot on StoneUpgradePage is tapped. The listener sits on
 * each slot's stone_item view and reads the StoneItem tag from the parent FrameLayout, which
 * refreshStoneSlots sets or clears. It lowers the matching candidate's count, lists that stone
 * again, removes the tag from selectedStones, and refreshes the slots, effects and upgrade button.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.FrameLayout;

import com.branelia.sgqlz.uc.model.StoneItem;

import java.util.Iterator;

final class StoneSlotClickListener implements View.OnClickListener {
	final StoneUpgradePage page;
	
	StoneSlotClickListener(StoneUpgradePage page){
		this.page = page;
	}
	
	public void onClick(View v) {
		// Empty slots carry a null tag, so taps on them do nothing.
		if(v.getParent()!= null && v.getParent() instanceof FrameLayout){
			Object tag = ((FrameLayout)v.getParent()).getTag();
			if (tag != null && tag instanceof StoneItem){
				for (Iterator it=page.candidateStones.iterator(); it.hasNext(); ){
					StoneItem stone = (StoneItem)it.next();
					if (stone.getId() == ((StoneItem)tag).getId()){
						// The candidate's count is subtracted from its owned amount in
						// refreshAvailableStones, so lowering it can return the stone to the list.
						stone.setCount(stone.getCount() - 1);
						page.refreshAvailableStones();
						break;
					}
				}
				// List.remove(Object) drops only the first matching entry, so each tap removes one
				// copy.
				StoneUpgradePage.selectedStones.remove(tag);
				page.refreshStoneSlots();
				page.refreshEffects();
				page.updateUpgradeButtons();
			}
		}
	}
}
