/*
 * Updates an ArmTrainingAdapter row after a purchase completes, switching it from the locked look
 * to the owned look. It hides the button, state icon and mark, shows the count, and sets the
 * description to the template's group. The row view then gets an ItemDetailClickListener built
 * from this callback. A null holder or null view skips that part.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class TrainingCompleteCallback implements Callback {
	final ArmTrainingAdapter owner;
	private ItemViewHolder holder;
	private View view;
	ItemTemplate hero;

	public TrainingCompleteCallback(
			ArmTrainingAdapter armTrainingAdapter, View view,
			ItemViewHolder holder, ItemTemplate hero) {
		super();
		owner = armTrainingAdapter;
		this.holder = holder;
		this.view = view;
		this.hero = hero;
	}

	public void onComplete() {
		if (holder != null) {
			holder.actionButton.setVisibility(View.GONE);
			holder.flag.setVisibility(View.GONE);
			holder.mark.setVisibility(View.GONE);

			holder.name.setVisibility(View.VISIBLE);
			ViewUtil.setTextValue((View) holder.desc, (Object) (""
					+ hero.getGroup()));
		}
		if (view != null) {
			view.setOnClickListener(new ItemDetailClickListener(this));
		}
	}
}
