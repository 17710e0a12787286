/*
 * Opens the player search from the system and more menus and follows both searches, by id and by
 * name, into a visited city. The helper lookups walk the view tree themselves: searchButton keeps
 * the last matching button, and shown keeps the first visible view with an id, because the visited
 * city shares ids with the hidden main city. The name test also takes screenshots with and without
 * the results list to check that the city covers it, then expects 离开 to bring back the same list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding a lord by id from the main screen's "more" list and visiting his city, where
 * his weakness tells who sacked him and his 部队 shows his generals; finding a lord by name,
 * visiting him and asking him to be a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPanelTest {

	@Test
	public void lordFoundByIdIsVisited() throws Exception {
		View root = openSearch();
		GameRun.tap(root, "按ID查找");
		// The id dialog is found by its input's id, and both the field and its btn2 are looked up
		// inside that dialog.
		View ask = GameRun.dialog(R.id.id);
		((EditText) ask.findViewById(R.id.id)).setText("10003");
		GameRun.tap(ask.findViewById(R.id.btn2));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[张翼德] [桃园结义] [900]"), 10000, "his city");

		// shown is used rather than findViewById, so the hidden main city's view with the same id
		// is skipped.
		GameRun.tap(shown(root, R.id.weakLayout));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("关云长10002)屠城了"), 10000, "his weakness");

		// his 部队: his generals, the first shown
		GameRun.tap(GameRun.withText(root, "部队"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[张翼德的将领] [赵云] [0转] [1] [武力:300]")
				&& GameRun.texts(root).contains("[赵云] [关羽] [诸葛亮]"), 10000, "his generals");
	}

	@Test
	public void lordFoundByNameBecomesAFriend() throws Exception {
		View root = openSearch();
		GameRun.tap(root, "条件查找");
		PlayerSearchForm form = (PlayerSearchForm) GameContext.getUiHost().getCurrentPanel();
		((EditText) form.content.findViewById(R.id.name)).setText("张翼德");
		GameRun.tap(searchButton(root));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[女] [张翼德] [9]"), 10000, "the lord");
		// one page of one lord: the list asks no further
		for (int i = 0; i < 10; i++) {
			GameRun.idle();
			Thread.sleep(100);
		}
		ListView found = ((QueryPlayerList) GameContext.getUiHost().getCurrentPanel()).listView;
		assertEquals(1, found.getCount());

		GameRun.tap(found.getChildAt(0));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[张翼德] [桃园结义] [900]"), 10000, "his city");
		// his city hides the list under it: where the list's row lies, the screen is the same without it
		File shot = new File("target/visit.png"), bare = new File("target/visit-bare.png");
		GameRun.shot(root, shot);
		// The list is hidden only between the two shots and made visible again before its row's
		// bounds are read for the crop.
		found.setVisibility(View.INVISIBLE);
		GameRun.shot(root, bare);
		found.setVisibility(View.VISIBLE);
		Rect row = new Rect();
		found.getChildAt(0).getGlobalVisibleRect(row);
		// Equal pixels inside the row's rectangle mean nothing of the list shows through the city.
		assertTrue(part(shot, row).sameAs(part(bare, row)));
		GameRun.tap(root, "社交");
		GameRun.tap(root, "加为好友");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[好友请求已发送]"), 10000, "the request");
		// 离开 returns to the list
		GameRun.tap(root, "离开");
		// The same ListView object must be back as the current panel's list, not a rebuilt one.
		assertEquals(found, ((QueryPlayerList) GameContext.getUiHost().getCurrentPanel()).listView);
	}

	/**
	 * Crops the decoded screenshot to the rectangle; a rectangle reaching past the image makes
	 * createBitmap throw IllegalArgumentException.
	 */
	private static Bitmap part(File shot, Rect r) {
		return Bitmap.createBitmap(BitmapFactory.decodeFile(shot.getPath()), r.left, r.top, r.width(), r.height());
	}

	// the search form's button: the last shown button without a label
	private static View searchButton(View v) {
		// Depth-first walk that overwrites the result on every later match. The last shown,
		// unlabelled button in child order wins, and a child's match replaces its parent's.
		View last = null;
		if (v instanceof Button && v.isShown() && ((Button) v).getText().length() == 0)
			last = v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = searchButton(((ViewGroup) v).getChildAt(i));
				if (found != null)
					last = found;
			}
		return last;
	}

	// the visited city's view (the main city's layout holds the same ids)
	private static View shown(View v, int id) {
		// Returns the first visible match in depth-first order, passes over hidden views with the
		// id, and gives null when none is shown.
		if (v.getId() == id && v.isShown())
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = shown(((ViewGroup) v).getChildAt(i), id);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The main screen's 系统, 更多 and 查找玩家: the search panel. */
	private static View openSearch() throws Exception {
		// The more list opens as a dialog; idle lets it show before its entry is tapped by text.
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.idle();
		GameRun.tap(root, "查找玩家");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[按ID查找]"), 10000, "the search panel");
		return root;
	}
}
