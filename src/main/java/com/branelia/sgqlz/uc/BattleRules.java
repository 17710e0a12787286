/*
 * Turns battle status codes into display strings and yes/no checks, and looks up ongoing battles
 * in SessionData.armyManager.
 */
package com.branelia.sgqlz.uc;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;

public final class BattleRules{
	
	public static String getStatusName(int status){
		String statusName="";
		// Codes 1 and any other unlisted value keep the empty string. For example,
		// getStatusName(1) returns "".
		switch(status){
		case 0:
			statusName=GameContext.getContext().getString(R.string.BattleStatus_getStatusName_1);
			break;
		case 2:
			statusName=GameContext.getContext().getString(R.string.BattleStatus_getStatusName_3);
			break;
        case 3:
        	statusName=GameContext.getContext().getString(R.string.BattleStatus_getStatusName_4);
        	break;
        case 4:
        	statusName=GameContext.getContext().getString(R.string.BattleStatus_getStatusName_5);
        	break;
		}	
		return statusName;
	}
	
	public static boolean isRunning(int status){
		// True for every code except 0 and 4, so status 2 counts as both running and waiting.
		return status != 0 && 4 != status;
	}
	
	public static boolean isWaiting(int status){
		return 2 == status;
	}
	
	public static boolean isFinished(int status){
		return 3 == status;
	}

	/**
	 * True when the battle list holds a battle under this id (a fief's packed id).
	 */
	public static boolean isBattling(long id){
		// Returns false instead of throwing when no army manager is loaded.
		return SessionData.armyManager != null
				&& SessionData.armyManager.getMap().containsKey(Long.valueOf(id));
	}
}
