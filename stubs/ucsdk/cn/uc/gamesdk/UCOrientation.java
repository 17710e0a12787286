// Stand-in for the UC game SDK (cn.uc.gamesdk): only what the game's code uses.
package cn.uc.gamesdk;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
