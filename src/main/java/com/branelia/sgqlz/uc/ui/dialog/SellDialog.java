/*
 * Sells part of a bag item in two steps. The sell button leads, through ClickDelegateListener, to
 * confirmSell, which checks the amount, closes this dialog and opens a confirmation that carries a
 * RetryCallback with the count. After the sale, refresh reloads the item from SessionData.itemSet
 * and shows the dialog again while some of the item is left. onLayout fills the field with the
 * amount held each time it runs, so a reopened dialog starts from the new total.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Sells some of a bag item: the amount is entered, all of it by default, and the sale is
 * confirmed before it is sent.
 */
public final class SellDialog extends ConfirmDialog {
	ItemInstance item;
	private EditText numInput;

	public SellDialog(ItemInstance item) {
		super(item.getTemplate().getLabel(), 0);
		this.item = item;
		numInput = (EditText) contentView.findViewById(R.id.num);
		setButton(0, "出售", new ClickDelegateListener(this));
		setButton(1, "取消", new DismissClickListener2(this));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_edit_num, contentFrame, false);
	}

	@Override
	public final void onLayout() {
		ViewUtil.setTextAndSelectEnd(numInput, "" + item.getAmount());
		super.onLayout();
	}

	/**
	 * Asks to confirm the sale of the entered amount, which must lie between 1 and the amount
	 * held.
	 */
	final void confirmSell() {
		String text = numInput.getText().toString().trim();
		// With 5 held, an entry of 0 or 6 shows the range toast, and 1 to 5 go on to the
		// confirmation.
		int count = TextUtil.toInt(text);
		if (count <= 0 || count > item.getAmount()) {
			game.showToast("请输入1到" + item.getAmount() + "之间的数量");
			return;
		}
		dismiss();
		game.showConfirm("出售", 0, "确定出售" + TextUtil.colorText("" + count, R.color.color24)
				+ "个" + item.getTemplate().getLabel() + "吗？", "", new RetryCallback(this, count));
	}

	/**
	 * After a sale: the dialog opens again while some of the item is left.
	 */
	final void refresh() {
		// the reply has put the item's new instance in the bag
		item = SessionData.itemSet.getItem(item.getTemplate());
		if (item != null && item.getAmount() > 0)
			show();
	}
}
