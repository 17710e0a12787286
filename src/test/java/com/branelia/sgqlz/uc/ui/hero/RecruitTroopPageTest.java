/*
 * Opens the recruit office through building 5900 and drives each troop row's buy button. Row 0
 * recruits a typed amount, and row 1 shows 解锁 and buys its building. Row 2's building costs more
 * 元宝 than the lord has, so its purchase is refused. An empty amount and an amount of eleven digits
 * both draw the same toast asking for an amount. button reads rows by their position among the
 * list's visible children.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The recruit office (募兵所): a tap on it lists the troop types; an unlocked troop recruits the
 * amount typed in, a locked one is unlocked by buying its building, and the list then offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitTroopPageTest {

	@Test
	public void recruitsAndUnlocksTroops() throws Exception {
		View root = openRecruitOffice();
		// The header count is checked before any unlock can change it.
		assertTrue(GameRun.texts(root).contains("[兵种：1/3]"));

		GameRun.tap(button(root, 0));
		View recruit = GameRun.dialog(R.id.amount);
		((EditText) recruit.findViewById(R.id.amount)).setText("100");
		GameRun.tap(recruit.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("恭喜你招募了100名枪兵"), 10000, "the recruits");

		// The buy button's own label reads 解锁 for row 1, so that row is the one bought by
		// unlocking next.
		assertEquals("解锁", button(root, 1).getText().toString());
		GameRun.tap(button(root, 1));
		GameRun.tap(GameRun.dialog(R.id.buyBt).findViewById(R.id.buyBt));
		// (the stand-in's later replies of the city do not keep the unlock, so the list is not read)
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("恭喜你解锁了[弓兵营]"), 10000, "the unlock");
	}

	/** No amount recruits nothing; a troop whose building costs more gold than the lord has is not bought. */
	@Test
	public void sendsNothingWithoutAmountOrGold() throws Exception {
		View root = openRecruitOffice();
		GameRun.tap(button(root, 0));
		GameRun.tap(GameRun.dialog(R.id.amount).findViewById(R.id.btn1));
		assertEquals("请输入招募数量", ShadowToast.getTextOfLatestToast());

		// btn2 closes the amount dialog, so no dialog is still open when row 2 is tapped.
		GameRun.tap(GameRun.dialog(R.id.amount).findViewById(R.id.btn2));
		GameRun.tap(button(root, 2));
		GameRun.tap(GameRun.dialog(R.id.buyBt).findViewById(R.id.buyBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("元宝不足，需要50000元宝"), 10000, "the shortfall");
		// After the refusal no dialog with a buyBt remains.
		assertNull(GameRun.dialog(R.id.buyBt));
	}

	/** An amount longer than a number can hold recruits nothing: the amount is asked for again. */
	@Test
	public void asksForAnAmountTooLongAgain() throws Exception {
		View root = openRecruitOffice();
		GameRun.tap(button(root, 0));
		View recruit = GameRun.dialog(R.id.amount);
		((EditText) recruit.findViewById(R.id.amount)).setText("99999999999");
		GameRun.tap(recruit.findViewById(R.id.btn1));
		assertEquals("请输入招募数量", ShadowToast.getTextOfLatestToast());
	}

	private static View openRecruitOffice() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tapBuilding(root, 5900);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[骑兵]"), 10000, "the troops");
		return root;
	}

	private static TextView button(View root, int row) {
		return (TextView) ((ListView) root.findViewById(R.id.listView)).getChildAt(row)
				.findViewById(R.id.buyBtn);
	}
}
