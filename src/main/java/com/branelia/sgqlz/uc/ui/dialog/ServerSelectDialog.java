/*
 * Role-picker list: the constructor fills the adapter with the given roles, and picking one marks
 * the UI busy and starts a verify task for it. That task calls back through the stored callback
 * once it succeeds.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import java.util.List;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.UserChooseAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

public final class ServerSelectDialog extends AbstractListPage {

	/**
	 * Read by the verify task after success; it may be null.
	 */
	Callback callback;
	
	public ServerSelectDialog(List roles, Callback callback) {
		setTitleText("请选择角色");
		setTitle("找回以下账户，选择服务器分区进入");
		this.callback = callback;
		adapter.addItems(roles);
	}
	
	@Override
	protected BaseListAdapter createAdapter() {
		return new UserChooseAdapter();
	}

	@Override
	public void loadData(PageData pageData) {		
	}

	@Override
	public void onItemSelected(Object obj) {
		// Busy is set before the async task starts; each item must be a BattleSlot or the cast
		// fails.
		ViewInflater.setBusy(true);
		new VerifyTask2(this, (BattleSlot) obj).start2();
	}

}
