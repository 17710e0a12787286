// Stand-in for the UC game SDK (cn.uc.gamesdk): only what the game's code uses.
package cn.uc.gamesdk;

/**
 * Callback of every SDK call: a status code (0 is success) and the call's data.
 */
public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
