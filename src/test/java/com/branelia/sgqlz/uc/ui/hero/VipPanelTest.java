/*
 * Checks the VIP screens reached from the main screen's VIP badge. The first test reads the
 * next-level line and the help dialog, then opens a VipPage directly and taps the VIP2 row's
 * reward button. The second test checks that the three buttons under the scrolling text lie wholly
 * below it and are tall enough for their label. It then follows each button: the recharge order
 * request, the double-recharge page and the return to the same panel, and the month card's claim
 * with its reward dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.server.StandInServer;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The VIP badge opens the VIP panel, which names the next level and opens the help; the
 * VIP page's levels show their rewards. The panel's 充值, 双倍充值 and 月卡 show whole and open their
 * pages; the month card's 领取 lists the day's reward, which a tap puts away.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPanelTest {

	@Test
	public void namesTheNextLevelAndItsRewards() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Login notices are cleared so the badge can be tapped.
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.vipLayout));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("可升级为VIP1"), 10000, "the next level");
		// The left button opens the help dialog, so the wait reads the dialog texts rather than
		// the panel.
		GameRun.tap(((VipPanel) GameContext.getInstance().getCurrentPanel()).getLeftButton());
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("即可成为对应等级的VIP"), 10000, "the help");

		// the VIP page (the shield's, for a lord without the shield): a level's reward button
		GameContext.getInstance().getCurrentPanel().close();
		// The VIP panel is closed first, so the page opens as the current panel.
		new VipPage().open();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("VIP2"), 10000, "the levels");
		ListView list = (ListView) GameContext.getInstance().getCurrentPanel().findView(R.id.listView);
		// Every laid-out row that shows VIP2 gets its reward button tapped.
		for (int i = 0; i < list.getChildCount(); i++)
			if (GameRun.texts(list.getChildAt(i)).contains("VIP2"))
				GameRun.tap(list.getChildAt(i).findViewById(R.id.rewardBtn));
		// The rewards show in a dialog, so the wait reads the dialog texts.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("加速令"), 10000, "the rewards");
	}

	@Test
	public void monthCardListsTheDaysReward() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.vipLayout));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("可升级为VIP1"), 10000, "the VIP panel");
		// under the page's text, 充值, 双倍充值 and 月卡 show whole, each with its label
		VipPanel vip = (VipPanel) GameContext.getInstance().getCurrentPanel();
		View text = vip.findView(R.id.scroll);
		for (int id : new int[] { R.id.rechargeBtn, R.id.doubleBtn, R.id.monthBtn }) {
			Button b = (Button) vip.findView(id);
			// Both positions are window coordinates, so they compare directly.
			int[] at = new int[2], above = new int[2];
			b.getLocationInWindow(at);
			text.getLocationInWindow(above);
			// A button passes when it is on screen, its top is at or below the text's bottom, and
			// its height covers its text layout plus top and bottom padding; for example, a
			// 40-pixel layout with 10 pixels of padding above and below needs at least 60 pixels.
			assertTrue(b.getText() + " " + b.getHeight(), GameRun.onScreen(b) && at[1] >= above[1] + text.getHeight()
					&& b.getHeight() >= b.getLayout().getHeight() + b.getTotalPaddingTop() + b.getTotalPaddingBottom());
		}
		// 充值 asks the cashier for an order, 双倍充值 opens its page, and 月卡 the month card
		StandInServer server = GameRun.server();
		// The log's size before the tap marks where new lines start, so older order requests
		// cannot satisfy the wait.
		int sent = server.getLog().size();
		GameRun.tap(vip.findView(R.id.rechargeBtn));
		GameRun.waitUntil(root, () -> server.getLog().stream().skip(sent)
				.anyMatch(line -> line.contains("POST /charge/orderUC")), 10000, "the order");
		GameRun.tap(vip.findView(R.id.doubleBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("累计充值达到要求，即可领取双倍充值的奖励"), 10000, "its page");
		// Closing the top panel returns to the VIP panel; the wait checks it is the same instance,
		// whose buttons are tapped next.
		GameContext.getInstance().close();
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() == vip, 10000, "the VIP page");
		GameRun.tap(vip.findView(R.id.monthBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("月卡用户每日可领取一次奖励"), 10000, "the month card");
		// The claim's reply fills a dialog with a success line and the item.
		GameRun.tap(root, "领取");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("领奖成功") && GameRun.dialogTexts().contains("凤仪令"),
				10000, "the day's reward");
		// A tap on the reward dialog's item view puts the dialog away, which the wait below checks
		// by the success line leaving the dialog texts.
		GameRun.tap(GameRun.dialog(R.id.items).findViewById(R.id.items));
		GameRun.waitUntil(root, () -> !GameRun.dialogTexts().contains("领奖成功"), 5000, "the reward put away");
	}
}
