/*
 * Opens the warehouse from the system menu, taps its wanted order and names lord 10003. It then
 * confirms on that lord's card and waits for the server's answer. Each dialog is found by an id
 * only it holds in this flow, first userID and then nickName. The test waits for each before using
 * it, because each arrives with a server reply.
 */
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
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.storeBt));
		// The warehouse items load from the server, so tapping by text needs the order's row to be
		// shown first.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[追杀令]"), 10000, "the order");
		GameRun.tap(root, "追杀令");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.userID) != null, 10000, "the order's dialog");
		View order = GameRun.dialog(R.id.userID);
		((EditText) order.findViewById(R.id.userID)).setText("10003");
		GameRun.tap(order.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.nickName) != null, 10000, "the lord");
		View lord = GameRun.dialog(R.id.nickName);
		assertTrue(GameRun.texts(lord), GameRun.texts(lord).contains("[张翼德] [10003)] [蜀]"));
		GameRun.tap(lord.findViewById(R.id.btn1));
		// dialogTexts ends each text with a space, so an answer whose last text is the item's name
		// ends with "[追杀令] ".
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().endsWith("[追杀令] "), 10000, "the answer");
	}
}
