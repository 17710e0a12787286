/*
 * Exercises the hospital panel reached from building 5902 in three flows. The first chooses counts
 * with a slider and with a typed field, then heals. The second refuses an empty choice and gives
 * the rest up. The third uses the first-aid window to revive each kind of soldier. The flows share
 * openHospital and the row, bar and button lookups. Results are checked through visible texts,
 * through toasts read with ShadowToast, and through the requests logged by GameRun.server(). That
 * log's length is taken before an action, so that only the lines after it are read.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The hospital (医馆): a tap on it lists the wounded soldiers, all chosen; the bars choose how many
 * of each are healed, and the heal is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalPanelTest {

	@Test
	public void healsTheChosenSoldiers() throws Exception {
		View root = openHospital();
		// Both rows start fully chosen, so the total of 120 is 80 spearmen plus 40 archers, under
		// the cap of 200.
		assertTrue(GameRun.texts(root).contains("[枪兵：80] [80] [弓兵：40] [40] [已选择 120 人（最多选择 200人）]"));
		// the header's material figures stand apart, each beside its material's picture
		int right = -1;
		// Each figure must carry a left drawable and start to the right of the previous figure's
		// right edge; right starts at -1 so that the first figure passes at any x of 0 or more.
		for (int id : new int[] { R.id.woodLayout, R.id.ironLayout, R.id.leatherLayout }) {
			TextView figure = (TextView) root.findViewById(id).findViewById(R.id.value);
			int[] at = new int[2];
			figure.getLocationInWindow(at);
			assertTrue(figure.getCompoundDrawables()[0] != null && at[0] > right);
			right = at[0] + figure.getWidth();
		}

		// a finger's drag from the bar's left end to its middle chooses about half of the 40
		GameRun.slide(bar(root, 1), 0.5f);
		// A drag to 0.5 of a 40-soldier bar lands near 20; the range of 17 to 23 tolerates where
		// the drag actually ends.
		int chosen = Integer.parseInt(((TextView) row(root, 1).findViewById(R.id.setOffCount)).getText().toString());
		assertTrue(chosen + " chosen", chosen >= 17 && chosen <= 23);
		// The header total follows the bar at once: the 80 still chosen on row 0 plus the dragged
		// count, so 100 when chosen is 20.
		assertTrue(GameRun.texts(root).contains("[已选择 " + (80 + chosen) + " 人（最多选择 200人）]"));
		// a count typed in the row's number field stays when the field closes, as does the dragged one
		type(root, 0, "53");
		// Row 0 now shows the typed 53 while row 1 keeps its dragged count, so typing in one row
		// does not reset the others.
		assertTrue(GameRun.texts(root).contains("[枪兵：80] [53] [弓兵：40] [" + chosen + "]"));
		GameRun.tap(button(root, "救治"));
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("英魂复活成功！"), 10000, "the heal");
		String heal = GameRun.request("MANOR_REVIVE");
		// The heal request lists its pairs in row order, a number and then the count; with chosen
		// at 20 the line must hold ", 201, 53, 202, 20] ".
		assertTrue(heal, heal.contains(", 201, 53, 202, " + chosen + "] "));
		// the rows show the wounded the reply leaves: 弓兵 x40
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[弓兵：40] [40]") && !GameRun.texts(root).contains("枪兵："));
	}

	/** The user taps the row's count, types the number and taps the field's OK. */
	private static void type(View root, int row, String count) {
		// Tapping the count opens a number dialog; dialog(R.id.num) returns the view that holds
		// its field and OK button.
		GameRun.tap(row(root, row).findViewById(R.id.setOffCount));
		View field = GameRun.dialog(R.id.num);
		((EditText) field.findViewById(R.id.num)).setText(count);
		GameRun.tap(field.findViewById(R.id.btn1));
	}

	/** Nothing chosen heals nothing; giving up the treatment empties the hospital. */
	@Test
	public void healsNothingUnchosenAndGivesUpTheRest() throws Exception {
		View root = openHospital();
		// Both bars are dragged to zero so that nothing is chosen, and the heal must then toast a
		// request to choose.
		GameRun.slide(bar(root, 0), 0);
		GameRun.slide(bar(root, 1), 0);
		GameRun.tap(button(root, "救治"));
		assertEquals("请选择要救治的士兵", ShadowToast.getTextOfLatestToast());

		GameRun.tap(button(root, "放弃治疗"));
		// the question, its note under it, and 确定 beside 取消
		View ask = GameRun.dialog(R.id.desc);
		// texts wraps each text in brackets, each followed by a space, so the match ends with a
		// space; the full-width spaces inside the button labels are part of it.
		assertEquals("[放弃治疗] [确定要放弃医馆中的伤兵吗？\n（放弃后将清空医馆）] [确　　定] [取　　消] ", GameRun.texts(ask));
		GameRun.tap(ask.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("成功放弃治疗！"), 10000, "the give-up");
		// After the reply no spearman row remains, because the hospital has been emptied.
		assertTrue(!GameRun.texts(root).contains("枪兵："));
	}

	/**
	 * First aid (急救) lists the hospital's soldiers at their revive prices: the picked ordinary
	 * soldiers are revived together, a premium soldier through its own dialog.
	 */
	@Test
	public void revivesBothKindsOfSoldiers() throws Exception {
		View root = openHospital();
		GameRun.tap(button(root, "急救"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[英魂复活]"), 10000, "first aid");
		assertTrue(GameRun.texts(root).contains("[枪兵] [数量: 80] [单价:#rmb#1] [弓兵] [数量: 40] [单价:#money#5]"));
		// The log length before first aid; revives(sent) and the filter below count only the
		// requests made after this point.
		int sent = GameRun.server().getLog().size();
		GameRun.tap(root, "枪兵");
		View dialog = GameRun.dialog(R.id.okBtn);
		// The cost starts at 80, the whole spearman count times their unit price of 1.
		assertEquals("80", ((TextView) dialog.findViewById(R.id.cost)).getText().toString());
		// a typed count is charged and sent, without the keyboard's done
		EditText amount = (EditText) dialog.findViewById(R.id.amount);
		amount.setText("33");
		// Setting the text alone updates the cost to 33 times 1, so the dialog follows edits and
		// does not wait for the keyboard's done.
		assertEquals("33", ((TextView) dialog.findViewById(R.id.cost)).getText().toString());
		GameRun.tap(dialog.findViewById(R.id.okBtn));
		GameRun.waitUntil(root, () -> revives(sent) == 1 && ShadowToast.showedToast("英魂复活成功！"), 10000,
				"the revive of the spearmen");
		// The first revive request after sent must carry 201 with the typed 33, not the 80 shown
		// at first.
		String revive = GameRun.server().getLog().stream().skip(sent)
				.filter(line -> line.startsWith("MSG_REQ_MANOR_REVIVE ")).findFirst().orElse("");
		assertTrue(revive, revive.contains(", 201, 33] "));

		// the toasts so far are let go, so that the next revive's toast is its own
		ShadowToast.reset();
		GameRun.tap(root, "弓兵");
		// Tapping the archer row picks it; 复活 then revives the picked soldiers, which must be the
		// second revive request since sent.
		GameRun.tap(button(root, "复活"));
		GameRun.waitUntil(root, () -> revives(sent) == 2 && ShadowToast.showedToast("英魂复活成功！"), 10000,
				"the revive of the archers");
		// the window closes to the hospital, shown again with the soldiers the replies leave
		assertTrue(((HospitalPanel) GameContext.getInstance().getCurrentPanel()).isShowing());
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[弓兵：40]") && !GameRun.texts(root).contains("枪兵："));
	}

	/** The revive requests the server has answered since the log's given length. */
	private static long revives(int from) {
		// The log is read again on every call, because the wait conditions poll it; an IOException
		// becomes an AssertionError, so revives needs no throws clause.
		java.util.List<String> log;
		try {
			log = GameRun.server().getLog();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		return log.subList(from, log.size()).stream()
				.filter(line -> line.startsWith("MSG_REQ_MANOR_REVIVE ")).count();
	}

	private static View openHospital() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapBuilding(root, 5902);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[医馆]"), 10000, "the hospital");
		// This runs before every flow, so that no test starts with the tip still over the panel.
		GameRun.tapTipAway(root);
		return root;
	}

	private static View row(View root, int row) {
		// Rows are the list's current children, so the index counts visible rows, and these match
		// adapter positions only while the list is not scrolled.
		return ((ListView) root.findViewById(R.id.listView)).getChildAt(row);
	}

	private static SeekBar bar(View root, int row) {
		return (SeekBar) row(root, row).findViewById(R.id.moveCnt);
	}

	private static View button(View root, String text) {
		View v = GameRun.withText(root, text);
		// Fails with the label instead of a NullPointerException at the tap when no view shows the
		// text.
		if (v == null)
			throw new AssertionError("no button " + text);
		return v;
	}
}
