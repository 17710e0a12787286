/*
 * Callback for a bounty reward request: when run, it tells the adapter to rebind all rows.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.image.Callback;

final class BountyRefreshListener implements Callback{
	final BountyTargetClickListener parent;
	
	BountyRefreshListener(BountyTargetClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onComplete() {
		parent.adapter.notifyDataSetChanged();
	}

}
