/*
 * Names three battle modes: sally, attack and ohter.
 */
package com.branelia.sgqlz.uc.ui.dialog;

public enum BattleMode {
    sally, attack, ohter;
}
