/*
 * Each click binds the stored Army2 and callback to a new HeroDetailPage. The middle argument of
 * bind is true exactly when no callback was given, and that flag picks between the two modes.
 */
package com.branelia.sgqlz.uc.ui.listener;

import android.view.View;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.ui.hero.HeroDetailPage;

/**
 * Opens the hero detail page. From the hero list the page offers evolving; when a select callback
 * is given the page offers taking the hero into battle instead, and the callback runs on that
 * choice.
 */
public final class HeroDetailClickListener implements View.OnClickListener {
	private final Army2 hero;
	private final Callback selectCallback;

	public HeroDetailClickListener(Army2 hero) {
		this.hero = hero;
		// Leaves the callback null, so bind receives true as its flag.
		this.selectCallback = null;
	}

	public HeroDetailClickListener(Army2 hero, Callback selectCallback) {
		this.hero = hero;
		this.selectCallback = selectCallback;
	}

	@Override
	public final void onClick(View v) {
		new HeroDetailPage().bind(hero, selectCallback == null, selectCallback);
	}
}
