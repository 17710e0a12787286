/*
 * Callback that a notification source calls so the implementing panel redraws itself.
 */
package com.branelia.ui;

/**
 * A panel that lists what notifications report and refreshes itself when a new one arrives.
 */
public interface NotifyHost {
    void refresh();
}
