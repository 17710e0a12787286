/*
 * Confirm handler for OpenEvilDoorDialog. It closes the dialog, then checks the required item
 * against the player's current stock; if the player has too few, it shows a toast with the item
 * label and stops. For an open territory it starts a DecomposeTask. Otherwise it opens a
 * HeroSelectDialog for the current city and the door.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.task.DecomposeTask;
import com.branelia.sgqlz.uc.ui.window.HeroSelectDialog;

final class OpenEvilDoorListener implements View.OnClickListener {
		final OpenEvilDoorDialog dialog;
		private final Callback callback;

		OpenEvilDoorListener(OpenEvilDoorDialog owner,Callback callback) {
			this.dialog = owner;
			this.callback=callback;
		}

		@Override
		public final void onClick(View arg0) {
			dialog.dismissDialog();
			
			if (dialog.itemId > 0 && dialog.requiredCount > 0) {
				SkillProperty property = CacheManager.getSkillProperty(dialog.itemId);
				ItemInstance item = SessionData.itemSet.getItem(dialog.itemId);
				if (item == null || item.getAmount() < dialog.requiredCount) {
					dialog.viewInflater.showToast(property.getLabel()
							+ "");
					return;
				}
			}
			if (dialog.door.isTerritoryOpen()) {
				// The count passed is 0 when the door needs no item.
				new DecomposeTask(dialog.door,dialog.itemId > 0?dialog.requiredCount:0, callback).start2();
			} else {
				new HeroSelectDialog().open(SessionData.cityInfo.getId(), dialog.door, null, 1);
			}
		}
	}
