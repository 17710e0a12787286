// Stand-in for the UC game SDK (cn.uc.gamesdk): only what the game's code uses.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET, USE_STANDARD
}
