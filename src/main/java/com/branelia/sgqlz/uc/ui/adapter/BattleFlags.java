/*
 * Two static flags shared by all code that reads them; nothing here resets them between battles.
 */
package com.branelia.sgqlz.uc.ui.adapter;

/**
 * Outcome of the last campaign battle: whether it was won, and whether the win cleared the stage
 * for the first time.
 */
public final class BattleFlags {
	public static boolean victory;
	public static boolean firstClear;
}
