/*
 * Walks a general's first equipment through upgrade, forge and gem pages, each opened from
 * EquipmentDetailPage and closed back to it before the next. The upgrade page checks button
 * labels, the item rows, and that each button shows whole after scrolling. A gem is inserted, seen
 * on the upgrade-with-gems page, and removed, then a real level-up must appear once on the other
 * general's weapon list at rank 11. A second test recasts a piece that has no upgrade data.
 * showWhole drags the page until a button is fully visible and then asserts its height fits its
 * text.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.start.GameRun;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A general's equipment: its page leads to the upgrade page of an equipment that has level-up
 * options, forges it, and a gem from the bag is inserted, the bag's gems are offered to upgrade it,
 * and it is removed as the server answers; a level-up comes back on its general, at its new level.
 * A plain piece is recast.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentDetailPageTest {

	/** The button shows whole at its full height, its label in it, after the finger scrolls the page up if need be. */
	private static void showWhole(View root, Button b) {
		// The loop drags up by 300 pixels from (360, 1000) at most five times, stopping once the
		// visible rectangle is as tall as the button; a button 96 high with 40 clipped needs one
		// drag.
		Rect seen = new Rect();
		for (int i = 0; i < 5 && (!b.getGlobalVisibleRect(seen) || seen.height() < b.getHeight()); i++)
			GameRun.drag(root, 360, 1000, 0, -300);
		GameRun.idle();
		// After the loop the button must be fully visible and at least as tall as its text layout
		// plus top and bottom padding, so a label cut off inside a whole button still fails.
		assertTrue(b.getText() + " " + seen + " " + b.getHeight(), b.getGlobalVisibleRect(seen) && seen.height() == b.getHeight()
				&& b.getHeight() >= b.getLayout().getHeight() + b.getTotalPaddingTop() + b.getTotalPaddingBottom());
	}

	@Test
	public void equipmentUpgradesForgesAndTakesAGem() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		// equipmentLayout1 is the first equipment slot of the general that openFirstGeneral
		// returns.
		GameRun.tap(GameRun.openFirstGeneral(root).findView(R.id.equipmentLayout1));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EquipmentDetailPage,
				10000, "the equipment");
		EquipmentDetailPage page = (EquipmentDetailPage) GameContext.getInstance().getCurrentPanel();

		GameRun.tap(page.findView(R.id.upgradeEquipBtn));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EquipUpgradePage
				&& GameRun.texts(root).contains("[普通升级10次]"), 10000, "the x1/x10 upgrade");
		// 至尊升级 and 至尊升级10次 name what they take
		assertTrue(GameRun.texts(root).contains("[至尊升级必定成功") && GameRun.texts(root).contains("[连续至尊升级10次"));
		// each row names its item (加速令, need and owned), and a row the bag falls short for asks first
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[加速令12] [普通升级]")
				&& GameRun.texts(root).contains("[加速令202] [连续至尊升级10次"));
		EquipUpgradePage upgrade = (EquipUpgradePage) GameContext.getInstance().getCurrentPanel();
		// the four buttons show whole with their labels, the lower ones after a finger's scroll
		for (int id : new int[] { R.id.ptsjBtn, R.id.pt10sjBtn, R.id.zzsjBtn, R.id.zz10sjBtn })
			showWhole(root, (Button) upgrade.content.findViewById(id));
		// The bag falls short for 普通升级10次, so the tap asks first and the dialog names what is
		// needed.
		GameRun.tap(upgrade.content.findViewById(R.id.pt10sjBtn));
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[加速令8\n8]"));
		// The cancel label has full-width spaces, and the text must match exactly.
		GameRun.tap(GameRun.dialog(R.id.desc), "取　　消");
		// The lowest button is shown whole again before its tap, since the tap needs the button on
		// screen.
		showWhole(root, (Button) upgrade.content.findViewById(R.id.zz10sjBtn));
		GameRun.tap(upgrade.content.findViewById(R.id.zz10sjBtn));
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[加速令18\n9]"));
		GameRun.tap(GameRun.dialog(R.id.desc), "取　　消");
		// close goes back from the upgrade page to the equipment page, whose buttons the next
		// steps tap.
		GameContext.getInstance().close();

		GameRun.tap(page.findView(R.id.forgeBtn));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EquipForgePage, 10000,
				"the forge page");
		EquipForgePage forge = (EquipForgePage) GameContext.getInstance().getCurrentPanel();
		GameRun.tap(GameRun.withText(forge.content, "锻造"));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("赠送值将消失"), 10000, "the forge result");
		// the worn piece comes back forged on its general: the result shows its new forge time
		assertTrue(GameRun.dialogTexts(), !GameRun.dialogTexts().contains("若在0秒内"));
		GameContext.getInstance().close();

		GameRun.tap(page.findView(R.id.insertStoneBtn));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof StoneInsertPage
				&& GameRun.texts(root).contains("[蓝宝石]"), 10000, "the gems of the bag");
		GameRun.tap(root, "蓝宝石");
		// hasAttrs turns true when the equipment comes back from the server with the gem in it.
		GameRun.waitUntil(root, () -> page.equip.hasAttrs(), 10000, "the inserted gem");
		GameContext.getInstance().close();
		// The remove button shows only once the page shows the inserted gem.
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() == page
				&& page.findView(R.id.removeStoneBtn).isShown(), 10000, "the gem on the equipment");
		assertTrue(GameRun.texts(page.content), GameRun.texts(page.content).contains("蓝宝石"));

		// 宝石升级 lists the gems of the bag to upgrade it with, and the inserted gem's effect
		GameRun.tap(page.content, "宝石升级");
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof StoneUpgradePage
				&& GameRun.texts(root).contains("[红宝石] [2]") && GameRun.texts(root).contains("已选择0] [蓝宝石]"), 10000,
				"the gems to upgrade with");
		GameContext.getInstance().close();

		GameRun.tap(page.findView(R.id.removeStoneBtn));
		// btn1 confirms the removal, and the wait holds until the equipment has no attributes and
		// offers insertion again.
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> !page.equip.hasAttrs() && page.findView(R.id.insertStoneBtn).isShown(), 10000,
				"the gem removed");

		// a level-up of the sword 诸葛亮 wears comes back on him: 赵云's weapons list it once, at its new level
		GameRun.tap(page.findView(R.id.upgradeEquipBtn));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EquipUpgradePage, 10000,
				"the upgrade page");
		// the bag holds the 加速令 it takes, so it is sent without asking
		GameRun.tap(((EquipUpgradePage) GameContext.getInstance().getCurrentPanel()).content.findViewById(R.id.ptsjBtn));
		// The bag has enough 加速令 for one plain upgrade, so no confirm comes and the rank rises to
		// 11.
		GameRun.waitUntil(root, () -> page.equip.getRank() == 11, 10000, "the level-up");
		GameContext.getInstance().closeAll();
		GameRun.tap(GameRun.openGeneral(root, 2).findView(R.id.equipmentLayout1));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof AddEquipPage, 10000,
				"the weapons");
		// The piece with uid 40004 must be listed once, not once as it was and once as it came
		// back, and at rank 11.
		List<?> listed = ((List<?>) ((AddEquipPage) GameContext.getInstance().getCurrentPanel()).items).stream()
				.filter(e -> ((EquipmentInfo) e).getUid() == 40004).collect(Collectors.toList());
		assertEquals(1, listed.size());
		assertEquals(11, ((EquipmentInfo) listed.get(0)).getRank());
	}

	/** A plain piece (without upgrade data) offers 重铸: the recast's result shows, and 关羽's helmets list the piece once. */
	@Test
	public void plainEquipmentIsRecast() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tap(GameRun.openGeneral(root, 2).findView(R.id.equipmentLayout2));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EquipmentDetailPage,
				10000, "the equipment");
		EquipmentDetailPage page = (EquipmentDetailPage) GameContext.getInstance().getCurrentPanel();
		// A plain piece hides the upgrade button, and 重铸 is offered in its place.
		assertTrue(!page.findView(R.id.upgradeEquipBtn).isShown());
		GameRun.tap(page.findView(R.id.recastEquipBtn));
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("重铸成功"), 10000, "the recast");
		GameContext.getInstance().closeAll();
		GameRun.tap(GameRun.openGeneral(root, 1).findView(R.id.equipmentLayout2));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof AddEquipPage, 10000,
				"the helmets");
		// The recast piece, uid 40005, must be listed once among the helmets.
		assertEquals(1, ((List<?>) ((AddEquipPage) GameContext.getInstance().getCurrentPanel()).items).stream()
				.filter(e -> ((EquipmentInfo) e).getUid() == 40005).count());
	}
}
