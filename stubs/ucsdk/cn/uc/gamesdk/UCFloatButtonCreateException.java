// Stand-in for the UC game SDK (cn.uc.gamesdk): only what the game's code uses.
package cn.uc.gamesdk;

/** Thrown when the float button cannot be created. */
public class UCFloatButtonCreateException extends Exception {
    public UCFloatButtonCreateException(String message) {
        super(message);
    }
}
