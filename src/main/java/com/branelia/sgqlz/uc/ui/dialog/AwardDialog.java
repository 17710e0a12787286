/*
 * Shows a titled list of reward items in a content view that the constructor inflates once.
 * showAwards fills the title, puts each item with a positive total into one of two columns, and
 * makes a tap on the item area dismiss the dialog. It also attaches an optional cancel callback,
 * sets the content and sizes the window. The dialog is shown by whoever calls showAwards.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class AwardDialog extends BaseDialog implements View.OnClickListener{
	private View contentView;
	
	public AwardDialog() {
		super(true);
		contentView = GameContext.getActivity().getViewAt(R.layout.alert_showitem);
	}

	public final void showAwards(String title, List awards, Callback callback, boolean playSound) {
		if (playSound)
			SoundEffects.playRaw(R.raw.sfx_tips2);
		ViewUtil.setTextById(contentView, R.id.title, title);
		ViewGroup allItems = (ViewGroup) contentView.findViewById(R.id.items);
		// A new row group with left and right containers is inflated on each call and attached to
		// the items area further down.
		ViewGroup items = (ViewGroup)controller.inflateView(R.layout.task_award_item, allItems, false);
		ViewGroup leftContainer = (ViewGroup) items.findViewById(R.id.content);
		ViewGroup rightContainer = ( ViewGroup) items.findViewById(R.id.content1);
		for (int i = 0; i < awards.size(); i++) {
			if (((ShowItem) awards.get(i)).getTotal() > 0) {
				// Columns alternate by list index, not by how many items are shown. An item
				// skipped for a zero total still takes its slot, so totals [0,5,3] put 5 on the
				// right and 3 on the left.
				if ((i+1) % 2 == 0)
					rightContainer.addView(ViewUtil.createItemLineWithLabels(
							((ShowItem) awards.get(i)), R.color.color7, false, false));
				else
					leftContainer.addView(ViewUtil.createItemLineWithLabels(
							((ShowItem) awards.get(i)), R.color.color7, false, false));
			}
		}
		// The group is attached whenever the list is non-empty, even if every item had a zero
		// total.
		if (!ListUtil.isEmpty(awards))
			allItems.addView(items);
		allItems.setOnClickListener(new AwardClickListener(this));
		// With no callback, any earlier cancel listener is cleared so that a previous call's
		// callback cannot run.
		if (callback == null) {
			dialog.setOnCancelListener(null);
		} else {
			dialog.setOnCancelListener(new AwardCancelListener(this, callback));
		}
		contentView.requestLayout();
		super.setContent(contentView);
		dialog.setOnDismissListener(null);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Height is capped at 350 density-scaled pixels, so density 2 gives a 700 px cap. A screen
		// shorter than the cap uses its full height.
		if (GameContext.screenHeight <= (int)(350 * GameContext.density))
			params.height =  GameContext.screenHeight;
		else
			params.height = (int)(350 * GameContext.density);
		dialog.getWindow().setAttributes(params);
		
	}
	
	@Override
	protected void onPrepare() {
	}

	@Override
	public final void onClick(View v) {
		dismiss();
	}
}
