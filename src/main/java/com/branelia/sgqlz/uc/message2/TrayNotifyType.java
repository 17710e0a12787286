/*
 * Assigns each tray notification kind a fixed integer code from 1 to 12, readable through the
 * public code field or through getCode. There is no reverse lookup from a code to its constant.
 */
package com.branelia.sgqlz.uc.message2;

public enum TrayNotifyType {
	TRAY_NOTIFY_FARM(1), TRAY_NOTIFY_FRIEND_ADD(2), TRAY_NOTIFY_POKE(3), TRAY_NOTIFY_MEET(4), TRAY_NOTIFY_MESSAGE(5), TRAY_NOTIFY_GM_MESSAGE(
			6), TRAY_NOTIFY_BATTLE_INFO(7), TRAY_NOTIFY_ROBOT_MONEY_ABSENCE(8), TRAY_NOTIFY_ROBOT_BAG_FULL(9), TRAY_NOTIFY_ROBOT_FARM_ABSENCE(
			10), TRAY_NOTIFY_GM_MESSAGE_1(11), TRAY_NOTIFY_GM_MESSAGE_2(12);

	private TrayNotifyType(int code) {
		this.code = code;
	}

	public final int code;

	public int getCode() {
		return code;
	}
}
