/*
 * Picks and starts the battle request for an attack from a loading state: a not-enough case for
 * target type 2 shows a dialog instead, and otherwise the action type selects a common, plunder,
 * raid, siege, duel or massacre request. All attacker, target, troop, hero and battle data are
 * read from the owner when execute runs, not when the task is built.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.BattleRaidRequest;
import com.branelia.sgqlz.uc.task.BattleSiegeRequest;
import com.branelia.sgqlz.uc.task.BattleStartInvoker;

final class BattleAttackTask {
	/**
	 * Passed as the first argument of every request; the value 2 also selects the not-enough
	 * dialog.
	 */
	private int targetType;
	/**
	 * Selects the request in execute; values outside 1 to 6 start no request, though the assault
	 * sound still plays.
	 */
	private int actionType;
	/**
	 * When true, target type 2 no longer diverts to the not-enough dialog.
	 */
	private boolean skipAttack = false;
	/**
	 * Serves two roles: the amount shown in the not-enough dialog, and the last request argument
	 * for duel (5) and massacre (6) attacks.
	 */
	private int count;
	/**
	 * Sent only by the raid request, which case 3 picks when the target is not besieged.
	 */
	private int extra;
	final LoadingState owner;

	/**
	 * @param actionType
	 *            交战的行为类型，决定发起哪种战斗请求
	 */
	public BattleAttackTask(LoadingState owner, int targetType,
			int actionType, boolean skipAttack, int count, int extra) {
		super();
		this.owner = owner;
		this.skipAttack = false;
		this.targetType = targetType;
		this.actionType = actionType;
		this.skipAttack = skipAttack;
		this.count = count;
		this.extra = extra;
	}

	/**
	 * Runs on the caller's thread and only starts requests; their results are handled elsewhere.
	 */
	public void execute() {

		// Only this branch dismisses the owner; the request branches leave it open.
		if (!skipAttack && targetType == 2) {
			NotEnoughDialog dialog = new NotEnoughDialog(count);
			dialog.show();
			owner.dismiss();
		} else {
			SoundEffects.playRaw(R.raw.sfx_assault);

			switch (actionType) {
			case 1:
				// The owner's battle parameter is sent only when the target is occupied by a
				// defender other than the current user; a free target, or one held by the user,
				// gets 0.
				if (owner.target.isOccupied()
						&& owner.target
										.getDefenderId() != SessionData.user.getRoleId()) {
					new BattleStartInvoker(targetType,
							BattleAttackType.E_BATTLE_COMMON_ATTACK.getCode(),
							owner.attacker, owner.target, owner.troops,
							owner.heroes, owner.getBattleParam()).start2();
				} else {
					new BattleStartInvoker(targetType,
							BattleAttackType.E_BATTLE_COMMON_ATTACK.getCode(),
							owner.attacker, owner.target, owner.troops,
							owner.heroes, 0).start2();
				}
				break;
			case 2:
				new BattleStartInvoker(targetType,
						BattleAttackType.E_BATTLE_PLUNDER_ATTACK.getCode(),
						 owner.attacker,
						owner.target, owner.troops, owner.heroes, 0).start2();
				break;
			case 3:
				// A besieged target gets a siege request instead of a raid, so extra is dropped in
				// that case.
				if (owner.target.isBesieged()) {
					new BattleSiegeRequest(targetType, owner.attacker,
							owner.target, owner.troops, owner.heroes).start2();
				} else {
					new BattleRaidRequest(targetType, owner.attacker,
							owner.target, owner.troops, owner.heroes, extra)
							.start2();
				}
				break;
			// Unlike case 3, this case always sends a siege, whether or not the target is
			// besieged.
			case 4:
				new BattleSiegeRequest(targetType, owner.attacker,
						owner.target, owner.troops, owner.heroes).start2();
				break;
			case 5:
				new BattleStartInvoker(targetType,
						BattleAttackType.E_BATTLE_DUEL_ATTACK.getCode(),
						 owner.attacker, owner.target,
						owner.troops, owner.heroes,
						count).start2();
				break;
			case 6:
				new BattleStartInvoker(targetType,
						BattleAttackType.E_BATTLE_MASSACRE_ATTACK.getCode(),
						 owner.attacker, owner.target,
						owner.troops, owner.heroes,
						count).start2();
				break;
			}

		}
	}

}
