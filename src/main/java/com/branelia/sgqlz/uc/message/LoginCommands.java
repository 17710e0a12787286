/*
 * Keeps the five login and account command ids in a static set filled when the class loads.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.util.HashSet;

public final class LoginCommands {

	public static HashSet commands = new HashSet();
	static {
		// Entries are boxed as Short, so contains with an int argument never matches.
		commands.add((short) MessageType.MSG_REQ_LOGIN.getId());
		commands.add((short) MessageType.MSG_REQ_ACCOUNT_QUERY.getId());
		commands.add((short) MessageType.MSG_REQ_REGISTER.getId());
		commands.add((short) MessageType.MSG_REQ_ACCOUNT_RESTORE.getId());
		commands.add((short) MessageType.MSG_REQ_ACCOUNT_RESTORE2.getId());
	}
}
