// Stand-in for the UC game SDK (cn.uc.gamesdk): only what the game's code uses.
package cn.uc.gamesdk;

/** Thrown when a call is given no callback. */
public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException() {
        super("callback listener is null");
    }
}
