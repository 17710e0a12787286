/*
 * Equips two generals through their detail pages. First it fills the second general's empty helmet
 * slot, then the first general's armour slot while he wears a sword. A tap on a slot layout opens
 * AddEquipPage for that slot's kind, and tapping the first item row sends the choice. The test
 * then waits until the detail page is current again with the slot's level shown. Finally it checks
 * SessionData.heroes, where layouts 2 and 3 match skill slots 2 and 3.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A general's equipment: an empty slot lists the equipment of its kind, and the one picked is
 * put on that general as the server answers, beside what he wears.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEquipPageTest {

	@Test
	public void emptySlotPutsOnThePickedEquipment() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Notices are dismissed first, so they cannot cover the general list.
		GameRun.tapNoticesAway(root);
		// 关羽, the list's second
		HeroDetailPage detail = GameRun.openGeneral(root, 1);
		// A hidden level view means the slot is still empty.
		assertTrue(!detail.findView(R.id.equipmentLayout2).findViewById(R.id.level).isShown());

		GameRun.tap(detail.findView(R.id.equipmentLayout2));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[为 关羽 装备一件头盔]"), 10000, "the equipment");
		AddEquipPage add = (AddEquipPage) GameContext.getInstance().getCurrentPanel();
		ListView list = (ListView) add.findView(R.id.listView);
		// Header views come first among the ListView's children, so child getHeaderViewsCount is
		// the first item row while the list is unscrolled.
		GameRun.tap(list.getChildAt(list.getHeaderViewsCount()));

		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() == detail
				&& detail.findView(R.id.equipmentLayout2).findViewById(R.id.level).isShown(), 10000, "the equipped slot");
		// 30002 is the general opened at index 1; his slot 2 now holds the helmet.
		assertTrue(SessionData.heroes.findHeroById(30002).findSkillSlot((byte) 2).hasItem());

		// 诸葛亮, the list's first, who wears a sword: the armour picked goes on beside it
		GameContext.getInstance().closeAll();
		HeroDetailPage first = GameRun.openFirstGeneral(root);
		GameRun.tap(first.findView(R.id.equipmentLayout3));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[为 诸葛亮 装备一件战甲]"), 10000, "the armours");
		ListView armours = (ListView) ((AddEquipPage) GameContext.getInstance().getCurrentPanel()).findView(R.id.listView);
		// The item is read from the adapter at the same position before the tap, so its uid can be
		// compared with what the slot holds afterwards.
		EquipmentInfo armour = (EquipmentInfo) armours.getItemAtPosition(armours.getHeaderViewsCount());
		GameRun.tap(armours.getChildAt(armours.getHeaderViewsCount()));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() == first
				&& first.findView(R.id.equipmentLayout3).findViewById(R.id.level).isShown(), 10000, "the armour");
		assertEquals(armour.getUid(), SessionData.heroes.findHeroById(30003).findSkillSlot((byte) 3).getItem().getUid());
		// Layout 1's level still shows, so the sword stayed on when the armour went on.
		assertTrue(first.findView(R.id.equipmentLayout1).findViewById(R.id.level).isShown());
	}
}
