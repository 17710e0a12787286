/*
 * Confirmation before breaking up several heroes at once. The constructor shows the count and
 * lists every chosen hero's name in that hero's own color. The break button gets a
 * ViewMembersClickListener built with this dialog. The dialog is also its own items callback, so
 * onComplete refreshes the game screen.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

/**
 * Asks before the chosen heroes are split up; once they are gone the screen is refreshed.
 */
public final class GuildMemberDialog extends ConfirmDialog implements Callback {
	/** The heroes to split. */
	final List member;
	/** Run after the split. */
	final Callback items;

	public GuildMemberDialog(List member) {
		super("分解将领", 0);
		this.member = member;
		this.items = this;
		StringBuilder names = new StringBuilder();
		for (Army2 hero : (List<Army2>) member) {
			// A separator goes only before the second and later names; for example, three heroes
			// give A、B、C with no trailing mark.
			if (names.length() > 0)
				names.append("、");
			names.append(TextUtil.colorText(hero.getName(), hero.getNameColor()));
		}
		ViewUtil.setRichTextById(contentView, R.id.desc, "确定分解以下" + member.size() + "名将领吗？<br/>" + names);
		setButton(0, "分解", new ViewMembersClickListener(this));
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onComplete() {
		game.refresh();
	}
}
