/*
 * Opens the roulette page from the system and more menus, spins it, and gifts the drawn gem
 * through the gift dialog, checking each step by text on the page or in dialogs. Dialogs are found
 * through GameRun.dialog by an id they hold. The prize and gift dialogs are kept in locals so that
 * later reads hit the same dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The roulette (凤仪亭), from the main page's more list: a spin shows the gem the server drew;
 * the favour button gifts that gem, and the favour the server's answer adds is reported and shown
 * on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoulettePageTest {

	@Test
	public void spinsAndGiftsTheGem() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("凤仪亭"), 5000, "the more list");
		GameRun.tap(root, "凤仪亭");
		GameRun.waitFor(root, R.id.layer1, 10000);

		GameRun.tap(root.findViewById(R.id.btn1));
		// The prize dialog shows only after the spin, hence the 20-second wait; once it exists,
		// its text must name the gem within a second.
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.item_title) != null, 20000, "the prize");
		View prize = GameRun.dialog(R.id.item_title);
		GameRun.waitUntil(root, () -> GameRun.texts(prize).contains("红宝石"), 1000, "the gem");

		GameRun.tap(root.findViewById(R.id.goodBtnLayout));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.seekBar) != null, 5000, "the gift dialog");
		View gift = GameRun.dialog(R.id.seekBar);
		GameRun.waitUntil(root, () -> GameRun.texts(gift).contains("红宝石x2"), 1000, "the owned gem");
		// 99 typed in the gem's number field: the row and its bar show the two he holds, which go
		SeekBar bar = (SeekBar) gift.findViewById(R.id.seekBar);
		GameRun.tap(gift.findViewById(R.id.selectCount));
		((EditText) GameRun.dialog(R.id.num).findViewById(R.id.num)).setText("99");
		GameRun.tap(GameRun.dialog(R.id.num).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.num) == null, 5000, "the number field closed");
		assertEquals("2", ((EditText) gift.findViewById(R.id.selectCount)).getText().toString());
		assertEquals(2, bar.getProgress());
		// one of the two gems: a finger's drag from the bar's left end to its middle
		GameRun.slide(bar, 0.5f);
		GameRun.tap(gift.findViewById(R.id.btn1));
		// The favour message is accepted either on the page or in a dialog.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("好感度增加了3.5%")
				|| GameRun.dialogTexts().contains("好感度增加了3.5%"), 10000, "the favour gained");
		// the gift dialog closed (back), the page shows the favour the gift brought
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.seekBar) != null)
				d.onBackPressed();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[3.5%]"), 5000, "the favour");
	}
}
