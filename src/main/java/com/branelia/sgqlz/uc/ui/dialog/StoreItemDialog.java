/*
 * Detail dialog for one store item. onLayout fills the icon, type, amount, price and description
 * from the item template and wires only the buttons that apply, so it must run before any click
 * reaches onClick. The open and use-all buttons both pass through tryBuy, which blocks priced
 * purchases behind a not-enough dialog or a confirmation whose callback starts the buy. It returns
 * true only for free items, which the caller then handles directly. Buys from the open path end in
 * a BuyRequest, which dismisses this dialog on success.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public final class StoreItemDialog extends ConfirmDialog implements
		View.OnClickListener {
	private SkillProperty info;

	private ImageView iconView;
	private TextView typeView;
	private TextView countView;
	private TextView priceView;
	private TextView descView;
	private Button openButton;
	private Button overButton;
	private Button sellButton;
	private Button closeButton;

	ItemInstance goods;

	/**
	 * Set in onLayout when the template reports isRmb and more than one is held, then passed to
	 * every BuyRequest.
	 */
	boolean multiBuy = false;
	/**
	 * Starts at 1 and is the quantity that the open button buys and that StoreRetryCallback
	 * resends.
	 */
	int count = 1;

	private List itemList = new ArrayList();

	public StoreItemDialog(ItemInstance item) {
		super(item.getTemplate().getLabel());
		goods = item;
		info = item.getTemplate();
		itemList = CacheManager.buildingStoreTable.getAll();
		iconView = (ImageView) contentView.findViewById(R.id.icon);
		typeView = (TextView) contentView.findViewById(R.id.type);
		countView = (TextView) contentView.findViewById(R.id.count);
		priceView = (TextView) contentView.findViewById(R.id.price);
		descView = (TextView) contentView.findViewById(R.id.desc);
		openButton = (Button) contentView.findViewById(R.id.openBtn);
		overButton = (Button) contentView.findViewById(R.id.overBtn);
		sellButton = (Button) contentView.findViewById(R.id.sellBtn);
		closeButton = (Button) contentView.findViewById(R.id.closeBtn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closeBtn:
			dismiss();
			break;
		case R.id.openBtn:
			dismiss();
			// The template's short value acts as a points threshold. Below it, the message for
			// error code 305 is shown and nothing is bought.
			if (SessionData.user.getPoints() < info.getShortValue()) {
				controller.showMessage(CacheManager.errorCodeCache
						.getErrorText((short) 305));
			} else {
				// tryBuy returns true only when the price is zero or less. A priced item goes
				// through the confirmation prompt instead, so the code below runs only for free
				// items.
				if (tryBuy(count)) {
					// For templates 10031 and 10032, dictionary table 1410 maps the template id to
					// a building id. If that building exists with a positive count, an alert
					// appears and StoreRetryCallback buys only after the player accepts; otherwise
					// the buy starts at once.
					if (info.getId() != 10032
							&& info.getId() != 10031) {
						new BuyRequest(this, goods, SessionData.user
								.toProto(), count, multiBuy).start2();
					} else {
						int bmi = CacheManager.dictTable.getInt(
								1410, info.getId());
						Building b = SessionData.cityInfo
								.getBuildingById(bmi);
						if (b != null) {
							if (b.getCount() > 0) {
								dismiss();
								String text2 = "";
								if (info.getId() == 10031)
									text2 = TextUtil.colorText("", R.color.color5)
											+ TextUtil.colorText("", R.color.k7_color15)
													+ TextUtil.colorText("",
															R.color.color5);
								else if (info.getId() == 10032)
									text2 = TextUtil.colorText("", R.color.color5)
											+ TextUtil.colorText("", R.color.k7_color15)
													+ TextUtil.colorText("",
															R.color.color5);
								new CustomAlertDialog("", false, text2, "", new StoreRetryCallback(this),
										"", null, "", true).onLayout();
							} else {
								new BuyRequest(this, goods, SessionData.user
										.toProto(), count, multiBuy).start2();
							}
						} else {
							new BuyRequest(this, goods, SessionData.user
									.toProto(), count, multiBuy).start2();
						}
					}
				}
			}
			break;
		case R.id.overBtn:
			dismiss();
			// Use-all prices the whole held amount. OpenAllBoxDialog opens only when that total is
			// free, because a priced total makes tryBuy return false.
			if (tryBuy(goods.getAmount()))
				new OpenAllBoxDialog(goods).onLayout();
			break;
		case R.id.sellBtn:
			dismiss();
			new SellDialog(goods).onLayout();
			break;
		}
	}

	@Override
	protected View createContentView() {
		return controller.inflateView(R.layout.alert_store_item, contentFrame,
				false);
	}

	@Override
	public void onLayout() {
		// Without a template, no view is filled, no listener is attached and super.onLayout is
		// never called.
		if (info != null) {
			new SizedBackgroundLoader(info.getRmbText(), iconView, 81
					* GameContext.density, 81 * GameContext.density);

			ViewUtil.setTextValue(typeView, info.getTip() + "");
			ViewUtil.setTextValue(countView, goods.getAmount() + "");
			ViewUtil.setTextValue(overButton, info.getActionName().replaceAll(
					" ", "")
					+ "");
			// The open button appears only when the template has a limit and a non-empty action
			// name. The use-all label reuses that name with its spaces removed.
			if (!info.hasLimit() || TextUtil.isEmpty(info.getActionName())) {
				ViewUtil.hide(openButton);
			} else {
				ViewUtil.show(openButton);
				ViewUtil.setTextValue(openButton, info.getActionName());
				openButton.setOnClickListener(this);
			}

			// Use-all is wired only for isRmb templates with more than one held; otherwise the
			// button is removed from the layout.
			if (info.isRmb() && goods.getAmount() > 1) {
				multiBuy = true;
				overButton.setOnClickListener(this);
			} else {
				overButton.setVisibility(View.GONE);
			}
			// A positive need level is shown as the price and enables selling. Otherwise the price
			// view gets colored placeholder text and the sell button is removed.
			if (info.getNeedLevel() > 0) {
				ViewUtil.setRichText(priceView, info.getNeedLevel() + "", true);
				sellButton.setOnClickListener(this);
			} else {
				ViewUtil.setRichText(priceView, TextUtil.colorText("", GameContext.getActivity().getColor(R.color.k7_color8)) + "", true);
				sellButton.setVisibility(View.GONE);
			}
			ViewUtil.setRichTextByName(descView, info.getMoneyText());
			closeButton.setOnClickListener(new StoreCloseListener(this));
			super.onLayout();
		}
	}

	/**
	 * The price is the template rank times the count, so rank 20 and count 3 give 60. A positive
	 * price that the player's money cannot cover shows NotEnoughDialog. Otherwise a prompt shows
	 * the action, count, label and price, and StoreBuyCallback buys on acceptance.
	 */
	private boolean tryBuy(int count) {
		int price = info.getRank() * count;
		if (price > 0) {
			if ( SessionData.user.getMoney() < price) {
				dismiss();
				new NotEnoughDialog(price).onLayout();
			} else {
				String title = info.getActionName().replaceAll(" ", "");
				String msgText = title+TextUtil.colorText(count+"", R.color.color24)+""+TextUtil.colorText(info
						.getLabel(), R.color.color24)+""
						+TextUtil.colorText(price+"", R.color.color24)+"";
				controller.showConfirm(title+"", 0, msgText, "", new StoreBuyCallback(this, count));
			}
			// Any positive price returns false so that the caller never buys on its own.
			return false;
		} else
			return true;
	}
}
