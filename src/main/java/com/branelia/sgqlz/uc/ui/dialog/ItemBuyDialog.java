/*
 * Quantity purchase dialog for a shop item: the player types an amount, and each edit recalculates
 * the total cost, replacing an unaffordable amount with the largest affordable count. The
 * constructor sets the discount rate and the limit views. onLayout derives unitPrice from that
 * rate and seeds the amount with 1. ItemBuyClickListener and ItemBuyTask read goods, unitPrice,
 * discountRate and getAmount.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ShopData;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ItemBuyDialog extends ConfirmDialog implements TextWatcher {
	
	SkillProperty goods;
	/**
	 * unitPrice is set only in onLayout, so the cost and maximum-amount figures are computed with
	 * zero until the dialog has been laid out.
	 */
	int unitPrice;
	int discountRate=100;

	private EditText amountInput;
	/**
	 * The whole shop entry, used for the charge limit, stock and countdown; goods is its prop.
	 */
	ShopData context;

	public ItemBuyDialog(ShopData item) {
		// item.getProp() is read before any check, so it must be non-null.
		super(item.getProp().getLabel());
		this.context =item;
		this.goods=context.getProp();
		amountInput = (EditText) contentView.findViewById(R.id.amount);
		// The watcher is registered before onLayout seeds the text, so seeding the field also runs
		// onTextChanged.
		amountInput.addTextChangedListener(this);
		
		setButton(0, "", new ItemBuyClickListener(this));
		setButton(1, "", closeClickListener);
		if(context == null || context.getProp() == null) {
        	discountRate = 100;
        }
		discountRate = context.getDisplayPrice();
		if (100 != discountRate) {
			refreshDelay = 1000;
		}
		updateLimitViews();
	}

	final int getAmount() {
		// Parsed from the field on each call, so it always reflects the current text.
		return TextUtil.parseAmount(amountInput.getText().toString());
	}

	@Override
	protected View createContentView() {
		return game.inflateView(R.layout.alert_buy, contentFrame, false);
	}

	@Override
	public void onLayout() {
		super.onLayout();
		// The icon is loaded at 81 density-scaled units square.
		new SizedBackgroundLoader(goods.getRmbText(), contentView.findViewById(R.id.icon), 81.0f * GameContext.density, 81.0f * GameContext.density);
		// Discounted: the full price is struck through, and the unit price comes from
		// getCostFor(discountRate).
		if (100 != discountRate) {
			ViewUtil.showChild(contentView, R.id.oldPrice);
			ViewUtil.showChild(contentView,R.id.discountName);
			
			ViewUtil.setRichTextById(contentView, R.id.oldPrice, ""
					+ goods.getPriceUnit() + goods.getEffectivePrice());
			ViewUtil.setStrikeThrough((TextView) findContentView(R.id.oldPrice));
			
			unitPrice = goods.getCostFor(discountRate);
			ViewUtil.setRichTextById(contentView, R.id.price, " "
					+ goods.getPriceUnit() + unitPrice);
		} else {
			ViewUtil.hideChild(contentView, R.id.oldPrice);

			// Undiscounted: the unit price is the effective price.
			unitPrice = goods.getEffectivePrice();
			ViewUtil.setRichTextById(contentView, R.id.price, ""
					+ goods.getPriceUnit() + goods.getEffectivePrice());
		}
		ViewUtil.setTextOfChild(contentView, R.id.type, ""+ goods.getTip());
		ViewUtil.setTextOfChild(contentView, R.id.desc, goods.getMoneyText());
		
		// The amount starts at 1, and the cost is shown for one unit.
		ViewUtil.setTextAndSelectEnd(amountInput, "1");
		updateCost(1);

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is read from the field rather than from the callback's argument and then
		// trimmed; blank text shows a cost of zero.
		String text = amountInput.getText().toString().trim();
		int value;
		if (text.length() == 0) {
			updateCost(0);
		} else {
			value = TextUtil.parseAmount(text);
			// An amount that canAfford rejects, other than 1, is replaced by getMaxAmount. For
			// example, with 500 coins and a unitPrice of 120, typing 10 becomes 4 with a cost of
			// 480.
			if (!goods.canAfford(discountRate, value) && value != 1) {
				ViewUtil.setTextAndSelectEnd(amountInput, String
						.valueOf(getMaxAmount(goods)));
				updateCost(getMaxAmount(goods));
			} else {
				updateCost(value);
			}
		}
	}

	// Most units the player's coins can pay for, never below one
	private int getMaxAmount(SkillProperty goods) {
		// Real-money goods are measured against the currency balance, and all others against
		// money.
		int money = goods.hasRmbPrice() ? SessionData.user.getCurrency()
				: SessionData.user.getMoney();
		int maxAmount;
		// For example, money 50 and a unitPrice of 120 gives 0, which is raised to 1; a zero
		// unitPrice skips the division and also gives 1.
		if (unitPrice > 0) {
			maxAmount = money / unitPrice;
			if (maxAmount == 0) {
				maxAmount = 1;
			}
		} else {
			maxAmount = 1;
		}
		return maxAmount;
	}

	private void updateCost(int amount) {
		// The total is the unit price times the amount, prefixed with the price unit; for example,
		// 3 at 40 shows the unit followed by 120.
		ViewUtil.setTextById(contentView, R.id.cost, goods.getPriceUnit()
				+ (unitPrice * amount) + "");
	}
	
    @Override
    protected void updateLimitViews() {
        // Stock and countdown are written by id on dialogView; here the countdown uses format
        // argument 1 and is shown only if it is hidden.
        if (context != null && context.getProp() != null) {
            if (context.hasStock()) {
                ViewUtil.showChild(dialogView, R.id.limitProp);
                ViewUtil.setTextOfChild(dialogView, R.id.limitProp, TextUtil
                        .colorText("" + context.getStock() + "", R.color.color19));
            }
            if (100 != discountRate) {
                if (ViewUtil.isHidden(dialogView.findViewById(R.id.countDown))) {
                    ViewUtil.showChild(dialogView, R.id.countDown);
                }
                ViewUtil.setTextById(dialogView, R.id.countDown, context
                        .getTimeText((byte) 1)
                        + "");
            }
            // When both apply, the stock is rewritten as plain, uncoloured text.
            if (context.hasStock() && 100 != discountRate) {
                ViewUtil.showChild(dialogView, R.id.limitProp);
                ViewUtil.showChild(dialogView, R.id.countDown);
                ViewUtil.setTextById(dialogView, R.id.limitProp, "" + context.getStock() + "");
                ViewUtil.setTextById(dialogView, R.id.countDown, context
                        .getTimeText((byte) 1)
                        + "");
            }
        }
    }
}
