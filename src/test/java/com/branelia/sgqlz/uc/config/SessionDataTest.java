/*
 * Exercises the static SessionData bookkeeping: moving a friend to the black list, unfriending,
 * merging ranked ids into the friend list, and saving then reloading a BattleInfoCache.
 * keepSession and restoreSession wrap each test so that the static fields it replaces are put back
 * afterwards.
 */
package com.branelia.sgqlz.uc.config;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.GridCell;
import com.branelia.sgqlz.uc.model.LevelCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The friend and black list bookkeeping the friends job rests on, and the saving of the battles.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDataTest {
	private LevelCache user;
	private List accepted;
	private List rejected;
	private List cells;

	/**
	 * SessionData's fields are static and persist between tests in the same JVM, so they are saved
	 * here and restored after each test.
	 */
	@Before
	public void keepSession() {
		user = SessionData.user;
		accepted = SessionData.acceptedIds;
		rejected = SessionData.rejectedIds;
		cells = SessionData.getSortedRankList();
	}

	@After
	public void restoreSession() {
		SessionData.user = user;
		SessionData.acceptedIds = accepted;
		SessionData.rejectedIds = rejected;
		SessionData.setRankList(cells);
	}

	@Test
	public void blackListingAndUnfriendingMoveIdsAndRankCells() {
		SessionData.user = new LevelCache(10001, "");
		SessionData.acceptedIds = new ArrayList(Arrays.asList(10002, 10003, 10004));
		SessionData.rejectedIds = new ArrayList();
		SessionData.setRankList(new ArrayList(Arrays.asList(cell(10002, 1), cell(10003, 1),
				cell(10002, 2), cell(10003, 2))));

		// black listing drops the friend and every rank cell of his
		SessionData.markRejected(player(10002));
		assertEquals(Arrays.asList(10003, 10004), SessionData.acceptedIds);
		assertEquals(Arrays.asList(10002), SessionData.rejectedIds);
		// The four cells held rows 10002 and 10003 twice each; both cells with row 10002 are gone,
		// which leaves 2.
		assertEquals(2, SessionData.getSortedRankList().size());

		// unfriending drops the id by value, and one rank cell
		SessionData.removeAccepted(player(10003));
		assertEquals(Arrays.asList(10004), SessionData.acceptedIds);
		// Only one of 10003's two cells goes, unlike black listing, which dropped both of 10002's
		// cells; the count goes from 2 to 1.
		assertEquals(1, SessionData.getSortedRankList().size());

		// the ranked ids come first, then the other friends, each once
		SessionData.acceptedIds.add(10005);
		SessionData.mergeRankIds();
		// The acceptedIds list was [10004, 10005]. The one remaining cell has row 10003, so 10003
		// comes first, even though it was just unfriended; 10004 and 10005 then follow in their
		// order.
		assertEquals(Arrays.asList(10003, 10004, 10005), SessionData.acceptedIds);

		SessionData.removeRejected(player(10002));
		// Removing 10002 leaves the black list empty; assertEquals compares the lists element by
		// element.
		assertEquals(new ArrayList(), SessionData.rejectedIds);
	}

	/** The battles are saved while one is listed whose info is still to be fetched. */
	@Test
	public void battlesAreSavedWhileOneIsStillToBeFetched() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameContext.init(activity, null);
		SessionData.user = new LevelCache(10001, "");
		BattleInfoCache battles = BattleInfoCache.createEmpty();
		// battleIds holds Long values, and the comparison list below uses Long too, because an
		// Integer 9002 does not equal a Long 9002.
		battles.battleIds.add(Long.valueOf(9002));
		battles.saveToFile();
		// The loaded cache must hold exactly the one id that was saved.
		assertEquals(Arrays.asList(Long.valueOf(9002)), BattleInfoCache.load(false, activity).battleIds);
	}

	private static ArmyInfo player(int id) {
		ArmyInfo info = new ArmyInfo();
		info.setId(Integer.valueOf(id));
		return info;
	}

	private static GridCell cell(int row, int col) {
		GridCell cell = new GridCell();
		cell.setRow(row);
		cell.setCol(col);
		return cell;
	}
}
