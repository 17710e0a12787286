/*
 * Covers the warehouse from the system menu: one test opens a box and the other sells part of a
 * stack. Each starts from openStore's fresh login with five 金币袋 listed. Dialogs are found by an id
 * they hold, and each confirm is btn1 inside the dialog that holds desc.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The warehouse (仓库): the system menu's warehouse button lists the items the login gave the
 * lord; a box's dialog opens it, and the server's answer shows as the reward; a sale shows its
 * result.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreWindowTest {

	@Test
	public void opensAnItemFromTheWarehouse() throws Exception {
		View root = openStore();
		assertTrue(GameRun.texts(root).contains("[铜宝箱] [X1]"));

		// Row 4 is the box's place in the order the login's items are listed; a different item
		// order makes this tap land on another item.
		GameRun.tap(((ListView) root.findViewById(R.id.listView)).getChildAt(4));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.openBtn) != null, 10000, "the item dialog");
		GameRun.tap(GameRun.dialog(R.id.openBtn).findViewById(R.id.openBtn));
		// opening costs the box's price: the user confirms it
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("打开1铜宝箱5"), 10000, "the confirm");
		// btn1 is taken from inside the dialog holding desc, so the confirm's accept is tapped
		// rather than a button of the item dialog beneath.
		GameRun.tap(GameRun.dialog(R.id.desc).findViewById(R.id.btn1));
		// what the box gave, as the server's answer names it
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[加速令] [2]"), 10000, "the reward");
	}

	@Test
	public void sellsSomeOfAnItem() throws Exception {
		View root = openStore();

		GameRun.tap(((ListView) root.findViewById(R.id.listView)).getChildAt(0));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.sellBtn) != null, 10000, "the item dialog");
		GameRun.tap(GameRun.dialog(R.id.sellBtn).findViewById(R.id.sellBtn));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.num) != null, 10000, "the sell dialog");
		((android.widget.EditText) GameRun.dialog(R.id.num).findViewById(R.id.num)).setText("2");
		// The sell label holds ideographic spaces between its characters and is matched exactly as
		// written.
		GameRun.tap(root, "出　　售");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("确定出售"), 10000, "the confirm");
		GameRun.tap(GameRun.dialog(R.id.desc).findViewById(R.id.btn1));
		// the server's answer takes the two sold: three are left; the sale's result shows, no level-up
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[金币袋] [X3]")
				&& GameRun.dialogTexts().contains("[出售成功]"), 10000, "the rest");
		// No dialog text may contain #v; all dialog texts form the failure message.
		assertFalse(GameRun.dialogTexts(), GameRun.dialogTexts().contains("#v"));
	}

	/** The main screen's 系统 and 仓库: the warehouse with its items. */
	private static View openStore() throws Exception {
		// waitFor holds until the system menu shows the warehouse button before it is tapped.
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.waitFor(root, R.id.storeBt, 5000);
		GameRun.tap(root.findViewById(R.id.storeBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[金币袋] [X5]"), 10000, "the items");
		return root;
	}
}
