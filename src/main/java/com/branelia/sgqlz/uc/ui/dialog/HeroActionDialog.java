/*
 * Confirmation before breaking up one hero. The prompt highlights the hero's name and warns that
 * the hero will disappear. The break button closes the dialog and starts a BreakGeneralTask. The
 * caller's callback goes straight to that task and is not run here.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.task.BreakGeneralTask;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks before splitting the hero shown; once split, the callback runs.
 */
public final class HeroActionDialog extends ConfirmDialog implements View.OnClickListener {
	private Army2 hero;
	private Callback callback;

	public HeroActionDialog(Army2 hero, Callback callback) {
		super("分解将领", 0);
		this.hero = hero;
		this.callback = callback;
		ViewUtil.setRichTextById(contentView, R.id.desc, "确定要分解"
				+ TextUtil.colorText(hero.getName(), R.color.k7_color5) + "吗？分解后该将领将消失");
		setButton(0, "分解", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		// BreakGeneralTask takes a list of heroes, so the single hero is wrapped in a one-element
		// list; the dialog is already dismissed before the task starts.
		List heroes = new ArrayList();
		heroes.add(hero);
		new BreakGeneralTask(heroes, callback).start2();
	}
}
