/*
 * Click callback with no arguments. CastleMap implements it to forward clicks to its completion
 * callback.
 */
package com.branelia.ui;

public interface ClickListener {
    void onClick();
}
