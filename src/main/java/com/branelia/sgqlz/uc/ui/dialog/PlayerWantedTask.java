/*
 * Background request for PlayerWantedDialog that queries store items by the target player's user
 * id. On success it closes the dialog, titles the returned Reward2 with the box template's label
 * and shows it as reward options. The failure text also includes that label.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class PlayerWantedTask extends AsyncInvoker {
		private Reward2 result;
		final PlayerWantedDialog dialog;
		PlayerWantedTask(PlayerWantedDialog owner) {
			this.dialog = owner;
		}

		@Override
		protected final String getLoadingText() {
			return "";
		}

		@Override
		protected final String getFailText() {
			return ""
					+ this.dialog.box.getTemplate().getLabel() + "";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			this.result = ServerApi.getInstance()
					.queryStoreItems(this.dialog.player.getUser().getId().intValue());
		}

		@Override
		protected final void onSuccess() {
			dialog.dismissDialog();
			result.setTitle("" + this.dialog.box.getTemplate().getLabel() + "");
			this.dialog.viewInflater.showRewardOptions(this.result, false, true);
		}
	}
