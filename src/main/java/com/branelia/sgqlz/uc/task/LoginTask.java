/*
 * Logs the player in, either by resuming a saved session or by starting a fresh one, then applies
 * the server data to the game. loadInBackground tries the resume path when a saved user has a role
 * id and a stat name. If that path is not possible, or fails with code 153 or 149, it performs a
 * full enterServer login and sets up a new session. onSuccess applies the result, stores the login
 * details in GameContext.savedSlot and starts follow-up tasks. It also carries the locked flags
 * from saved pending tasks over to the freshly cached reward tasks.
 */
package com.branelia.sgqlz.uc.task;

import android.telephony.TelephonyManager;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.ReadLog;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.SessionHelper;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.RoleTracker;
import com.branelia.sgqlz.uc.message.Request;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.data.SyncTimeStore;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class LoginTask extends AsyncInvoker {
	private DeltaResponse result;
	/**
	 * Takes its fields from the last saved slot or a new one, and is written back to
	 * GameContext.savedSlot in onSuccess.
	 */
	private BattleSlot cache;
	private String subscriberId = "";

	public LoginTask() {
		// "phone" is the system service name for TelephonyManager. The subscriber id is read once,
		// when the task is constructed.
		TelephonyManager tm = (TelephonyManager) game.getContext()
				.getSystemService("phone");
		subscriberId = tm.getSubscriberId();
		cache = GameContext.savedSlot;
		if (cache == null) {
			cache = new BattleSlot();
		}
	}

	@Override
	protected final String getLoadingText() {
		return game.getString(R.string.login);
	}

	@Override
	protected final void handleError(GameException ge) {
		// Codes 193 and 4 also turn off auto-login, so the next launch does not retry the same
		// credentials automatically. Every error resets the login screen.
		if ((ge.getCode() == 193)
				|| (ge.getCode() == 4)) {
			game.getLoginScreen().reset();
			game.setAutoLogin(false);
		} else {
			game.getLoginScreen().reset();
		}
		super.handleError(ge);
	}

	@Override
	protected final void showProgress() {
	}

	@Override
	protected final String getFailText() {
		return game.getString(R.string.login_failed);
	}

	@Override
	protected final void loadInBackground() throws GameException {
		LevelCache user = SyncTimeStore.loadUser();
		// The resume path is tried only when the stored user has a non-zero role id and a
		// non-empty stat name. Otherwise control falls through to the fresh login below.
		if ((user.getRoleId() != 0)
				&& (!TextUtil.isEmpty(user.getStatName()))) {
			SessionData.user = user;
			SessionHelper.restoreSession();
			SessionData.noticeVersion = GameContext
					.getGame()
					.getContext()
					.getSharedPreferences(
							"com.branelia.sgqlz.uc.sharedPreferences", 0)
					.getInt("NOTICE_VER", 0);
			GameContext.serverTimeOffset = GameContext
					.getGame()
					.getContext()
					.getSharedPreferences(
							"com.branelia.sgqlz.uc.farms", 0)
					.getLong("TIMEOFFSET", 0L);
			// Resuming also needs a known server and a recorded last login time. If either is
			// missing, the code uses the fresh login.
			if ((GameContext.server != null) && (GameContext.lastLoginTime != 0L)) {
				try {
					ServerApi.getInstance()
							.enterServer(
									GameContext.loginKey,
									GameContext.getServerId());
					result = loadRoleList();
					cache.setSlot(user.getRoleId());
					cache.setName(user.getStatName());
					// Returning here skips the fresh login. The notice version and time offset
					// read above are kept.
					return;
				} catch (GameException ge) {
					// these codes fall back to a fresh login
					switch (ge.getCode()) {
					case 153:
					case 149:
						// Codes 153 and 149 are swallowed so execution continues into the fresh
						// login. Any other code is rethrown and ends the task.
						break;
					default:
						throw ge;
					}
				}
			}
		}
		// The request sequence restarts at zero before a new server session is opened.
		Request.sequence = 0;
		user = ServerApi.getInstance().enterServer(
				GameContext.accountId,
				GameContext.sid);
		SessionData.user = user;
		cache.setSlot(user.getRoleId());
		cache.setName(user.getStatName());
		game.getSettings().saveLastRole(GameContext.selectedServer,
				SessionData.user.getRoleId());
		SessionHelper.initSession();
		// A role id of 0 means there is no role yet. The role list is then not requested, and an
		// empty DeltaResponse keeps result non-null for onSuccess.
		if (user.getRoleId() != 0)
			result = loadRoleList();
		else
			result = new DeltaResponse();
	}

	@Override
	protected final void onSuccess() {
		SessionData.loadPreferences();
		// 公告版本比上次保存的新：显示官方公告
		if (result.version > SessionData.noticeVersion)
			new OfficialNoticeInvoker().start2();
		SessionData.applyServerData(result);
		cache.setCount(GameContext.selectedServer);
		cache.setDesc(SessionData.user.getDetailName());
		cache.setRank(SessionData.user.getUserId());
		// The slot is stored only after its count, description and rank are filled from the
		// current login.
		GameContext.savedSlot = cache;

		game.setUserData(result);
		new RoleTracker(SessionData.user.getRoleId());
		game.getLoginScreen().show(0);

		new FetchDataAfterLoginInvoker().start2();
		List tempTask = new ArrayList();
		tempTask.addAll(CacheManager.rewardCache.getRewards());

		if (SessionData.expedition == null) {
			SessionData.expedition = ReadLog.load();
		}

		if (!ListUtil.isEmpty(tempTask)) {
			if (!ListUtil.isEmpty(SessionData.expedition
					.pendingTasks)) {
				// For each cached reward task, the locked flag is copied from any saved pending
				// task in the same group. If several share a group, the last match wins.
				for (ParsedRecord n : (List<ParsedRecord>) tempTask) {
					for (ParsedRecord b : (List<ParsedRecord>) SessionData.expedition
							.pendingTasks) {
						if (n.getGroup() == b.getGroup()) {
							n.setLocked(b.isLocked());
						}
					}
				}

			}

			if (SessionData.expedition.pendingTasks == null) {
				SessionData.expedition
						.pendingTasks = new ArrayList();
			}

			// The saved pending tasks are replaced by the cached reward tasks, with their merged
			// locked flags. This happens only when the cache had at least one task.
			SessionData.expedition.pendingTasks.clear();
			SessionData.expedition.pendingTasks.addAll(
					tempTask);
		}
	}

	private static DeltaResponse loadRoleList() throws GameException {
		// Passes 0 and Integer.MAX_VALUE as the range, so the request is not capped by count.
		return ServerApi.getInstance().getBuildingDetail(0, 2147483647);
	}
}
