package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop (商城): the main page's shop button shows the goods of the shop table; a good's buy
 * dialog sends the purchase, and the server's answer shows as the reward; so for an equipment,
 * whose dialog shows its sale price and description.
 */
@RunWith(RobolectricTestRunner.class)
public class OnSaleWindowTest {

	@Test
	public void buysAGoodFromTheShop() throws Exception {
		View root = openShop("金币袋");
		assertTrue(GameRun.texts(root).contains("粮草包"));
		// the lord's 元宝 beside the title
		assertTrue(GameRun.texts(root), GameRun.texts(root).matches("(?s).*\\[商城\\] \\[\\S*500\\].*"));

		ListView grid = (ListView) root.findViewById(R.id.listView);
		tapGood(grid, "粮草包");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.amount) != null, 10000, "the buy dialog");
		View buy = GameRun.dialog(R.id.amount);
		assertTrue(GameRun.texts(buy).contains("粮草包"));

		GameRun.tap(buy.findViewById(R.id.btn1));
		// the bought good, as the server's answer names it
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.amount) == null
				&& GameRun.dialogTexts().contains("[粮草包] [1]"), 10000, "the reward");

		// an equipment of the shop: its buy dialog sends EQUIPMENT_BUY
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			d.dismiss();
		tapGood(grid, "皮甲");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.equipmentLayout) != null, 10000, "the equipment dialog");
		// 皮甲 on sale at 80%: the old price struck, the price paid, and its description as text
		View equipment = GameRun.dialog(R.id.equipmentLayout);
		assertEquals("[200#rmb#] [160#rmb#] ", GameRun.texts(equipment.findViewById(R.id.oldPrice))
				+ GameRun.texts(equipment.findViewById(R.id.price)));
		assertEquals("[条目2] ", GameRun.texts(equipment.findViewById(R.id.desc)));
		assertTrue(GameRun.onScreen(GameRun.dialog(R.id.equipmentLayout).findViewById(R.id.btn1)));
		GameRun.tap(GameRun.dialog(R.id.equipmentLayout).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.equipmentLayout) == null
				&& GameRun.dialogTexts().contains("皮甲"), 10000, "the bought equipment");
	}

	/**
	 * A good whose VIP level is above the lord's is refused however many 元宝 he has: an item
	 * (加速令, VIP3) and an equipment (青铜剑, VIP1) name the level they need and are not bought.
	 */
	@Test
	public void refusesGoodsAboveTheLordsVip() throws Exception {
		View root = openShop("加速令");
		ListView grid = (ListView) root.findViewById(R.id.listView);
		tapGood(grid, "加速令");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.amount) != null, 10000, "the buy dialog");
		GameRun.tap(GameRun.dialog(R.id.amount).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[很抱歉,该物品需要 3 才可购买,请先提升您的VIP等级]"),
				10000, "the item refused");

		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			d.dismiss();
		tapGood(grid, "青铜剑");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.equipmentLayout) != null, 10000, "the equipment dialog");
		GameRun.tap(GameRun.dialog(R.id.equipmentLayout).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[很抱歉,该物品需要 1 才可购买,请先提升您的VIP等级]"),
				10000, "the equipment refused");
	}

	/** An amount longer than a number can hold buys nothing: the buy dialog stays for another amount. */
	@Test
	public void buysNothingForAnAmountTooLong() throws Exception {
		View root = openShop("粮草包");
		tapGood((ListView) root.findViewById(R.id.listView), "粮草包");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.amount) != null, 10000, "the buy dialog");
		View buy = GameRun.dialog(R.id.amount);
		((EditText) buy.findViewById(R.id.amount)).setText("99999999999");
		GameRun.tap(buy.findViewById(R.id.btn1));
		assertNotNull(GameRun.dialog(R.id.amount));
	}

	/** The main page's shop button, after the login's notices are tapped away, until the good shows. */
	private static View openShop(String good) throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.shopBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains(good), 10000, "the goods");
		return root;
	}

	private static void tapGood(ListView grid, String name) {
		for (int i = 0; i < grid.getChildCount(); i++)
			if (GameRun.texts(grid.getChildAt(i)).contains(name))
				GameRun.tap(grid.getChildAt(i));
	}
}
