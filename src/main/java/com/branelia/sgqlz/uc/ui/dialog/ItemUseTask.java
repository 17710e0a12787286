package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Warns that marching out ends the effect of the item the player is using; going on runs the
 * callback, which marches.
 */
public final class ItemUseTask extends ConfirmDialog implements View.OnClickListener {
	private Callback callback;

	public ItemUseTask(int itemId, Callback callback) {
		super("", 0);
		this.callback = callback;
		SkillProperty item = CacheManager.getSkillProperty(itemId);
		ViewUtil.setRichTextById(contentView, R.id.desc, "您正在使用"
				+ TextUtil.colorText(item != null ? item.getLabel() : "", R.color.k7_color5)
				+ "，出征后其效果将会消失，确定要出征吗？");
		setButton(0, "确定", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		callback.onComplete();
	}
}
