/*
 * Lucky roulette page with three nested wheels, each driven by its own spin button. initView loads
 * each wheel's prize list from propRouletteV1Table, binds the three buttons to indices 1 to 3 and
 * creates the RouletteController. A click checks canAfford for that index, then spins. refresh
 * redraws the currency, the good rate and the button labels. load downloads the prize images first
 * and opens the page only when they are in place.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.TaggedAddressImageLoader;
import com.branelia.sgqlz.uc.logic.RouletteController;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.ui.RouletteView;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.List;

// 幸运转盘页面
public final class RoulettePage extends BasePage implements View.OnClickListener {
	// 转盘第一层子view
	private RouletteView layer1View;
	// 转盘第二层子view
	private RouletteView layer2View;
	// 转盘第三层子view
	private RouletteView layer3View;
	// 百分比显示
	private TextView percentText;
	/**
	 * Clicking this layout opens the goods screen through the controller.
	 */
	private View goodButtonLayout;
	// 第一层按钮
	private View firstButton;
	// 第二层按钮
	private View secondButton;
	// 第三层按钮
	private View thirdButton;
	// 页面的背景图片
	private View background;
	// 第一层按钮的提示信息
	private TextView firstText;
	// 第二层按钮的提示信息
	private TextView secondText;
	// 第三层按钮的提示信息
	private TextView thirdText;
	/**
	 * Created in initView from the three wheel views and spun with the clicked button's index.
	 */
	private RouletteController rouletteController;

	@Override
	public void refresh() {
		super.refresh();
		setTopText(SessionData.user.getCurrency() + "");
		// The good rate is shown with at most one decimal place, followed by a percent sign.
		ViewUtil.setTextValue(percentText, NumFormatter
				.formatUpToOneDecimal((double) SessionData.user.getRouletteGoodRate())
				+ "%");
		refreshButtons();
	}

	/**
	 * Reads the layer index that bindButton put in the tag. An unbound button has no tag and
	 * returns false. When the user holds fewer items than the index requires, the shortfall is
	 * priced at rmbCost each. For example, needing 3 with 1 owned at 50 each costs 100, and with
	 * less than 100 currency a NotEnoughDialog is shown and false is returned. Nothing is deducted
	 * here.
	 */
	private static boolean canAfford(View button) {
		Object tag = button.getTag();

		if (tag == null) {
			return false;
		}

		int index = (int) (Integer) tag;

		int itemId = CacheManager.propRouletteCommonTable.loadFile(index);
		int required = CacheManager.propRouletteCommonTable.getWeight(index);
		SkillProperty item = CacheManager.getSkillProperty(itemId);
		ItemInstance userItem = SessionData.itemSet.getItem(itemId);
		int owned = (userItem != null) ? userItem.getAmount() : 0;

		if (owned < required) {
			int needGold = (required - owned) * item.getRmbCost();
			if (SessionData.user.getCurrency() < needGold) {
				new NotEnoughDialog(needGold).show();
				return false;
			}
		}
		return true;
	}

	// 根据层获取转盘配置的数据
	private static List loadLayerData(byte layer) {
		return CacheManager.propRouletteV1Table.getList(layer);
	}

	@Override
	protected byte getLayoutType() {
		return 1;
	}

	@Override
	protected byte getBottomType() {
		return 2;
	}

	// 初始化按钮的提示信息
	private void bindButton(View button, TextView lable, String header,
			int value) {
		int itemId = CacheManager.propRouletteCommonTable.loadFile(value);
		int required = CacheManager.propRouletteCommonTable.getWeight(value);
		ItemInstance userItem;
		SkillProperty item = CacheManager.getSkillProperty(itemId);

		userItem = SessionData.itemSet.getItem(itemId);
		int owned = (userItem != null) ? userItem.getAmount() : 0;

		String userCount;
		if (owned <= 0) {
			userCount = item.getLabel();
			ViewUtil.setRichTextByName(lable, TextUtil.toColorText("" + userCount + "",
					R.color.color11));
		} else {
			userCount = owned + "";
			ViewUtil.setRichTextByName(lable, TextUtil.toColorText("" + userCount + "",
					R.color.color19));
		}

		// For example, 3 required, 1 owned and a cost of 50 give 100. With 3 owned it gives 0.
		int needGold = (required - owned) * item.getRmbCost();
		if (item == null || owned <= 0 || required >= owned) {
			ViewUtil.setRichTextByName(button, header + "" + needGold + "");
		} else {
			new TaggedAddressImageLoader(item.getRmbText(), "stub.png", header,
					item.getLabel() + "" + CacheManager.propRouletteCommonTable.getWeight(value),
					button, 22, 22);
		}

		button.setOnClickListener(this);
		// canAfford depends on this tag, so binding must happen before the buttons can be clicked.
		button.setTag(value);
	}

	// 初始化按钮的提示信息
	private void refreshButtons() {
		// Indices 1 to 3 match the spin indices used in onClick.
		bindButton(firstButton, firstText, "", 1);
		bindButton(secondButton, secondText, "", 2);
		bindButton(thirdButton, thirdText, "", 3);
	}

	@Override
	protected void initView() {
		super.setTitle("");
		setContentLayout(R.layout.roulette);

		background = content.findViewById(R.id.specificBg);
		ViewUtil.setBackgroundValue(background, "roulette_bg.jpg");
		loader.track(background);

		layer1View = (RouletteView) content.findViewById(R.id.layer1);
		// The table layers are assigned in reverse: view layer1 uses table layer 3 and view layer3
		// uses table layer 1.
		layer1View.setPrizes(loadLayerData((byte) 3),
				R.drawable.roulette_layer1, 1500);
		layer2View = (RouletteView) content.findViewById(R.id.layer2);
		layer2View.setPrizes(loadLayerData((byte) 2),
				R.drawable.roulette_layer2, 1000);
		layer3View = (RouletteView) content.findViewById(R.id.layer3);
		layer3View.setPrizes(loadLayerData((byte) 1),
				R.drawable.roulette_layer3, 800);

		percentText = (TextView) content.findViewById(R.id.percent);
		goodButtonLayout = content.findViewById(R.id.goodBtnLayout);
		goodButtonLayout.setOnClickListener(this);

		firstButton = content.findViewById(R.id.btn1);
		secondButton = content.findViewById(R.id.btn2);
		thirdButton = content.findViewById(R.id.btn3);

		firstText = (TextView) content.findViewById(R.id.layout_txt1);
		secondText = (TextView) content.findViewById(R.id.layout_txt2);
		thirdText = (TextView) content.findViewById(R.id.layout_txt3);
		// Binds the buttons, which also sets their tags and click handlers, before the controller
		// exists. The controller is needed only at click time.
		refreshButtons();

		rouletteController = new RouletteController(layer1View, layer2View, layer3View);

		setRightButton("", new RuleButtonListener(this));
	}

	// 先下载奖品图片，完成后打开页面
	public void load() {
		// The task downloads every prize image and opens this page on success.
		new RouletteRefreshTask(this, (byte) 0).start2();
	}

	@Override
	public void onClick(View v) {
		if (v == firstButton) {
			// When canAfford returns false, no spin happens. It has already shown the shortage
			// dialog if currency was too low.
			if (canAfford(firstButton)) {
				rouletteController.spin(1);
			}
		} else if (v == secondButton) {
			if (canAfford(secondButton)) {
				rouletteController.spin(2);
			}
		} else if (v == thirdButton) {
			if (canAfford(thirdButton)) {
				rouletteController.spin(3);
			}
		} else if (v == goodButtonLayout) {
			controller.openGoods();
		}
	}
}
