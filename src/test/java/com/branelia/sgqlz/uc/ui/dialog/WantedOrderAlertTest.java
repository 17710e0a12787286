package com.branelia.sgqlz.uc.ui.dialog;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A wanted order (追杀令) from the warehouse, put on a lord named by id; the server takes
 * the order and its answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WantedOrderAlertTest {

	@Test
	public void wantedOrderIsPutOnALord() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		View order = openOrder(root);
		((EditText) order.findViewById(R.id.userID)).setText("10003");
		GameRun.tap(order.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.nickName) != null, 10000, "the lord");
		View lord = GameRun.dialog(R.id.nickName);
		assertTrue(GameRun.texts(lord), GameRun.texts(lord).contains("[张翼德] [10003)] [蜀]"));
		GameRun.tap(lord.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().endsWith("[追杀令] "), 10000, "the answer");
	}

	/** An id longer than a player's id can be is refused with the alert, as any invalid id. */
	@Test
	public void wantedOrderRefusesAnIdTooLong() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		View order = openOrder(root);
		((EditText) order.findViewById(R.id.userID)).setText("12345678901");
		GameRun.tap(order.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("请输入有效的玩家ID"), 5000, "the alert");
	}

	private static View openOrder(View root) throws Exception {
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.storeBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[追杀令]"), 10000, "the order");
		GameRun.tap(root, "追杀令");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.userID) != null, 10000, "the order's dialog");
		return GameRun.dialog(R.id.userID);
	}
}
