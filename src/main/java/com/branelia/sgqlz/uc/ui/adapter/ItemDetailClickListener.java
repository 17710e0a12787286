package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.ui.hero.HeroDetailPage;

final class ItemDetailClickListener implements View.OnClickListener {
	final TrainingCompleteCallback parent;

	ItemDetailClickListener(final TrainingCompleteCallback parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new HeroDetailPage().showHero(parent.hero);
	}
}
