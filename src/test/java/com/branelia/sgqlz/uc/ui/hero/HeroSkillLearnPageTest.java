/*
 * Follows one general's skill slots from the troop list. Slot 1 opens the learn page, and learning
 * 铜徽章 fills it. A different skill is then offered only a close button for that slot, while the
 * slot's own skill upgrades. Forgetting slot 1 afterwards empties that slot alone. The last step
 * also reads the request log, to check that the abandon request carries 2 as its final argument
 * for the slot that was tapped.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A general's skills: the detail page shows the skill he has learnt, and an empty skill slot
 * learns a skill of the list, which shows the books each takes, once the server says it is learnt;
 * the slot is then not upgraded with another skill, and its own skill's upgrade leaves the other
 * slots as they are, as does a 遗忘.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroSkillLearnPageTest {

	@Test
	public void emptySlotLearnsASkill() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.troopBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[诸葛亮]"), 10000, "the generals");
		GameRun.tap(((ListView) root.findViewById(R.id.listView)).getChildAt(0));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[铜徽章] [点击添加]"), 10000, "the skills");

		// Child 1 of skillContent is the second slot; the text waited for above lists 铜徽章 and then
		// 点击添加.
		GameRun.tap(((ViewGroup) root.findViewById(R.id.skillContent)).getChildAt(1));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof HeroSkillLearnPage
				&& GameRun.texts(root).contains("[银徽章]"), 10000, "the skills to learn");
		// each row names the skill books it takes and how many the lord has
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[银徽章] [技能书2(2)]"));
		// The page is held so that later taps search only its content; the general's slots behind
		// it also show 铜徽章, and a search of the whole window could hit those instead.
		HeroSkillLearnPage page = (HeroSkillLearnPage) GameContext.getInstance().getCurrentPanel();
		GameRun.tap(page.content, "铜徽章");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("诸葛亮习得【铜徽章】"), 10000, "the learnt skill");
		// the slot now holds 铜徽章: another skill of the list is offered no 升级 for it, its own is
		GameRun.tap(page.content, "银徽章");
		// The expected tail puts the close button right after the second entry, so no upgrade
		// button is offered for a skill other than the slot's own.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("条目2] [关　　闭]"));
		GameRun.tap(page.content, "铜徽章");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("技能升级成功"), 10000, "the upgrade");

		// Closing the learn page returns to the general's detail, where both slots must now show
		// 铜徽章.
		GameContext.getInstance().close();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[铜徽章] [铜徽章]"), 10000, "the two skills");
		// the upgrade changed its own slot only: 遗忘 on the second names the second, and clears it only
		GameRun.tap(((ViewGroup) root.findViewById(R.id.skillContent)).getChildAt(1));
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("遗忘技能成功"), 10000, "the forget");
		// request returns the logged abandon request; the regex requires its bracketed arguments
		// to end in 2, the index that goes with the tapped second slot.
		String sent = GameRun.request("HERO_SKILL_ABANDON");
		assertTrue(sent, sent.matches("MSG_REQ_HERO_SKILL_ABANDON .*, 2\\] .*"));
		// Only the first slot keeps its skill, so the upgrade and the forget both touched the
		// second slot alone.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[铜徽章] [点击添加]"), 10000, "the first slot's skill");
	}
}
